/*
 * Fills the Autowired accountService field of a TeacherBrainLookDataFragment with the service
 * ARouter returns for the path "/login/service/account", cast to AccountService.
 */
package com.jallanix.teacher.mvp.ui.fragment.brainstorming;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class TeacherBrainLookDataFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject is given any other object.
    TeacherBrainLookDataFragment substitute = (TeacherBrainLookDataFragment)target;
    substitute.accountService = (com.jallanix.common.arch.service.AccountService) ARouter.getInstance().build("/login/service/account").navigation();
  }
}
