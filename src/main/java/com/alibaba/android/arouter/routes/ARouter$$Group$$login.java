/*
 * Fills a route table passed in by the router with the login module's nineteen routes: one
 * activity, seventeen fragments and one provider service, each keyed by its path. loadInto only
 * puts entries and holds no state, so the map it receives carries the whole result.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.jallanix.login.mvp.ui.activity.MainActivity;
import com.jallanix.login.mvp.ui.fragment.AmendPswFragment;
import com.jallanix.login.mvp.ui.fragment.ForgotPasswordFragment;
import com.jallanix.login.mvp.ui.fragment.LoginFragment;
import com.jallanix.login.mvp.ui.fragment.LoginOneKeyFragment;
import com.jallanix.login.mvp.ui.fragment.PlatFormSwitchFragment;
import com.jallanix.login.mvp.ui.fragment.PlatSeetingFragment;
import com.jallanix.login.mvp.ui.fragment.PlatformSettingsFragment;
import com.jallanix.login.mvp.ui.fragment.RegisterFragment;
import com.jallanix.login.mvp.ui.fragment.SelectOidFragment;
import com.jallanix.login.mvp.ui.fragment.SetNewPasswordFragment;
import com.jallanix.login.mvp.ui.fragment.SetRealNameFragment;
import com.jallanix.login.mvp.ui.fragment.SmsCodeAmendPswFragment;
import com.jallanix.login.mvp.ui.fragment.SmsCodeLoginFragment;
import com.jallanix.login.mvp.ui.fragment.VerifySmsCodeFragment;
import com.jallanix.login.mvp.ui.fragment.WeChatBindPhoneByPasswordFragment;
import com.jallanix.login.mvp.ui.fragment.WeChatBindPhoneBySmsCodeFragment;
import com.jallanix.login.mvp.ui.fragment.WeChatVerifySmsCodeFragment;
import com.jallanix.login.service.AccountServiceImpl;

import java.util.Map;

public class ARouter$$Group$$login implements IRouteGroup {
  /**
   * The group argument "login" matches the first segment of every path, and each key repeats the
   * path given as the third argument of RouteMeta.build; a path used twice would leave only the
   * later entry, and none is repeated here.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The student group also registers a class named MainActivity, from its own package, under a
    // different path, so the two never collide in the route table.
    atlas.put("/login/activity/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/login/activity/main", "login", null, -1, -2147483648));
    atlas.put("/login/fragment/action_amend_password", RouteMeta.build(RouteType.FRAGMENT, AmendPswFragment.class, "/login/fragment/action_amend_password", "login", null, -1, -2147483648));
    atlas.put("/login/fragment/action_forgot_password", RouteMeta.build(RouteType.FRAGMENT, ForgotPasswordFragment.class, "/login/fragment/action_forgot_password", "login", null, -1, -2147483648));
    atlas.put("/login/fragment/action_login", RouteMeta.build(RouteType.FRAGMENT, LoginFragment.class, "/login/fragment/action_login", "login", null, -1, -2147483648));
    atlas.put("/login/fragment/action_login_one_key", RouteMeta.build(RouteType.FRAGMENT, LoginOneKeyFragment.class, "/login/fragment/action_login_one_key", "login", null, -1, -2147483648));
    // action_plat_set and action_platform_settings are distinct keys bound to two different
    // classes, PlatSeetingFragment and PlatformSettingsFragment, so a lookup must use the exact
    // path to reach the intended one.
    atlas.put("/login/fragment/action_plat_set", RouteMeta.build(RouteType.FRAGMENT, PlatSeetingFragment.class, "/login/fragment/action_plat_set", "login", null, -1, -2147483648));
    atlas.put("/login/fragment/action_platform_settings", RouteMeta.build(RouteType.FRAGMENT, PlatformSettingsFragment.class, "/login/fragment/action_platform_settings", "login", null, -1, -2147483648));
    atlas.put("/login/fragment/action_platform_switch", RouteMeta.build(RouteType.FRAGMENT, PlatFormSwitchFragment.class, "/login/fragment/action_platform_switch", "login", null, -1, -2147483648));
    atlas.put("/login/fragment/action_register", RouteMeta.build(RouteType.FRAGMENT, RegisterFragment.class, "/login/fragment/action_register", "login", null, -1, -2147483648));
    atlas.put("/login/fragment/action_select_oid", RouteMeta.build(RouteType.FRAGMENT, SelectOidFragment.class, "/login/fragment/action_select_oid", "login", null, -1, -2147483648));
    atlas.put("/login/fragment/action_set_new_password", RouteMeta.build(RouteType.FRAGMENT, SetNewPasswordFragment.class, "/login/fragment/action_set_new_password", "login", null, -1, -2147483648));
    atlas.put("/login/fragment/action_set_real_name", RouteMeta.build(RouteType.FRAGMENT, SetRealNameFragment.class, "/login/fragment/action_set_real_name", "login", null, -1, -2147483648));
    // Changing a password is reachable through two keys, this SMS-code path and
    // action_amend_password, each mapped to its own fragment class.
    atlas.put("/login/fragment/action_sms_code_amend_password", RouteMeta.build(RouteType.FRAGMENT, SmsCodeAmendPswFragment.class, "/login/fragment/action_sms_code_amend_password", "login", null, -1, -2147483648));
    atlas.put("/login/fragment/action_sms_code_login", RouteMeta.build(RouteType.FRAGMENT, SmsCodeLoginFragment.class, "/login/fragment/action_sms_code_login", "login", null, -1, -2147483648));
    atlas.put("/login/fragment/action_verify_sms_code", RouteMeta.build(RouteType.FRAGMENT, VerifySmsCodeFragment.class, "/login/fragment/action_verify_sms_code", "login", null, -1, -2147483648));
    // The password and SMS-code binding routes differ only in their key suffix and resolve to
    // separate fragment classes, as does the wechat SMS verification route after them.
    atlas.put("/login/fragment/action_wechat_bind_phone_by_password", RouteMeta.build(RouteType.FRAGMENT, WeChatBindPhoneByPasswordFragment.class, "/login/fragment/action_wechat_bind_phone_by_password", "login", null, -1, -2147483648));
    atlas.put("/login/fragment/action_wechat_bind_phone_by_sms_code", RouteMeta.build(RouteType.FRAGMENT, WeChatBindPhoneBySmsCodeFragment.class, "/login/fragment/action_wechat_bind_phone_by_sms_code", "login", null, -1, -2147483648));
    atlas.put("/login/fragment/action_wechat_verify_sms_code", RouteMeta.build(RouteType.FRAGMENT, WeChatVerifySmsCodeFragment.class, "/login/fragment/action_wechat_verify_sms_code", "login", null, -1, -2147483648));
    // Unlike every entry above, this one is RouteType.PROVIDER, registering AccountServiceImpl
    // under a service path rather than a screen; in ARouter such a route is looked up to obtain a
    // service object instead of being navigated to.
    atlas.put("/login/service/account", RouteMeta.build(RouteType.PROVIDER, AccountServiceImpl.class, "/login/service/account", "login", null, -1, -2147483648));
  }
}
