/*
 * Fills the fragment's accountService field by looking up the route "/login/service/account"
 * through the router and casting the result; it runs when the fragment passes itself to the
 * router's inject call.
 */
package com.jallanix.ss.mvp.classroom.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class ClassRoomAllFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ClassRoomAllFragment substitute = (ClassRoomAllFragment)target;
    // A route result of another type makes this cast throw ClassCastException.
    substitute.accountService = (AccountService) ARouter.getInstance().build("/login/service/account").navigation();
  }
}
