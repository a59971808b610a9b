/*
 * Fills a TeacherTestSurveyFragment's ARouter-annotated dependency: inject fetches the
 * SerializationService, casts the target, and sets its accountService to the service registered at
 * "/login/service/account", which the fragment later uses for its token.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class TeacherTestSurveyFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TeacherTestSurveyFragment substitute = (TeacherTestSurveyFragment)target;
    substitute.accountService = (AccountService) ARouter.getInstance().build("/login/service/account").navigation();
  }
}
