/*
 * Fills TeacherRandomGroupListFragment's @Autowired field when ARouter injects into it, looking up
 * accountService by the route path "/login/service/account".
 */
package com.jallanix.teacher.mvp.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class TeacherRandomGroupListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject receives any other object type.
    TeacherRandomGroupListFragment substitute = (TeacherRandomGroupListFragment)target;
    substitute.accountService = (AccountService) ARouter.getInstance().build("/login/service/account").navigation();
  }
}
