// Stand-in for com.teprinciple:updateapputils 2.x (not served): the members the app calls.
// update() shows the update prompt over the current screen; its button hands the apk address to the
// system (ACTION_VIEW), which downloads it, instead of the library's own downloader and installer.
package update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import com.jess.arms.integration.AppManager;

import model.UiConfig;
import model.UpdateConfig;

public class UpdateAppUtils {
    private String apkUrl = "";
    private String updateTitle = "";
    private CharSequence updateContent = "";

    public static UpdateAppUtils getInstance() {
        return new UpdateAppUtils();
    }

    public UpdateAppUtils apkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public UpdateAppUtils updateTitle(String updateTitle) {
        this.updateTitle = updateTitle;
        return this;
    }

    public UpdateAppUtils updateContent(CharSequence updateContent) {
        this.updateContent = updateContent;
        return this;
    }

    /**
     * The config is dropped, and so is uiConfig's below, while the library applies them, as a
     * forced update or its own dialog's look.
     */
    public UpdateAppUtils updateConfig(UpdateConfig updateConfig) {
        return this;
    }

    public UpdateAppUtils uiConfig(UiConfig uiConfig) {
        return this;
    }

    public void update() {
        Activity activity = AppManager.getAppManager().getTopActivity();
        if (activity == null) return;
        new AlertDialog.Builder(activity)
                .setTitle(updateTitle)
                .setMessage(updateContent)
                .setPositiveButton("立即更新", (dialog, which) ->
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apkUrl))))
                .setNegativeButton("以后再说", null)
                .show();
    }
}
