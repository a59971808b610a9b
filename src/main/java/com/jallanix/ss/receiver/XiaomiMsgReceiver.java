/*
 * Handles Xiaomi push command results and passes the registration id to the messaging layer
 * through ImInit.setPushTokenToTIM. Only a successful register command updates the stored id, yet
 * every result, whatever its command or outcome, still triggers the hand-off.
 */
package com.jallanix.ss.receiver;

import android.content.Context;
import android.util.Log;

import com.solbeza.tim.ImInit;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

public class XiaomiMsgReceiver extends PushMessageReceiver {
    private String mRegId;
    private static final String TAG = "XiaomiMsgReceiver";

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        Log.d(TAG, "onReceiveRegisterResult is called. " + message.toString());
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // For a register command the first argument carries the registration id; null when there
        // are no arguments.
        String cmdArg = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        Log.d(TAG, "cmd: " + command + " | arg: " + cmdArg + " | result: " + message.getResultCode() + " | reason: " + message.getReason());
        if ("register".equals(command)) {
            // A result code of 0 marks success; on failure mRegId keeps whatever this object held
            // before.
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg;
            }
        }
        Log.d(TAG, "regId: " + mRegId);
        // Runs for every command and outcome, so it may pass null when no successful registration
        // has set mRegId on this object.
        ImInit.setPushTokenToTIM(mRegId);
    }
}
