/*
 * Supplies the fragment's ARouter-injected field. inject first fetches the serialization service,
 * then resolves the account service by its route path and assigns it to the target's
 * accountService. The target must be a TeacherSetActivityFragment, or the cast throws.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class TeacherSetActivityFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TeacherSetActivityFragment substitute = (TeacherSetActivityFragment)target;
    // The path string must match the @Autowired name on the fragment's field for the lookup to
    // return that service.
    substitute.accountService = (AccountService) ARouter.getInstance().build("/login/service/account").navigation();
  }
}
