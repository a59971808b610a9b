/*
 * Hosts a single file or web browser fragment, opened through its ARouter route. The static
 * viewFile and viewWebPage helpers put typed extras on a postcard, and initData reads those extras
 * back to choose and add the fragment. Back presses go to the fragments first. Main-thread
 * EventMessage events show or dismiss a resource-dispatch dialog, and showing it posts a follow-up
 * event.
 */
package com.jallanix.common.ui.browser;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.jallanix.common.R;
import com.jallanix.common.R2;
import com.jallanix.common.arch.eventbus.EventMessage;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.common.widget.DispatchResourceDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/common/activity/browser")
public class BrowserActivity extends BaseActivity {
    /**
     * These are the only values of the "browser_content_type" extra that initData acts on; the
     * helpers below write them.
     */
    private static final String CONTENT_TYPE_FILE = "content_type_file";
    private static final String CONTENT_TYPE_WEB = "content_type_web";

    @BindView(R2.id.container)
    FrameLayout container;

    private DispatchResourceDialog dispatchResDialog;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_browser;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        Bundle bundle = getIntent().getExtras();
        // A missing type defaults to "", which matches neither constant, so no fragment is added
        // and the container stays empty.
        String contentType = bundle.getString("browser_content_type", "");
        if (TextUtils.equals(contentType, CONTENT_TYPE_FILE)) {
            showFragment(FileBrowserFragment.getInstance(bundle.getString("browser_content_file_url", ""),
                    bundle.getString("browser_content_file_path", ""),
                    bundle.getString("browser_content_file_title", ""),
                    bundle.getString("browser_content_file_type", "")));
        } else if (TextUtils.equals(contentType, CONTENT_TYPE_WEB)) {
            showFragment(WebBrowserFragment.getInstance(bundle.getString("browser_content_web_url", "")));
        }

    }


    private void showFragment(Fragment fragment) {
        // The fragment is added into this activity's FrameLayout by its view id and then made
        // visible; both steps are needed before it appears.
        FragmentUtils.add(getSupportFragmentManager(), fragment, container.getId());
        FragmentUtils.show(fragment);
    }

    @Override
    public void onBackPressed() {
        //将back分发给fragment
        if (!FragmentUtils.dispatchBackPress(getSupportFragmentManager())) {
            // dispatchBackPress returning false means no fragment consumed the press.
            // FileBrowserFragment always returns false after destroying its reader, so the
            // activity then performs its default back handling.
            super.onBackPressed();
        }
    }

    /**
     * Shared by both viewFile overloads, so the two send the same extra keys that initData reads.
     */
    private static Postcard createBrowserFilePostcard(String url, String path, String title) {
        return ARouter.getInstance().build("/common/activity/browser")
                .withString("browser_content_type", CONTENT_TYPE_FILE)
                .withString("browser_content_file_url", url)
                .withString("browser_content_file_path", path)
                .withString("browser_content_file_title", title);
    }

    /**
     * 用浏览器打开文件
     *
     * @param url      文件的访问地址
     * @param path     文件存储地址
     * @param title    文件标题
     * @param fileType 文件类型（后缀名）
     */
    public static void viewFile(String url, String path, String title, String fileType) {
        createBrowserFilePostcard(url, path, title)
                .withString("browser_content_file_type", fileType)
                .navigation();
    }

    /**
     * 用浏览器打开文件，该方法可以不传递fileType，fileType将从url或path中获取
     *
     * @param url   文件的访问地址
     * @param path  文件存储地址
     * @param title 文件标题
     */
    public static void viewFile(String url, String path, String title) {
        // With no "browser_content_file_type" extra, FileBrowserFragment falls back to the
        // extension it parses from the url.
        createBrowserFilePostcard(url, path, title).navigation();
    }

    /**
     * 用浏览器打开网页
     *
     * @param url 网页的地址
     */
    public static void viewWebPage(String url) {
        ARouter.getInstance().build("/common/activity/browser")
                .withString("browser_content_type", CONTENT_TYPE_WEB)
                .withString("browser_content_web_url", url)
                .navigation();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage message) {
        // Null messages and messages with an empty tag are ignored before the switch.
        if (message == null || TextUtils.isEmpty(message.getTag())) {
            return;
        }
        switch (message.getTag()) {
            case "student/msg_data_dismiss_resource":
                if (dispatchResDialog != null) {
                    dispatchResDialog.dismiss();
                }
                break;
            case "commontag_msg_notice_browser_data_resource_dispatch":
                // For this tag the data must be an Integer, because it is cast and unboxed here.
                int number = (Integer) message.getData();
                showDispatchResourceDialog(number);
                break;
        }
    }

    /**
     * The dialog is built once and then reused. Its button dismisses it and calls onBackPressed,
     * so the press still goes through the fragments, which lets FileBrowserFragment destroy its
     * reader.
     */
    private void showDispatchResourceDialog(int number) {
        if (dispatchResDialog == null) {
            dispatchResDialog = new DispatchResourceDialog(this, v -> {
                dispatchResDialog.dismiss();
                this.onBackPressed();
            });
        }
        // A count of zero or less neither shows the dialog nor posts the event.
        if (number > 0) {
            // The dialog is only shown while the activity is not finishing, but the event below is
            // posted either way.
            if (!isFinishing()) {
                dispatchResDialog.setNumber(number + "");
                dispatchResDialog.show();
            }

            // The event carries only its tag, with null data.
            EventMessage<String> eventMessage = new EventMessage<>("student/msg_data_browser_activity_dismiss_resource", null);
            EventBusManager.getInstance().post(eventMessage);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dispatchResDialog != null) {
            dispatchResDialog = null;
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
