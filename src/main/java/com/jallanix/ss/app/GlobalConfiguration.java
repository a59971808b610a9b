/*
 * Configures the com.jess.arms framework. applyOptions sets the Retrofit base URL to
 * Api.DOMAIN_API, lets RetrofitUrlManager wrap the OkHttp builder, and installs the Glide image
 * loader strategy. The three inject methods each add one lifecycle callback object to the
 * framework's list: one for the app, one for activities and one for fragments.
 */
package com.jallanix.ss.app;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.jallanix.common.arch.http.Api;
import com.jallanix.common.arch.imgaEngine.Strategy.CommonGlideImageLoaderStrategy;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;

import java.util.List;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        builder.baseurl(Api.DOMAIN_API)
                .okhttpConfiguration((c, okhttpBuilder) -> RetrofitUrlManager.getInstance().with(okhttpBuilder))
                .imageLoaderStrategy(new CommonGlideImageLoaderStrategy());
    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        //将app的全局回调添加到集合
        lifecycles.add(new AppLifecyclesImpl());
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
        //将Activity的全局回调添加到集合
        lifecycles.add(new ActivityLifecycleCallbacksImpl());
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        //将fragment的全局回调到集合
        lifecycles.add(new FragmentLifecycleCallbacksImpl());
    }


}
