/*
 * Robolectric tests of the home activity's bottom tabs and of the discover pages, run against the
 * test server. Each test signs in its own account, seeds or creates server data, then starts
 * HomeActivity on a tab through home() or a page through CommonRouter. It checks which fragment
 * shows, which text appears, and which intent or page a tap starts. shown() picks the visible
 * top-level fragment, and the harness's open, top and nextStarted pick up the activities and
 * intents the app starts.
 */
package com.jallanix.ss.home;

import static com.jallanix.ss.AppHarness.click;
import static com.jallanix.ss.AppHarness.account;
import static com.jallanix.ss.AppHarness.call;
import static com.jallanix.ss.AppHarness.dialogTexts;
import static com.jallanix.ss.AppHarness.nextStarted;
import static com.jallanix.ss.AppHarness.open;
import static com.jallanix.ss.AppHarness.texts;
import static com.jallanix.ss.AppHarness.top;
import static com.jallanix.ss.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.jallanix.common.arch.router.CommonRouter;
import com.jallanix.common.ui.activity.CommonFragmentActivity;
import com.jallanix.ss.AppHarness;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.course.ui.activity.DialogActivity;
import com.jallanix.ss.mvp.course.ui.fragment.CreateCouresArrangementFragment;
import com.jallanix.ss.mvp.home.ui.activity.HomeActivity;
import com.jallanix.ss.mvp.home.ui.fragment.HomeConversationFragment;
import com.jallanix.ss.mvp.home.ui.fragment.HomeCourseFragment;
import com.jallanix.ss.mvp.home.ui.fragment.HomeDeskFragment;
import com.jallanix.ss.mvp.home.ui.fragment.HomeDiscoverFragment;
import com.jallanix.ss.mvp.home.ui.fragment.HomeWebDiscoveryFragment;
import com.jallanix.ss.mvp.course.ui.fragment.CourseDetailNotSubscribedFragment;
import com.jallanix.ss.mvp.home.ui.fragment.HomeMineFragment;
import com.jallanix.ss.mvp.usercenter.ui.fragment.MineOrderFragment;
import com.jallanix.ss.mvp.usercenter.ui.fragment.ModifyMineInfoFragment;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.solbeza.tim.ui.activity.contact.HomeSchoolMateFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The home shell and its conversation, desk and mine tabs, for a signed-in user; the discovery pages. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest extends HomeFlow {

    /** Home opened on a tab, as the login page and the other parts' callers start it. */
    static HomeActivity home(int tab) {
        // The tab index travels in the "home_tab_selected" extra; setup() drives the activity
        // through create, start and resume, so its views and fragments exist when it is returned.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("home_tab_selected", tab);
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    static Fragment shown(HomeActivity home) {
        // Returns the first visible fragment in the manager's order, looking only at the
        // activity's own fragments and not at child fragments; it returns null when none is
        // visible, and callers then fail on getClass or getView.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f.isVisible()) return f;
        return null;
    }

    /** Four tabs, each showing its page (the school-mate one from the IM part). */
    @Test
    public void eachTabShowsItsPage() throws Exception {
        AppHarness.signIn("13800000601", "abc12345");
        HomeActivity home = home(0);
        QMUITabSegment tabs = home.findViewById(R.id.home_bottom_tabs);
        // Expected page per tab index, in bottom-bar order; entry i must match tab i, and the
        // other tests open tab 2 for the desk and tab 3 for mine by the same order.
        Class<?>[] pages = {HomeConversationFragment.class, HomeSchoolMateFragment.class, HomeDeskFragment.class, HomeMineFragment.class};
        for (int i = 0; i < pages.length; i++) {
            tabs.selectTab(i);
            waitUntil("tab " + i, () -> true);
            // shown() takes the first visible fragment, so this holds only if the previously
            // selected tab's fragment is hidden once another tab is selected.
            assertEquals(pages[i], shown(home).getClass());
        }
    }

    /** A live unit of the user's shows in the conversation tab's banner; its tap enters the unit. */
    @Test
    public void conversationTabShowsLiveUnitAndEntersIt() throws Exception {
        AppHarness.signIn("13800000602", "abc12345");
        String courseId = addCourse("微积分");
        // The unit is added to the course just created, and its id is kept to compare with the
        // extra that the banner's tap sends.
        String unitId = call("v1/units/add", "course_id", courseId, "title", "第一讲", "teaching_type", "2", "ctype", "0",
                "autostart", "1", "start_time", "2026-12-14 08:00:00", "end_time", "2026-12-14 09:00:00").get("unit_id").getAsString();
        HomeActivity home = home(0);
        View banner = home.findViewById(R.id.live_banner);
        // The banner fills in after the server replies, so this polls until its texts include the
        // live prompt carrying the course title.
        waitUntil("the live banner", () -> texts(banner).contains("正在上课：微积分"));
        click(banner.findViewById(R.id.tv_study));
        // The banner's button must start DialogActivity with this unit's id under "unit_id".
        Intent enter = nextStarted();
        assertEquals(DialogActivity.class.getName(), enter.getComponent().getClassName());
        assertEquals(unitId, enter.getStringExtra("unit_id"));
    }

    /** A newer version published on the platform is offered by the conversation tab's update prompt. */
    @Test
    public void conversationTabOffersNewerVersion() throws Exception {
        AppHarness.signIn("13800000605", "abc12345");
        // The seeded version number is far above the app's own, and its download link points at
        // this server's file, so the prompt has something to offer.
        server.seed("versions", "{\"latest_version\":\"99.0.0\",\"changelog\":\"修复若干问题\",\"download_url\":\""
                + server.url("/file/app.apk") + "\"}");
        home(0);
        // toString joins the dialog texts so the title can match as part of a longer text, while
        // contains on the list needs the button label as a whole entry.
        waitUntil("the update prompt", () -> dialogTexts().toString().contains("发现新版本 99.0.0") && dialogTexts().contains("立即更新"));
    }

    /** The conversation tab's "appointment" opens the arrangement page, also after "my course" was tapped. */
    @Test
    public void conversationTabAppointmentAfterMyCourse() throws Exception {
        AppHarness.signIn("13800000609", "abc12345");
        HomeActivity home = home(0);
        // Tapping on the decor view reaches the tiles inside the tab's fragment; each tap starts a
        // CommonFragmentActivity, and open and top give its hosted fragment.
        tap(home.getWindow().getDecorView(), "我的课程");
        assertTrue(top(open(CommonFragmentActivity.class).get()) instanceof HomeCourseFragment);
        // The second tap goes to the same home activity after a page has already been opened from
        // it, and the appointment entry must still open the arrangement page.
        tap(home.getWindow().getDecorView(), "约课");
        assertTrue(top(open(CommonFragmentActivity.class).get()) instanceof CreateCouresArrangementFragment);
    }

    /** The desk's "my course" tile lists the user's courses; the cloud tile is not open yet. */
    @Test
    public void deskTilesOpenTheirPages() throws Exception {
        AppHarness.signIn("13800000603", "abc12345");
        call("v1/courses/add", "title", "概率论", "public", "1", "oid", "1"); // as the app's form makes it: no cover
        HomeActivity home = home(2);
        tap(home.getWindow().getDecorView(), "我的课程");
        ActivityController<CommonFragmentActivity> host = open(CommonFragmentActivity.class);
        assertTrue(top(host.get()) instanceof HomeCourseFragment);
        // The course list loads after the server replies, so this polls the hosted fragment's
        // texts for the course added above.
        waitUntil("the course list", () -> texts(top(host.get()).getView()).contains("概率论"));

        tap(home.getWindow().getDecorView(), "云盘");
        // The cloud tile shows a popup instead of opening a page; Robolectric's application shadow
        // hands back the latest popup, whose content holds the message.
        View popup = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(texts(popup).contains("我的云盘暂未开放，敬请期待!"));
    }

    /** The mine tab shows the user, the wallet balance from the server and rows to the user-center pages (orders
     * here); a tap on the header (the user's picture and name) opens the profile page. */
    @Test
    public void mineTabShowsUserBalanceAndSettingsRow() throws Exception {
        AppHarness.signIn("13800000604", "abc12345");
        HomeActivity home = home(3);
        View page = shown(home).getView();
        // The header shows the sign-in number as the name, and the balance is read from the server
        // and shown with two decimals, so a new account reads 0.00元.
        waitUntil("the header and balance", () -> texts(page).contains("13800000604") && texts(page).contains("0.00元"));
        tap(page, "我的订单");
        ActivityController<CommonFragmentActivity> host = open(CommonFragmentActivity.class);
        assertTrue(top(host.get()) instanceof MineOrderFragment);
        // Tapping the name text climbs to the clickable header, which opens the profile page.
        tap(page, "13800000604");
        assertTrue(top(open(CommonFragmentActivity.class).get()) instanceof ModifyMineInfoFragment);
    }

    /** The discover page makes a tab of each news category the platform publishes; the chosen tab lists its
     * category's news, and a tap opens the news in the browser. */
    @Test
    public void discoverTabsListNewsAndOpenOne() throws Exception {
        AppHarness.signIn("13800000606", "abc12345");
        // Two categories become two tabs; only category 1's news carries a url, and that url is
        // the one the tap at the end must hand to the browser.
        server.seed("news_categories", "{\"id\":\"1\",\"title\":\"校园新闻\"}");
        server.seed("news_categories", "{\"id\":\"2\",\"title\":\"通知公告\"}");
        server.seed("news", "{\"category_id\":\"1\",\"title\":\"运动会开幕\",\"url\":\"" + server.url("/h5/news/1") + "\"}");
        server.seed("news", "{\"category_id\":\"2\",\"title\":\"放假通知\"}");
        CommonRouter.startHandpickCourse(true);
        ActivityController<CommonFragmentActivity> host = open(CommonFragmentActivity.class);
        Fragment discover = top(host.get());
        assertTrue(discover instanceof HomeDiscoverFragment);
        // Tapping the second tab and then the first checks the list of a tab chosen by a tap after
        // switching, not just the one shown at start.
        tap(discover.getView(), "通知公告");
        tap(discover.getView(), "校园新闻");
        Fragment[] tab = new Fragment[1];
        waitUntil("the chosen tab's news", () -> {
            // The chosen tab is the child fragment whose user-visible hint is set, and the last
            // such fragment wins; the list must equal exactly the one title, so category 2's news
            // must not appear in it.
            for (Fragment f : discover.getChildFragmentManager().getFragments()) if (f.getUserVisibleHint()) tab[0] = f;
            return tab[0] != null && texts(tab[0].getView()).equals(java.util.Collections.singletonList("运动会开幕"));
        });
        tap(tab[0].getView(), "运动会开幕");
        assertEquals(server.url("/h5/news/1"), nextStarted().getStringExtra("browser_content_web_url"));
    }

    /** The web discovery page loads the platform's discovery page for the user; a course tapped there that
     * the user has not joined opens its not-subscribed details. */
    @Test
    public void webDiscoveryLoadsPageAndOpensTappedCourse() throws Exception {
        AppHarness.signIn("13800000607", "abc12345");
        // One account creates the course, then a second account signs in, so the viewer has not
        // joined it and the tap leads to the not-subscribed details.
        String courseId = addCourse("线性代数");
        account().logout();
        AppHarness.signIn("13800000608", "abc12345");
        CommonRouter.startAllCourses(true);
        ActivityController<CommonFragmentActivity> host = open(CommonFragmentActivity.class);
        assertTrue(top(host.get()) instanceof HomeWebDiscoveryFragment);
        assertEquals("全部课程", ((com.qmuiteam.qmui.widget.QMUITopBarLayout) host.get().findViewById(R.id.topbar)).getTopBar().getTitle().toString());
        // The SDK's WebView wraps a platform WebView; getView gives the inner one, whose
        // Robolectric shadow records loaded URLs and JavaScript interfaces.
        android.webkit.WebView web = ((com.tencent.smtt.sdk.WebView) host.get().findViewById(R.id.web_view)).getView();
        // The loaded address is the h5 base plus app/discovery and the current session token, so
        // the page opens as this user.
        assertEquals(server.url("/h5/") + "app/discovery?token=" + account().getToken(), org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl());
        Object js = org.robolectric.Shadows.shadowOf(web).getJavascriptInterface("android");
        // Calls the page's JavaScript bridge the way the web page would, by reflection, with an
        // argument of the form AttendCourse#courseID= followed by the course id.
        js.getClass().getMethod("discoveryItemClick", String.class).invoke(js, "AttendCourse#courseID=" + courseId);
        ActivityController<CommonFragmentActivity> details = open(CommonFragmentActivity.class);
        assertTrue(top(details.get()) instanceof CourseDetailNotSubscribedFragment);
    }
}
