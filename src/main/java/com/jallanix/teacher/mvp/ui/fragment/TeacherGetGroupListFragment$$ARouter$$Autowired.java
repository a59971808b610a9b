/*
 * ARouter calls inject on the fragment it routes to. It fills the fragment's accountService by
 * navigating to the "/login/service/account" route and casting the result. It also fetches a
 * SerializationService into a field that this method never reads afterwards.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class TeacherGetGroupListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TeacherGetGroupListFragment substitute = (TeacherGetGroupListFragment)target;
    substitute.accountService = (com.jallanix.common.arch.service.AccountService) ARouter.getInstance().build("/login/service/account").navigation();
  }
}
