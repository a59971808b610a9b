/*
 * Fills the fields of a HomeDeskFragment passed in as a plain Object. It looks up the
 * serialization service, then casts the target and sets its accountService to the service
 * registered at "/login/service/account".
 */
package com.jallanix.ss.mvp.home.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class HomeDeskFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomeDeskFragment substitute = (HomeDeskFragment)target;
    substitute.accountService = (AccountService) ARouter.getInstance().build("/login/service/account").navigation();
  }
}
