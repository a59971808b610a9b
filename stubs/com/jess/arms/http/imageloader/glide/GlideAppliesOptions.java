/* Stand-in for MVPArms (com.jess.arms, not served): a strategy's own Glide options. */
package com.jess.arms.http.imageloader.glide;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

public interface GlideAppliesOptions {
    void applyGlideOptions(Context context, GlideBuilder builder);
}
