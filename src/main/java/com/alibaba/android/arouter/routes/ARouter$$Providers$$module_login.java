/*
 * Registers one service provider for the login module under the fully qualified name of the
 * account service interface. A lookup by that interface resolves to AccountServiceImpl through
 * path "/login/service/account" in group "login".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.jallanix.login.service.AccountServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$module_login implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.jallanix.common.arch.service.AccountService", RouteMeta.build(RouteType.PROVIDER, AccountServiceImpl.class, "/login/service/account", "login", null, -1, -2147483648));
  }
}
