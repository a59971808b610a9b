/*
 * Starts the app the way a launcher does and checks where it goes: to the login page when nobody
 * is signed in, and home once a registered user has signed in. Each test resets the harness first,
 * then builds the splash activity from the package manager's launch intent and reads the next
 * activity it asked to start; the screens are saved through showScreen.
 */
package com.jallanix.ss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jallanix.common.ui.activity.SplashActivity;
import com.jallanix.login.mvp.ui.activity.MainActivity;
import com.jallanix.login.mvp.ui.fragment.LoginFragment;
import com.jallanix.ss.mvp.home.ui.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start as the README's start command runs it: the Application from the manifest, the
 * server stand-in, the launcher that the package manager's launch intent names; it saves target/screen-start.png and prints the visible texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void launcherOpensLoginPageWhenNobodyIsSignedIn() throws Exception {
        AppHarness.start();
        // start has already logged out, so the splash activity is expected to send the launcher to
        // the login activity.
        launch();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        FragmentActivity login = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // page_container holds the first page, which must be the login fragment.
        Fragment page = login.getSupportFragmentManager().findFragmentById(R.id.page_container);
        assertTrue(page instanceof LoginFragment);
        AppHarness.showScreen(login, "start");
    }

    @Test
    public void launcherOpensHomeForASignedInUser() throws Exception {
        AppHarness.start();
        // signIn leaves the account logged in, so this launch should go home.
        AppHarness.signIn("13800000002", "abc12345");
        launch();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        AppHarness.showScreen(Robolectric.buildActivity(HomeActivity.class, next).setup().get(), "home");
    }

    /** Starts the activity that the package manager's launch intent names, as a phone's launcher does. */
    private static void launch() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The manifest's launcher must be the splash activity; the test then builds whatever class
        // the intent names.
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
    }
}
