/*
 * Fills the fragment's accountService by asking the router for the service registered at the
 * account path. The fragment triggers this through ARouter's inject while its component is being
 * set up.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class TeacherTestSurveyResultFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TeacherTestSurveyResultFragment substitute = (TeacherTestSurveyResultFragment)target;
    // The cast assumes the account route resolves to an AccountService.
    substitute.accountService = (AccountService) ARouter.getInstance().build("/login/service/account").navigation();
  }
}
