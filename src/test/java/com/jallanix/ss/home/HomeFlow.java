/*
 * Shared base for the home tests: before each test a fresh server and app are started, and helpers
 * create a course through the server and find or tap a shown view by its text. Because startApp
 * runs before every test method, each test gets its own server to seed and build addresses from,
 * and addCourse and tap rely on that having happened first.
 */
package com.jallanix.ss.home;

import static com.jallanix.ss.AppHarness.click;
import static com.jallanix.ss.AppHarness.call;
import static com.jallanix.ss.AppHarness.texts;
import static com.jallanix.ss.AppHarness.waitUntil;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallanix.ss.AppHarness;

import server.AppServer;

/** What the home tests share: a fresh server and app, calls to the server as the signed-in user, the pages shown. */
abstract class HomeFlow {
    /**
     * Set anew by startApp before every test; server.url builds addresses the app can fetch from
     * this run's server.
     */
    AppServer server;

    @org.junit.Before
    public void startApp() throws Exception {
        server = AppHarness.start();
    }

    /**
     * Creates the course as the signed-in user, with its cover pointing at a file on this test's
     * server, and returns the new course_id as a string; if the reply has no course_id, get
     * returns null and getAsString throws.
     */
    String addCourse(String title) throws Exception {
        return call("v1/courses/add", "title", title, "public", "1", "premium", "0", "price", "0", "oid", "1",
                "cover", server.url("/file/cover.png"))
                .get("course_id").getAsString();
    }

    /**
     * Depth-first search in child order that returns the first shown TextView whose text equals
     * text exactly, or null if none matches; isShown skips hidden copies, and contentEquals
     * compares characters, so styled text still matches.
     */
    static View findByText(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findByText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the list row or tile that shows a text (its item view, as a person's tap on it). */
    static void tap(View root, String text) throws InterruptedException {
        // One-slot array because the lambda cannot assign a local; it holds the view found by the
        // latest poll.
        View[] found = new View[1];
        try {
            waitUntil("\"" + text + "\" on screen", () -> (found[0] = findByText(root, text)) != null);
        } catch (AssertionError e) {
            // On timeout the error is rethrown with every text under root appended, so the failure
            // shows what was on screen instead.
            throw new AssertionError(e.getMessage() + " " + texts(root));
        }
        // The matched TextView is usually not clickable itself, so the loop below climbs to the
        // nearest clickable ancestor, such as the row or tile; if none is clickable, v stops at
        // the top view whose parent is not a View.
        View v = found[0];
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        click(v);
        // Runs the main looper's queued work so that the click's effects, such as started
        // activities or fragment changes, exist before tap returns.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }
}
