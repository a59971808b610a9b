/*
 * Checks the student's class screen, using helpers inherited from StudentRoom. enter and open
 * start the screen for a unit, and tab picks a tab. call reads server records; teacherSays pushes
 * room messages and teacherGot holds what reached the teacher. startedClass is called before a tap
 * and again after it, so the second call reports what that tap started.
 */
package com.jallanix.student;

import static com.jallanix.ss.AppHarness.click;
import static com.jallanix.ss.AppHarness.waitUntil;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.ss.AppHarness;
import com.jallanix.student.mvp.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** What the student sees on entering, in the chat and the notes: the quiz history, the notes tab, the brief and the big picture. */
public class StudentClassTest extends StudentRoom {
    /** A remote student of a live course unit sees the class video (not started yet) and the five tabs;
     * the visit is stored in the study history. */
    @Test
    public void enterLiveClassroom() throws Exception {
        // Opens unit 1 as a live unit.
        MainActivity activity = enter("1");
        waitUntil("the class video's state", () -> textsOf(activity.getWindow().getDecorView(), new ArrayList<>()).contains("直播尚未开始"));
        List<String> seen = texts();
        // All five tab labels must be on screen; the whole list goes in the message on failure.
        for (String tab : new String[]{"同步", "聊天", "资料", "笔记", "测验"}) assertTrue(seen.toString(), seen.contains(tab));
        // The history call can fail before the record exists, so a failure counts as not yet.
        waitUntil("the study history", () -> {
            try {
                return call("/api/v1/studyhistory/list/limit/50/page/1").toString().contains(unitId);
            } catch (Exception e) {
                return false;
            }
        });
    }

    /** Error path: a unit the server does not know closes the screen. */
    @Test
    public void unknownUnitClosesTheScreen() throws Exception {
        // An id the server does not know.
        MainActivity activity = open("999999");
        waitUntil("the screen to close", activity::isFinishing);
    }

    /** An independent unit opens on its brief: title, free price, description. */
    @Test
    public void independentUnitShowsItsBrief() throws Exception {
        MainActivity activity = enter("2");
        // The brief is ready once its title view shows the unit's title.
        waitUntil("the brief", () -> ((TextView) activity.findViewById(R.id.brief_tittles)).getText().toString().equals("第一课"));
        List<String> seen = texts();
        assertTrue(seen.toString(), seen.contains("简介") && seen.contains("讲春天"));
        assertTrue(seen.toString(), ((TextView) activity.findViewById(R.id.brief_price)).getText().toString().contains("免费"));
    }

    /** Text goes to the room and is kept on the server; the teacher's image shows, and opens the big picture. */
    @Test
    public void chatBothWays() throws Exception {
        MainActivity activity = enter("1");
        tab(1);
        View root = activity.getWindow().getDecorView();
        // Waits until the chat input exists and is shown before typing.
        waitUntil("the chat tab", () -> activity.findViewById(R.id.ed_send_content) != null && activity.findViewById(R.id.ed_send_content).isShown());
        AppHarness.type(root, R.id.ed_send_content, "老师好");
        // The student's register message, act 8, must reach the teacher before the text is sent.
        waitUntil("the student's register", () -> teacherGot.toString().contains("\"act\":\"8\""));
        click(root, R.id.iv_send);
        waitUntil("the text at the teacher", () -> teacherGot.toString().contains("老师好"));
        // The text must also be stored in the room's chat history on the server, not only
        // delivered.
        waitUntil("the text in the room's history", () -> {
            try {
                return call("/cc/v2/units/" + unitId + "/chat/message?limit=50&sort=asc").toString().contains("老师好");
            } catch (Exception e) {
                return false;
            }
        });
        // An image message from the teacher; only the image view's presence is checked, not the
        // picture.
        teacherSays("{\"act\":\"18\",\"from\":\"2000:王老师\",\"etag\":\"e2\",\"msg\":{\"c\":\"http://127.0.0.1:1/p.png\",\"t\":\"2\",\"w\":\"100\",\"h\":\"100\"}}");
        waitUntil("the teacher's image", () -> activity.findViewById(R.id.iv_user_chat_image) != null);
        // Read once before the tap, so the next call reports only what the tap starts.
        startedClass();
        click(activity.findViewById(R.id.iv_user_chat_image));
        assertTrue(startedClass().contains("image_url"));
    }

