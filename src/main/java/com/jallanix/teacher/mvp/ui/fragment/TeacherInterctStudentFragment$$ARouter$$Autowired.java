/*
 * Fills TeacherInterctStudentFragment's accountService field when the fragment calls ARouter's
 * inject. It resolves the object registered under "/login/service/account" and casts it to
 * AccountService.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class TeacherInterctStudentFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TeacherInterctStudentFragment substitute = (TeacherInterctStudentFragment)target;
    // A result of another type fails the cast with ClassCastException, and a null result leaves
    // the field null, which later makes initData throw.
    substitute.accountService = (AccountService) ARouter.getInstance().build("/login/service/account").navigation();
  }
}
