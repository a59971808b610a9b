// Stand-in for com.teprinciple:updateapputils 2.x (not served): the members the app calls.
package model;

public class UiConfig {
    public void setUiType(String uiType) {
    }
}
