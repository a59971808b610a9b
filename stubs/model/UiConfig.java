// Stand-in for com.teprinciple:updateapputils 2.x (not served): the members the app calls.
package model;

public class UiConfig {
    private String uiType = "SIMPLE";

    public String getUiType() {
        return uiType;
    }

    public void setUiType(String uiType) {
        this.uiType = uiType;
    }
}
