// Stand-in for com.lxj.xpopup.enums.PopupAnimation (XPopup 2.x, not served).
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    /**
     * Only four of XPopup's animation values exist here.
     */
    NoAnimation, ScaleAlphaFromCenter, ScrollAlphaFromTop, TranslateFromBottom
}
