/*
 * When inject is called, it fills the accountService field of the given TeacherSettingFragment
 * with the object ARouter returns for the route "/login/service/account"; the fragment reads that
 * field in initData.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class TeacherSettingFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a TeacherSettingFragment, or this cast throws a ClassCastException.
    TeacherSettingFragment substitute = (TeacherSettingFragment)target;
    substitute.accountService = (AccountService) ARouter.getInstance().build("/login/service/account").navigation();
  }
}
