// Stand-in for com.weigan.loopview (LoopView wheel picker, not served): only what the teacher screens call.
package com.weigan.loopview;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
