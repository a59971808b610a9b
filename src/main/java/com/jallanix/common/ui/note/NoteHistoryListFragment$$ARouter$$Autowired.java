/*
 * ARouter injector for NoteHistoryListFragment that resolves the account service registered at
 * "/login/service/account" and assigns it to the fragment's accountService field.
 */
package com.jallanix.common.ui.note;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class NoteHistoryListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a NoteHistoryListFragment, or this cast fails.
    NoteHistoryListFragment substitute = (NoteHistoryListFragment)target;
    substitute.accountService = (AccountService) ARouter.getInstance().build("/login/service/account").navigation();
  }
}
