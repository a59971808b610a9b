/*
 * Fills OnlineUploadFragment's @Autowired field from the ARouter registry when ARouter's inject is
 * called with that fragment. The account service is found by the route path
 * "/login/service/account" and cast to AccountService.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class OnlineUploadFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject is handed anything but an OnlineUploadFragment.
    OnlineUploadFragment substitute = (OnlineUploadFragment)target;
    substitute.accountService = (AccountService) ARouter.getInstance().build("/login/service/account").navigation();
  }
}
