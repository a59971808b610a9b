/*
 * Describes the data of the replay-video request as a list of recordings, one Source each. The
 * parser fills each Source's private fields through its setters, and the player reads them back
 * through the getters. The one exception is time_compare, a public field with no accessors. No
 * field is checked or converted here. A missing field stays null, and an absent list stays null
 * rather than empty, so callers must test before they iterate.
 */
package com.jallanix.student.mvp.model.bean;

import java.util.List;

/**
 * 回放视频：v1/units/{unit_id}/videos 的 data。
 */
public class RecordVideoSource {
    /**
     * Stays null, not empty, when the response has no list, so check for null before looping.
     */
    private List<Source> list;

    public List<Source> getList() {
        return list;
    }

    public void setList(List<Source> list) {
        this.list = list;
    }

    /**
     * 一段录制；time_compare 不为空时有课件时间轴。
     */
    public static class Source {
        /**
         * Kept apart from video_url_style3, so each recording can carry two separate addresses;
         * this class never chooses between them.
         */
        private String video_url;
        private String video_url_style3;
        private String video_thumb_url;
        private String vstyle;
        private String record_time;

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public String getVideo_url_style3() {
            return video_url_style3;
        }

        public void setVideo_url_style3(String video_url_style3) {
            this.video_url_style3 = video_url_style3;
        }

        public String getVideo_thumb_url() {
            return video_thumb_url;
        }

        public void setVideo_thumb_url(String video_thumb_url) {
            this.video_thumb_url = video_thumb_url;
        }

        public String getVstyle() {
            return vstyle;
        }

        public void setVstyle(String vstyle) {
            this.vstyle = vstyle;
        }

        public String getRecord_time() {
            return record_time;
        }

        public void setRecord_time(String record_time) {
            this.record_time = record_time;
        }

        /**
         * Declared as Object, so its runtime type depends on what the parser builds from the
         * response; test the type before casting it.
         */
        public Object time_compare;

    }
}
