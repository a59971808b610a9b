/*
 * Sets the fragment's accountService field to the service registered at the account route.
 * ARouter's inject(this) in setupFragmentComponent runs this class, so the field is set before
 * initData reads the token and user info.
 */
package com.jallanix.ss.mvp.home.ui.fragment.scene;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class HomeSceneFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomeSceneFragment substitute = (HomeSceneFragment)target;
    substitute.accountService = (AccountService) ARouter.getInstance().build("/login/service/account").navigation();
  }
}
