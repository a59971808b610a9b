/*
 * Keeps a reference to the Activity it is created with.
 */
package com.solbeza.tim.ui.activity.contact;

import android.app.Activity;

/**
 * 资料页辅助
 */
public class ProfileHelper {

    private final Activity mActivity;

    public ProfileHelper(Activity activity) {
        this.mActivity = activity;
    }
}
