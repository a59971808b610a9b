/*
 * Fills the browser fragment's account service field through the router's service lookup when the
 * router is asked to inject the fragment. It also fetches the serialization service into its own
 * field.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class TeacherBrowserFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TeacherBrowserFragment substitute = (TeacherBrowserFragment)target;
    // The path must match the name in the fragment's @Autowired annotation. The cast assumes the
    // route resolves to an AccountService implementation.
    substitute.accountService = (AccountService) ARouter.getInstance().build("/login/service/account").navigation();
  }
}
