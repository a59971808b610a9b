/*
 * Replaces ContextImpl.startForegroundService under Robolectric. Robolectric's own shadow records
 * the start first, and the caller then blocks on AppHarness.network. A task posted to the main
 * looper then builds the named service once per Application and hands it the intent. The caller
 * gets the component name at once, but onStartCommand runs only when the main looper next runs.
 */
package com.jallanix.ss;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * The host's part of a started service: as Android does, the service is created once in the app's process and each
 * start is handed to it (onStartCommand) on the main thread; Robolectric only records the start. The app's one
 * started service, the classroom check, listens on this machine's network, so it waits for it (AppHarness.network).
 */
@Implements(className = ShadowContextImpl.CLASS_NAME)
public class ShadowServices extends ShadowContextImpl {
    /**
     * The Application the built services belong to. A different one means a new test, so the map
     * is emptied before any reuse.
     */
    private static Application process;
    /**
     * Built services by class name, so a second start of the same class reaches the existing
     * instance without another create.
     */
    private static final Map<String, ServiceController<? extends Service>> running = new HashMap<>();

    @Implementation
    @Override
    protected ComponentName startForegroundService(Intent service) {
        ComponentName name = super.startForegroundService(service);
        try {
            AppHarness.network();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (process != RuntimeEnvironment.getApplication()) running.clear();
            process = RuntimeEnvironment.getApplication();
            running.computeIfAbsent(name.getClassName(), c -> {
                try {
                    return Robolectric.buildService(Class.forName(c).asSubclass(Service.class), service).create();
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }).withIntent(service).startCommand(0, 1);
        });
        return name;
    }
}
