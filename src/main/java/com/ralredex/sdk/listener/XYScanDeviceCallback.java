/*
 * Reports when a scan starts and stops, and passes on the BLE devices it finds.
 */
package com.ralredex.sdk.listener;

import com.ralredex.sdk.entity.BleDevice;

public interface XYScanDeviceCallback {
    void onStartScan();

    void onStopScan();

    void onScanDevice(BleDevice bleDevice);
}
