/*
 * Fills MainActivity's dependencies when inject runs. It casts the target to MainActivity, then
 * sets its accountService to the object ARouter returns for the path /login/service/account, cast
 * to AccountService.
 */
package com.jallanix.student.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class MainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // target must be a MainActivity; any other object throws ClassCastException here.
    MainActivity substitute = (MainActivity)target;
    substitute.accountService = (com.jallanix.common.arch.service.AccountService) ARouter.getInstance().build("/login/service/account").navigation();
  }
}
