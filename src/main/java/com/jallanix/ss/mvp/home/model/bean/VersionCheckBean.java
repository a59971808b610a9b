/*
 * Holds the result of an update check: the latest version, a changelog, the update time, a
 * download url and a force flag, all as strings.
 */
package com.jallanix.ss.mvp.home.model.bean;

/**
 * 版本检查结果
 */
public class VersionCheckBean {
    private String latest_version;
    private String changelog;
    private String updated_at;
    private String download_url;
    /**
     * A text flag, not a boolean, so callers must compare it as a string.
     */
    private String is_force;

    public String getLatest_version() {
        return latest_version;
    }

    public String getChangelog() {
        return changelog;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getDownload_url() {
        return download_url;
    }

    public String getIs_force() {
        return is_force;
    }
}
