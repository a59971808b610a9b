/*
 * Fills the router-annotated field of CourseSettingFragment: inject casts the given target to that
 * fragment and sets accountService to the object that navigating the "/login/service/account"
 * route returns. The fragment triggers this through the router's inject call in
 * setupFragmentComponent.
 */
package com.jallanix.common.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class CourseSettingFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // A target that is not a CourseSettingFragment makes this cast throw ClassCastException.
    CourseSettingFragment substitute = (CourseSettingFragment)target;
    substitute.accountService = (com.jallanix.common.arch.service.AccountService) ARouter.getInstance().build("/login/service/account").navigation();
  }
}
