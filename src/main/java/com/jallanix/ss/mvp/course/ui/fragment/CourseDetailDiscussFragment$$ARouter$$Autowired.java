/*
 * Fills the discussion fragment's router-injected field. inject looks up the serialization
 * service, then asks the router for the object registered under the account path. It casts that
 * object to AccountService and stores it on the fragment.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class CourseDetailDiscussFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CourseDetailDiscussFragment substitute = (CourseDetailDiscussFragment)target;
    // Either cast throws if the target is not a CourseDetailDiscussFragment or the object at that
    // path is not an AccountService.
    substitute.accountService = (AccountService) ARouter.getInstance().build("/login/service/account").navigation();
  }
}
