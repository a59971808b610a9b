package com.jallanix.ss.usercenter;

import static com.jallanix.ss.AppHarness.click;
import static com.jallanix.ss.AppHarness.waitUntil;
import static com.jallanix.ss.usercenter.UcPages.api;
import static com.jallanix.ss.AppHarness.findByText;
import static com.jallanix.ss.usercenter.UcPages.host;
import static com.jallanix.ss.AppHarness.top;
import static org.junit.Assert.assertEquals;

import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.jallanix.common.ui.activity.CommonFragmentActivity;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.usercenter.ui.fragment.MineWriteBoardAnyTimeBooksFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Job 10: the any-time notes come back from the server; the chosen one is deleted there and from the grid. */
@RunWith(RobolectricTestRunner.class)
public class NotesTest extends UcPages {

    private static int notes(RecyclerView grid) {
        return ((com.jallanix.common.ui.recyclerView.BaseQuickAdapter<?, ?>) grid.getAdapter()).getData().size();
    }

    @Test
    public void anyTimeNotesListAndDeleteTheChosenOne() throws Exception {
        UcPages.signIn("13800000805");
        for (String n : new String[]{"a", "b"}) {
            api("v1/courses/0/notes/add", "{\"isfree\":\"1\",\"note_url\":\"" + server.url("/file/" + n + ".json")
                    + "\",\"note_cover\":\"" + server.url("/file/" + n + ".png") + "\",\"updated_at\":\"2026-12-01 10:00:00\"}");
        }
        MineWriteBoardAnyTimeBooksFragment.start();
        ActivityController<CommonFragmentActivity> host = host();
        MineWriteBoardAnyTimeBooksFragment page = (MineWriteBoardAnyTimeBooksFragment) top(host.get());
        RecyclerView grid = page.getView().findViewById(R.id.rv_notes);
        waitUntil("the new-note tile and two notes", () -> notes(grid) == 3);

        click(findByText(host.get().getWindow().getDecorView(), host.get().getString(R.string.home_mine_write_board_choose)));
        click(grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_cover));
        ShadowLooper.idleMainLooper();
        java.lang.reflect.Field f = MineWriteBoardAnyTimeBooksFragment.class.getDeclaredField("popWnd");
        f.setAccessible(true);
        click(((PopupWindow) f.get(page)).getContentView().findViewById(R.id.MYdraw_delete));
        waitUntil("the note gone", () -> notes(grid) == 2);
        JsonArray left = api("v1/courses/0/notes?isfree=1", null).getAsJsonObject("data").getAsJsonArray("list");
        assertEquals(1, left.size());
    }
}
