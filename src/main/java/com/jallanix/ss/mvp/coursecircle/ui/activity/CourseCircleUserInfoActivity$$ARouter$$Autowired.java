/*
 * Fills the activity's account service when ARouter injects it. It first fetches the serialization
 * service, then casts the target to the activity and resolves the account service from the
 * "/login/service/account" route, storing it in the activity's field.
 */
package com.jallanix.ss.mvp.coursecircle.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class CourseCircleUserInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CourseCircleUserInfoActivity substitute = (CourseCircleUserInfoActivity)target;
    substitute.accountService = (com.jallanix.common.arch.service.AccountService) ARouter.getInstance().build("/login/service/account").navigation();
  }
}
