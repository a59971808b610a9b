/*
 * Fills the account-service field of a ScanLoginStatusFragment by asking ARouter for the service
 * at "/login/service/account". The fragment triggers this by calling
 * ARouter.getInstance().inject(this) in setupFragmentComponent.
 */
package com.jallanix.ss.mvp.home.ui.fragment.scan;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class ScanLoginStatusFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ScanLoginStatusFragment substitute = (ScanLoginStatusFragment)target;
    substitute.accountService = (AccountService)ARouter.getInstance().build("/login/service/account").navigation();
  }
}
