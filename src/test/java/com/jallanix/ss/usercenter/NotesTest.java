/*
 * Exercises the user-center note pages end to end in Robolectric. Each test signs in a fresh user
 * through UcPages.signIn, then seeds notes, courses and units by calling the server's api
 * directly. It starts a page, wraps the started intent in a CommonFragmentActivity with host(),
 * taps views, and waits until both the list and the server show the change. signIn must come
 * first, because api reads the signed-in token and the server field it sets.
 */
package com.jallanix.ss.usercenter;

import static com.jallanix.ss.AppHarness.click;
import static com.jallanix.ss.AppHarness.waitUntil;
import static com.jallanix.ss.usercenter.UcPages.api;
import static com.jallanix.ss.AppHarness.findByText;
import static com.jallanix.ss.AppHarness.nextStarted;
import static com.jallanix.ss.AppHarness.texts;
import static com.jallanix.ss.usercenter.UcPages.host;
import static com.jallanix.ss.AppHarness.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.jallanix.common.ui.activity.CommonFragmentActivity;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.usercenter.ui.fragment.MineWriteBoardAnyTimeBooksFragment;
import com.jallanix.ss.mvp.usercenter.ui.fragment.MineWriteBoardListFragment;
import com.jallanix.ss.mvp.usercenter.ui.fragment.MinecourseBookListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The any-time notes come back from the server; the chosen one is deleted there and from the grid. */
@RunWith(RobolectricTestRunner.class)
public class NotesTest extends UcPages {

    /**
     * Counts the adapter's data, not the laid-out children, so items scrolled off screen are
     * counted too. The cast needs the grid to use the common BaseQuickAdapter; any other adapter
     * throws ClassCastException. On the any-time page the count includes the new-note tile, so two
     * seeded notes give 3.
     */
    private static int notes(RecyclerView grid) {
        return ((com.jallanix.common.ui.recyclerView.BaseQuickAdapter<?, ?>) grid.getAdapter()).getData().size();
    }

    /** The list's first header shows its titles in one line each; tapped, its first note's cover is wholly on screen under it. */
    private static void headerTitlesAndCover(RecyclerView list, int... titles) throws InterruptedException {
        // The list fills after the page's request returns, so this waits for at least one child
        // before reading child 0.
        waitUntil("a header", () -> list.getChildCount() > 0);
        View header = list.getChildAt(0);
        for (int id : titles) {
            TextView t = header.findViewById(id);
            // A positive length and width rule out an empty or collapsed title. A line count of 1
            // depends on real text layout, which the calling test gets from NATIVE graphics mode.
            assertTrue(t.getText() + " in one line", t.length() > 0 && t.getWidth() > 0 && t.getLineCount() == 1);
        }
        // Tapping the header expands it, so its first note becomes child 1.
        click(header);
        // Child 1 may appear before it is a note row, so the wait also requires the cover view
        // inside it.
        waitUntil("the note's cover", () -> list.getChildAt(1) != null && list.getChildAt(1).findViewById(R.id.drawboard_cover) != null);
        View cover = list.getChildAt(1).findViewById(R.id.drawboard_cover);
        Rect h = new Rect(), c = new Rect();
        // getGlobalVisibleRect is false when the view is wholly clipped. A visible height equal to
        // the full height means the cover is not cut off. top >= header bottom means the cover
        // sits below the header rather than under it.
        assertTrue("the cover on screen under its header", header.getGlobalVisibleRect(h) && cover.getGlobalVisibleRect(c)
                && c.height() == cover.getHeight() && c.top >= h.bottom);
    }

