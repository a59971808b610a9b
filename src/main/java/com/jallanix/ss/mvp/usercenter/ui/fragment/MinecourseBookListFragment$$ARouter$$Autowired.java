/*
 * Fills the course-book list fragment's account service when the router injects it: inject looks
 * up the serialization service, casts the target to the fragment, and assigns the account service
 * built from the "/login/service/account" route.
 */
package com.jallanix.ss.mvp.usercenter.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class MinecourseBookListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MinecourseBookListFragment substitute = (MinecourseBookListFragment)target;
    substitute.accountService = (AccountService) ARouter.getInstance().build("/login/service/account").navigation();
  }
}
