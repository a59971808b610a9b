/*
 * Fills TeacherAmendShakeWebFragment's accountService by navigating to the /login/service/account
 * route and casting the result to AccountService. The Object argument is cast to the fragment type
 * first, so passing anything else throws ClassCastException.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class TeacherAmendShakeWebFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TeacherAmendShakeWebFragment substitute = (TeacherAmendShakeWebFragment)target;
    substitute.accountService = (AccountService) ARouter.getInstance().build("/login/service/account").navigation();
  }
}
