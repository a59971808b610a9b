/*
 * Receives the results the WeChat SDK sends back to the app. Both onCreate and onNewIntent hand
 * the current intent to the SDK, which calls back into onReq or onResp. An auth response is passed
 * on to ThirdPartLogin's static callback, and every path ends by closing the activity.
 */
package com.example.android.new_nds_study.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.jallanix.thirdpart.ThirdPartConstants;
import com.jallanix.thirdpart.ThirdPartLogin;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信回调页：登录授权的结果交给 ThirdPartLogin 的回调（state 与发起时一致才算成功），分享结果直接关闭
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /** 发起登录时的 state，用来校验回调 */
    public static String sessionState;

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, ThirdPartConstants.WX_APP_ID, false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent when the running activity is
        // reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            SendAuth.Resp authResp = (SendAuth.Resp) resp;
            // With no callback registered the result is dropped, but the activity still finishes.
            if (ThirdPartLogin.weChatLoginCallback != null) {
                // TextUtils.equals treats two nulls as equal. Any errCode other than ERR_OK, such
                // as a user cancel, goes to onFailed.
                if (authResp.errCode == BaseResp.ErrCode.ERR_OK && TextUtils.equals(authResp.state, sessionState)) {
                    ThirdPartLogin.weChatLoginCallback.onSuccess(authResp.code);
                } else {
                    ThirdPartLogin.weChatLoginCallback.onFailed();
                }
            }
        }
        finish();
    }
}
