/*
 * Lets a MultiAutoCompleteTextView suggest completions for the part of an email address at and
 * after the "@". The start of a token is the first '@' in the text, its end is the next '@' at or
 * after the cursor or the end of the text, and finishing a token appends nothing.
 */
package com.jallanix.login.mvp.ui;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.MultiAutoCompleteTextView;

public class MailBoxAssociateTokenizer implements MultiAutoCompleteTextView.Tokenizer {

    @Override
    public int findTokenStart(CharSequence text, int cursor) {

        // The first '@' in the whole text is used, whatever the cursor position; with no '@', the
        // text length is used.
        String s = text.toString();
        int i = s.indexOf("@");
        if (i < 0) {
            i = text.length();
        }
        // Worked case: "abc@gm" with cursor 6 gives end 6 and start 3, so the token is "@gm"; a
        // start past the end falls back to 0.
        return i > findTokenEnd(text,cursor) ? 0 : i;
    }

    @Override
    public int findTokenEnd(CharSequence text, int cursor) {
        int i = cursor;
        int len = text.length();
        // Scans forward from the cursor and stops at the first '@', e.g. "a@b@c" with cursor 2
        // returns 3.
        while (i < len) {
            if (text.charAt(i) == '@') {
                return i;
            } else {
                i++;
            }
        }
        return len;
    }

    @Override
    public CharSequence terminateToken(CharSequence text) {
        int i = text.length();

        // Trailing spaces are skipped only for the check below; they are not removed from the
        // returned text.
        while (i > 0 && text.charAt(i - 1) == ' ') {
            i--;
        }

        // Neither branch adds a separator, so a chosen suggestion is inserted as is.
        if (i > 0 && text.charAt(i - 1) == '@') {
            return text;
        } else {
            if (text instanceof Spanned) {
                // Spanned text is copied with all its spans into a new SpannableString instead of
                // being returned as the same object.
                SpannableString sp = new SpannableString(text);
                TextUtils.copySpansFrom(
                        (Spanned) text, 0, text.length(), Object.class, sp, 0);
                return sp;
            } else {
                return text;
            }
        }
    }
}
