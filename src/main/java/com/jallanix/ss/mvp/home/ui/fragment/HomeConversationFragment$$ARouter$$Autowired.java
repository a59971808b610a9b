/*
 * Fills the account-service field of a HomeConversationFragment when ARouter injects it, by
 * building the "/login/service/account" route and casting the navigation result to AccountService.
 */
package com.jallanix.ss.mvp.home.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class HomeConversationFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

    @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is not a HomeConversationFragment.
    HomeConversationFragment substitute = (HomeConversationFragment)target;
    substitute.accountService = (AccountService) ARouter.getInstance().build("/login/service/account").navigation();
  }
}
