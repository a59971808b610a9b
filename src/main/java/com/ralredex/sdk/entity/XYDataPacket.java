/*
 * Mutable carrier for one pen input sample, passed to XYDataAvailableCallback.onXYPackDataProc;
 * its fields are public and unchecked.
 */
package com.ralredex.sdk.entity;

public class XYDataPacket {
    public int penStatus;
    public int x, y;
    public int tx, ty;
    public float dx, dy;
    public float pressure;
    public long timestamp;
    public int type;
    public int n;
    public int buttonIndex;

    @Override
    public String toString() {
        // Prints all twelve fields in declaration order, so a new field must be added here to
        // appear in logs.
        return "XYDataPacket{" +
                "penStatus=" + penStatus +
                ", x=" + x +
                ", y=" + y +
                ", tx=" + tx +
                ", ty=" + ty +
                ", dx=" + dx +
                ", dy=" + dy +
                ", pressure=" + pressure +
                ", timestamp=" + timestamp +
                ", type=" + type +
                ", n=" + n +
                ", buttonIndex=" + buttonIndex +
                '}';
    }
}