    @Test
    public void anyTimeNotesListAndDeleteTheChosenOne() throws Exception {
        UcPages.signIn("13800000805");
        for (String n : new String[]{"a", "b"}) {
            // Both notes are marked isfree 1 so they land on the any-time list. Their file and
            // cover URLs point at the test server so loads resolve locally.
            api("v1/courses/0/notes/add", "{\"isfree\":\"1\",\"note_url\":\"" + server.url("/file/" + n + ".json")
                    + "\",\"note_cover\":\"" + server.url("/file/" + n + ".png") + "\",\"updated_at\":\"2026-12-01 10:00:00\"}");
        }
        MineWriteBoardAnyTimeBooksFragment.start();
        ActivityController<CommonFragmentActivity> host = host();
        MineWriteBoardAnyTimeBooksFragment page = (MineWriteBoardAnyTimeBooksFragment) top(host.get());
        RecyclerView grid = page.getView().findViewById(R.id.rv_notes);
        // 3 is the new-note tile plus the two seeded notes.
        waitUntil("the new-note tile and two notes", () -> notes(grid) == 3);

        // Enters choose mode; the cover tap below then selects a note and brings up the popup.
        click(findByText(host.get().getWindow().getDecorView(), host.get().getString(R.string.home_mine_write_board_choose)));
        // Adapter position 1 is the first note, since position 0 is the new-note tile.
        click(grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_cover));
        // Runs pending main-thread work so the popup is created before its field is read.
        ShadowLooper.idleMainLooper();
        // The popup is read from the private field popWnd by reflection, so renaming that field
        // breaks this test.
        java.lang.reflect.Field f = MineWriteBoardAnyTimeBooksFragment.class.getDeclaredField("popWnd");
        f.setAccessible(true);
        click(((PopupWindow) f.get(page)).getContentView().findViewById(R.id.MYdraw_delete));
        // 2 means the tile plus the one note that is left.
        waitUntil("the note gone", () -> notes(grid) == 2);
        // Asks the server with the same isfree filter, to confirm the delete reached it and not
        // only the grid.
        JsonArray left = api("v1/courses/0/notes?isfree=1", null).getAsJsonObject("data").getAsJsonArray("list");
        assertEquals(1, left.size());
    }

    /** The notes page's top bar: a person switches to 课程笔记 (two courses' notes), chooses notes, and opens a course's notebook from the drawer. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // text laid out as on a device
    public void courseNotesTabAndDrawerOpenACoursesNotebook() throws Exception {
        UcPages.signIn("13800000806");
        // Two courses, each with one unit and one note, so the course tab shows two headers and
        // the drawer lists two courses.
        for (String title : new String[]{"线性代数", "概率论"}) {
            String course = api("v1/courses/add", "{\"title\":\"" + title + "\",\"public\":\"1\"}").getAsJsonObject("data").get("course_id").getAsString();
            String unit = api("v1/units/add", "{\"course_id\":\"" + course + "\",\"title\":\"第一讲 行列式与矩阵\"}").getAsJsonObject("data").get("unit_id").getAsString();
            api("v1/courses/" + course + "/notes/add", "{\"unit_id\":\"" + unit + "\",\"note_url\":\"" + server.url("/file/n.json")
                    + "\",\"note_cover\":\"" + server.url("/file/n.png") + "\",\"updated_at\":\"2026-12-01 10:00:00\"}");
        }
        MineWriteBoardListFragment.start(); // as the desk's 笔记 tile
        ActivityController<CommonFragmentActivity> host = host();
        View page = top(host.get()).getView();
        // Clicks the label's parent, the tab view, rather than the label itself.
        click((View) findByText(page, host.get().getString(R.string.home_mine_write_board_course_book)).getParent()); // the tab
        // On this tab the first header must show both the course title and the unit title.
        headerTitlesAndCover(page.findViewById(R.id.recy_view), R.id.drawboard_header_course, R.id.drawboard_header_unit);
        TextView choose = page.findViewById(R.id.tv_choose);
        click(choose);
        // After choose is tapped, the same view's label switches to the cancel text.
        assertEquals("取消", choose.getText().toString());
        click(page.findViewById(R.id.iv_tab_more)); // the courses drawer slides in as the screen draws its frames
        RecyclerView drawer = page.findViewById(R.id.recy_navigation);
        View screen = host.get().getWindow().getDecorView();
        // The drawer animation only advances as frames are drawn, so each poll draws the whole
        // window into one offscreen bitmap. The bitmap is sized once from the window.
        Bitmap frame = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        waitUntil("the course in the drawer", () -> {
            screen.draw(new Canvas(frame));
            return texts(drawer).contains("线性代数");
        });
        // Opens the course in the drawer's first row.
        click(drawer.getChildAt(0));
        // Feeds the started intent to the same host, so top() returns the notebook fragment.
        host.newIntent(nextStarted());
        assertTrue(top(host.get()) instanceof MinecourseBookListFragment);
        // In a course's notebook the header carries only the course title.
        headerTitlesAndCover(top(host.get()).getView().findViewById(R.id.rv_notes), R.id.drawboard_header_course);
    }

    /** A course's notebook: its unit's notes opened, the chosen note is deleted there and from the list. */
    @Test
    public void courseNotebookDeletesTheChosenNote() throws Exception {
        UcPages.signIn("13800000807");
        String course = api("v1/courses/add", "{\"title\":\"线性代数\",\"public\":\"1\"}").getAsJsonObject("data").get("course_id").getAsString();
        String unit = api("v1/units/add", "{\"course_id\":\"" + course + "\",\"title\":\"第一讲\"}").getAsJsonObject("data").get("unit_id").getAsString();
        api("v1/courses/" + course + "/notes/add", "{\"unit_id\":\"" + unit + "\",\"note_url\":\"" + server.url("/file/n.json")
                + "\",\"note_cover\":\"" + server.url("/file/n.png") + "\",\"updated_at\":\"2026-12-01 10:00:00\"}");
        // The notebook is opened with the course id and the title it shows.
        MinecourseBookListFragment.start(course, "线性代数");
        ActivityController<CommonFragmentActivity> host = host();
        RecyclerView list = top(host.get()).getView().findViewById(R.id.rv_notes);
        waitUntil("the unit's header", () -> list.getChildCount() > 0);
        // The unit's header is collapsed at first; the tap expands it to show its note as child 1.
        click(list.getChildAt(0));
        waitUntil("the note", () -> list.getChildAt(1) != null && list.getChildAt(1).findViewById(R.id.drawboard_cover) != null);
        click(findByText(host.get().getWindow().getDecorView(), host.get().getString(R.string.home_mine_write_board_choose)));
        // In choose mode this selects the note and shows the popup with the delete action.
        click(list.getChildAt(1));
        // Unlike the any-time test, the popup is taken from Robolectric's latest popup rather than
        // from a private field.
        click(org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.MYdraw_delete));
        // The list holding only the header again means the note is gone.
        waitUntil("the note gone", () -> list.getChildAt(1) == null);
        assertEquals(0, api("v1/courses/" + course + "/notes", null).getAsJsonObject("data").getAsJsonArray("list").size());
    }
}
