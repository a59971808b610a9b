/*
 * Listens for connectivity broadcasts and reads the active network from ConnectivityManager. When
 * a network is connected it starts the LearningEnvChecker service. Otherwise it passes null to
 * LearningEnvChecker.setLocalServerInfo.
 */
package com.jallanix.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jallanix.common.tools.learningEnvCheck.LearningEnvChecker;

import timber.log.Timber;

/**
 * 网络变化：连上网络时启动教室环境检测服务，断网时清除本地服务器信息
 */
public class NetworkStateChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action is ignored, so registering this receiver for more actions changes
        // nothing.
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) return;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing system service and no active network both count as disconnected, and both take
        // the clearing branch.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        boolean connected = info != null && info.isConnected();
        Timber.i("network connected:" + connected);
        if (connected) {
            LearningEnvChecker.startCheckerService(context);
        } else {
            LearningEnvChecker.setLocalServerInfo(null);
        }
    }
}
