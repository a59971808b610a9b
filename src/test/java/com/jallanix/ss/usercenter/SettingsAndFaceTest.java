/*
 * Checks the settings page and face enrolment for a signed-in user. Before each test the user is
 * signed in and the camera and storage permissions are granted. The tests move between pages by
 * feeding each started intent back to the host. The bind test delivers a hand-built login reply to
 * WXEntryActivity and expects the bound id both in the local account and on the server.
 */
package com.jallanix.ss.usercenter;

import static com.jallanix.ss.AppHarness.click;
import static com.jallanix.ss.AppHarness.waitUntil;
import static com.jallanix.ss.AppHarness.account;
import static com.jallanix.ss.usercenter.UcPages.api;
import static com.jallanix.ss.usercenter.UcPages.host;
import static com.jallanix.ss.AppHarness.nextStarted;
import static com.jallanix.ss.AppHarness.texts;
import static com.jallanix.ss.AppHarness.top;
import static com.jallanix.ss.usercenter.UcPages.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.android.new_nds_study.wxapi.WXEntryActivity;
import com.jallanix.common.ui.activity.CommonFragmentActivity;
import com.jallanix.login.mvp.ui.activity.MainActivity;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.usercenter.ui.fragment.MineSettingFragment;
import com.jallanix.ss.mvp.usercenter.ui.fragment.face.FaceSettingStateFragment;
import com.jallanix.ss.mvp.usercenter.ui.fragment.face.FaceTakePhotoFragment;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Settings and face enrolment, signed in, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAndFaceTest extends UcPages {

    @Before
    public void signIn() throws Exception {
        UcPages.signIn("13800000801");
        // Granted up front so the camera and photo pages do not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Lays the list out at a fixed size so the row at position exists before it is clicked.
     */
    private static void clickRow(View page, int id, int position) {
        RecyclerView list = page.findViewById(id);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The face row shows the server's status, WeChat binds through WeChat's reply, logout goes to login. */
    @Test
    public void settingsShowsFaceStatusBindsWeChatAndLogsOut() throws Exception {
        String uid = account().getUserInfo().getUid();
        // Uploading front, left and right puts the face status into waiting.
        for (String d : new String[]{"front", "left", "right"}) api("v1/users/" + uid + "/faces/add", "{\"direction\":\"" + d + "\"}");
        MineSettingFragment.start();
        ActivityController<CommonFragmentActivity> host = host();
        waitForText(host.get(), host.get().getString(R.string.home_mine_face_set_status_wait));
        // Before binding, the login row shows the unbind label.
        assertTrue(texts(top(host.get()).getView()).contains(host.get().getString(R.string.home_unbind)));

        // Row 1 is the login binding row.
        clickRow(top(host.get()).getView(), R.id.rv_setting, 1);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "code9";
        // Copies WXEntryActivity.sessionState into the reply.
        resp.state = WXEntryActivity.sessionState;
        // The reply goes through a freshly built entry activity, as the platform would deliver it.
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(resp);
        waitForText(host.get(), host.get().getString(R.string.home_bind));
        // The bound id is "wx_" plus the reply code, code9 giving wx_code9, both locally and on
        // the server.
        assertEquals("wx_code9", account().getUserInfo().getTpuid_2());
        assertEquals("wx_code9", api("v1/oauth2/userinfo", null).get("tpuid_2").getAsString());

        click(top(host.get()).getView(), R.id.tv_logout);
        // Polls the started activities until the login MainActivity appears; only then is the
        // logged-out state checked.
        waitUntil("the login page", () -> {
            android.content.Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(MainActivity.class.getName());
        });
        assertFalse(account().isLogin());
    }

    /** Front, left and right shot with the camera are uploaded; the state page then shows the check waiting. */
    @Test
    public void faceEnrolmentUploadsThreePhotos() throws Exception {
        FaceSettingStateFragment.start();
        ActivityController<CommonFragmentActivity> host = host();
        waitForText(host.get(), host.get().getString(R.string.face_setting_start));
        click(top(host.get()).getView(), R.id.tv_face_start);
        host.newIntent(nextStarted());
        FaceTakePhotoFragment page = (FaceTakePhotoFragment) top(host.get());
        View v = page.getView();
        SurfaceView surface = v.findViewById(R.id.surface_photo);
        // The fake surface holder is created but never announced, so surfaceCreated is called by
        // hand to let the page set up its camera preview.
        for (SurfaceHolder.Callback c : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) c.surfaceCreated(surface.getHolder());

        int[] starts = {R.id.tv_front_start, R.id.tv_left_start, R.id.tv_right_start};
        // Each direction takes the same three taps: start, shoot, next step.
        for (int start : starts) {
            click(v, start);
            click(v, R.id.tv_take_photo);
            click(v, R.id.tv_next_step);
        }
        click(v, R.id.tv_face_submit);
        // Submitting may start other pages; each one is fed to the host until the state page is
        // back on top.
        waitUntil("the state page again", () -> {
            android.content.Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) host.newIntent(next);
            return top(host.get()) instanceof FaceSettingStateFragment;
        });
        waitForText(host.get(), host.get().getString(R.string.home_mine_face_set_status_wait));
    }
}
