/*
 * Logs native player events that arrive through the event callback, one message per known event
 * ID. Every case only writes to the log: nothing is stored, returned or forwarded, and IDs that
 * match no case pass through the switch without effect.
 */
package com.jallanix.ss.mvp.course.mediastream.session;

import android.util.Log;

import com.eventhandle.NTSmartEventCallbackV2;

/**
 * 事件监听
 **/
public class EventHande implements NTSmartEventCallbackV2 {
    private static final String TAG = "EventHande";

    @Override
    public void onNTSmartEventCallbackV2(long handle, int eventId, long param1, long param2, String param3, String param4, Object obj) {
        // The meaning of param1 to param4 depends on the event; handle and obj are never read.
        switch (eventId) {
            case 16777226: /* 截取视频快照，返回参数1：0：截取成功。 其他：截取失败 */ {
                Log.i(TAG, "快照: " + param1 + " 路径：" + param3);
                if (param1 == 0) {
                    Log.i(TAG, "截取快照成功。.");

                } else {
                    Log.i(TAG, "截取快照失败。.");

                }
            }
            // This break sits outside the case's braces but still ends the snapshot case, so
            // control does not fall into the next case.
            break;
            case 16777217:
               Log.i(TAG, "开始。。");
                break;
            // Width and height are only logged here; no size is kept.
            case 16777223://返回分辨率信息  param1:width param2:height
                Log.i(TAG, "分辨率信息: width: " + param1 + ", height: " + param2);

                break;
            case 16777218:
                Log.i(TAG, "连接中。。");
                break;
            case 16777219:
                Log.i(TAG, "连接失败。。");
                break;
            case 16777220:

                Log.i(TAG, "连接成功。。");
                break;
            case 16777221:
                Log.i(TAG, "连接断开。。");

                break;
            case 16777222:
                Log.i(TAG, "停止播放。。");

                break;
            case 16777224:
                Log.i(TAG, "收不到媒体数据，可能是url错误。。");

                break;
            case 16777225:
                Log.i(TAG, "切换播放URL。。");

                break;
            case 16777249:
                Log.i(TAG, "[record]开始一个新的录像文件 : " + param3);

                break;
            case 16777250:/*已生成录像文件，参数3为录像路径*/
                Log.i(TAG, "[record]已生成一个录像文件 : " + param3);

                break;
            case 16777345:
                Log.i(TAG, "Start_Buffering");
                break;
            case 16777347:
                Log.i(TAG, "Stop_Buffering");
                break;
            case 16777346:
                Log.i(TAG, "Buffering:" + param1 + "%");
                break;
            // Example: param1 = 2048 gives 16 kbps (16384/1000 truncated by long division) and 2
            // KB/s, since kbps divides by 1000 while KB/s divides by 1024.
            case 16777361:
                // param1为下载速度，单位B/s
                Log.i(TAG, "download_speed:" + param1 +  "Byte/s, "+ (8 * param1)/1000+"kbps, "+(param1/1024)+"KB/s");
                break;
        }
    }
}
