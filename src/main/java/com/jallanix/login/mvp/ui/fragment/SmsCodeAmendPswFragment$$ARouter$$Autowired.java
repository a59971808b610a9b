/*
 * Fills the fragment's accountService field by asking ARouter for whatever is registered at
 * "/login/service/account" and casting it to AccountService. The fragment starts this by calling
 * ARouter.getInstance().inject(this) inside setupFragmentComponent.
 */
package com.jallanix.login.mvp.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class SmsCodeAmendPswFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SmsCodeAmendPswFragment substitute = (SmsCodeAmendPswFragment)target;
    substitute.accountService = (com.jallanix.common.arch.service.AccountService) ARouter.getInstance().build("/login/service/account").navigation();
  }
}
