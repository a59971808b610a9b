/* Stand-in for MVPArms (com.jess.arms, not served). */
package com.jess.arms.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;

public final class ArmsUtils {
    public static AppComponent obtainAppComponentFromContext(Context context) {
        return ((App) context.getApplicationContext()).getAppComponent();
    }

    /** Shows a short message over the current screen. */
    public static void snackbarText(String text) {
        Activity top = AppManager.getAppManager().getTopActivity();
        // A Toast here; MVPArms shows a Snackbar on the current activity.
        if (top != null) Toast.makeText(top, text, Toast.LENGTH_SHORT).show();
    }

    public static void startActivity(Intent intent) {
        AppManager.getAppManager().startActivity(intent);
    }
}
