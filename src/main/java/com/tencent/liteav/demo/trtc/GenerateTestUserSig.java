/*
 * Builds a TRTC user signature. genTLSSignature puts the app ID, user ID, expiry and current time
 * into a JSON document and adds an HMAC-SHA256 from hmacsha256 over those same four fields. It
 * then deflates the JSON text and encodes it as base64, with +, / and = swapped for *, - and _.
 * genTestUserSig supplies the class constants.
 */
package com.tencent.liteav.demo.trtc;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;
import java.util.zip.Deflater;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 生成 TRTC 测试用 UserSig（HMAC-SHA256 签名后压缩、base64）。
 * SDKAPPID 与 SECRETKEY 需填入控制台的值；这里没有填，生成的签名不能通过云端校验。
 */
public class GenerateTestUserSig {

    public static final int SDKAPPID = 0;
    /**
     * Passed through unchanged as TLS.expire and signed alongside TLS.time, which is counted in
     * seconds.
     */
    private static final int EXPIRETIME = 604800;
    private static final String SECRETKEY = "";

    public static String genTestUserSig(String userId) {
        return genTLSSignature(SDKAPPID, userId, EXPIRETIME, SECRETKEY);
    }

    private static String genTLSSignature(long sdkappid, String userId, long expire, String priKeyContent) {
        // Seconds since the epoch. The same value goes into TLS.time and into the signed text, so
        // the two always match.
        long currTime = System.currentTimeMillis() / 1000;
        JSONObject sigDoc = new JSONObject();
        try {
            sigDoc.put("TLS.ver", "2.0");
            sigDoc.put("TLS.identifier", userId);
            sigDoc.put("TLS.sdkappid", sdkappid);
            sigDoc.put("TLS.expire", expire);
            sigDoc.put("TLS.time", currTime);
            sigDoc.put("TLS.sig", hmacsha256(sdkappid, userId, currTime, expire, priKeyContent));
        } catch (JSONException e) {
            // A JSON error gives an empty string instead of throwing.
            return "";
        }
        Deflater compressor = new Deflater();
        compressor.setInput(sigDoc.toString().getBytes(Charset.forName("UTF-8")));
        compressor.finish();
        // The deflate output is written into this buffer in a single call, and only the number of
        // bytes that call returns is copied out below.
        byte[] compressedBytes = new byte[2048];
        int compressedBytesLength = compressor.deflate(compressedBytes);
        // end() frees the Deflater's native resources; the object cannot be used afterwards.
        compressor.end();
        byte[] out = new byte[compressedBytesLength];
        System.arraycopy(compressedBytes, 0, out, 0, compressedBytesLength);
        // NO_WRAP keeps the result on one line, and the character swaps leave no +, / or = in the
        // string.
        return Base64.encodeToString(out, Base64.NO_WRAP).replace('+', '*').replace('/', '-').replace('=', '_');
    }

    private static String hmacsha256(long sdkappid, String identifier, long currTime, long expire, String priKeyContent) {
        // The field order and the newline after each field make up the exact signed text, so
        // changing either changes the signature.
        String contentToBeSigned = "TLS.identifier:" + identifier + "\n"
                + "TLS.sdkappid:" + sdkappid + "\n"
                + "TLS.time:" + currTime + "\n"
                + "TLS.expire:" + expire + "\n";
        try {
            byte[] byteKey = priKeyContent.isEmpty() ? new byte[1] : priKeyContent.getBytes(Charset.forName("UTF-8"));
            Mac hmac = Mac.getInstance("HmacSHA256");
            hmac.init(new SecretKeySpec(byteKey, "HmacSHA256"));
            byte[] byteSig = hmac.doFinal(contentToBeSigned.getBytes(Charset.forName("UTF-8")));
            // The 32-byte MAC is base64-encoded before it goes into TLS.sig.
            return Base64.encodeToString(byteSig, Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure here also gives an empty string, which the caller then stores as
            // TLS.sig.
            return "";
        }
    }
}
