/* Stand-in for MVPArms (com.jess.arms, not served): loads images through the strategy that the ConfigModules set. */
package com.jess.arms.http.imageloader;

import android.content.Context;

public final class ImageLoader {
    private BaseImageLoaderStrategy mStrategy;

    public ImageLoader(BaseImageLoaderStrategy strategy) {
        this.mStrategy = strategy;
    }

    @SuppressWarnings("unchecked")
    public <T extends ImageConfig> void loadImage(Context context, T config) {
        // With no strategy this silently does nothing, while MVPArms' ImageLoader throws a
        // NullPointerException.
        if (mStrategy != null) mStrategy.loadImage(context, config);
    }

    @SuppressWarnings("unchecked")
    public <T extends ImageConfig> void clear(Context context, T config) {
        if (mStrategy != null) mStrategy.clear(context, config);
    }
}
