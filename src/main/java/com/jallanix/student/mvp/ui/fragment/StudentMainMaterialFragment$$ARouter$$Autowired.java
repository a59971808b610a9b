/*
 * Fills the routed field of a StudentMainMaterialFragment. inject casts the target to that
 * fragment and sets accountService to whatever ARouter builds for the path
 * "/login/service/account". A target of any other type fails the cast.
 */
package com.jallanix.student.mvp.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class StudentMainMaterialFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        StudentMainMaterialFragment substitute = (StudentMainMaterialFragment)target;
        substitute.accountService = (AccountService) ARouter.getInstance().build("/login/service/account").navigation();
    }
}
