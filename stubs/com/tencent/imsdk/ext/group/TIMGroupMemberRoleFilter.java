// Stand-in for com.tencent.imsdk.ext.group.TIMGroupMemberRoleFilter (Tencent IM SDK 5.1.62; its native libraries can't run here).
package com.tencent.imsdk.ext.group;

public enum TIMGroupMemberRoleFilter {
    All, Owner, Admin, Normal;
}
