/*
 * Injects dependencies into a TeacherRescourceDetailsFragment when ARouter's inject is called on
 * it: it looks up the router's SerializationService, then resolves the service registered at the
 * "/login/service/account" route and assigns it to the fragment's accountService field.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class TeacherRescourceDetailsFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        TeacherRescourceDetailsFragment substitute = (TeacherRescourceDetailsFragment)target;
        substitute.accountService = (AccountService) ARouter.getInstance().build("/login/service/account").navigation();
    }
}
