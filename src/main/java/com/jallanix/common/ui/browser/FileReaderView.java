/*
 * Common contract for the file readers: showIn attaches a view, destroy releases it.
 */
package com.jallanix.common.ui.browser;

import android.view.ViewGroup;

public interface FileReaderView {
    void showIn(ViewGroup container);

    void destroy();
}
