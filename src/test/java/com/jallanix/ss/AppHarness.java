package com.jallanix.ss;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallanix.common.arch.http.ApiManager;

import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import server.AppServer;

/**
 * Joins a test to the app as the README's start command does: the server stand-in, the app pointed
 * at it through its own platform setting, and what a person would see of a screen.
 */
public final class AppHarness {
    static AppServer server;

    /** Starts a fresh server stand-in and saves its domains as the app's custom platform. */
    public static AppServer start() throws IOException {
        if (server != null) server.shutdown();
        server = AppServer.start();
        ApiManager.getInstance().saveDomains(server.url("/account/"), server.url("/api/"), server.url("/cc/"),
                server.url("/file/"), server.url("/h5/"), server.url("/wss/"),
                "learnhub_android", "", "本机");
        return server;
    }

    /** Lets the main looper run, saves the screen as target/screen-NAME.png and returns its visible texts. */
    public static List<String> showScreen(Activity activity, String name) throws Exception {
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target", "screen-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Screen " + png.getPath() + ": " + texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) texts.add(text.toString());
            else if (hint != null && hint.length() > 0) texts.add("(" + hint + ")");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
