// Stand-in for the Daniulive SmartPlayer SDK (native, not served): the player's JNI entry points.
// Nothing is played here: handles are counted and every call keeps its setting and returns 0 (success).
package com.daniulive.smartplayer;

import android.content.Context;

import com.eventhandle.NTSmartEventCallbackV2;

import java.util.HashMap;
import java.util.Map;

/**
 * Plays nothing, unlike the native SDK: handles count up from 1, the stored event callback is
 * never called, and every call returns 0 except starting play on a handle without a URL, which
 * returns 1.
 */
public class SmartPlayerJniV2 {

    private static long nextHandle = 1;
    private final Map<Long, String> urls = new HashMap<>();
    private final Map<Long, NTSmartEventCallbackV2> callbacks = new HashMap<>();

    public long SmartPlayerOpen(Context context) {
        return nextHandle++;
    }

    public int SetSmartPlayerEventCallbackV2(long handle, NTSmartEventCallbackV2 callback) {
        callbacks.put(handle, callback);
        return 0;
    }

    public int SmartPlayerSetBuffer(long handle, int buffer) {
        return 0;
    }

    public int SmartPlayerSetFastStartup(long handle, int isFastStartup) {
        return 0;
    }

    public int SmartPlayerSaveImageFlag(long handle, int flag) {
        return 0;
    }

    public int SmartPlayerSetUrl(long handle, String url) {
        urls.put(handle, url);
        return 0;
    }

    public int SmartPlayerSetSurface(long handle, Object surface) {
        return 0;
    }

    public int SmartPlayerSetAudioOutputType(long handle, int type) {
        return 0;
    }

    public int SmartPlayerSetLowLatencyMode(long handle, int mode) {
        return 0;
    }

    public int SmartPlayerSetRotation(long handle, int degrees) {
        return 0;
    }

    public int SmartPlayerSetOrientation(long handle, int orientation) {
        return 0;
    }

    public int SmartPlayerStartPlay(long handle) {
        return urls.containsKey(handle) ? 0 : 1;
    }

    public int SmartPlayerStopPlay(long handle) {
        return 0;
    }

    public int SmartPlayerClose(long handle) {
        urls.remove(handle);
        callbacks.remove(handle);
        return 0;
    }
}
