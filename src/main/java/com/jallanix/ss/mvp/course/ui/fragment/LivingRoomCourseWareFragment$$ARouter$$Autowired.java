/*
 * Fills LivingRoomCourseWareFragment's accountService from the "/login/service/account" route when
 * ARouter injects the fragment, which its setupFragmentComponent requests.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class LivingRoomCourseWareFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LivingRoomCourseWareFragment substitute = (LivingRoomCourseWareFragment)target;
    // The result is cast to AccountService, and initData reads the token from it straight away.
    substitute.accountService = (AccountService) ARouter.getInstance().build("/login/service/account").navigation();
  }
}
