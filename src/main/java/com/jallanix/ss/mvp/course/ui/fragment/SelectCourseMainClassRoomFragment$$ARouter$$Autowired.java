/*
 * Fills the annotated field of SelectCourseMainClassRoomFragment during ARouter injection. It
 * fetches ARouter's SerializationService into its own field. It then casts the target and sets
 * accountService to the service routed at "/login/service/account".
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class SelectCourseMainClassRoomFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectCourseMainClassRoomFragment substitute = (SelectCourseMainClassRoomFragment)target;
    substitute.accountService = (AccountService)ARouter.getInstance().build("/login/service/account").navigation();
  }
}
