/* Stand-in for MVPArms (com.jess.arms, not served): what the ConfigModules set for the whole app. */
package com.jess.arms.di.module;

import android.content.Context;

import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;

import okhttp3.OkHttpClient;

public class GlobalConfigModule {
    final String baseUrl;
    final OkhttpConfiguration okhttpConfiguration;
    final BaseImageLoaderStrategy imageLoaderStrategy;

    private GlobalConfigModule(Builder builder) {
        baseUrl = builder.baseUrl;
        okhttpConfiguration = builder.okhttpConfiguration;
        imageLoaderStrategy = builder.imageLoaderStrategy;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void configOkhttp(Context context, OkHttpClient.Builder builder) {
        if (okhttpConfiguration != null) okhttpConfiguration.configOkhttp(context, builder);
    }

    public BaseImageLoaderStrategy getImageLoaderStrategy() {
        return imageLoaderStrategy;
    }

    public interface OkhttpConfiguration {
        void configOkhttp(Context context, OkHttpClient.Builder builder);
    }

    public static final class Builder {
        private String baseUrl;
        private OkhttpConfiguration okhttpConfiguration;
        private BaseImageLoaderStrategy imageLoaderStrategy;

        public Builder baseurl(String baseUrl) {
            // Any string is taken, even an empty one; MVPArms' builder throws on an empty base
            // URL.
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder okhttpConfiguration(OkhttpConfiguration configuration) {
            this.okhttpConfiguration = configuration;
            return this;
        }

        public Builder imageLoaderStrategy(BaseImageLoaderStrategy strategy) {
            this.imageLoaderStrategy = strategy;
            return this;
        }

        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }
}
