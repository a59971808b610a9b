/*
 * Stand-in for the Xiaomi push SDK (com.xiaomi.mipush, not served; it needs Xiaomi's push service).
 * There is no push service here: a broadcast to this receiver carrying a MiPushCommandMessage under
 * the extra "key_command" is handed to onReceiveRegisterResult, as the SDK does with a register
 * command's result.
 */
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    public static final String KEY_COMMAND = "key_command";

    @Override
    public final void onReceive(Context context, Intent intent) {
        Object message = intent == null ? null : intent.getSerializableExtra(KEY_COMMAND);
        if (message instanceof MiPushCommandMessage) {
            onReceiveRegisterResult(context, (MiPushCommandMessage) message);
        }
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
