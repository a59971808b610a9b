/*
 * Fills the list fragment's accountService with the ARouter service registered at
 * "/login/service/account". ARouter.getInstance().inject(this) in the fragment runs this class, so
 * the field is set before initData reads the token from it.
 */
package com.jallanix.ss.mvp.course.ui.fragment.create;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class CreateLiveListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CreateLiveListFragment substitute = (CreateLiveListFragment)target;
    substitute.accountService = (AccountService) ARouter.getInstance().build("/login/service/account").navigation();
  }
}