    /** Sharing the unit to the course circle posts it there, with the student's words. */
    @Test
    public void shareToCourseCircle() throws Exception {
        MainActivity activity = enter("1");
        waitUntil("the share button", () -> activity.findViewById(R.id.student_tencent_share) != null);
        click(activity.findViewById(R.id.student_tencent_share));
        // The share targets come up in a popup, so this waits for one.
        waitUntil("the share targets", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.share_circle_tv));
        // The circle form replaces the targets in a new popup; its save button marks it as ready.
        waitUntil("the course-circle form", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_save) != null);
        View form = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AppHarness.type(form, R.id.edit_content, "一起来听");
        click(form.findViewById(R.id.tv_save));
        // The post must carry both the student's words and the unit id.
        waitUntil("the post in the course circle", () -> {
            try {
                String list = call("/api/v1/circle/message/list").toString();
                return list.contains("一起来听") && list.contains(unitId);
            } catch (Exception e) {
                return false;
            }
        });
    }

    /** The notes tab lists the student's notes of this unit after a "new" cell; a note opens on the notes board. */
    @Test
    public void notesTabOpensASavedNote() throws Exception {
        MainActivity activity = enter("1");
        // Created after entering, so the tab's later load must fetch it.
        String note = call("/api/v1/courses/1/notes/add", "unit_id", unitId, "title", "春天笔记").get("note_id").getAsString();
        tab(3);
        androidx.recyclerview.widget.RecyclerView grid = activity.findViewById(R.id.recyclerView);
        // 2 is the new cell plus the saved note.
        waitUntil("the saved note", () -> grid.isShown() && grid.getChildCount() == 2);
        startedClass();
        click(grid.getChildAt(1));
        String board = startedClass();
        // The board is opened in CommonFragmentActivity, with the note's id in the started intent.
        assertTrue(board, board.contains("CommonFragmentActivity") && board.contains("noteId=" + note));
    }

    /** The teacher's ban of the whole class replaces the input with the banned notice; the release gives it back. */
    @Test
    public void chatBanAndRelease() throws Exception {
        MainActivity activity = enter("1");
        tab(1);
        // Act 26 with type 1 bans group A; the same act with type 2 below lifts the ban.
        teacherSays("{\"act\":\"26\",\"type\":\"1\",\"groups\":\"A\"}");
        waitUntil("the banned notice", () -> activity.findViewById(R.id.tv_banned).isShown() && !activity.findViewById(R.id.ll_edit_tip).isShown());
        teacherSays("{\"act\":\"26\",\"type\":\"2\",\"groups\":\"A\"}");
        waitUntil("the input back", () -> !activity.findViewById(R.id.tv_banned).isShown() && activity.findViewById(R.id.ll_edit_tip).isShown());
    }

    /** For a recorded unit (status 2): the record player tells there is no recording yet, and the
     * student does not join the room's websocket. */
    @Test
    public void recordedUnitWithoutVideo() throws Exception {
        // Second argument "2" opens the unit with status 2, the recorded case.
        MainActivity activity = enter("1", "2");
        waitUntil("the record player's state", () -> textsOf(activity.getWindow().getDecorView(), new ArrayList<>()).contains("暂无回放"));
        // An absence has no event to wait for, so the test just waits 1.5 seconds before checking.
        long settle = System.currentTimeMillis() + 1500;
        waitUntil("a while", () -> System.currentTimeMillis() > settle);
        // No register message, act 8, may have reached the teacher.
        assertTrue(teacherGot.toString(), !teacherGot.toString().contains("\"act\":\"8\""));
    }

    /** A quiz the student answered (its H5 page stores the round) is listed on the quiz tab with its score; the row
     * opens that round's detail page. */
    @Test
    public void answeredQuizInHistoryOpensItsDetail() throws Exception {
        // room() prepares the unit without opening it, so the answer can be seeded before the quiz
        // tab first loads.
        room("1", "1");
        String uid = ((AccountService) ARouter.getInstance().build("/login/service/account").navigation()).getUserInfo().getUid();
        server.seed("quiz_answers", "{\"unit_id\":\"" + unitId + "\",\"uid\":\"" + uid // answered on the platform's H5 quiz page
                + "\",\"quiz_id\":\"7\",\"title\":\"春天小测\",\"question_count\":\"5\",\"code\":\"r1\",\"score\":\"80\"}");
        MainActivity activity = open(unitId);
        tab(4);
        waitUntil("the answered quiz", () -> textsOf(activity.getWindow().getDecorView(), new ArrayList<>()).contains("春天小测"));
        List<String> seen = texts();
        assertTrue(seen.toString(), seen.contains("5道题") && seen.contains("得分：80分"));
        startedClass();
        View row = activity.findViewById(R.id.tv_score);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        click(row);
        String detail = startedClass();
        // The detail page is opened with the quiz id and the round's code.
        assertTrue(detail, detail.contains("CommonFragmentActivity") && detail.contains("quizId=7") && detail.contains("quizCode=r1"));
    }
}
