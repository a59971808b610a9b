/*
 * Fills the account service of a MineWriteBoardListFragment before use: inject casts the target,
 * fetches a serialization service, then sets accountService to the service the router has at
 * "/login/service/account", the path named on that field.
 */
package com.jallanix.ss.mvp.usercenter.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

@SuppressWarnings("ALL")
public class MineWriteBoardListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MineWriteBoardListFragment substitute = (MineWriteBoardListFragment)target;
    substitute.accountService = (AccountService) ARouter.getInstance().build("/login/service/account").navigation();

  }
}
