/*
 * Fills the fragment's injected field through ARouter. It looks up the serialization service, then
 * resolves the account service by its route path and assigns it to the fragment's accountService
 * field.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class TeacherTestSurveyStartFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        TeacherTestSurveyStartFragment substitute = (TeacherTestSurveyStartFragment)target;
        substitute.accountService = (AccountService) ARouter.getInstance().build("/login/service/account").navigation();
    }
}
