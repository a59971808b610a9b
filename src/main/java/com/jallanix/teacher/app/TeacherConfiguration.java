/*
 * Plugs the teacher module into the framework's configuration. It adds TeacherLifecyclesImpl to
 * the app lifecycle list and leaves the global options and the activity and fragment callback
 * lists unchanged.
 */
package com.jallanix.teacher.app;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;

import java.util.List;

/**
 * 框架要求框架的配置类必须继承 {@link ConfigModule}, 在 {@link ConfigModule} 中可以给框架配置一些参数
 */
public final class TeacherConfiguration implements ConfigModule {

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {

    }


    /**
     * Appends a new instance and leaves any entries already in the list in place.
     */
    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        lifecycles.add(new TeacherLifecyclesImpl());
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {

    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {

    }

}
