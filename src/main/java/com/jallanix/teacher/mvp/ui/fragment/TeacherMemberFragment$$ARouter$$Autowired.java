/*
 * Fills a TeacherMemberFragment's account service by asking the ARouter router for the object
 * registered under the account path. The fragment starts this injection through ARouter.inject in
 * its component setup.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class TeacherMemberFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TeacherMemberFragment substitute = (TeacherMemberFragment)target;
    // The cast assumes the object at that path implements AccountService. Any other type there
    // makes injection throw ClassCastException.
    substitute.accountService = (AccountService) ARouter.getInstance().build("/login/service/account").navigation();
  }
}
