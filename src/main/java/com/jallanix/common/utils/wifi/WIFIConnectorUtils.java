/*
 * Reads a WiFi QR string of the form "WIFI:S:...;T:...;P:...;;" and joins that network. The
 * constructor splits the text into ssid, password and type when it has the WIFI: prefix; otherwise
 * all three stay empty strings. connect runs the join on the main thread: it switches WiFi on if
 * needed, adds a WifiConfiguration, enables it and reports the outcome to the listener, if one is
 * set.
 */
package com.jallanix.common.utils.wifi;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

/**
 * 扫描 WiFi 二维码（WIFI:S:名称;T:加密;P:密码;;）并连接
 */
public class WIFIConnectorUtils {

    private final Context mContext;
    private final String mScanInfo;
    private String ssid = "";
    private String password = "";
    private String type = "";
    private WIFIConnector mListener;

    public WIFIConnectorUtils(Context context, String scanInfo) {
        // Only the application context is kept, so this object does not hold on to an Activity.
        this.mContext = context.getApplicationContext();
        this.mScanInfo = scanInfo;
        if (isWifi()) {
            // substring(5) drops "WIFI:". For example, "WIFI:S:Home;T:WPA;P:abc;;" splits into
            // "S:Home", "T:WPA" and "P:abc", because split drops the trailing empty parts. A key
            // that appears twice keeps its last value.
            for (String part : scanInfo.substring(5).split(";")) {
                if (part.startsWith("S:")) ssid = part.substring(2);
                else if (part.startsWith("P:")) password = part.substring(2);
                else if (part.startsWith("T:")) type = part.substring(2);
            }
        }
    }

    /**
     * 是否为 WiFi 二维码
     */
    public boolean isWifi() {
        return mScanInfo != null && mScanInfo.startsWith("WIFI:");
    }

    public void setListener(WIFIConnector listener) {
        this.mListener = listener;
    }

    /**
     * 连接；结果在主线程回调给 listener
     */
    @SuppressWarnings("deprecation")
    public void connect() {
        // The work is always posted, so even a call made on the main thread runs later. Both
        // listener callbacks arrive on the main thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
            if (wifiManager == null) {
                if (mListener != null) mListener.wifiConnectorFailed("无法连接WiFi");
                return;
            }
            if (!wifiManager.isWifiEnabled()) {
                wifiManager.setWifiEnabled(true);
            }
            WifiConfiguration config = new WifiConfiguration();
            // WifiConfiguration takes the SSID and the pre-shared key inside double quotes.
            config.SSID = "\"" + ssid + "\"";
            // The network is treated as open when the password is empty or the type is "nopass" in
            // any letter case; otherwise the password is used as a WPA-style pre-shared key.
            if (password.isEmpty() || "nopass".equalsIgnoreCase(type)) {
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            } else {
                config.preSharedKey = "\"" + password + "\"";
            }
            int netId = wifiManager.addNetwork(config);
            // enableNetwork is skipped when addNetwork returns -1, so ok is false without a second
            // call.
            boolean ok = netId != -1 && wifiManager.enableNetwork(netId, true);
            // With no listener set, the connection is still attempted but its result is not
            // reported.
            if (mListener == null) return;
            if (ok) {
                // The BSSID is read right after enabling the network, and an empty string is
                // passed when there is no connection info.
                mListener.wifiConnectorSuccess(ssid, wifiManager.getConnectionInfo() == null ? "" : wifiManager.getConnectionInfo().getBSSID(), password);
            } else {
                mListener.wifiConnectorFailed("连接WiFi失败");
            }
        });
    }

    public interface WIFIConnector {
        void wifiConnectorSuccess(String ssid, String bssid, String password);

        void wifiConnectorFailed(String errorMassage);
    }
}
