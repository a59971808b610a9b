/*
 * Holds the WeChat app id that ThirdPartLogin passes to WXAPIFactory.
 */
package com.jallanix.thirdpart;

public interface ThirdPartConstants {

    //微信
    String WX_APP_ID = "YOUR_WX_APP_ID";


}
