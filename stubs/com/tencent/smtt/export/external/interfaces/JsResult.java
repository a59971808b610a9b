// Stand-in for Tencent X5 (com.tencent.smtt, not served): JsResult, handing on to android.webkit.JsResult.
package com.tencent.smtt.export.external.interfaces;

public interface JsResult {
    void confirm();

    void cancel();
}
