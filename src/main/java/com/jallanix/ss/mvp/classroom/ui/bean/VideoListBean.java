/*
 * Lists the resources of a classroom number: each row has an id, a type, a title and one or more
 * files with a url and a thumbnail url. type arrives as a String, so compare it with text such as
 * "2", not with the int 2.
 */
package com.jallanix.ss.mvp.classroom.ui.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 教室号资源: type 1 全景, 2 视频, 3 图片
 */
public class VideoListBean {
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * ListBean and FilepathBean are Serializable so a list of rows can travel as the
     * "resources_list" intent extra of ClassRoomShowResListActivity; any field added must be
     * serializable too.
     */
    public static class ListBean implements Serializable {
        private String id;
        private String type;
        private String title;
        private List<FilepathBean> filepath;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public List<FilepathBean> getFilepath() {
            return filepath;
        }

        public static class FilepathBean implements Serializable {
            private String url;
            private String thumb_url;

            public String getUrl() {
                return url;
            }

            public String getThumb_url() {
                return thumb_url;
            }
        }
    }
}
