/*
 * Performs ARouter field injection for NoteFragment: inject casts the target to NoteFragment and
 * sets its accountService by navigating to the account service route, after first looking up the
 * serialization service.
 */
package com.jallanix.common.ui.note;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;

public class NoteFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NoteFragment substitute = (NoteFragment)target;
    substitute.accountService = (AccountService) ARouter.getInstance().build("/login/service/account").navigation();

  }
}
