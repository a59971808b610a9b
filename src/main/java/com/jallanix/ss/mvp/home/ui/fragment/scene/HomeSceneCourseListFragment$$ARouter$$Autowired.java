/*
 * Fills the fragment's router-wired fields: given the fragment instance, it looks up services
 * through ARouter and assigns them before the fragment's setup code uses them.
 */
package com.jallanix.ss.mvp.home.ui.fragment.scene;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class HomeSceneCourseListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomeSceneCourseListFragment substitute = (HomeSceneCourseListFragment)target;
    // The path matches the name on the fragment's @Autowired field; a target of any other type
    // fails at the cast with ClassCastException.
    substitute.accountService = (AccountService) ARouter.getInstance().build("/login/service/account").navigation();
  }
}
