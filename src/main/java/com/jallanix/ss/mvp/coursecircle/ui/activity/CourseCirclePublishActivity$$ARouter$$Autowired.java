/*
 * Fills CourseCirclePublishActivity's accountService field by asking ARouter for the provider
 * registered under "/login/service/account". The activity reads that field in initData, so inject
 * must run before it.
 */
package com.jallanix.ss.mvp.coursecircle.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class CourseCirclePublishActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast is unchecked, so target must be a CourseCirclePublishActivity.
    CourseCirclePublishActivity substitute = (CourseCirclePublishActivity)target;
    substitute.accountService = (AccountService) ARouter.getInstance().build("/login/service/account").navigation();
  }
}
