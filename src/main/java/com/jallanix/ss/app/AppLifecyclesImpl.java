/*
 * Runs application-wide startup as an AppLifecycles hook. onCreate initialises the shared
 * utilities, ApiManager and ARouter in every process except the LeakCanary analyzer. Then, only in
 * the main process, it stores a disabled RefWatcher, starts IM and ZXYBSdk, and sets up logging,
 * screen scaling, skins, Umeng analytics and Glide's view tag id. attachBaseContext and
 * onTerminate do nothing. The class also carries a list of UserStatusBean objects for other code
 * to read or replace.
 */
package com.jallanix.ss.app;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.request.target.ViewTarget;
import com.classroomsdk.tools.ScreenScale;
import com.classroomsdk.utils.TKLog;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.integration.cache.IntelligentCache;
import com.jess.arms.utils.ArmsUtils;
import com.solbeza.tim.ImInit;
import com.llew.huawei.verifier.LoadedApkHuaWei;
import com.jallanix.common.arch.http.ApiManager;
import com.jallanix.common.bean.UserStatusBean;
import com.jallanix.common.utils.ProcessUtils;
import com.jallanix.ss.R;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.ralredex.sdk.sdk.ZXYBSdk;

import java.util.ArrayList;
import java.util.List;

import skin.support.SkinCompatManager;

public class AppLifecyclesImpl implements AppLifecycles {

    /**
     * Starts as an empty list, so getUserStatusBeans returns null only after setUserStatusBeans is
     * given null. The setter keeps the given reference rather than a copy.
     */
    public List<UserStatusBean> userStatusBeans=new ArrayList<>();

    public List<UserStatusBean> getUserStatusBeans() {
        return userStatusBeans;
    }

    public void setUserStatusBeans(List<UserStatusBean> userStatusBeans) {
        this.userStatusBeans = userStatusBeans;
    }

    @Override
    public void attachBaseContext(@NonNull Context base) {

    }

    @Override
    public void onCreate(@NonNull Application application) {
        //只有在主线程才初始化
        if (LeakCanary.isInAnalyzerProcess(application)) {
            //1. LeakCanary在另外一个进程中严重堆转存。
            // 在已知进程中泄漏的进程应该不被初始化。
            //这是目前唯一一次在应用类中测试这种环境需要的方法。
            return;
        }
        Utils.init(application);
        // ApiManager must be initialised before initIm, which reads its environment type to pick
        // the IM app id.
        ApiManager.getInstance().init();
        ARouter.init(application);
        // Everything below runs only in the main process; other processes keep just the three
        // initialisations above.
        if (!ProcessUtils.isMainProcess()) return;
        //leakcanary方案
        ArmsUtils.obtainAppComponentFromContext(application)
                .extras()
                .put(IntelligentCache.getKeyOfKeep(RefWatcher.class.getName()), RefWatcher.DISABLED);
        //im start
        initIm(application);
        //im end
        //bdh sdk
        initZXYBSdk(application);
        // TKLog output here, and Umeng logging further down, are enabled unconditionally, with no
        // check of a debug flag.
        TKLog.enableLog(true);
        ScreenScale.init(application);
        // SKIN start
        SkinCompatManager.withoutActivity(application).loadSkin();
        SkinCompatManager.getInstance().setSkinAllActivityEnable(false);
        // SKIN end
        LoadedApkHuaWei.hookHuaWeiVerifier(application);
        //友盟分享和统计start
        UMConfigure.init(application.getApplicationContext(), "YOUR_UMENG_APP_KEY", "xj_release",
                UMConfigure.DEVICE_TYPE_PHONE, "");
        // 选用AUTO页面采集模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setLogEnabled(true);
        //友盟分享和统计end
        ViewTarget.setTagId(R.id.tag_glide);

    }

    private void initIm(@NonNull Application application) {
        // unknown environment types fall back to the first app id
        int appId = 1400279358;
        // Case 0 assigns the same value as the default, so only environment types 1 and 2 change
        // the id passed to ImInit.
        switch (ApiManager.getInstance().getEnvType()) {
            case 0:
                appId = 1400279358;
                break;
            case 1:
                appId = 1400304091;
                break;
            case 2:
                appId = 1400321572;
                break;
        }
        ImInit.init(application, appId);

    }


    private void initZXYBSdk(@NonNull Application application) {
        ZXYBSdk.XYInit(application);
    }

    @Override
    public void onTerminate(@NonNull Application application) {

    }

}
