/*
 * Wraps binding to WindowManagerService for one activity and stores the requested visibility, icon
 * type and placement so they can be applied whenever the connection arrives. registerService
 * either sends the user to the overlay permission screen or binds; onServiceConnected then
 * installs a listener that forwards taps to this class's listener and replays the stored settings.
 * showWindowBtn, hiddenWindowBtn and showBtnInTop update the stored flag and, if already
 * connected, the service at once. unRegisterService releases the binding.
 */
package com.jallanix.common.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;

import com.jess.arms.base.BaseActivity;
import com.jallanix.common.R;

public class WindowManagerUtils {
    private WindowManagerService service;
    private BaseActivity mcontext;
    private boolean defauleShow = true;
    private int showType;
    //0 资源管控图标  1  视频图标

    public void setmWindowManagerUtilsLisenter(WindowManagerUtilsLisenter mWindowManagerUtilsLisenter) {
        this.mWindowManagerUtilsLisenter = mWindowManagerUtilsLisenter;
    }

    public interface WindowManagerUtilsLisenter {
        public void onClickBtn();
    }

    private WindowManagerUtilsLisenter mWindowManagerUtilsLisenter;


    /**
     * 注册服务
     */
    public void registerService(BaseActivity c, int type) {
        showType = type;
        mcontext = c;
        // Only API 23 and later reach either branch; on older releases this method binds nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(c)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + c.getPackageName()));
                // The result comes back to the activity's onActivityResult under request code 10;
                // nothing here binds after the permission screen, so a later registerService call
                // is what binds.
                c.startActivityForResult(intent, 10);
            } else {
                Intent intent = new Intent(mcontext, WindowManagerService.class);
                c.bindService(intent, conn, Context.BIND_AUTO_CREATE);
            }
        }
    }

    /**
     * 解绑服务
     */
    public void unRegisterService() {
        // Unbinds only after onServiceConnected has set service.
        if (service != null) {
            mcontext.unbindService(conn);
            conn = null;
        }
    }

    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder iBinder) {
            // 获取服务对象
            WindowManagerService.MyBinder myBinder = (WindowManagerService.MyBinder) iBinder;
            service = myBinder.getService();
            // Bridges the service's tap callback to this object's listener, which is read at tap
            // time so a listener set after binding still receives clicks.
            service.setmWindowManagerServiceLisenter(new WindowManagerService.WindowManagerServiceLisenter() {
                @Override
                public void onClickBtn() {

                    if (mWindowManagerUtilsLisenter != null) {
                        mWindowManagerUtilsLisenter.onClickBtn();
                    }

                }
            });
            // Settings chosen before the connection existed are applied here: visibility, then the
            // icon for showType 0 or 1 (any other value keeps the layout's icon), then the top
            // placement if showBtnInTop was requested.
            if (defauleShow) {
                service.showWindowBtn();
            } else {
                service.hiddenWindowBtn();
            }
            if (showType == 0) {
                service.setImageSrc(R.drawable.icon_site_control);
            } else if (showType == 1) {
                service.setImageSrc(R.drawable.icon_video_mini);
            }
            if (!defaultBottom) {
                service.showBtnInTop();
            }

        }
    };
    private boolean defaultBottom = true;

    /**
     * 显示窗口浮窗
     */
    public void showWindowBtn() {
        // The flag is stored first so a call made before the connection still takes effect in
        // onServiceConnected.
        defauleShow = true;
        if (service != null) {
            service.showWindowBtn();
        }
    }

    /**
     * 隐藏窗口浮窗
     */
    public void hiddenWindowBtn() {
        defauleShow = false;
        if (service != null) {
            service.hiddenWindowBtn();
        }
    }

    /**
     * 设置上下显示
     */
    public void showBtnInTop() {
        // Recorded for the same reason: a request made before binding is replayed once the service
        // connects.
        defaultBottom = false;
        if (service != null) {
            service.showBtnInTop();
        }
    }
}
