/*
 * Fills the fragment's ARouter-annotated field: inject casts the target to
 * CourseDetailActivityFragment and stores in accountService the provider that ARouter resolves for
 * the account route path.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class CourseDetailActivityFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CourseDetailActivityFragment substitute = (CourseDetailActivityFragment)target;
    // The cast throws ClassCastException if the route resolves to a different type, while a null
    // navigation result is stored as null.
    substitute.accountService = (AccountService) ARouter.getInstance().build("/login/service/account").navigation();
  }
}
