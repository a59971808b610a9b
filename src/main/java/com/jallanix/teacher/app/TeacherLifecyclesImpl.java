/*
 * Application lifecycle hooks registered by TeacherConfiguration. attachBaseContext and
 * onTerminate do nothing.
 */
package com.jallanix.teacher.app;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.jess.arms.base.delegate.AppLifecycles;
import com.squareup.leakcanary.LeakCanary;

public class TeacherLifecyclesImpl implements AppLifecycles {

    @Override
    public void attachBaseContext(@NonNull Context base) {
    }

    @Override
    public void onCreate(@NonNull Application application) {
        // This check runs first in onCreate, so any setup added after it is skipped in
        // LeakCanary's separate analysis process.
        if (LeakCanary.isInAnalyzerProcess(application)) {
            // This process is dedicated to LeakCanary for heap analysis.
            return;
        }
    }

    @Override
    public void onTerminate(@NonNull Application application) {
    }
}
