/*
 * Collects the string constants that the login module shares. Action holds identifiers, each under
 * the /login/fragment/ prefix, and Param holds key names for values passed alongside them. Both
 * nested interfaces contain only constants, which Java makes implicitly public, static and final.
 */
package com.jallanix.login.router;

public interface LoginRouter {

    /**
     * Each value here is distinct, so code comparing these strings can tell the actions apart.
     * Changing a value alters what gets compared, while renaming a field does not.
     */
    interface Action{
       String ACTION_REGISTER=  "/login/fragment/action_register";
       String ACTION_FORGOT_PASSWORD=  "/login/fragment/action_forgot_password";
       String ACTION_LOGIN=  "/login/fragment/action_login";
       String ACTION_LOGIN_ONE_KEY=  "/login/fragment/action_login_one_key";
       String ACTION_WECHAT_VERIFY_SMS_CODE=  "/login/fragment/action_wechat_verify_sms_code";
       String ACTION_WECHAT_BIND_PHONE_BY_SMS_CODE=  "/login/fragment/action_wechat_bind_phone_by_sms_code";
       String ACTION_WECHAT_BIND_PHONE_BY_PASSWORD=  "/login/fragment/action_wechat_bind_phone_by_password";
       String ACTION_VERIFY_SMS_CODE=  "/login/fragment/action_verify_sms_code";
       String ACTION_SMS_CODE_LOGIN=  "/login/fragment/action_sms_code_login";
       String ACTION_SMS_CODE_AMEND_PASSWORD=  "/login/fragment/action_sms_code_amend_password";
       String ACTION_SET_REAL_NAME =  "/login/fragment/action_set_real_name";
       String ACTION_SET_NEW_PASSWORD=  "/login/fragment/action_set_new_password";
       String ACTION_SELECT_OID=  "/login/fragment/action_select_oid";
       String ACTION_PLATFORM_SETTINGS=  "/login/fragment/action_platform_settings";
       String ACTION_AMEND_PASSWORD=  "/login/fragment/action_amend_password";
        String ACTION_BACK =  "/login/fragment/action_back";
        String ACTION_PLATFORM_SWITCH =  "/login/fragment/action_platform_switch";
        String ACTION_PLAT_SET =  "/login/fragment/action_plat_set";
    }

    /**
     * Most key strings repeat the field name in lower case, but KEY_ACCOUNT_SCOPE maps to
     * key_scope. Read the value rather than deriving it from the field name.
     */
    interface Param{

        String KEY_ACTION = "key_action";
        String KEY_TOKEN = "key_token";
        String KEY_PHONE="key_phone";
        String KEY_ACCOUNT_SNO="key_account_sno";
        String KEY_ACCOUNT_TYPE="key_account_type";
        String KEY_ACCOUNT_PASSWORD="key_account_password";
        String KEY_ACCOUNT_OID="key_account_oid";
        String KEY_TPUID_2="key_tpuid_2";
        String KEY_TPUID_2_TOKEN="key_tpuid_2_token";
        String KEY_SMS_CODE="key_sms_code";
        String KEY_SMS_CODE_TYPE="key_sms_code_type";
        String KEY_ACCOUNT_SCOPE="key_scope";
    }
}
