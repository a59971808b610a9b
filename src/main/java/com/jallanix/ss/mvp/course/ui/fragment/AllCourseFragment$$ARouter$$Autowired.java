/*
 * Fills AllCourseFragment's route-annotated field through ARouter. inject looks up the
 * serialization service, then sets accountService to the object ARouter resolves for the account
 * service path, cast to AccountService.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class AllCourseFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AllCourseFragment substitute = (AllCourseFragment)target;
    // The path string must match the name given in the fragment's @Autowired annotation for
    // accountService.
    substitute.accountService = (AccountService)ARouter.getInstance().build("/login/service/account").navigation();
  }
}
