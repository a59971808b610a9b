/*
 * Holds the latest version record: version string, changelog, update time, download url and a
 * force flag. All of them are strings stored and returned as given.
 */
package com.jallanix.common.bean;

import java.io.Serializable;
/**
 * 最新版本（v1/app/latest/version）
 */
public class VersionCheckBean implements Serializable {
    /**
     * Plain String; nothing here parses it, so comparing it with an installed version is left to
     * callers.
     */
    private String latest_version;

    public String getLatest_version() {
        return latest_version;
    }

    public void setLatest_version(String latest_version) {
        this.latest_version = latest_version;
    }

    private String changelog;

    public String getChangelog() {
        return changelog;
    }

    public void setChangelog(String changelog) {
        this.changelog = changelog;
    }

    private String updated_at;

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    private String download_url;

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    /**
     * Kept as a String rather than a boolean, so callers decide which values count as a forced
     * update.
     */
    private String is_force;

    public String getIs_force() {
        return is_force;
    }

    public void setIs_force(String is_force) {
        this.is_force = is_force;
    }

}
