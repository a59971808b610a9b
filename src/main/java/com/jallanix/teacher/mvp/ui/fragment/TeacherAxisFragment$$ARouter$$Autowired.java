/*
 * Fills TeacherAxisFragment's @Autowired accountService field with the object ARouter returns for
 * the route "/login/service/account", cast to AccountService. The fragment triggers this by
 * calling ARouter.getInstance().inject(this) in setupFragmentComponent.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class TeacherAxisFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TeacherAxisFragment substitute = (TeacherAxisFragment)target;
    substitute.accountService = (AccountService) ARouter.getInstance().build("/login/service/account").navigation();
  }
}
