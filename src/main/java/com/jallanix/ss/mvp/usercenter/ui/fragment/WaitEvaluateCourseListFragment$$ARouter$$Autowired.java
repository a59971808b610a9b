/*
 * Fills the wait-evaluate fragment's accountService by resolving "/login/service/account" through
 * the router and casting it to AccountService. This has to happen before fetchData reads the
 * token.
 */
package com.jallanix.ss.mvp.usercenter.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class WaitEvaluateCourseListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WaitEvaluateCourseListFragment substitute = (WaitEvaluateCourseListFragment)target;
    // The cast fails if the service registered at this path has another type.
    substitute.accountService = (AccountService) ARouter.getInstance().build("/login/service/account").navigation();
  }
}
