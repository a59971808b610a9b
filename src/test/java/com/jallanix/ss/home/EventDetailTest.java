package com.jallanix.ss.home;

import static com.jallanix.ss.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.jallanix.common.arch.router.CommonRouter;
import com.jallanix.common.ui.activity.CommonFragmentActivity;
import com.jallanix.ss.AppHarness;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.home.ui.fragment.EventDetailSubscribedFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Job 7 (event detail): someone not in an event unit opens its detail page, joins after the confirm and enters it. */
@RunWith(RobolectricTestRunner.class)
public class EventDetailTest extends HomeFlow {

    @Test
    public void strangerJoinsEventFromItsDetailPage() throws Exception {
        AppHarness.signIn("13800000641", "abc12345");
        String courseId = addCourse("校园开放日");
        String unitId = call("v1/units/add", "course_id", courseId, "title", "开放日活动", "teaching_type", "2", "ctype", "2",
                "cover", server.url("/file/cover.png"),
                "start_time", "2026-12-14 08:00:00", "end_time", "2026-12-14 09:00:00").get("unit_id").getAsString();
        account().logout();
        AppHarness.signIn("13800000642", "abc12345");
        String uid = account().getUserInfo().getUid();

        CommonRouter.startUnitDetails(unitId); // as a unit card in a chat opens it
        ActivityController<CommonFragmentActivity> host = open(CommonFragmentActivity.class);
        assertTrue(top(host.get()) instanceof EventDetailSubscribedFragment);
        View page = top(host.get()).getView();
        waitUntil("the event's title", () -> texts(page).contains("开放日活动"));
        page.findViewById(R.id.tv_join).performClick();
        findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        nextStarted(); // the student's classroom
        assertEquals("2", call("v1/units/" + unitId + "/users/" + uid + "/detail").get("identity").getAsString());
    }
}
