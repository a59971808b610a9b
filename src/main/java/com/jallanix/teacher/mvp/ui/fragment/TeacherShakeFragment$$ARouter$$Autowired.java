/*
 * Fills TeacherShakeFragment's accountService when ARouter injects into it: inject casts the
 * target to that fragment, resolves the route "/login/service/account" and casts the navigation
 * result to AccountService, so a target of any other type throws ClassCastException.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

/**
 * This class is generate by ARouter [TeacherShakeFragment$$ARouter$$Autowired].
 *
 * @see TeacherShakeFragment
 */
public class TeacherShakeFragment$$ARouter$$Autowired implements ISyringe {

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TeacherShakeFragment substitute = (TeacherShakeFragment)target;
    substitute.accountService= (AccountService) ARouter.getInstance().build("/login/service/account").navigation();

  }

}
