/*
 * Holds the server base addresses and the server result codes. The non-final DOMAIN_* fields are
 * the addresses currently in use. They start with the release values, and ApiManager overwrites
 * them when it initializes and when the environment is switched. Debug and Release are the two
 * fixed sets that ApiManager chooses between, and Code lists numeric response codes in which 0
 * means success.
 */
package com.jallanix.common.arch.http;

public class Api {

    /**
     * Mutable on purpose: ApiManager reassigns every one of these seven fields, so any code that
     * reads them gets whichever environment was applied last, not necessarily the release value
     * written here.
     */
    public static String DOMAIN_ACCOUNT = "https://account.learnhub.example/";
    public static String DOMAIN_API = "https://api.learnhub.example/";
    public static String DOMAIN_CLOUD_CONTROL = "https://cc.learnhub.example/";
    public static String DOMAIN_FILE = "https://file.learnhub.example/";
    public static String DOMAIN_HTML = "http://study.learnhub.example/h5/";
    public static String DOMAIN_CLOUD_WSS = "wss://cc.learnhub.example/";
    public static String DOMAIN_ARTICLE_SHARE = "https://ui.study.learnhub.example/ui/";

    /**
     * Final and never switched: ApiManager stores this same value under key_domain_release_api in
     * every configuration, whether release, debug or custom.
     */
    public static final String DOMAIN_RELEASE_API = "https://api.learnhub.example/";

    public interface Code {
        /**
         * Zero is the only success code; every other value in Code marks a specific failure.
         */
        int CODE_SUCCESS = 0;

        // 未找到用户 【该用户不存在】
        int CODE_ERROR_USER_NOT_EXIST = 12008;

        // 用户信息识别失败
        int CODE_ERROR_MORE_OID = 12098;

        // 微信登录-第一次登陆没有绑定帐号
        int CODE_ERROR_WECHAT_LOGIN_NOT_BIND_ACCOUNT = 12026;

        // 该用户已注册
        int CODE_ERROR_USER_ALREADY_REGISTERED = 12022;

        // 【该账号已经绑定微信，不能再关联其他账号】
        int CODE_ERROR_ACCOUND_ALREADY_BIND_WX = 12016;

        // 未订阅指定课程
        int CODE_ERROR_USE_NOT_SUBSCRIB_COURSE = 12315;

    }

    /**
     * Package-private, so only code in this package, in practice ApiManager.environment(false),
     * can reach the test addresses.
     */
    interface Debug {
        String DOMAIN_ACCOUNT = "https://api.test.learnhub.example/account/";
        String DOMAIN_API = "https://api.test.learnhub.example/";
        String DOMAIN_CLOUD_CONTROL = "https://api.test.learnhub.example/cc/";
        String DOMAIN_FILE = "https://api.test.learnhub.example/file/";
        String DOMAIN_HTML = "http://api.test.learnhub.example/h5/";
        String DOMAIN_CLOUD_WSS = "wss://api.test.learnhub.example/cc/";
        String DOMAIN_ARTICLE_SHARE = "https://api.test.learnhub.example/study/";

    }

    /**
     * Release duplicates the initial DOMAIN_* values above and is the fallback whenever
     * preferences hold no saved domain.
     */
    interface Release {
        String DOMAIN_ACCOUNT = "https://account.learnhub.example/";
        String DOMAIN_API = "https://api.learnhub.example/";
        String DOMAIN_CLOUD_CONTROL = "https://cc.learnhub.example/";
        String DOMAIN_FILE = "https://file.learnhub.example/";
        String DOMAIN_HTML = "http://study.learnhub.example/h5/";
        String DOMAIN_CLOUD_WSS = "wss://cc.learnhub.example/";
        String DOMAIN_ARTICLE_SHARE = "https://ui.study.learnhub.example/ui/";

    }

}
