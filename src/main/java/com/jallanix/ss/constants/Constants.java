/*
 * Holds shared string and int codes used as request parameters, map keys, header names and UI mode
 * switches. As interface fields they are implicitly public, static and final, so any class can
 * read them, or implement the interface to use them unqualified. Many codes are short numeric
 * strings such as "0", "1" or "2" that repeat across unrelated groups, so the name's prefix, not
 * the value, tells which meaning applies.
 */
package com.jallanix.ss.constants;

public interface Constants {
    String ISSHOWCHECK = "isShowCheck";
    String NOSHOWCHECK = "noShowCheck";
    String SP_KEY_CREATE_COURSE_OID = "sp_key_create_course_oid";

    //获取远程试卷 筛选需要
    String DYNAMIC_REMOTE_NOBEGIN = "0";
    String DYNAMIC_REMOTE_UNDERWAY = "1";
    String DYNAMIC_REMOTE_FINISHEDED = "2";

    //扫一扫分类类型
    String DYNAMIC_SCAN_KEY_TYPE = "scanType";             //扫码类型
    String DYNAMIC_SCAN_KEY_TICKET = "ticket";       //扫一扫二维码凭证
    String DYNAMIC_SCAN_KEY_UUID = "uuid";               //扫码凭据
    String DYNAMIC_SCAN_KEY_CLIENT = "client";
    String DYNAMIC_SCAN_KEY_ERRMSG = "errmsg";
    /**
     * Scan type codes are grouped as 1–2, 11–14 and 21–22 rather than running consecutively, and
     * they are declared out of numeric order. A new type needs a string not already used in this
     * group.
     */
    String DYNAMIC_SCAN_TYPE_LOGIN = "1";              //网页扫同步登录信息
    String DYNAMIC_SCAN_TYPE_ADD_FRIEND = "2";         //扫码加好友
    String DYNAMIC_SCAN_TYPE_JOIN_COURSE = "11";       //扫码加入课程
    String DYNAMIC_SCAN_TYPE_BIND_EQUIPMENT = "12";    //扫码绑定设备到设备管理中
    String DYNAMIC_SCAN_TYPE_TESTING = "22";           //考试邀请
    String DYNAMIC_SCAN_TYPE_SIGN = "21";                //签到
    String DYNAMIC_SCAN_TYPE_JOIN_UNIT = "13";         //扫码加入班级
    String DYNAMIC_SCAN_TYPE_ADD_TEMPORARY_TEACHER = "14";  //扫码添加临时老师

    //requestHeaders扫一扫
    String DYNAMIC_HEADERS_SCAN_UUID = "uuid";           //扫码凭据
    String DYNAMIC_HEADERS_SCAN_ERROR_MSG = "errorMsg";

    //网页跳转请求头
    String DYNAMIC_HEADERS_KEY_LOCATION = "Location";    //   响应头中的重定向地址url

    //课程分类目录ID
    String DYNAMIC_CATEGORY_ID_0 = "0";  //全部课程
    String DYNAMIC_CATEGORY_ID_1 = "1";  //已加入课程

    //公告、新闻列表，首页
    String DYNAMIC_MODE_NEWS = "1";  //新闻
    String DYNAMIC_MODE_NOTICE = "2";//公告


    //订单列表键
    String ORDER_KEY_ORDER_ID = "order_id";
    String ORDER_KEY_PRODUCT_COVER = "product_cover";
    String ORDER_KEY_PRODUCT_TITLE = "product_title";
    String ORDER_KEY_AMOUNT = "amount";
    String ORDER_KEY_CREATED_TIME = "created_time";
    String ORDER_KEY_EXPIRED_TIME = "expired_time";
    String ORDER_KEY_TYPE = "type";
    String ORDER_KEY_STATUS = "status";
    String ORDER_KEY_PRODUCT_ID = "product_id";

    String DYNAMIC_COURSE_RECOMMEND_TYPE_COURSE = "2";//课程推荐 类型 课程
    String DYNAMIC_COURSE_RECOMMEND_TYPE_ACTIVITY = "6";//课程推荐 类型 活动
    String DYNAMIC_COURSE_RECOMMEND_TYPE_COURSE_PACKAGE = "7";//课程推荐 类型 课程包

    //直播类型
    String DYNAMIC_REMOTE_LIVE_TYPE_UNIT = "1"; //课程中单元直播

    //普通直播列表 状态筛选
    String DYNAMIC_REMOTE_LIVE_ONGOING_UNFINISHED = "2"; //大班直播/远程试卷未开始
    String DYNAMIC_REMOTE_LIVE_ONGOING_UNDERWAY = "1";   //大班直播/远程试卷进行中
    String DYNAMIC_REMOTE_LIVE_ONGOING_FINISHEDED = "3"; //大班直播/远程试卷进已完成
    String DYNAMIC_REMOTE_LIVE_ONGOING_UNLIMITED = "0";  //大班直播/远程试卷不限

    //大班直播
    String DYNAMIC_REMOTE_LIVE_TYPE_ACTIVITY = "2"; //活动中的课程直播

    //活动类型 筛选
    String DYNAMIC_REMOTE_LIVE_CTYPE_ALL_ACTIVITY = "0";    //全部活动
    String DYNAMIC_REMOTE_LIVE_CTYPE_COURSE_ACTIVITY = "1"; //课程活动
    String DYNAMIC_REMOTE_LIVE_CTYPE_LIVE_ACTIVITY = "2";   //直播活动

    /**
     * Click types start at 1 while GET_COURSE_UNIT_LIST_STATUS_* starts at 0. Live is 1 in both,
     * but not-begun is 2 against 0 and reminisce is 3 against 2, so a value cannot be passed from
     * one set to the other unchanged.
     */
    int COURSE_LIVE_CLICK_TYPE = 0x01;
    int COURSE_NO_BEGIN_CLICK_TYPE = 0X02;
    int COURSE_REMINISCE_CLICK_TYPE = 0X03;

    int GET_COURSE_UNIT_LIST_STATUS_NO_BEGIN = 0;
    int GET_COURSE_UNIT_LIST_STATUS_LIVING = 1;
    int GET_COURSE_UNIT_LIST_STATUS_REMINISCE = 2;

    int DYNAMIC_FOOTER_VIEW_PLAN_TYPE = 1;//计划/启动 状态所显示的底部菜单
    int DYNAMIC_FOOTER_VIEW_HOT_TYPE = 2;//正式/结束/取消 状态所显示的底部菜单
    int DYNAMIC_FOOTER_VIEW_LIVE_TYPE = 3;//可授课的直播 状态所显示的底部菜单


    String TPID_WECHAT_LOGIN = "2";//微信登录时的tpId
    String LOCAL_FILE_SHOW_CHECK = "show_check";//本地文件是否显示选择按钮

}
