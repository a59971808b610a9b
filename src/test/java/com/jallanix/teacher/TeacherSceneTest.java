/*
 * Tests the scene page on the resource tab against a running unit whose classroom has a box. Two
 * photos are taken through the camera intent, which Robolectric answers with a bitmap, and the
 * test waits for each to be listed. One is then renamed and the other deleted by swiping rows and
 * using their buttons, checking the titles after each step. The remaining row is opened on a
 * common host, and the test waits for its picture to load. The saved files' titles are recorded so
 * that the @After method can delete them from disk.
 */
package com.jallanix.teacher;

import static com.jallanix.ss.AppHarness.call;
import static com.jallanix.ss.AppHarness.click;
import static com.jallanix.ss.AppHarness.findEditText;
import static com.jallanix.ss.AppHarness.shownDialog;
import static com.jallanix.ss.AppHarness.swipeLeft;
import static com.jallanix.ss.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallanix.common.ui.activity.CommonFragmentActivity;
import com.jallanix.ss.AppHarness;
import com.jallanix.teacher.mvp.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The resource tab's scene page keeps its files on the classroom's box. */
@RunWith(RobolectricTestRunner.class)
public class TeacherSceneTest extends TeacherFlow {
    /** The photos the page saved, at its fixed device path: here on this machine's disk. */
    private final List<String> photos = new ArrayList<>();

    @After
    public void removePhotos() {
        // Deletes each recorded title from the directory the page writes to, which in Robolectric
        // is on the test machine's own disk.
        for (String photo : photos) new File("/storage/emulated/0/tencent/MicroMsg/Download", photo).delete();
    }

    /** Two photos taken through the page's import are saved to the box and listed; one is renamed, the other deleted; the
     * one left opens with its picture from the box. */
    @Test
    public void photosSavedToTheBoxAreListedRenamedAndDeleted() throws Exception {
        // Status 1 puts the unit in progress on the server before the host loads it.
        call("v1/units/" + unitId + "/status", "status", "1");
        classroomBoxFor(unitId);
        // The host is opened on tab 0, the resource tab, with unit_status 1 to match the server.
        MainActivity activity = open(unitId, 1, 0);
        View screen = activity.getWindow().getDecorView();
        // The import button is only used once the room has named this teacher the speaker.
        waitUntil("the room naming this teacher the speaker", () -> activity.findViewById(R.id.ll_rightStatus).getVisibility() == View.VISIBLE);
        RecyclerView rows = activity.findViewById(R.id.recyclerView);
        // Two rounds; in round n the list must hold n titles before the next photo is taken, so
        // that each save is seen separately.
        for (int n = 1; n <= 2; n++) {
            click(screen, R.id.rl_import);
            clickText(shownDialog(activity.getString(R.string.photo_upload)), activity.getString(R.string.photo_upload));
            // The photo-upload choice starts the camera for a result; Robolectric's shadow records
            // the intent instead of launching anything.
            Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
            // the camera answers as without EXTRA_OUTPUT: its picture as the "data" extra
            shadowOf(activity).receiveResult(camera, Activity.RESULT_OK,
                    new Intent().putExtra("data", Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)));
            // Copied into a final local so that the lambda can capture this round's count.
            int saved = n;
            waitUntil("the photo saved and listed", () -> titles(rows).size() == saved);
        }
        // The first two titles are kept for cleanup.
        photos.addAll(titles(rows));
        // The message shows both titles if either lacks the .jpg ending.
        assertTrue(photos.toString(), photos.get(0).endsWith(".jpg") && photos.get(1).endsWith(".jpg"));

        // Swiping a row reveals its edit and delete buttons.
        swipeLeft(rows.getChildAt(0));
        click(rows.getChildAt(0).findViewById(R.id.btn_editor));
        View rename = shownDialog(activity.getString(R.string.public_tip_sure));
        EditText name = findEditText(rename);
        // The rename dialog is prefilled with the title minus .jpg, and the saved name gets .jpg
        // back, so typing 板书 gives 板书.jpg.
        assertEquals(photos.get(0).replace(".jpg", ""), name.getText().toString());
        name.setText("板书");
        clickText(rename, activity.getString(R.string.public_tip_sure));
        waitUntil("the new name", () -> titles(rows).contains("板书.jpg"));

        // After the rename, row 1 is the other photo.
        swipeLeft(rows.getChildAt(1));
        click(rows.getChildAt(1).findViewById(R.id.btn_delete));
        waitUntil("the photo gone", () -> titles(rows).size() == 1);
        // Exactly one row remains, and it is the renamed one.
        assertEquals("[板书.jpg]", titles(rows).toString());

        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ; // the camera's
        // Any intent left from the camera was drained above, so the tapped row's page is the next
        // one started.
        click(rows.getChildAt(0).findViewById(R.id.courseware_item_linear));
        ActivityController<CommonFragmentActivity> page = AppHarness.open(CommonFragmentActivity.class);
        // Tracked so that the inherited teardown destroys it.
        pages.add(page);
        ImageView picture = page.get().findViewById(R.id.image_image);
        // A drawable appears only after the picture has been fetched and decoded.
        waitUntil("the photo from the box", () -> picture.getDrawable() != null);
    }

    /** The titles the list shows. */
    private static List<String> titles(RecyclerView rows) {
        // Counts only children the RecyclerView has laid out, and only titles that are shown, so
        // rows scrolled off or hidden are not listed.
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView title = rows.getChildAt(i).findViewById(R.id.courseware_title);
            if (title.isShown()) titles.add(title.getText().toString());
        }
        return titles;
    }
}
