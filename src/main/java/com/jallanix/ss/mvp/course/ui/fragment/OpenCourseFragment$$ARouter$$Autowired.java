/*
 * Fills OpenCourseFragment's @Autowired field from the ARouter registry when ARouter's inject is
 * called with that fragment. The account service is found by the route path
 * "/login/service/account" and cast to AccountService.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class OpenCourseFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OpenCourseFragment substitute = (OpenCourseFragment)target;
    // Looked up by path, so the string must match the account service's registered route.
    substitute.accountService = (AccountService) ARouter.getInstance().build("/login/service/account").navigation();
  }
}
