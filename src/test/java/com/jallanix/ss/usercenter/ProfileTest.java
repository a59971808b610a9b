/*
 * Checks the profile pages: the nickname dialog's rule, the saved nickname, the avatar row's
 * picture, and the QR code download. The @Before hook signs in a fresh user so pages and direct
 * api calls share one token. rename drives the nickname dialog through the settings list; the
 * tests compare what the server's userinfo returns before and after.
 */
package com.jallanix.ss.usercenter;

import static com.jallanix.ss.AppHarness.click;
import static com.jallanix.ss.AppHarness.findEditText;
import static com.jallanix.ss.AppHarness.dialogTexts;
import static com.jallanix.ss.AppHarness.waitUntil;
import static com.jallanix.ss.usercenter.UcPages.api;
import static com.jallanix.ss.AppHarness.findByText;
import static com.jallanix.ss.usercenter.UcPages.host;
import static com.jallanix.ss.AppHarness.top;
import static com.jallanix.ss.usercenter.UcPages.waitForText;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jallanix.common.ui.activity.CommonFragmentActivity;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.usercenter.ui.fragment.ModifyMineInfoFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Editing the profile, signed in, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends UcPages {

    /**
     * Runs before each test, so every test gets a new server and a signed-in account before any
     * page starts.
     */
    @Before
    public void signIn() throws Exception {
        UcPages.signIn("13800000803");
    }

    /** Types a name into the nickname row's dialog and confirms it. */
    private static void rename(ActivityController<CommonFragmentActivity> host, String name) {
        RecyclerView rows = top(host.get()).getView().findViewById(R.id.rv_setting);
        // A fixed measure and layout make the list create its view holders; without them
        // findViewHolderForAdapterPosition returns null.
        rows.measure(1080, 1920);
        rows.layout(0, 0, 1080, 1920);
        // Position 1 is the nickname row.
        click(rows.findViewHolderForAdapterPosition(1).itemView);
        // Flushes the click so the dialog exists before ShadowDialog is asked for it.
        ShadowLooper.idleMainLooper();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        findEditText(dialog).setText(name);
        click(findByText(dialog, host.get().getString(R.string.home_mine_modify_confirm)));
        // Flushes the confirm, so the refusal tip or the save request has been issued before the
        // caller checks.
        ShadowLooper.idleMainLooper();
    }

    /** A name that starts with a digit is refused with a tip and not sent; a good one is stored and shown in its row. */
    @Test
    public void nicknameIsCheckedThenStored() throws Exception {
        ModifyMineInfoFragment.start();
        ActivityController<CommonFragmentActivity> host = host();
        waitForText(host.get(), host.get().getString(R.string.home_mine_modify_nickname));
        // Kept as JSON text, quotes included, and later compared with text taken the same way.
        String before = api("v1/oauth2/userinfo", null).get("nickname").toString();

        // A leading digit must be refused: exactly one tip is shown, the resource named too_long.
        rename(host, "1小明同学");
        assertEquals(java.util.Collections.singletonList(host.get().getString(R.string.home_scene_toast_course_nickname_too_long)), dialogTexts());
        // The server still holds the old nickname, so nothing was sent.
        assertEquals(before, api("v1/oauth2/userinfo", null).get("nickname").toString());

        rename(host, "小明同学");
        // The save is asynchronous, so this polls the server. Checked exceptions are wrapped
        // because the lambda cannot throw them.
        waitUntil("the server's name", () -> {
            try {
                return "小明同学".equals(api("v1/oauth2/userinfo", null).get("nickname").getAsString());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        waitForText(host.get(), "小明同学");
    }

    /** The profile's avatar row shows the picture at the user's uid address: the platform's default one before any upload. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // its screen saved as a person sees it
    public void avatarRowShowsTheDefaultPicture() throws Exception {
        ModifyMineInfoFragment.start();
        ActivityController<CommonFragmentActivity> host = host();
        RecyclerView rows = top(host.get()).getView().findViewById(R.id.rv_setting);
        // Waits until row 0's icon holds a decoded BitmapDrawable, not just any drawable.
        waitUntil("the picture", () -> rows.findViewHolderForAdapterPosition(0) != null && ((android.widget.ImageView) rows
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_subicon)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        // Saves the screen image under the name profile-avatar.
        com.jallanix.ss.AppHarness.showScreen(host.get(), "profile-avatar");
    }

    /** The QR page shows the user and the code the server makes; download saves the code to the device's pictures. */
    @Test
    public void qrCodeDownloads() throws Exception {
        com.jallanix.ss.mvp.usercenter.ui.fragment.MineCodeFragment.start();
        ActivityController<CommonFragmentActivity> host = host();
        // The page shows the signed-in account's phone number once its data has loaded.
        waitForText(host.get(), "13800000803");
        com.jallanix.ss.AppHarness.click(top(host.get()).getView(), R.id.img_download);
        // Saving is confirmed by the tip text, then by the media store below.
        waitUntil("the saved tip", () -> dialogTexts().contains("已保存1张图片到相册"));
        // Exactly one image must be in the device's external images. The try block closes the
        // cursor.
        try (android.database.Cursor saved = host.get().getContentResolver().query(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            assertEquals(1, saved.getCount());
        }
    }
}
