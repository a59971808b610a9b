/*
 * When ARouter injects a CourseDetailNotSubscribedUnitListFragment, this fills its account-service
 * field. inject fetches the SerializationService, casts the target and resolves the
 * "/login/service/account" route into an AccountService. The route string must match the
 * fragment's @Autowired name.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class CourseDetailNotSubscribedUnitListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CourseDetailNotSubscribedUnitListFragment substitute = (CourseDetailNotSubscribedUnitListFragment)target;
    substitute.accountService = (AccountService) ARouter.getInstance().build("/login/service/account").navigation();
  }
}
