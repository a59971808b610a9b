/*
 * Fills MyDefaultCourseScheduleFragment's accountService by navigating to the
 * "/login/service/account" route through ARouter. It also fetches the SerializationService first.
 * inject casts its argument, so it accepts only that fragment.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class MyDefaultCourseScheduleFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        MyDefaultCourseScheduleFragment substitute = (MyDefaultCourseScheduleFragment)target;
        substitute.accountService = (AccountService) ARouter.getInstance().build("/login/service/account").navigation();
    }
}
