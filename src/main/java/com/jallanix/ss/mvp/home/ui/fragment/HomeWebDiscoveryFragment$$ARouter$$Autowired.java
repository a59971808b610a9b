/*
 * Fills the fragment's account service field by asking ARouter for the provider registered at the
 * account route path and casting it. inject must run before any code reads that field.
 */
package com.jallanix.ss.mvp.home.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class HomeWebDiscoveryFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomeWebDiscoveryFragment substitute = (HomeWebDiscoveryFragment)target;
    // The cast throws ClassCastException if the provider found at this path is not an
    // AccountService.
    substitute.accountService = (AccountService) ARouter.getInstance().build("/login/service/account").navigation();
  }
}
