/* Stand-in for skin-support (skin.support, not served): the app loads the default skin only, which is its own resources. */
package skin.support;

import android.app.Application;

public class SkinCompatManager {
    private static final SkinCompatManager INSTANCE = new SkinCompatManager();

    public static SkinCompatManager withoutActivity(Application application) {
        return INSTANCE;
    }

    public static SkinCompatManager getInstance() {
        return INSTANCE;
    }

    /**
     * An empty body, unlike the library, which loads the skin saved in its settings.
     */
    public void loadSkin() {
    }

    public SkinCompatManager setSkinAllActivityEnable(boolean enable) {
        return this;
    }
}
