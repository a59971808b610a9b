/*
 * Fills the accountService field of the LocalFileActivity passed as target. inject casts the
 * target, so anything else throws ClassCastException, and asks ARouter to build and navigate the
 * path /login/service/account, casting what comes back to AccountService.
 */
package com.jallanix.ss.mvp.usercenter.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class LocalFileActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LocalFileActivity substitute = (LocalFileActivity)target;
    substitute.accountService = (com.jallanix.common.arch.service.AccountService) ARouter.getInstance().build("/login/service/account").navigation();
  }
}
