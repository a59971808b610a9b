/*
 * Holds options for a contact-picking screen, defaulting to single choice, a limit of nine, and a
 * preset title and confirm text.
 */
package com.solbeza.tim.ui.activity.contact;

class SelectScene {

    public boolean enableMultiChoice = false;

    public String title = "通讯录";

    public int limitCount = 9;

    public String confirmTip = "发送";

    public SelectScene() {

    }

    public SelectScene(boolean enableMultiChoice, int limitCount, String title, String confirmTip) {
        this.enableMultiChoice = enableMultiChoice;
        this.title = title;
        this.limitCount = limitCount;
        this.confirmTip = confirmTip;
    }
}
