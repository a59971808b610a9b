/*
 * Fills HomeActivity's accountService: inject casts the target to HomeActivity and assigns
 * whatever ARouter navigates to at "/login/service/account", cast to AccountService, so a target
 * of another type throws ClassCastException. It also looks up a SerializationService into its own
 * field.
 */
package com.jallanix.ss.mvp.home.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class HomeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomeActivity substitute = (HomeActivity)target;
    substitute.accountService = (AccountService) ARouter.getInstance().build("/login/service/account").navigation();
  }
}
