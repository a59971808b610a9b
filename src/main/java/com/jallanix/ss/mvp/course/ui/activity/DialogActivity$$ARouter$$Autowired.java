/*
 * Sets the fields of a DialogActivity that ARouter manages. inject looks up the service registered
 * at "/login/service/account" and assigns it to accountService. DialogActivity triggers this
 * through ARouter.getInstance().inject in onCreate, before it reads the token.
 */
package com.jallanix.ss.mvp.course.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class DialogActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DialogActivity substitute = (DialogActivity)target;
    substitute.accountService = (AccountService)ARouter.getInstance().build("/login/service/account").navigation();
  }
}
