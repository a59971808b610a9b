/*
 * Holds the two orientation codes, 0 and 1, as mutable statics.
 */
package com.ralredex.sdk.entity;

public class OrientionType {
    public static int LANDSCAPE = 0;//横向显示，长边与印刷文字平行
    public static int PORTRAIT = 1;//纵向显示，长边与印刷文字垂直    
}
