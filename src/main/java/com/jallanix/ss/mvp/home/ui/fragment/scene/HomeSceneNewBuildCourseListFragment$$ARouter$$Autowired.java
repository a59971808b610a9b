/*
 * Supplies the fragment's account service when ARouter injects it: inject casts the target to the
 * fragment and assigns whatever the "/login/service/account" route navigates to, cast to
 * AccountService.
 */
package com.jallanix.ss.mvp.home.ui.fragment.scene;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class HomeSceneNewBuildCourseListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // A target of any other class fails here with a ClassCastException.
    HomeSceneNewBuildCourseListFragment substitute = (HomeSceneNewBuildCourseListFragment)target;
    substitute.accountService = (AccountService) ARouter.getInstance().build("/login/service/account").navigation();
  }
}
