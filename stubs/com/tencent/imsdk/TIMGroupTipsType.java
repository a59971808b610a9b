// Stand-in for com.tencent.imsdk.TIMGroupTipsType (Tencent IM SDK 5.1.62; its native libraries can't run here).
package com.tencent.imsdk;

public enum TIMGroupTipsType {
    Invalid, Join, Quit, Kick, SetAdmin, CancelAdmin, ModifyGroupInfo, ModifyMemberInfo;
}
