/* Stand-in for MVPArms (com.jess.arms, not served): the Application. It reads the ConfigModules named in
 * the manifest's meta-data, builds the app-wide objects from their options and runs their lifecycles. */
package com.jess.arms.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import timber.log.Timber;

public class BaseApplication extends Application implements App {
    private final List<ConfigModule> modules = new ArrayList<>();
    private final List<AppLifecycles> appLifecycles = new ArrayList<>();
    private final List<Application.ActivityLifecycleCallbacks> activityLifecycles = new ArrayList<>();
    private final List<FragmentManager.FragmentLifecycleCallbacks> fragmentLifecycles = new ArrayList<>();
    private AppComponent appComponent;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        modules.addAll(parseModules(base));
        for (ConfigModule module : modules) {
            module.injectAppLifecycle(base, appLifecycles);
            module.injectActivityLifecycle(base, activityLifecycles);
        }
        for (AppLifecycles lifecycle : appLifecycles) lifecycle.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        GlobalConfigModule.Builder builder = new GlobalConfigModule.Builder();
        for (ConfigModule module : modules) {
            module.applyOptions(this, builder);
            module.injectFragmentLifecycle(this, fragmentLifecycles);
        }
        appComponent = new Component(this, builder.build());
        AppManager.getAppManager().init(this);
        registerActivityLifecycleCallbacks(new FragmentCallbacksInstaller());
        for (Application.ActivityLifecycleCallbacks callbacks : activityLifecycles) {
            registerActivityLifecycleCallbacks(callbacks);
        }
        for (AppLifecycles lifecycle : appLifecycles) lifecycle.onCreate(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        for (AppLifecycles lifecycle : appLifecycles) lifecycle.onTerminate(this);
    }

    @Override
    public AppComponent getAppComponent() {
        return appComponent;
    }

    private static List<ConfigModule> parseModules(Context context) {
        List<ConfigModule> result = new ArrayList<>();
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData == null) return result;
            for (String key : info.metaData.keySet()) {
                if ("ConfigModule".equals(info.metaData.get(key))) {
                    result.add((ConfigModule) Class.forName(key).getDeclaredConstructor().newInstance());
                }
            }
        } catch (Exception e) {
            throw new RuntimeException("Unable to read the ConfigModules", e);
        }
        return result;
    }

    /** Hands the ConfigModules' fragment callbacks to every activity's fragment manager. */
    private final class FragmentCallbacksInstaller implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            if (activity instanceof FragmentActivity) {
                for (FragmentManager.FragmentLifecycleCallbacks callbacks : fragmentLifecycles) {
                    ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(callbacks, true);
                }
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    /** The app-wide objects, built once from the ConfigModules' options. */
    private static final class Component implements AppComponent {
        private final Application application;
        /**
         * This is always a default Gson; in MVPArms the GsonConfiguration set through
         * GlobalConfigModule shapes it.
         */
        private final Gson gson = new Gson();
        private final IRepositoryManager repositoryManager;
        /**
         * Request errors are only logged with Timber; MVPArms hands them to the
         * ResponseErrorListener given in GlobalConfigModule.
         */
        private final RxErrorHandler rxErrorHandler = new RxErrorHandler(t -> Timber.w(t, "request failed"));
        private final ImageLoader imageLoader;
        /**
         * Extras are a plain HashMap with no size limit; MVPArms keeps them in a size-bounded
         * cache.
         */
        private final Map<String, Object> extras = new HashMap<>();

        Component(Application application, GlobalConfigModule config) {
            this.application = application;
            // Only configOkhttp shapes this client; MVPArms also sets its own timeouts and adds
            // its request interceptor before building it.
            OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
            config.configOkhttp(application, okBuilder);
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(config.getBaseUrl())
                    .client(okBuilder.build())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
            repositoryManager = new RepositoryManager(retrofit);
            imageLoader = new ImageLoader(config.getImageLoaderStrategy());
        }

        @Override
        public Application application() {
            return application;
        }

        @Override
        public AppManager appManager() {
            return AppManager.getAppManager();
        }

        @Override
        public IRepositoryManager repositoryManager() {
            return repositoryManager;
        }

        @Override
        public RxErrorHandler rxErrorHandler() {
            return rxErrorHandler;
        }

        @Override
        public ImageLoader imageLoader() {
            return imageLoader;
        }

        @Override
        public Gson gson() {
            return gson;
        }

        @Override
        public Map<String, Object> extras() {
            return extras;
        }
    }
}
