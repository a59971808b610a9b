/*
 * Supplies the fragment's ARouter-injected field. inject casts the target to
 * TeacherResourceSceneFragment and sets its accountService from the service registered at
 * "/login/service/account". It also fetches a SerializationService into its own field.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class TeacherResourceSceneFragment$$ARouter$$Autowired implements ISyringe {
  private  SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TeacherResourceSceneFragment substitute = (TeacherResourceSceneFragment)target;
    substitute.accountService = (com.jallanix.common.arch.service.AccountService) ARouter.getInstance().build("/login/service/account").navigation();
  }
}
