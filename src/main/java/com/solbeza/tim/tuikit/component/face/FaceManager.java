/*
 * Turns message text into a SpannableString for a TextView. There are no face images, so [xx]
 * codes stay as plain text, and the typing flag has no effect.
 */
package com.solbeza.tim.tuikit.component.face;

import android.text.SpannableString;
import android.widget.TextView;

/**
 * 表情文本处理。没有表情图片资源，[xx]表情码按原文显示
 */
public class FaceManager {

    public static void handlerEmojiText(TextView comment, String content, boolean typing) {
        comment.setText(handlerEmojiTextCircle(content));
    }

    public static SpannableString handlerEmojiTextCircle(String content) {
        // Null content becomes an empty string.
        return new SpannableString(content == null ? "" : content);
    }
}
