/*
 * Fills HomeCourseFragment's @Autowired field when ARouter.getInstance().inject is called on the
 * fragment. It looks up the account service by its route path, casts it to AccountService and
 * stores it directly in the fragment's package-visible field.
 */
package com.jallanix.ss.mvp.home.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class HomeCourseFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        HomeCourseFragment substitute = (HomeCourseFragment)target;
        substitute.accountService = (AccountService) ARouter.getInstance().build("/login/service/account").navigation();
    }
}
