/*
 * Fills the fragment's accountService through ARouter when inject is called, by looking up the
 * provider at "/login/service/account" and casting it to AccountService. It also fetches a
 * SerializationService into its own field.
 */
package com.jallanix.ss.mvp.usercenter.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class MineWriteBoardAnyTimeBooksFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MineWriteBoardAnyTimeBooksFragment substitute = (MineWriteBoardAnyTimeBooksFragment)target;
    substitute.accountService = (AccountService) ARouter.getInstance().build("/login/service/account").navigation();
  }
}
