/*
 * Plain holder for one Bluetooth scan result: name, address, signal strength, type and the raw
 * scan record.
 */
package com.ralredex.sdk.entity;

/**
 * 扫描到的蓝牙设备
 */
public class BleDevice {

    public String name;
    public String address;
    public int rssi;
    public int type;
    public byte[] scanRecord;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
