/*
 * Called through ARouter's inject, it looks up a SerializationService and then fills the given
 * CourseCircleShareActivity's accountService.
 */
package com.jallanix.ss.mvp.coursecircle.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class CourseCircleShareActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CourseCircleShareActivity substitute = (CourseCircleShareActivity)target;
    // The service registered at "/login/service/account" is cast to AccountService; initData reads
    // the token from it.
    substitute.accountService = (AccountService) ARouter.getInstance().build("/login/service/account").navigation();
  }
}
