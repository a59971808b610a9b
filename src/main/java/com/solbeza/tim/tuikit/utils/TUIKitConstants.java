/*
 * Escapes plain text for HTML and turns line breaks into br tags; null gives an empty string.
 */
package com.solbeza.tim.tuikit.utils;

public class TUIKitConstants {

    /**
     * 纯文本转成可放进HTML的文本：转义特殊字符，换行转成<br>
     */
    public static String covert2HTMLString(String original) {
        if (original == null) {
            return "";
        }
        // The ampersand is replaced first so the entities added afterwards are not escaped again;
        // a<b becomes a&lt;b, not a&amp;lt;b.
        return original.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("\n", "<br>");
    }
}
