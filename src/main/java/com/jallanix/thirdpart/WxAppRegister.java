/*
 * Registers the app id with WeChat each time this receiver gets a broadcast, using a fresh API
 * created without signature checking.
 */
package com.jallanix.thirdpart;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

// 收到广播时向微信注册本App
public class WxAppRegister extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, null, false);
        api.registerApp("YOUR_WEIXIN_APP_ID");
    }
}
