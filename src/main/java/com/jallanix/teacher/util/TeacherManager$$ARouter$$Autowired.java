/*
 * Fills a TeacherManager's accountService with the service that ARouter resolves at route
 * "/login/service/account", and looks up ARouter's SerializationService.
 */
package com.jallanix.teacher.util;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class TeacherManager$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looked up on each inject call; inject itself never reads it.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TeacherManager substitute = (TeacherManager)target;
    // The cast assumes target is a TeacherManager, and a route that resolves to no AccountService
    // leaves the field null.
    substitute.accountService = (com.jallanix.common.arch.service.AccountService) ARouter.getInstance().build("/login/service/account").navigation();
  }
}
