/*
 * Fills the account service field of a WaitEvaluateLiveListFragment. It asks ARouter for the
 * provider registered under the account service path, and ARouter.inject passes the fragment in as
 * the target.
 */
package com.jallanix.ss.mvp.usercenter.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class WaitEvaluateLiveListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast requires the target to be a WaitEvaluateLiveListFragment; any other object throws
    // ClassCastException.
    WaitEvaluateLiveListFragment substitute = (WaitEvaluateLiveListFragment)target;
    substitute.accountService = (AccountService) ARouter.getInstance().build("/login/service/account").navigation();
  }
}
