/*
 * Callbacks NoteSettingView sends for toolbar actions; sizes arrive as plain ints and colors as
 * ARGB ints from Color.parseColor or Color.BLACK.
 */
package com.jallanix.common.ui.note;

public interface NoteSettingListener {

    void onNoteSaveClick();

    void onNoteAddClick();

    void onNoteRemarkClick();

    void onHistoryListClick();

    void onTemplateClick();

    void onDownloadClick();

    void onCursorClick(boolean status);

    void onPenClick();

    void onPenSizeClick(int size);

    void onPenColorClick(int color);

    void onEraserClick();

    void onEraserSizeClick(int size);

    /**
     * 设备点击
     */
    void onDeviceClick();

}
