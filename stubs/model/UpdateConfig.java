// Stand-in for com.teprinciple:updateapputils 2.x (not served): the members the app calls.
package model;

public class UpdateConfig {
    private String serverVersionName = "";
    private boolean alwaysShowDownLoadDialog;

    public String getServerVersionName() {
        return serverVersionName;
    }

    public void setServerVersionName(String serverVersionName) {
        this.serverVersionName = serverVersionName;
    }

    public boolean getAlwaysShowDownLoadDialog() {
        return alwaysShowDownLoadDialog;
    }

    public void setAlwaysShowDownLoadDialog(boolean alwaysShowDownLoadDialog) {
        this.alwaysShowDownLoadDialog = alwaysShowDownLoadDialog;
    }
}
