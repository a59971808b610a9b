// Stand-in for com.tencent.imsdk.TIMGroupTipsGroupInfoType (Tencent IM SDK 5.1.62; its native libraries can't run here).
package com.tencent.imsdk;

public enum TIMGroupTipsGroupInfoType {
    Invalid, ModifyName, ModifyIntroduction, ModifyNotification, ModifyFaceUrl, ModifyOwner, ModifyCustom;
}
