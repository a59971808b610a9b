/*
 * Holds fixed string values that other classes in the login module read by name.
 */
package com.jallanix.login.constants;

/**
 * Interface fields are implicitly public static final, and Strings set from literals are
 * compile-time constants copied into the classes that read them, so changing a value means
 * recompiling those classes.
 */
public interface Constants {

    String CODE_TYPE_LOGIN = "login";
    String CODE_TYPE_AUTHORIZE = "authorize";
    String CODE_TYPE_CHANGEPWD = "changepwd";
    String CODE_TYPE_REGISTER = "register";
    String CODE_TYPE_RESETPWD = "resetpwd";
    /**
     * 登录授权类型
     */
    String LOGIN_TPYE_SCOPE_NOAUTH ="noauth";

    /**
     * 微信登录的第三方平台 id
     */
    String TPID_WECHAT_LOGIN = "2";

    String AUTH_SECRET = "C39eFb+57xQNFUysZtDaHf5OjNwgIaWAwpG699okSPBmASR548DhEwDKjNbLT2Y9QAMHioJxrMST5Mymqv1ljaVMLi2Q6c5TA+tYKYtktMUHfl9Lyh8Iq3ErUFylwWvErLkI/CtICDpgWScGKtOMh2TXaay83l/+FHUfCmgUPvaZfTYQJVzRbR3a9Rzv1FhAFn/0bTo1I7UZz7WJCUX8WrGbgFsYyW41LJ6YQXVlhk6q56+X665oMzq3FMYy/kbxeW7I0z7PRWeptIzmZytQ0k80Rhn1lnVJUUDuHheFUBukjM6QtgZXUE==";


}
