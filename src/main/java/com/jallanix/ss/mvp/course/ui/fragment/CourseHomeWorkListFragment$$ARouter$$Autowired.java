/*
 * Fills the fragment's accountService field with the service registered at the
 * "/login/service/account" route. ARouter runs inject when the fragment calls
 * ARouter.getInstance().inject(this), which happens before initData reads the token.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class CourseHomeWorkListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CourseHomeWorkListFragment substitute = (CourseHomeWorkListFragment)target;
    // The route string must match the name in the fragment's @Autowired annotation, and the result
    // is cast without a check, so a different service type would fail here with
    // ClassCastException.
    substitute.accountService = (com.jallanix.common.arch.service.AccountService) ARouter.getInstance().build("/login/service/account").navigation();
  }
}
