/*
 * Status is set by the constructor; penBattery stays zero until assigned.
 */
package com.ralredex.sdk.entity;

public class XYEnvPacket {
    public int penBattery;
    public int status;

    public XYEnvPacket(int status) {
        this.status = status;
    }
}
