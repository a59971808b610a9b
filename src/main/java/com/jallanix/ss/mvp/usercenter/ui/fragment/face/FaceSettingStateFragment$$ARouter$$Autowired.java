/*
 * Fills FaceSettingStateFragment's accountService by looking up the service at
 * "/login/service/account" and casting it. This happens only when ARouter.getInstance().inject is
 * called with the fragment; until then the field is null.
 */
package com.jallanix.ss.mvp.usercenter.ui.fragment.face;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class FaceSettingStateFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FaceSettingStateFragment substitute = (FaceSettingStateFragment)target;
    // The cast fails if the provider at this path is not an AccountService.
    substitute.accountService = (AccountService) ARouter.getInstance().build("/login/service/account").navigation();
  }
}
