// Stand-in for com.lxj.xpopup.interfaces.OnSelectListener (XPopup 2.x, not served).
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
