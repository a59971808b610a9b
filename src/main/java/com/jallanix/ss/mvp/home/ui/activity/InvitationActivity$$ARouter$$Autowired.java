/*
 * Fills InvitationActivity's accountService by building the ARouter path "/login/service/account",
 * navigating to it and casting the result to AccountService.
 * ARouter.getInstance().inject(activity) is the call that reaches this inject method.
 */
package com.jallanix.ss.mvp.home.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class InvitationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InvitationActivity substitute = (InvitationActivity)target;
    substitute.accountService = (AccountService) ARouter.getInstance().build("/login/service/account").navigation();
  }
}
