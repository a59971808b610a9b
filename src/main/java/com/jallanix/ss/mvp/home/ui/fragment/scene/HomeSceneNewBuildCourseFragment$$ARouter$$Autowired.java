/*
 * Fills the fragment's accountService field by asking ARouter for the service registered at the
 * path "/login/service/account". inject has to run before that field is read; the fragment calls
 * it from setupFragmentComponent.
 */
package com.jallanix.ss.mvp.home.ui.fragment.scene;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class HomeSceneNewBuildCourseFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomeSceneNewBuildCourseFragment substitute = (HomeSceneNewBuildCourseFragment)target;
    // The cast throws ClassCastException if that route resolves to something that is not an
    // AccountService.
    substitute.accountService = (AccountService) ARouter.getInstance().build("/login/service/account").navigation();
  }
}
