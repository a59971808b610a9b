/*
 * Starts a WeChat login. It keeps the caller's callback in a static field and builds the API
 * client with the app id. It then creates a random state string, shares it through a static field
 * on WXEntryActivity, and sends the authorization request, which opens WeChat.
 */
package com.jallanix.thirdpart;

import android.content.Context;

import com.example.android.new_nds_study.wxapi.WXEntryActivity;
import com.jallanix.thirdpart.callback.WeChatLoginCallback;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.security.SecureRandom;

public class ThirdPartLogin {

   public static WeChatLoginCallback weChatLoginCallback;

    /**
     * 微信登录
     */
    public static void loginByWeChat(Context mContext, WeChatLoginCallback callback){
        // The field is static, so a second login call replaces the callback of the first.
        ThirdPartLogin.weChatLoginCallback = callback;
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, ThirdPartConstants.WX_APP_ID, false);

        String sessionState = randomReqState();

        //执行第一步骤微信登录
        //由第三方应用向微信发起请求，这里会弹出微信界面
        final  SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";//应用授权作用域，如获取用户个人信息则填写snsapi_userinfo
        req.state = sessionState;//用于保持请求和回调的状态，授权请求后原样带回给第三方。该参数可用于防止 csrf 攻击（跨站请求伪造攻击），建议第三方带上该参数，可设置为简单的随机数加 session 进行校验
        WXEntryActivity.sessionState = sessionState;
        api.sendReq(req);
    }

    /**
     * 制作一个唯一的reqState用于防止跨站请求伪造攻击
     */
    private static String randomReqState(){
        // Draws 16 bytes from SecureRandom and hashes them with Util.getMd5String into the state
        // string.
        byte[] randomBytes = new byte[16];
        new SecureRandom().nextBytes(randomBytes);
        return Util.getMd5String(randomBytes);
    }



}
