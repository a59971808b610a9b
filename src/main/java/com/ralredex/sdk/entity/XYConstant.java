/*
 * Groups integer codes for board modes, paper orientation, device errors and connection states,
 * page dimensions and pen status; the groups reuse the same small numbers, so a value only has
 * meaning when compared within its own group.
 */
package com.ralredex.sdk.entity;

public class XYConstant {

    public static final int XYBOARD_SCREEN = 0x00;
    public static final int XYBOARD_NORMAL = 0x01;
    public static final int XYBOARD_BASE = 0x02;
    public static final int XYBOARD_MAP = 0x03;
    public static final int XYBOARD_REGION = 0x04;
    public static final int XYBOARD_QUEST = 0x05;
    /**
     * These have the same values as OrientionType LANDSCAPE and PORTRAIT.
     */
    public static final int XYPAPER_LANDSCAPE = 0x00;
    public static final int XYPAPER_PORTRAIT = 0x01;
    public static final int XYPAPER_LEFTHAND = 0x02;
    /**
     * Failures are negative, while success and connection states are positive, so a result below
     * zero signals an error.
     */
    public static final int XYERR_DEVICE_NOFFOUND = -1;
    public static final int XYERR_DEVICE_OPENFAIL = -2;
    public static final int XYERR_DEVICE_NOTCONNECTED = -3;
    public static final int XYERR_DEVICE_UNAUTHORIZED = -4;
    public static final int XYERR_OK = 0x01;
    public static final int XYERR_DEVICE_CONNECTING = 0x02;
    public static final int XYERR_DEVICE_CONNECTED = 0x03;

    /**
     * These are not final, so a reassignment changes the sizes for every reader; each width here
     * exceeds its height, for example 29100 by 21000.
     */
    public static int K_A4_WIDTH = 29100;
    public static int K_A4__HEIGHT = 21000;
    public static int K_A5_WIDTH = 21000;
    public static int K_A5_HEIGHT = 14800;
    public static int K_XX_WIDTH = 50800;
    public static int K_XX_HEIGHT = 30480;

    //PenStatus
    /// <summary>
    /// 悬浮
    /// </summary>
    public static final int XYPenStatus_Hover = 0;
    /// <summary>
    /// 落笔
    /// </summary>
    public static final int XYPenStatus_Down = 1;
    /// <summary>
    /// 移动
    /// </summary>
    public static final int XYPenStatus_Move = 2;
    /// <summary>
    /// 离笔
    /// </summary>
    public static final int XYPenStatus_Up = 3;
    /// <summary>
    /// 移出产品识别范围
    /// </summary>
    public static final int XYPenStatus_Leave = 4;
}
