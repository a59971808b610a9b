/* Stand-in for MVPArms (com.jess.arms, not served): names a key of the extras that is kept. */
package com.jess.arms.integration.cache;

public class IntelligentCache {
    public static final String KEY_KEEP = "Keep=";

    public static String getKeyOfKeep(String key) {
        return KEY_KEEP + key;
    }
}
