/*
 * One Robolectric test of joining a course by invitation code. The first account creates a course
 * and generates a code for it, then signs out; a second account opens the invitation page from the
 * home conversation tab. It first enters a wrong code, then the real one. Membership is read back
 * from the server, and the result's button must open the course's conversation.
 */
package com.jallanix.ss.home;

import static com.jallanix.ss.AppHarness.click;
import static com.jallanix.ss.AppHarness.account;
import static com.jallanix.ss.AppHarness.call;
import static com.jallanix.ss.AppHarness.dialogTexts;
import static com.jallanix.ss.AppHarness.open;
import static com.jallanix.ss.AppHarness.waitUntil;
import static com.jallanix.ss.AppHarness.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.TextView;

import com.jallanix.ss.AppHarness;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.home.ui.activity.HomeActivity;
import com.jallanix.ss.mvp.home.ui.activity.InvitationActivity;
import com.jallanix.ss.widget.verificationView.VerificationCodeView;
import com.solbeza.tim.ui.activity.OfficialAccountsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A course's invitation code, entered from the conversation tab, joins the course, whose page the result's
 * button opens; a wrong one is refused. */
@RunWith(RobolectricTestRunner.class)
public class InvitationTest extends HomeFlow {

    @Test
    public void courseCodeJoinsCourseAndWrongCodeIsRefused() throws Exception {
        AppHarness.signIn("13800000621", "abc12345");
        String courseId = addCourse("线性代数");
        // The code is generated while the course owner is signed in; the owner then signs out so
        // the joiner is a different user.
        String code = call("v1/invitationcode/generate", "type", "1", "object_id", courseId).get("invitecode").getAsString();
        account().logout();
        AppHarness.signIn("13800000622", "abc12345");
        // The joiner's uid is read after the second sign-in and is used to look up that user's
        // membership of the course.
        String uid = account().getUserInfo().getUid();
        HomeActivity home = HomeTabsTest.home(0);

        click(home.findViewById(R.id.ll_invitation_code));
        InvitationActivity wrong = open(InvitationActivity.class).get();
        ((VerificationCodeView) wrong.findViewById(R.id.invite_view)).setText(code.equals("000000") ? "000001" : "000000");
        waitUntil("the refusal", () -> dialogTexts().contains("邀请码无效"));

        click(home.findViewById(R.id.ll_invitation_code));
        InvitationActivity page = open(InvitationActivity.class).get();
        ((VerificationCodeView) page.findViewById(R.id.invite_view)).setText(code);
        // The confirm dialog shows the course title between asterisks; toString allows a substring
        // match within the dialog's joined texts.
        waitUntil("the confirm", () -> dialogTexts().toString().contains("*线性代数*"));
        click(findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        TextView name = page.findViewById(R.id.invite_name);
        waitUntil("the joined course", () -> name.isShown() && "线性代数".contentEquals(name.getText()));
        // The course's member detail for this user is read from the server, and the identity must
        // now be "2".
        assertEquals("2", call("v1/courses/" + courseId + "/users/" + uid + "/detail").get("identity").getAsString());
        // Once the course is joined, the code entry is hidden and the result shows the course name
        // instead.
        assertFalse(page.findViewById(R.id.invite_view).isShown());
        click(page.findViewById(R.id.invite_btn));
        Intent course = nextStarted();
        assertEquals(OfficialAccountsActivity.class.getName(), course.getComponent().getClassName());
        // The conversation id is "course_" followed by the course id.
        assertEquals("course_" + courseId, course.getStringExtra("key_conversation_id"));
    }
}
