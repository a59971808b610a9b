/*
 * Gives EventDetailSubscribedFragment its account service. inject casts the target to that
 * fragment and sets its accountService field to whatever the router returns for the
 * "/login/service/account" path.
 */
package com.jallanix.ss.mvp.home.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class EventDetailSubscribedFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EventDetailSubscribedFragment substitute = (EventDetailSubscribedFragment)target;
    // The path matches the name in the fragment's @Autowired annotation. The fragment reads this
    // field in initData, so inject must run first.
    substitute.accountService = (AccountService) ARouter.getInstance().build("/login/service/account").navigation();
  }
}
