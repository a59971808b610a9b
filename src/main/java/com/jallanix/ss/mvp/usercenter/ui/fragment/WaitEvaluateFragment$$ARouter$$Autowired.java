/*
 * Fills the account service field of a WaitEvaluateFragment. It asks ARouter for the provider
 * registered under the account service path, and ARouter.inject passes the fragment in as the
 * target.
 */
package com.jallanix.ss.mvp.usercenter.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class WaitEvaluateFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast requires the target to be a WaitEvaluateFragment; any other object throws
    // ClassCastException.
    WaitEvaluateFragment substitute = (WaitEvaluateFragment)target;
    substitute.accountService = (AccountService) ARouter.getInstance().build("/login/service/account").navigation();
  }
}
