/* Stand-in for MVPArms' Glide-generated entry point (com.jess.arms, not served): hands on to Glide. */
package com.jess.arms.http.imageloader.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;

import java.util.Collections;

public final class GlideArms {
    public static Glide get(Context context) {
        return Glide.get(context);
    }

    /** A request manager that lives as long as the application. */
    public static GlideRequests with(Context context) {
        // Glide's with ties requests to an activity's lifecycle; here they never pause or clear
        // with a screen.
        Lifecycle lifecycle = new Lifecycle() {
            @Override
            public void addListener(LifecycleListener listener) {
                listener.onStart();
            }

            @Override
            public void removeListener(LifecycleListener listener) {
            }
        };
        return new GlideRequests(Glide.get(context), lifecycle, Collections::<RequestManager>emptySet, context.getApplicationContext());
    }
}
