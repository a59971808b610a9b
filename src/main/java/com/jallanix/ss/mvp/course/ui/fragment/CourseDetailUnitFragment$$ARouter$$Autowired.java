/*
 * ARouter autowiring for CourseDetailUnitFragment. inject looks up the serialization service,
 * casts the target, and sets accountService from the "/login/service/account" route.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class CourseDetailUnitFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CourseDetailUnitFragment substitute = (CourseDetailUnitFragment)target;
    // The fragment calls this from setupFragmentComponent, before initData reads the token from
    // this field.
    substitute.accountService = (AccountService) ARouter.getInstance().build("/login/service/account").navigation();
  }
}
