/*
 * Fills AmendPswFragment's accountService when ARouter.getInstance().inject is called on that
 * fragment, by building the route "/login/service/account" and casting the navigation result to
 * AccountService.
 */
package com.jallanix.login.mvp.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class AmendPswFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be an AmendPswFragment, or this cast throws ClassCastException.
    AmendPswFragment substitute = (AmendPswFragment)target;
    substitute.accountService = (AccountService) ARouter.getInstance().build("/login/service/account").navigation();
  }
}
