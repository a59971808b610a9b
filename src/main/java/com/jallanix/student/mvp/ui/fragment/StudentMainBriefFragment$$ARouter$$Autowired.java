/*
 * Fills the accountService field of StudentMainBriefFragment by looking up the service registered
 * at "/login/service/account", the name given in its @Autowired annotation. It runs when the
 * fragment calls ARouter.getInstance().inject(this) in setupFragmentComponent.
 */
package com.jallanix.student.mvp.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class StudentMainBriefFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StudentMainBriefFragment substitute = (StudentMainBriefFragment)target;
    // The field is package-private, so it can be set from this class in the same package; the
    // lookup result is cast to AccountService.
    substitute.accountService = (AccountService) ARouter.getInstance().build("/login/service/account").navigation();
  }
}
