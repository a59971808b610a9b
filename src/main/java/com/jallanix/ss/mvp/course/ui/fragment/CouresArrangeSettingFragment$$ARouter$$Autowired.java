/*
 * Injects the fragment's route-annotated field. ARouter.inject passes the fragment to inject,
 * which looks up the serialization service and then assigns the service registered at the account
 * path to accountService.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class CouresArrangeSettingFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CouresArrangeSettingFragment substitute = (CouresArrangeSettingFragment)target;
    // The path must match the name in the field's @Autowired annotation, and the cast requires
    // that route to resolve to an AccountService.
    substitute.accountService = (AccountService) ARouter.getInstance().build("/login/service/account").navigation();
  }
}
