/*
 * Tests the platform-settings page opened from the login page, whose list has the public platform
 * at row 0 and a saved platform after it. The domains are written with ApiManager.saveDomains,
 * pointing at paths of the running server. ApiManager.init then loads the saved set into
 * RetrofitUrlManager as a start would. The tests read the chosen env and domains back from
 * ApiManager and RetrofitUrlManager.
 */
package com.jallanix.login;

import static com.jallanix.ss.AppHarness.click;
import static com.jallanix.ss.AppHarness.dialogTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallanix.common.arch.http.ApiManager;
import com.jallanix.login.mvp.ui.fragment.PlatSeetingFragment;
import com.jallanix.ss.AppHarness;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

/**
 * Platform settings from the login page. The switch's config request goes to a fixed address on the
 * internet (api.platform.example) that no setting of the app changes, so no test sends it: what it
 * saves (ApiManager.saveDomains) is saved here as its success does.
 */
@RunWith(RobolectricTestRunner.class)
public class PlatformTest extends LoginPages {
    /** The public platform's account domain (Api.Release). */
    private static final String RELEASE_ACCOUNT = "https://account.learnhub.example/";

    @Before
    public void openLoginPage() throws Exception {
        startApp();
        open(null);
    }

    private RecyclerView rows() {
        return page().findViewById(R.id.recyclerView);
    }

    private View row(int position) {
        return rows().findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void savedPlatformIsReadBackAfterARestart() throws Exception {
        // Saves one set of domains, all under the running server, under the name that row 1 must
        // later show.
        ApiManager.getInstance().saveDomains(server.url("/account/"), server.url("/api/"), server.url("/cc/"),
                server.url("/file/"), server.url("/h5/"), server.url("/wss/"), "learnhub_android", "logo_small.png", "本机平台");
        // a new process knows only the built-in domains until the app's start reads the saved ones
        RetrofitUrlManager.getInstance().putDomain("key_domain_account", RELEASE_ACCOUNT);
        ApiManager.getInstance().init();

        clickOn(R.id.tv_plat_setting);
        assertTrue(shown() instanceof PlatSeetingFragment);
        // There are two rows: the public platform at 0, and the saved one at 1, which carries the
        // selected mark.
        assertEquals(2, rows().getAdapter().getItemCount());
        assertEquals("本机平台", ((TextView) row(1).findViewById(R.id.tv_plat_name)).getText().toString());
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.iv_selected).getVisibility());
        assertTrue(row(0).findViewById(R.id.iv_selected).getVisibility() != View.VISIBLE);
        // Signing in works only if requests reach the running server, which shows that the saved
        // account domain is in use.
        AppHarness.signIn("13800000031", "abc12345"); // the requests reach the saved platform
    }

    /** The public platform's row switches to it and asks for the restart that applies it. */
    @Test
    public void publicPlatformRowSwitchesBack() throws Exception {
        clickOn(R.id.tv_plat_setting);
        // The click goes to the row's rl_parent view, not to the item view itself.
        click(row(0).findViewById(R.id.rl_parent));
        assertTrue(dialogTexts().contains(activity.getString(R.string.login_tv_env_message)));
        // Choosing the public row sets the release env at once, but the domains change only when
        // init runs, standing in for the restart.
        assertEquals(ApiManager.ENV_TYPE_RELEASE, ApiManager.getInstance().getEnvType());
        ApiManager.getInstance().init();
        // After init the account domain is the release one again.
        assertEquals(RELEASE_ACCOUNT, RetrofitUrlManager.getInstance().fetchDomain("key_domain_account").toString());
    }
}
