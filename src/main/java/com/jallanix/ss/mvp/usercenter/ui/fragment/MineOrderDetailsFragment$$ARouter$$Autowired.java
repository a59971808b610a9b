/*
 * Fills MineOrderDetailsFragment's accountService with the object ARouter returns for the path
 * "/login/service/account", cast to AccountService. It runs when the fragment calls ARouter inject
 * in setupFragmentComponent, which must happen before initData reads the field.
 */
package com.jallanix.ss.mvp.usercenter.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class MineOrderDetailsFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MineOrderDetailsFragment substitute = (MineOrderDetailsFragment)target;
    substitute.accountService = (AccountService)ARouter.getInstance().build("/login/service/account").navigation();
  }
}
