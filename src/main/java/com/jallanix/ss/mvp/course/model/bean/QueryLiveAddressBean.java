/*
 * Holds one live entry's details: ids and a title, status values, a thumbnail URL, and several
 * pull, push and HLS URL strings including _style3 variants. It also has a vstyle number and a
 * nested window_ratio that holds a SmallBean with two strings, x and y. Values are stored and
 * returned exactly as given. toString prints every field and nests the WindowRatioBean and
 * SmallBean output.
 */
package com.jallanix.ss.mvp.course.model.bean;

public class QueryLiveAddressBean {

    /**
     * live_type, vstyle and live_status are ints, so an unset value reads 0, the same as a real 0;
     * status, by contrast, is a String and reads null.
     */
    private int live_type;
    private String live_id;
    private String live_title;
    private String thumb_url;
    /**
     * The URL fields are independent strings; nothing here picks one or checks that any of them is
     * set.
     */
    private String pull_url;
    private String push_url;
    private String hls_url;
    private String pull_url_style3;
    private String hls_url_style3;
    private int vstyle;
    /**
     * window_ratio is null until set, so reaching the small pair needs two null checks, first on
     * getWindow_ratio() and then on getSmall().
     */
    private WindowRatioBean window_ratio;
    private String status;
    private String activity_id;
    private int live_status;
    /**
     * live_start_time is kept as text; no parsing or time zone handling happens here.
     */
    private String live_start_time;

    /**
     * Prints fields in an order different from the declarations, starting with activity_id;
     * window_ratio expands through the nested toString, for example
     * window_ratio=WindowRatioBean{small=SmallBean{x='1', y='2'}}.
     */
    @Override
    public String toString() {
        return "DataBean{" +
                "activity_id='" + activity_id + '\'' +
                ", live_type=" + live_type +
                ", live_id='" + live_id + '\'' +
                ", live_title='" + live_title + '\'' +
                ", live_status=" + live_status +
                ", live_start_time='" + live_start_time + '\'' +
                ", thumb_url='" + thumb_url + '\'' +
                ", pull_url='" + pull_url + '\'' +
                ", push_url='" + push_url + '\'' +
                ", hls_url='" + hls_url + '\'' +
                ", pull_url_style3='" + pull_url_style3 + '\'' +
                ", hls_url_style3='" + hls_url_style3 + '\'' +
                ", vstyle=" + vstyle +
                ", window_ratio=" + window_ratio +
                ", status='" + status + '\'' +
                '}';
    }

    public String getPush_url() {
        return push_url;
    }

    public void setPush_url(String push_url) {
        this.push_url = push_url;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public int getLive_type() {
        return live_type;
    }

    public void setLive_type(int live_type) {
        this.live_type = live_type;
    }

    public String getLive_id() {
        return live_id;
    }

    public void setLive_id(String live_id) {
        this.live_id = live_id;
    }

    public String getLive_title() {
        return live_title;
    }

    public void setLive_title(String live_title) {
        this.live_title = live_title;
    }

    public int getLive_status() {
        return live_status;
    }

    public void setLive_status(int live_status) {
        this.live_status = live_status;
    }

    public String getLive_start_time() {
        return live_start_time;
    }

    public void setLive_start_time(String live_start_time) {
        this.live_start_time = live_start_time;
    }

    public String getThumb_url() {
        return thumb_url;
    }

    public void setThumb_url(String thumb_url) {
        this.thumb_url = thumb_url;
    }

    public String getPull_url() {
        return pull_url;
    }

    public void setPull_url(String pull_url) {
        this.pull_url = pull_url;
    }

    public String getHls_url() {
        return hls_url;
    }

    public void setHls_url(String hls_url) {
        this.hls_url = hls_url;
    }

    public String getPull_url_style3() {
        return pull_url_style3;
    }

    public void setPull_url_style3(String pull_url_style3) {
        this.pull_url_style3 = pull_url_style3;
    }

    public String getHls_url_style3() {
        return hls_url_style3;
    }

    public void setHls_url_style3(String hls_url_style3) {
        this.hls_url_style3 = hls_url_style3;
    }

    public int getVstyle() {
        return vstyle;
    }

    public void setVstyle(int vstyle) {
        this.vstyle = vstyle;
    }

    public WindowRatioBean getWindow_ratio() {
        return window_ratio;
    }

    public void setWindow_ratio(WindowRatioBean window_ratio) {
        this.window_ratio = window_ratio;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * A static nested type with one SmallBean field; because it is static, it needs no
     * QueryLiveAddressBean instance.
     */
    public static class WindowRatioBean {
        @Override
        public String toString() {
            return "WindowRatioBean{" +
                    "small=" + small +
                    '}';
        }

        private SmallBean small;

        public SmallBean getSmall() {
            return small;
        }

        public void setSmall(SmallBean small) {
            this.small = small;
        }

        /**
         * x and y are Strings, not numbers, so any arithmetic needs a parse first, and that parse
         * throws NumberFormatException on text that is not numeric.
         */
        public static class SmallBean {

            private String x;
            private String y;

            /**
             * Quotes both values, so an unset pair prints as x='null', y='null'.
             */
            @Override
            public String toString() {
                return "SmallBean{" +
                        "x='" + x + '\'' +
                        ", y='" + y + '\'' +
                        '}';
            }

            public String getX() {
                return x;
            }

            public void setX(String x) {
                this.x = x;
            }

            public String getY() {
                return y;
            }

            public void setY(String y) {
                this.y = y;
            }
        }
    }
}
