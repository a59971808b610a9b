/*
 * When ARouter injects a CourseDetailNotSubscribedFragment, this fills its account-service field.
 * inject first fetches the SerializationService, then casts the target and resolves the
 * "/login/service/account" route into an AccountService. The cast throws ClassCastException for
 * any other target type.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class CourseDetailNotSubscribedFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CourseDetailNotSubscribedFragment substitute = (CourseDetailNotSubscribedFragment)target;
    // The path must match the name in the fragment's @Autowired annotation, or the field stays
    // unfilled.
    substitute.accountService = (AccountService) ARouter.getInstance().build("/login/service/account").navigation();
  }
}
