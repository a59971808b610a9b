/*
 * Fills the @Autowired field of RecentArrangemFragment when ARouter injection runs on it. The
 * fragment's accountService is set to the service built from the route "/login/service/account",
 * the same name given in its annotation.
 */
package com.jallanix.ss.mvp.classroom.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class RecentArrangemFragment$$ARouter$$Autowired implements ISyringe {
  private  SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RecentArrangemFragment substitute = (RecentArrangemFragment)target;
    substitute.accountService = (AccountService) ARouter.getInstance().build("/login/service/account").navigation();
  }
}
