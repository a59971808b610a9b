/*
 * Sets the accountService field of a CreateCourseSuccessFragment to the service registered at
 * "/login/service/account". The fragment's ARouter inject call in setupFragmentComponent runs it.
 */
package com.jallanix.ss.mvp.course.ui.fragment.create;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class CreateCourseSuccessFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a CreateCourseSuccessFragment; any other object fails this cast with a
    // ClassCastException.
    CreateCourseSuccessFragment substitute = (CreateCourseSuccessFragment)target;
    substitute.accountService = (AccountService)ARouter.getInstance().build("/login/service/account").navigation();
  }
}
