/*
 * Singleton that chooses, stores and applies the server domains. init() must run before any other
 * method, because it creates the "net_config" preference store that all of them read; it then
 * loads the saved domains, falling back to release values, into both RetrofitUrlManager and Api's
 * static fields. environment(boolean) applies the fixed release or debug set, and the public
 * saveDomains applies a user-entered custom set. Both end in the private saveDomains, which writes
 * to preferences and RetrofitUrlManager and records the environment type under key_api_env_type.
 */
package com.jallanix.common.arch.http;

import android.text.TextUtils;
import android.util.Log;

import com.jallanix.common.utils.SPUtils;

import java.util.HashMap;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

public class ApiManager {
    /**
     * Values stored under key_api_env_type; getEnvType returns -1 instead when nothing has been
     * stored yet.
     */
    public static final int ENV_TYPE_RELEASE = 0;
    public static final int ENV_TYPE_DEBUG = 1;
    public static final int ENV_TYPE_CUSTOM = 2;
    private static final ApiManager ourInstance = new ApiManager();
    /**
     * Null until init() runs, so calling any getter or save method earlier throws
     * NullPointerException.
     */
    private SPUtils spUtils;

    public static ApiManager getInstance() {
        return ourInstance;
    }

    private ApiManager() {
    }

    public void init() {
        Log.i("ApiManager", "init");
        spUtils = SPUtils.getInstance("net_config");
        initConfig();
    }

    /**
     * The websocket domain is deliberately left out of this map, so it only reaches
     * Api.DOMAIN_CLOUD_WSS below and is never registered with RetrofitUrlManager, matching what
     * saveDomains does.
     */
    private void initConfig() {
        HashMap<String, String> domainConfigs = new HashMap<>();
        domainConfigs.put("key_domain_account", Api.Release.DOMAIN_ACCOUNT);
        domainConfigs.put("key_domain_api", Api.Release.DOMAIN_API);
        domainConfigs.put("key_domain_cloud_control", Api.Release.DOMAIN_CLOUD_CONTROL);
        domainConfigs.put("key_domain_file", Api.Release.DOMAIN_FILE);
        domainConfigs.put("key_domain_html", Api.Release.DOMAIN_HTML);
        domainConfigs.put("key_domain_release_api", Api.DOMAIN_RELEASE_API);
        domainConfigs.put("key_domain_article_share", Api.Release.DOMAIN_ARTICLE_SHARE);

        // Each saved domain wins over the release default; for example, with no stored
        // key_domain_api the release API domain is registered, while a previously saved debug API
        // domain is registered instead.
        for (String key : domainConfigs.keySet()) {
            String defaultValue = domainConfigs.get(key);
            String domain = spUtils.getString(key, defaultValue);
            RetrofitUrlManager.getInstance().putDomain(key, domain);
        }
        // Mirrors the same stored values into Api so code that reads the fields directly agrees
        // with RetrofitUrlManager.
        Api.DOMAIN_ACCOUNT = spUtils.getString("key_domain_account", Api.Release.DOMAIN_ACCOUNT);
        Api.DOMAIN_API = spUtils.getString("key_domain_api", Api.Release.DOMAIN_API);
        Api.DOMAIN_CLOUD_CONTROL = spUtils.getString("key_domain_cloud_control", Api.Release.DOMAIN_CLOUD_CONTROL);
        Api.DOMAIN_FILE = spUtils.getString("key_domain_file", Api.Release.DOMAIN_FILE);
        Api.DOMAIN_HTML = spUtils.getString("key_domain_html", Api.Release.DOMAIN_HTML);
        Api.DOMAIN_ARTICLE_SHARE = spUtils.getString("key_domain_article_share", Api.Release.DOMAIN_ARTICLE_SHARE);
        Api.DOMAIN_CLOUD_WSS = spUtils.getString("key_domain_cloud_wss", Api.Release.DOMAIN_CLOUD_WSS);


        // A stored type of -1 means first launch, so it is recorded as release; that matches the
        // release defaults loaded above.
        int envType = getEnvType();
        if (envType == -1) {
            spUtils.put("key_api_env_type", ENV_TYPE_RELEASE);
        }
    }

    /**
     * Falls back to the built-in client id when no custom one has been saved.
     */
    public String getClientId() {
        return spUtils.getString("key_client_id", "learnhub_android");
    }

    public String getAppLogo() {
        return spUtils.getString("key_app_logo");
    }

    public String getAPPName() {
        return spUtils.getString("key_setplat_name");
    }

    public int getEnvType() {
        return spUtils.getInt("key_api_env_type", -1);
    }

