/*
 * Fills a CourseWareFullScreenFragment's accountService by resolving the "/login/service/account"
 * route through ARouter when inject is called, which happens from the fragment's
 * setupFragmentComponent.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class CourseWareFullScreenFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CourseWareFullScreenFragment substitute = (CourseWareFullScreenFragment)target;
    // The cast assumes target is a CourseWareFullScreenFragment; any other object makes inject
    // throw ClassCastException.
    substitute.accountService = (AccountService) ARouter.getInstance().build("/login/service/account").navigation();
  }
}
