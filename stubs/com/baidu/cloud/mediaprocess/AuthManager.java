// Stand-in for the Baidu cloud media SDK (com.baidu.cloud.mediaprocess, not served): the access-key holder.
package com.baidu.cloud.mediaprocess;

public class AuthManager {

    private static String sAK;

    public static void setAK(String ak) {
        sAK = ak;
    }

    public static String getAK() {
        return sAK;
    }
}
