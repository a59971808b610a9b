/*
 * Fills the fragment's @Autowired field: inject looks up the account service by its route path
 * through ARouter and assigns it to accountService.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class TeacherSwitchSpeakerFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TeacherSwitchSpeakerFragment substitute = (TeacherSwitchSpeakerFragment)target;
    // The target is cast directly, so passing any object other than this fragment throws
    // ClassCastException.
    substitute.accountService = (AccountService) ARouter.getInstance().build("/login/service/account").navigation();
  }
}
