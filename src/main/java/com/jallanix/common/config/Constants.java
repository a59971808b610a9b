/*
 * Shared string constants: preference file names and keys for stored settings, login and code-type
 * values, event-unrelated tags, and HTML fragments for showing rich text in a web view. WEB_HTML
 * is a format template whose three %s slots are filled in order: a style block such as WEB_STYLE
 * or PROHIBIT_LONG_PRESS_WEB_STYLE goes in the head, then the body markup, then a script such as
 * WEB_SCRIPT. Its own trailing script uses the jQuery loaded in the head to pause every other
 * video when one starts playing. WEB_SCRIPT also needs that jQuery; it stretches to full width any
 * image wider than 300 pixels, waiting for the image to load if it is not complete.
 * PROHIBIT_LONG_PRESS_WEB_STYLE is WEB_STYLE plus rules that turn off selection and the touch
 * callout everywhere except in input and textarea fields.
 */
package com.jallanix.common.config;

/**
 * Interface fields are implicitly public static final, so any class can read them as Constants.X
 * or, by implementing the interface, use them unqualified.
 */
public interface Constants {

    /*+++++++++++++++++++++++++ SP存储 +++++++++++++++++++++++++*/
    String KEY_SETPLAT_NAME = "key_setplat_name";
    String KEY_APP_LOGO = "key_app_logo";
    String KEY_CLIENT_ID = "key_client_id";

    String KEY_API_ENV_TYPE = "key_api_env_type";

    /**
     * Each KEY_DOMAIN_* value is its own preference key, so every domain is stored and read
     * separately, and changing a value here stops the app from finding what was already stored
     * under the old string.
     */
    String KEY_DOMAIN_API = "key_domain_api";
    String KEY_DOMAIN_FILE = "key_domain_file";
    String KEY_DOMAIN_RELEASE_API = "key_domain_release_api";
    String KEY_DOMAIN_HTML = "key_domain_html";
    String KEY_DOMAIN_ARTICLE_SHARE = "key_domain_article_share";
    String KEY_DOMAIN_ACCOUNT = "key_domain_account";
    String KEY_DOMAIN_CLOUD_CONTROL = "key_domain_cloud_control";
    String KEY_DOMAIN_CLOUD_WSS = "key_domain_cloud_wss";


    /* sharedpreferences */
    String SP_NAME_NET_CONFIG = "net_config";
    /**
     * SP_NAME_* values name preference files, not keys; a key is looked up only inside the file
     * that is opened, so the same key used in two files names two separate entries.
     */
    String SP_NAME_ACCOUNT_INFO = "account_info";

    String KEY_STORAGE_LOGIN_INFO = "key_storage_login_info";
    String KEY_STORAGE_USER_INFO = "key_storage_user_info";
    String KEY_STORAGE_SAVED_ACCOUNT = "key_storage_saved_account";
    String KEY_STORAGE_SAVED_PASSWORD = "key_storage_saved_password";
    String PLAT_REPLACE_SET = "plat_replace_set";
    String VALUE_DEFAULT_CLIENT_ID = "jallanix_android";
    // 云教室课堂互动状态 ：主要用于老师 视频，屏幕共享
    String TEACHER_VIDEO_INTERACTION_STATE = "teacher_student_video_interaction_state";
    /**
     * Pairs with the video interaction key above; the two strings differ only in "screen" versus
     * "video", so passing the wrong one reads or writes the other state.
     */
    String TEACHER_SCREEN_INTERACTION_STATE = "teacher_student_screen_interaction_state";

    /*+++++++++++++++++++++++++ 登录相关 +++++++++++++++++++++++++*/
    String LOGIN_TPYE_SCOPE_NOAUTH = "noauth";
    String TPID_WECHAT_LOGIN = "2";

    /**
     * Each CODE_TYPE_* value names one purpose for a code (login, register, change password, reset
     * password, authorize); all five strings are distinct lowercase words, so callers can tell
     * them apart with equals.
     */
    String CODE_TYPE_LOGIN = "login";
    String CODE_TYPE_REGISTER = "register";
    String CODE_TYPE_CHANGEPWD = "changepwd";
    String CODE_TYPE_RESETPWD = "resetpwd";
    String CODE_TYPE_AUTHORIZE = "authorize";

    // 课堂圈相关
    String COURSE_CIRCLE_LIST_TIME = "course_circle_list_time";
    String COURSE_CIRCLE_USER_COVER = "course_circle_user_cover";

    // 特定平台专用的Tag
    String FJDD_TAG = "fjrtvu";
    // 网页处理
    String WEB_STYLE = "<style> img {max-width: 100%;vertical-align:middle;}body{word-break:break-word;font-family:Times New Roman;}table{max-width: auto!important;height: auto!important;width: 100%!important;float:left;align:center;}.table{ width:100%!important}p{\n" +
            "font-size:12pt !important;\n" +
            "font-family:”Microsoft YaHei” !important;\n" +
            "line-height:150% !important;\n" +
            "}\n" +
            "span{\n" +
            "font-size:12pt !important;\n" +
            "font-family:”Microsoft YaHei” !important;\n" +
            "line-height:150% !important;\n" +
            "}</style> ";
    // 禁止 web 长按复制图片的样式格式
    String PROHIBIT_LONG_PRESS_WEB_STYLE = "<style> img {max-width: 100%;vertical-align:middle;}body{word-break:break-word;font-family:Times New Roman;}table{max-width: auto!important;height: auto!important;width: 100%!important;float:left;align:center;}.table{ width:100%!important}p{\n" +
            "font-size:12pt !important;\n" +
            "font-family:”Microsoft YaHei” !important;\n" +
            "line-height:150% !important;\n" +
            "}\n" +
            "span{\n" +
            "font-size:12pt !important;\n" +
            "font-family:”Microsoft YaHei” !important;\n" +
            "line-height:150% !important;\n" +
            "}" +
            "*{\n" +
            "          -webkit-touch-callout:none;\n" +
            "          -webkit-user-select:none;\n" +
            "          -khtml-user-select:none;\n" +
            "          -moz-user-select:none;\n" +
            "          -ms-user-select:none;\n" +
            "          user-select:none;\n" +
            "        }\n" +
            "        input,textarea {\n" +
            "          -webkit-user-select:auto;\n" +
            "          margin: 0px;\n" +
            "          padding: 0px;\n" +
            "          outline: none;\n" +
            "        }\n" +
            "</style> ";
    // 微课图片的自适应样式
    String WEB_SCRIPT = "$(function(){$('img').each(function(){var imgSrc=$(this).attr('src');var picObj=$(this); getImageWidth(imgSrc,function(w,h){ if(w>300){$(picObj).attr('style','max-width: 100%;height: auto!important;float: left;align:center;padding-bottom: 10px;width: 100% !important;');}}); });}); function getImageWidth(url,callback){var img = new Image(); img.src = url; if(img.complete){ callback(img.width, img.height); }else{  img.onload = function(){ callback(img.width, img.height); }}}\n";
    // 网页模板：样式、正文、脚本，页面内同时只播放一个视频
    String WEB_HTML = "<html> \n" +
            "<head> " +
            "%s" +
            "<script src='https://schooledu.example/js/jquery.min.js'></script>" +
            "</head> \n" +
            "<body>%s</body> \n" +
            "<script type=\"text/javascript\"> \n" +
            "%s" +
            "$(document).ready(function(){$('video').each(function(i,n){var event = function(e){n.addEventListener(e,function(){var c = this;$('video').each(function(i,n){if(n != c){n.pause();}});},false);};event('play');});});" +
            "</script> \n" +
            "</html>";
}
