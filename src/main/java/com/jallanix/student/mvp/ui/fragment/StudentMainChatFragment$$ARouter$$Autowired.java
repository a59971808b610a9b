/*
 * Fills the fragment's account service field with the provider at the "/login/service/account"
 * route. This runs when setupFragmentComponent calls ARouter's inject.
 */
package com.jallanix.student.mvp.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class StudentMainChatFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if the target is not a StudentMainChatFragment.
    StudentMainChatFragment substitute = (StudentMainChatFragment)target;
    substitute.accountService = (AccountService) ARouter.getInstance().build("/login/service/account").navigation();
  }
}
