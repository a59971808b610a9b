/*
 * Fills a CourseDetailFragment's accountService field by looking up the "/login/service/account"
 * route through ARouter and casting what it returns. It also fetches ARouter's
 * SerializationService into a field before touching the target.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class CourseDetailFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CourseDetailFragment substitute = (CourseDetailFragment)target;
    // The cast expects the route to resolve to an AccountService; any other provider type makes
    // this line throw ClassCastException.
    substitute.accountService = (com.jallanix.common.arch.service.AccountService) ARouter.getInstance().build("/login/service/account").navigation();
  }
}
