/*
 * Describes a set of recorded videos: a total, a total_duration and a list of ListBean items. Each
 * item has ids, a title, a tag, URLs, an upload time string, a list of TimeCompareBean start and
 * end pairs, and a list of SpeechBean entries. Every nested type is a static class, so each can be
 * created and serialized without an outer instance. The root toString reaches down through the
 * lists to every nested bean. Nothing here computes or checks values.
 */
package com.jallanix.ss.mvp.course.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, together with ListBean and its nested types.
 */
public class ReturnVideoBean implements Serializable{

    /**
     * total and total_duration are set on their own and are never recomputed from list or from any
     * video_duration, so a list of 3 items may still carry total 5.
     */
    private int total;
    private int total_duration;
    /**
     * The graph serializes only if the list objects do as well: ArrayList does, while a list class
     * that is not Serializable makes writeObject throw NotSerializableException.
     */
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTotal_duration() {
        return total_duration;
    }

    public void setTotal_duration(int total_duration) {
        this.total_duration = total_duration;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Prints total, total_duration and the list, which expands into each ListBean and its
     * time_compare and speech lists, so the output grows with every nested entry.
     */
    @Override
    public String toString() {
        return "DataBean{" +
                "total=" + total +
                ", total_duration=" + total_duration +
                ", list=" + list +
                '}';
    }

    /**
     * No serialVersionUID is declared here or in any nested class, so each gets one computed from
     * its shape; changing fields stops copies written before from reading back.
     */
    public static class ListBean implements Serializable {

        /**
         * live_type, classroom_level, video_id, video_uid and vstyle are ints that read 0 when
         * unset; the remaining scalar fields are Strings that read null.
         */
        private int live_type;
        private String live_id;
        private String record_time;
        private String classroom_id;
        private int classroom_level;
        private int video_id;
        private String video_title;
        private String video_tag;
        private int video_uid;
        /**
         * video_duration and record_time are text, unlike the int total_duration above, so summing
         * durations needs a parse first.
         */
        private String video_duration;
        private String video_thumb_url;
        private int vstyle;
        private String video_url;
        private String video_url_style3;
        private String video_upload_at;
        /**
         * time_compare and speech are separate lists; nothing here keeps their lengths equal or
         * their entries in step.
         */
        private List<TimeCompareBean> time_compare;
        private List<SpeechBean> speech;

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

        public String getRecord_time() {
            return record_time;
        }

        public void setRecord_time(String record_time) {
            this.record_time = record_time;
        }

        public String getClassroom_id() {
            return classroom_id;
        }

        public void setClassroom_id(String classroom_id) {
            this.classroom_id = classroom_id;
        }

        public int getClassroom_level() {
            return classroom_level;
        }

        public void setClassroom_level(int classroom_level) {
            this.classroom_level = classroom_level;
        }

        public int getVideo_id() {
            return video_id;
        }

        public void setVideo_id(int video_id) {
            this.video_id = video_id;
        }

        public String getVideo_title() {
            return video_title;
        }

        public void setVideo_title(String video_title) {
            this.video_title = video_title;
        }

        public String getVideo_tag() {
            return video_tag;
        }

        public void setVideo_tag(String video_tag) {
            this.video_tag = video_tag;
        }

        public int getVideo_uid() {
            return video_uid;
        }

        public void setVideo_uid(int video_uid) {
            this.video_uid = video_uid;
        }

        public String getVideo_duration() {
            return video_duration;
        }

        public void setVideo_duration(String video_duration) {
            this.video_duration = video_duration;
        }

        public String getVideo_thumb_url() {
            return video_thumb_url;
        }

        public void setVideo_thumb_url(String video_thumb_url) {
            this.video_thumb_url = video_thumb_url;
        }

        public int getVstyle() {
            return vstyle;
        }

        public void setVstyle(int vstyle) {
            this.vstyle = vstyle;
        }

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

        public String getVideo_upload_at() {
            return video_upload_at;
        }

        public void setVideo_upload_at(String video_upload_at) {
            this.video_upload_at = video_upload_at;
        }

        /**
         * Returns the stored list reference, so changes made through it affect this bean and
         * anything sharing the list.
         */
        public List<TimeCompareBean> getTime_compare() {
            return time_compare;
        }

        /**
         * Stores the caller's list, not a copy; passing null leaves time_compare null, so readers
         * must check before iterating.
         */
        public void setTime_compare(List<TimeCompareBean> time_compare) {
            this.time_compare = time_compare;
        }

        public List<SpeechBean> getSpeech() {
            return speech;
        }

        public void setSpeech(List<SpeechBean> speech) {
            this.speech = speech;
        }

        /**
         * Appends all seventeen fields in declaration order; time_compare and speech print through
         * their elements' toString.
         */
        @Override
        public String toString() {
            return "ListBean{" +
                    "live_type=" + live_type +
                    ", live_id='" + live_id + '\'' +
                    ", record_time='" + record_time + '\'' +
                    ", classroom_id='" + classroom_id + '\'' +
                    ", classroom_level=" + classroom_level +
                    ", video_id=" + video_id +
                    ", video_title='" + video_title + '\'' +
                    ", video_tag='" + video_tag + '\'' +
                    ", video_uid=" + video_uid +
                    ", video_duration='" + video_duration + '\'' +
                    ", video_thumb_url='" + video_thumb_url + '\'' +
                    ", vstyle=" + vstyle +
                    ", video_url='" + video_url + '\'' +
                    ", video_url_style3='" + video_url_style3 + '\'' +
                    ", video_upload_at='" + video_upload_at + '\'' +
                    ", time_compare=" + time_compare +
                    ", speech=" + speech +
                    '}';
        }

        /**
         * Pairs a StratTimeBean with an EndTimeBean; either may be null, and nothing here checks
         * that the end comes after the start.
         */
        public static class TimeCompareBean implements Serializable {

            private StratTimeBean strat_time;
            private EndTimeBean end_time;

            public StratTimeBean getStrat_time() {
                return strat_time;
            }

            public void setStrat_time(StratTimeBean strat_time) {
                this.strat_time = strat_time;
            }

            public EndTimeBean getEnd_time() {
                return end_time;
            }

            public void setEnd_time(EndTimeBean end_time) {
                this.end_time = end_time;
            }

            /**
             * Prints both nested beans, and an unset one shows as null, as in
             * TimeCompareBean{strat_time=null, end_time=null} for a fresh instance.
             */
            @Override
            public String toString() {
                return "TimeCompareBean{" +
                        "strat_time=" + strat_time +
                        ", end_time=" + end_time +
                        '}';
            }

            /**
             * timestamp is an int capped at 2,147,483,647, so a larger value cannot be stored
             * here.
             */
            public static class StratTimeBean implements Serializable {

                private int timestamp;
                private int relative_time;

                public int getTimestamp() {
                    return timestamp;
                }

                public void setTimestamp(int timestamp) {
                    this.timestamp = timestamp;
                }

                public int getRelative_time() {
                    return relative_time;
                }

                public void setRelative_time(int relative_time) {
                    this.relative_time = relative_time;
                }

                /**
                 * Prints both ints, for example StratTimeBean{timestamp=0, relative_time=0} for an
                 * instance that was never set.
                 */
                @Override
                public String toString() {
                    return "StratTimeBean{" +
                            "timestamp=" + timestamp +
                            ", relative_time=" + relative_time +
                            '}';
                }
            }

            /**
             * Same shape as StratTimeBean but a separate class, so neither can be assigned to the
             * other and code handling both must deal with each type.
             */
            public static class EndTimeBean implements Serializable {

                private int timestamp;
                private int relative_time;

                public int getTimestamp() {
                    return timestamp;
                }

                public void setTimestamp(int timestamp) {
                    this.timestamp = timestamp;
                }

                public int getRelative_time() {
                    return relative_time;
                }

                public void setRelative_time(int relative_time) {
                    this.relative_time = relative_time;
                }

                @Override
                public String toString() {
                    return "EndTimeBean{" +
                            "timestamp=" + timestamp +
                            ", relative_time=" + relative_time +
                            '}';
                }
            }
        }

        /**
         * Holds a String t, ints e and b, and a boolean isture, with no checks between e and b.
         */
        public static class SpeechBean implements Serializable {

            private String t;
            private int e;
            private int b;
            private boolean isture;

            public String getT() {
                return t;
            }

            public void setT(String t) {
                this.t = t;
            }

            public int getE() {
                return e;
            }

            public void setE(int e) {
                this.e = e;
            }

            public int getB() {
                return b;
            }

            public void setB(int b) {
                this.b = b;
            }

            /**
             * An is-prefixed getter on a field already named isture gives the accessor isIsture,
             * which bean tools read as the property isture.
             */
            public boolean isIsture() {
                return isture;
            }

            public void setIsture(boolean isture) {
                this.isture = isture;
            }

            /**
             * Prints t quoted, e and b as numbers and isture as true or false, for example
             * SpeechBean{t='a', e=5, b=2, isture=false}.
             */
            @Override
            public String toString() {
                return "SpeechBean{" +
                        "t='" + t + '\'' +
                        ", e=" + e +
                        ", b=" + b +
                        ", isture=" + isture +
                        '}';
            }
        }
    }
}
