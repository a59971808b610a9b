// Stand-in for the Baidu RTMP session SDK (com.baidu.cloud.bdrtmpsession, not served): the user roles.
package com.baidu.cloud.bdrtmpsession;

public class BDRtmpSessionBasic {

    public enum UserRole {
        Host,
        Guest,
        Audience
    }
}
