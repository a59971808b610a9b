/*
 * Sets a TeacherBrainSetDataFragment's accountService field through ARouter: inject casts the
 * target to that fragment and resolves the "/login/service/account" route to an AccountService. It
 * also looks up a SerializationService by type and keeps it in a field.
 */
package com.jallanix.teacher.mvp.ui.fragment.brainstorming;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class TeacherBrainSetDataFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TeacherBrainSetDataFragment substitute = (TeacherBrainSetDataFragment)target;
    substitute.accountService = (AccountService)ARouter.getInstance().build("/login/service/account").navigation();
  }
}
