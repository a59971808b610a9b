/*
 * Fills the fragment's accountService field through ARouter. inject casts the target to
 * HomeMineFragment and sets the field to the object the router returns for
 * "/login/service/account", the path named on that field.
 */
package com.jallanix.ss.mvp.home.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class HomeMineFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomeMineFragment substitute = (HomeMineFragment)target;
    // The cast throws ClassCastException if that route returns an object of another type.
    substitute.accountService = (AccountService) ARouter.getInstance().build("/login/service/account").navigation();
  }
}
