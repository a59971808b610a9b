/*
 * Callback NoteTopView invokes when its tv_down control is tapped.
 */
package com.jallanix.common.ui.note;

public interface NoteTopListener {
    /**
     * 下移
     */
    void downClick();
}
