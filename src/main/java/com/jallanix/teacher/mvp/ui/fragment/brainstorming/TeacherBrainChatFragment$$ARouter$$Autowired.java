/*
 * Router injector for the brainstorm chat fragment, called through ARouter.inject.
 */
package com.jallanix.teacher.mvp.ui.fragment.brainstorming;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class TeacherBrainChatFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TeacherBrainChatFragment substitute = (TeacherBrainChatFragment)target;
    // Looks up the account service by its route path and stores it in the fragment's
    // accountService field.
    substitute.accountService = (AccountService) ARouter.getInstance().build("/login/service/account").navigation();
  }
}
