/*
 * Fills ClassRoomNumActivity's accountService when inject is called, by building the
 * "/login/service/account" route through ARouter and casting its result to AccountService.
 */
package com.jallanix.ss.mvp.classroom.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class ClassRoomNumActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // Target must be a ClassRoomNumActivity; any other object causes a ClassCastException
        // here.
        ClassRoomNumActivity substitute = (ClassRoomNumActivity)target;
        substitute.accountService = (AccountService) ARouter.getInstance().build("/login/service/account").navigation();
    }
}
