/*
 * Holds an error code, an error message and a list of DataBean entries, each with one url; only
 * getters exist, so getData returns null unless the list was filled.
 */
package com.jallanix.ss.mvp.coursecircle.bean;

import java.util.List;

/**
 * 文件上传的结果 (不包在 BaseResponse 里)
 */
public class UploadPhoneBean {
    private int errcode;
    private String errmsg;
    private List<DataBean> data;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
