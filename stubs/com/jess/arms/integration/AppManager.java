/* Stand-in for MVPArms (com.jess.arms, not served): keeps the started activities in order. */
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class AppManager implements Application.ActivityLifecycleCallbacks {
    private static final AppManager INSTANCE = new AppManager();
    private final List<Activity> activities = new ArrayList<>();
    private Activity currentActivity;
    private Application application;

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
        activities.clear();
        currentActivity = null;
        application.registerActivityLifecycleCallbacks(this);
    }

    public Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /** The activity last resumed, until it stops. */
    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void startActivity(Intent intent) {
        Activity top = getTopActivity();
        if (top != null) {
            top.startActivity(intent);
        } else {
            application.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public void killAll() {
        // Finished activities stay in the list until onActivityDestroyed removes them, so
        // getTopActivity can still return one of them just after this call; MVPArms' AppManager
        // takes each activity off its list before finishing it.
        for (Activity activity : new ArrayList<>(activities)) activity.finish();
    }

    /** Finishes every activity except those of the given classes. */
    public void killAll(Class<?>... excludeClasses) {
        List<Class<?>> keep = Arrays.asList(excludeClasses);
        // As in killAll(), each activity finished here stays in the list until it is destroyed,
        // unlike MVPArms, which removes it at once.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!keep.contains(activity.getClass())) activity.finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Every created activity is recorded; MVPArms leaves out an activity whose intent sets its
        // AppManager.IS_NOT_ADD_ACTIVITY_LIST extra to true.
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (currentActivity == activity) currentActivity = null;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }
}
