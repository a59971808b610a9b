// Stand-in for com.teprinciple:updateapputils 2.x (not served): the members the app calls.
package model;

public class UpdateConfig {
    public void setServerVersionName(String serverVersionName) {
    }

    public void setAlwaysShowDownLoadDialog(boolean alwaysShowDownLoadDialog) {
    }
}
