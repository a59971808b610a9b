/*
 * Fills the accountService field of a CommonNetWork: inject looks up a SerializationService, casts
 * the target to CommonNetWork (any other type throws ClassCastException), then sets accountService
 * from the "/login/service/account" route.
 */
package com.jallanix.common.presenter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class CommonNetWork$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommonNetWork substitute = (CommonNetWork)target;
    substitute.accountService = (AccountService) ARouter.getInstance().build("/login/service/account").navigation();
  }
}
