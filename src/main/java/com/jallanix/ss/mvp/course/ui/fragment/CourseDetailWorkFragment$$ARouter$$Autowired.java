/*
 * Fills a CourseDetailWorkFragment's accountService by asking the router for the service
 * registered at "/login/service/account". The target must be that fragment type or the cast
 * throws. The serialization service is also fetched and kept in a field.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class CourseDetailWorkFragment$$ARouter$$Autowired implements ISyringe {

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CourseDetailWorkFragment substitute = (CourseDetailWorkFragment)target;
    substitute.accountService = (AccountService) ARouter.getInstance().build("/login/service/account").navigation();
  }
}
