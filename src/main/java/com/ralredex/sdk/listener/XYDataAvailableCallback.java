/*
 * Delivers device input to the app: soft-key presses and releases, button indices, pen sample
 * packets and status packets.
 */
package com.ralredex.sdk.listener;

import com.ralredex.sdk.entity.XYDataPacket;
import com.ralredex.sdk.entity.XYEnvPacket;

public interface XYDataAvailableCallback {

    void onKeySoftKeyCallBack(int keyCode, boolean isDown);

    void onBtnIndexCallBack(int btnIndex);

    void onXYPackDataProc(XYDataPacket packet);

    void onXYEnvNotifyProc(XYEnvPacket envPacket);
}
