/* Stand-in for the HuaWei verifier hook (com.llew.huawei.verifier, not served): it only works around a
 * receiver limit of HuaWei devices, which this host is not. */
package com.llew.huawei.verifier;

import android.app.Application;

public class LoadedApkHuaWei {
    public static void hookHuaWeiVerifier(Application application) {
    }
}
