/*
 * Fills StudentMainNoteFragment's @Autowired field when ARouter.getInstance().inject(fragment)
 * runs. It casts the target to the fragment, looks up the account service by route path, and
 * assigns the result to the package-visible accountService field.
 */
package com.jallanix.student.mvp.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class StudentMainNoteFragment$$ARouter$$Autowired implements ISyringe {
  /**
   * Rewritten on every inject call with the instance returned by navigation.
   */
  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a StudentMainNoteFragment; any other object throws ClassCastException
    // here.
    StudentMainNoteFragment substitute = (StudentMainNoteFragment)target;
    // Looks the account service up by the same path named in the field's @Autowired annotation.
    // The two must match, or the field is not filled.
    substitute.accountService = (AccountService) ARouter.getInstance().build("/login/service/account").navigation();
  }
}
