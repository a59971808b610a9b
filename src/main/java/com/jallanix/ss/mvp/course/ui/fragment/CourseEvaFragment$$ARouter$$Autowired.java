/*
 * Fills the fragment's accountService field from the "/login/service/account" route through
 * ARouter whenever inject is called with the fragment; setupFragmentComponent triggers this
 * through ARouter.getInstance().inject(this), so the service is set before initData reads the
 * token.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class CourseEvaFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CourseEvaFragment substitute = (CourseEvaFragment)target;
    substitute.accountService = (AccountService) ARouter.getInstance().build("/login/service/account").navigation();
  }
}
