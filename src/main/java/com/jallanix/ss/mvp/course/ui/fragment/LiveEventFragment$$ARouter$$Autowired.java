/*
 * Fills LiveEventFragment's accountService from the "/login/service/account" route when ARouter
 * injects the fragment, which its setupFragmentComponent requests.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class LiveEventFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LiveEventFragment substitute = (LiveEventFragment)target;
    // The navigation result is cast to AccountService, so a route bound to another type fails here
    // with a ClassCastException.
    substitute.accountService = (AccountService) ARouter.getInstance().build("/login/service/account").navigation();
  }
}
