// Stand-in for com.teprinciple:updateapputils 2.x (not served): the members the app calls.
// A plain stand-in: update() keeps the request (url, title, content, configs) where it can be read back;
// no download or install runs here.
package update;

import model.UiConfig;
import model.UpdateConfig;

public class UpdateAppUtils {
    private static UpdateAppUtils sInstance;
    private static UpdateAppUtils sLastUpdate;

    private String apkUrl = "";
    private String updateTitle = "";
    private CharSequence updateContent = "";
    private UpdateConfig updateConfig = new UpdateConfig();
    private UiConfig uiConfig = new UiConfig();

    public static UpdateAppUtils getInstance() {
        if (sInstance == null) {
            sInstance = new UpdateAppUtils();
        }
        return sInstance;
    }

    /**
     * The last request passed to update(), or null if none was made.
     */
    public static UpdateAppUtils getLastUpdate() {
        return sLastUpdate;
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

    public UpdateAppUtils updateConfig(UpdateConfig updateConfig) {
        this.updateConfig = updateConfig;
        return this;
    }

    public UpdateAppUtils uiConfig(UiConfig uiConfig) {
        this.uiConfig = uiConfig;
        return this;
    }

    public void update() {
        sLastUpdate = this;
        sInstance = null;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public String getUpdateTitle() {
        return updateTitle;
    }

    public CharSequence getUpdateContent() {
        return updateContent;
    }

    public UpdateConfig getUpdateConfig() {
        return updateConfig;
    }

    public UiConfig getUiConfig() {
        return uiConfig;
    }
}
