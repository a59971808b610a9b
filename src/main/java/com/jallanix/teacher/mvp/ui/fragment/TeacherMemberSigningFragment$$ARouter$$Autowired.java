/*
 * Fills a TeacherMemberSigningFragment's account service by fetching the object registered under
 * the account path from ARouter. The fragment triggers this from setupFragmentComponent.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class TeacherMemberSigningFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TeacherMemberSigningFragment substitute = (TeacherMemberSigningFragment)target;
    // The cast assumes the object at that path implements AccountService. Any other type there
    // makes injection throw ClassCastException.
    substitute.accountService = (AccountService) ARouter.getInstance().build("/login/service/account").navigation();
  }
}
