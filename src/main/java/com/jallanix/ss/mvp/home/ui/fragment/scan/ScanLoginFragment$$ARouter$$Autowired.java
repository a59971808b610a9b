/*
 * Fills the account-service field of a ScanLoginFragment by asking ARouter for the service
 * registered at "/login/service/account". The fragment reaches this class when it calls
 * ARouter.getInstance().inject(this) in setupFragmentComponent.
 */
package com.jallanix.ss.mvp.home.ui.fragment.scan;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class ScanLoginFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ScanLoginFragment substitute = (ScanLoginFragment)target;
    // The cast assumes the route resolves to an AccountService. If it resolves to another type, a
    // ClassCastException is thrown during injection.
    substitute.accountService = (AccountService)ARouter.getInstance().build("/login/service/account").navigation();
  }
}
