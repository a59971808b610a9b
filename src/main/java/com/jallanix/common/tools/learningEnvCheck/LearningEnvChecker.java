/*
 * Holds the process-wide record of the discovered local server and tells registered listeners
 * whenever it changes. start registers a NetworkStateChangeReceiver for connectivity broadcasts.
 * startCheckerService clears the record and launches LearningEnvCheckerService, which reports back
 * through setLocalServerInfo, and stop undoes both. All state is static, so every caller shares
 * one record, one listener list and one receiver.
 */
package com.jallanix.common.tools.learningEnvCheck;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;

import com.jallanix.common.bean.LocalServerInfo;
import com.jallanix.common.receiver.NetworkStateChangeReceiver;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * <p> 数字化教学环境检测器
 *
 */
public class LearningEnvChecker {

    private static LocalServerInfo sLocalServerInfo;
    private final static List<Listener> listeners = new ArrayList<>();

    public static void start(Context context){
        Timber.i("RegisterReceiver-----");
        registerReceiver(context);
    }

    public static void stop(Context context){
        unRegisterReceiver(context);
        stopCheckerService(context);
    }

    /**
     * Clearing first notifies listeners with null if a server was known, so they drop it before
     * discovery runs again. On Android O and later the service must call startForeground soon
     * after starting, which it does in onCreate.
     */
    public static void startCheckerService(Context context){
        setLocalServerInfo(null);
        Intent intent = new Intent(context, LearningEnvCheckerService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    public static void stopCheckerService(Context context){
        context.stopService(new Intent(context, LearningEnvCheckerService.class));
    }

    /**
     * Duplicates, judged by equals, are ignored, so a listener added twice still gets one callback
     * per change.
     */
    public static void addListener(Listener listener){
        if (listener == null ) return;
        if (!listeners.contains(listener)){
            listeners.add(listener);
        }
    }

    public static void removeListener(Listener listener){
        if (listener == null ) return;
        listeners.remove(listener);
    }

    /**
     * 通知教室状态改变
     */
    private static void notifyServerInfoChanged(){
        Timber.i("notifyStateChanged");
        for (Listener listener : listeners) {
            listener.onEnvironmentChanged(sLocalServerInfo);
        }
    }

    public static void setLocalServerInfo(LocalServerInfo serverInfo){
        // Only real changes reach listeners: an equal record, or null replacing null, returns
        // early. For example, setting A, then an equal A, then null notifies twice, first with A
        // and then with null.
        if (sLocalServerInfo != null && sLocalServerInfo.equals(serverInfo) || sLocalServerInfo == null && serverInfo == null){
            return;
        }
        sLocalServerInfo = serverInfo;
        notifyServerInfoChanged();
    }

    public static LocalServerInfo getLocalServerInfo(){
        return sLocalServerInfo;
    }

    private static BroadcastReceiver sReceiver;
    /**
     * The null check means repeated start calls register only once. The registration is tied to
     * the application context rather than to the caller.
     */
    private static void registerReceiver(Context context) {
        if (sReceiver == null) {
            sReceiver = new NetworkStateChangeReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            context.getApplicationContext().registerReceiver(sReceiver, filter);
        }
    }

    private static void unRegisterReceiver(Context context) {
        Timber.i("unRegisterReceiver-----");
        if (sReceiver != null) {
            context.getApplicationContext().unregisterReceiver(sReceiver);
            sReceiver = null;
        }
    }

    public interface Listener {
        /**
         * 环境改变
         */
        void onEnvironmentChanged(LocalServerInfo info);
    }

}
