/*
 * Fills StudentTestDetailFragment's accountService. inject casts the target, looks up the provider
 * registered at "/login/service/account" through ARouter, and casts the result to AccountService.
 */
package com.jallanix.student.mvp.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class StudentTestDetailFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StudentTestDetailFragment substitute = (StudentTestDetailFragment)target;
    // The fragment runs this from setupFragmentComponent, before initData reads the token.
    substitute.accountService = (AccountService) ARouter.getInstance().build("/login/service/account").navigation();
  }
}