    /**
     * Switches every domain to the fixed Release or Debug set, persists that choice, and resets
     * the client id. Resetting it replaces any client id left by a custom configuration.
     */
    public void environment(boolean isRelease) {
        Api.DOMAIN_ACCOUNT = isRelease ? Api.Release.DOMAIN_ACCOUNT : Api.Debug.DOMAIN_ACCOUNT;
        Api.DOMAIN_API = isRelease ? Api.Release.DOMAIN_API : Api.Debug.DOMAIN_API;
        Api.DOMAIN_CLOUD_CONTROL = isRelease ? Api.Release.DOMAIN_CLOUD_CONTROL : Api.Debug.DOMAIN_CLOUD_CONTROL;
        Api.DOMAIN_FILE = isRelease ? Api.Release.DOMAIN_FILE : Api.Debug.DOMAIN_FILE;
        Api.DOMAIN_HTML = isRelease ? Api.Release.DOMAIN_HTML : Api.Debug.DOMAIN_HTML;
        Api.DOMAIN_CLOUD_WSS = isRelease ? Api.Release.DOMAIN_CLOUD_WSS : Api.Debug.DOMAIN_CLOUD_WSS;
        Api.DOMAIN_ARTICLE_SHARE = isRelease ? Api.Release.DOMAIN_ARTICLE_SHARE : Api.Debug.DOMAIN_ARTICLE_SHARE;
        // The websocket key must be in this map, because the private saveDomains takes it out and
        // handles it separately.
        HashMap<String, String> domainConfigs = new HashMap<>();
        domainConfigs.put("key_domain_account", Api.DOMAIN_ACCOUNT);
        domainConfigs.put("key_domain_api", Api.DOMAIN_API);
        domainConfigs.put("key_domain_cloud_control", Api.DOMAIN_CLOUD_CONTROL);
        domainConfigs.put("key_domain_file", Api.DOMAIN_FILE);
        domainConfigs.put("key_domain_html", Api.DOMAIN_HTML);
        domainConfigs.put("key_domain_cloud_wss", Api.DOMAIN_CLOUD_WSS);
        domainConfigs.put("key_domain_release_api", Api.DOMAIN_RELEASE_API);
        domainConfigs.put("key_domain_article_share", Api.DOMAIN_ARTICLE_SHARE);
        int envType = isRelease ? ENV_TYPE_RELEASE : ENV_TYPE_DEBUG;
        saveDomains(domainConfigs, envType);
        spUtils.put("key_client_id", "learnhub_android");
    }

    /**
     * Saves a custom environment and returns true, or returns false and changes nothing when any
     * required value is empty. appLogo is the only argument not checked. lessonDomain is stored as
     * the html domain and cloudPlaybackDomain as the websocket domain. The article-share domain
     * keeps whatever Api currently holds.
     */
    public boolean saveDomains(String accountDomain,
                               String apiDomain,
                               String cloudControlDomain,
                               String fileDomain,
                               String lessonDomain,
                               String cloudPlaybackDomain,
                               String clientId,
                               String appLogo, String appName) {
        // 判断是否填完了
        if (TextUtils.isEmpty(accountDomain) ||
                TextUtils.isEmpty(apiDomain) ||
                TextUtils.isEmpty(cloudControlDomain) ||
                TextUtils.isEmpty(fileDomain) ||
                TextUtils.isEmpty(lessonDomain) ||
                TextUtils.isEmpty(cloudPlaybackDomain) ||
                TextUtils.isEmpty(clientId) || TextUtils.isEmpty(appName)) {
            return false;
        }
        HashMap<String, String> domainConfigs = new HashMap<>();
        domainConfigs.put("key_domain_account", accountDomain);
        domainConfigs.put("key_domain_api", apiDomain);
        domainConfigs.put("key_domain_cloud_control", cloudControlDomain);
        domainConfigs.put("key_domain_file", fileDomain);
        domainConfigs.put("key_domain_html", lessonDomain);
        domainConfigs.put("key_domain_cloud_wss", cloudPlaybackDomain);
        domainConfigs.put("key_domain_release_api", Api.DOMAIN_RELEASE_API);
        domainConfigs.put("key_domain_article_share", Api.DOMAIN_ARTICLE_SHARE);
        // Api's fields other than the websocket one are not updated on this path; they pick up the
        // new values from preferences the next time init() runs.
        saveDomains(domainConfigs, ENV_TYPE_CUSTOM);
        spUtils.put("key_client_id", clientId);
        spUtils.put("key_app_logo", appLogo);
        spUtils.put("key_setplat_name", appName);
        return true;
    }

    /**
     * Removes key_domain_cloud_wss from the caller's map, so that domain goes to preferences and
     * Api but never to RetrofitUrlManager. The remaining keys are registered and persisted one by
     * one. Api's other fields are left for the caller to set.
     */
    private void saveDomains(HashMap<String, String> domainConfigs, int envType) {
        String wss = domainConfigs.get("key_domain_cloud_wss");
        spUtils.put("key_domain_cloud_wss", wss);
        Api.DOMAIN_CLOUD_WSS = wss;
        // The key must be removed before the loop, or the websocket domain would be handed to
        // RetrofitUrlManager like an HTTP domain.
        domainConfigs.remove("key_domain_cloud_wss");

        for (String key : domainConfigs.keySet()) {
            String domain = domainConfigs.get(key);
            RetrofitUrlManager.getInstance().putDomain(key, domain);

            spUtils.put(key, domain);
        }
        // The environment type is written only after every domain has been stored.
        spUtils.put("key_api_env_type", envType);
    }
}
