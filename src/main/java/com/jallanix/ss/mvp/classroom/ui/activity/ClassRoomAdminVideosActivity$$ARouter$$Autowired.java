/*
 * Fills ClassRoomAdminVideosActivity's @Autowired field when the router injects into it. The
 * target is cast to that activity, and accountService is looked up by the route path
 * /login/service/account and cast to AccountService.
 */
package com.jallanix.ss.mvp.classroom.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class ClassRoomAdminVideosActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ClassRoomAdminVideosActivity substitute = (ClassRoomAdminVideosActivity)target;
    substitute.accountService = (AccountService) ARouter.getInstance().build("/login/service/account").navigation();
  }
}
