/*
 * Fills the look-data fragment's account service by resolving the login account route through
 * ARouter and casting the result. This runs when the fragment calls ARouter's inject, and the cast
 * fails if that route resolves to some other type.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

/**
 * Looks up the services by route path and casts them onto the fragment.
 */
public class TeacherLookDataWebFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TeacherLookDataWebFragment substitute = (TeacherLookDataWebFragment)target;
    substitute.accountService = (AccountService) ARouter.getInstance().build("/login/service/account").navigation();
  }
}
