/*
 * Fills the @Autowired field of CourseCircleHomeActivity when that activity calls
 * ARouter.getInstance().inject(this). inject first looks up the SerializationService, then casts
 * target to the activity and assigns accountService the provider found at the
 * "/login/service/account" route.
 */
package com.jallanix.ss.mvp.coursecircle.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class CourseCircleHomeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CourseCircleHomeActivity substitute = (CourseCircleHomeActivity)target;
    substitute.accountService = (com.jallanix.common.arch.service.AccountService) ARouter.getInstance().build("/login/service/account").navigation();
  }
}
