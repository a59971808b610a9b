/*
 * Robolectric tests of the user center's local-files page: importing a file handed over by a VIEW
 * intent, renaming it and deleting it, and how deleting one file affects the check mark that picks
 * a file to upload to a course. Results are checked on screen and in the app's local file
 * directory, and course materials are read back from the server. UcPages supplies the sign-in and
 * waitForText.
 */
package com.jallanix.ss.usercenter;

import static com.jallanix.ss.AppHarness.click;
import static com.jallanix.ss.AppHarness.findEditText;
import static com.jallanix.ss.AppHarness.waitUntil;
import static com.jallanix.ss.AppHarness.findByText;
import static com.jallanix.ss.AppHarness.texts;
import static com.jallanix.ss.usercenter.UcPages.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jallanix.common.arch.router.CommonRouter;
import com.jallanix.common.ui.activity.CommonFragmentActivity;
import com.jallanix.common.utils.NDFileUtils;
import com.jallanix.ss.AppHarness;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.usercenter.ui.activity.LocalFileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

/** Local files: a file handed over by a VIEW intent is imported, renamed and deleted. */
@RunWith(RobolectricTestRunner.class)
public class LocalFilesTest extends UcPages {

    /**
     * Returns a view in the list's row at adapter position 0, idling the main looper first so that
     * rows are laid out; the first test has a single file, so that row is it.
     */
    private static View row(LocalFileActivity page, int id) {
        RecyclerView list = page.findViewById(R.id.recy_local_file);
        ShadowLooper.idleMainLooper();
        return list.findViewHolderForAdapterPosition(0).itemView.findViewById(id);
    }

    @Test
    public void viewIntentImportsFileThenRenameAndDelete() throws Exception {
        UcPages.signIn("13800000804");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The file lies outside the app, in a fresh temp directory, so the page must copy it in to
        // list it.
        File outside = new File(Files.createTempDirectory("share").toFile(), "讲义.pdf");
        Files.write(outside.toPath(), "%PDF-1.4".getBytes());
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.fromFile(outside));
        // The activity is built straight from the VIEW intent, as when another app hands the file
        // over.
        LocalFileActivity page = Robolectric.buildActivity(LocalFileActivity.class, view).setup().get();
        waitForText(page, "讲义.pdf");
        File dir = new File(NDFileUtils.getLocalFileDir(page));
        // The import keeps the file's name inside the app's local file directory.
        assertTrue(new File(dir, "讲义.pdf").exists());

        click(row(page, R.id.btn_edit));
        ShadowLooper.idleMainLooper();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The new name is entered without an extension; the checks below show that .pdf is kept.
        findEditText(dialog).setText("第一章");
        click(findByText(dialog, page.getString(R.string.public_tip_sure)));
        waitForText(page, "第一章.pdf");
        // The directory holds only the renamed file, so the rename left neither the old name nor a
        // copy behind.
        assertEquals(Arrays.asList("第一章.pdf"), Arrays.asList(dir.list()));

        click(row(page, R.id.btn_delete));
        waitUntil("the file gone", () -> !texts(page.getWindow().getDecorView()).contains("第一章.pdf"));
        // Deleting the row also removes the file from disk.
        assertEquals(0, dir.list().length);
    }

    /** A course's 上传 opens the local files to check one: deleting another file unchecks it, so 上传 sends nothing
     * until it is checked again; then it becomes the course's material. */
    @Test
    public void deletingAFileUnchecksTheOneToUpload() throws Exception {
        UcPages.signIn("13800000805");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File dir = new File(NDFileUtils.getLocalFileDir(RuntimeEnvironment.getApplication()));
        // Files are written into the directory before the page opens, so the page lists them as
        // already present.
        Files.write(new File(dir, "甲.pdf").toPath(), "%PDF-1.4".getBytes()); // kept from earlier imports
        Files.write(new File(dir, "乙.pdf").toPath(), "%PDF-1.4".getBytes());
        String courseId = AppHarness.call("v1/courses/add", "title", "线性代数", "public", "1", "premium", "0", "price", "0", "oid", "1")
                .get("course_id").getAsString();
        // Reads the first page of up to 50 materials of this course as the signed-in user.
        String materials = "v1/courses/courseware/list/limit/50/page/1?course_id=" + courseId;
        CommonRouter.startDetailFilesFragment(RuntimeEnvironment.getApplication(), "线性代数", courseId, "1");
        // Opens the course's files page and taps its upload frame, which starts the local-files
        // page; the intent it started is then built into that activity.
        AppHarness.click(AppHarness.top(AppHarness.open(CommonFragmentActivity.class).get()).getView(), R.id.frame_upload_file);
        LocalFileActivity page = Robolectric.buildActivity(LocalFileActivity.class, AppHarness.nextStarted()).setup().get();
        waitForText(page, "乙.pdf");

        // Checks 乙 and then deletes 甲; the steps below show that the deletion clears the check on
        // 乙.
        click(row(page, "乙.pdf", R.id.ll_iv_check));
        click(row(page, "甲.pdf", R.id.btn_delete));
        waitUntil("甲.pdf gone", () -> !texts(page.getWindow().getDecorView()).contains("甲.pdf"));
        click(page.findViewById(R.id.tv_upload));
        // Nothing appearing cannot be polled for, so the main looper runs two seconds of work
        // before the server's material list is required to be empty.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(0, AppHarness.call(materials).getAsJsonArray("list").size());

        // Checking 乙 again before the upload is what makes the upload send it.
        click(row(page, "乙.pdf", R.id.ll_iv_check));
        click(page.findViewById(R.id.tv_upload));
        waitUntil("the course's material", () -> {
            try {
                return AppHarness.call(materials).getAsJsonArray("list").size() == 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    /**
     * Finds the row by the name it shows among the attached children instead of by position,
     * because a deletion can move rows; it throws when no laid-out row shows the name.
     */
    private static View row(LocalFileActivity page, String name, int id) {
        RecyclerView list = page.findViewById(R.id.recy_local_file);
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(name)) return list.getChildAt(i).findViewById(id);
        }
        throw new AssertionError(name + " isn't listed");
    }
}
