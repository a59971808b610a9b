/*
 * Exposes the shared XYManager through static calls, so callers never hold the instance
 * themselves. XYInit must come first: it returns 0 for a null context or a failed setup and 1 on
 * success. XYUnit and XYClose both only close the connection.
 */
package com.ralredex.sdk.sdk;

import android.content.Context;

import com.ralredex.sdk.entity.BleDevice;
import com.ralredex.sdk.listener.XYDataAvailableCallback;
import com.ralredex.sdk.listener.XYScanDeviceCallback;

public class ZXYBSdk {
    public static int XYInit(Context context) {
        if (context == null) {
            return 0;
        }
        return XYManager.getInstance().initialize(context);
    }

    public static void scanBluetool() {
        XYManager.getInstance().startScan();
    }

    public static void initBoardType(boolean isA4) {
        XYManager.getInstance().initBoardType(isA4);
    }

    /**
     * Calls stopScan only while a scan is running, so onStopScan is not reported when no scan is
     * active.
     */
    public static void stopScan() {
        if (XYManager.getInstance().isScanning()) {
            XYManager.getInstance().stopScan();
        }
    }

    /**
     * Always returns 1, whether or not a connection was open.
     */
    public static int XYUnit() {
        XYManager.getInstance().unit();
        return 1;
    }

    /**
     * Passes through XYManager.xyOpen's result codes; a return of 2 means connecting has begun,
     * not that it has finished.
     */
    public static int XYOpen(BleDevice value) {
        return XYManager.getInstance().xyOpen(value);
    }

    public static int XYClose() {
        XYManager.getInstance().unit();
        return 1;
    }

    public static int XYSetWorkRegion(int left, int top, int right, int bottom) {
        return XYManager.getInstance().setWorkPlace(left, top, right, bottom);
    }

    public static void setScanCallBack(XYScanDeviceCallback callBack) {
        XYManager.getInstance().setXyScanDeviceCallback(callBack);
    }

    public static void setXYDataCallBasck(XYDataAvailableCallback callBasck) {
        XYManager.getInstance().setmXYDataCallback(callBasck);
    }

    public static void setOrientation(int oriention) {
        XYManager.getInstance().setOriention(oriention);
    }
}
