/*
 * Holds one websocket message as parsed data. It has a flat set of top-level String fields, a
 * nested ContentModel in msg, and an optional list of MemberModel in members. Every field starts
 * as null and changes only through its setter; nothing validates or converts values, so
 * numeric-looking fields stay Strings. ContentModel can nest further ScnModel entries in scn. All
 * four classes implement Serializable, so a whole message tree can go through Java serialization
 * as long as its lists are serializable implementations.
 */
package com.jallanix.common.websocket.bean;

import java.io.Serializable;
import java.util.List;
/**
 * 课堂 websocket 消息（fastjson 解析）：act 为消息类型，mod 为模块，msg 为内容
 */
public class WSMessage implements Serializable {
    /**
     * Fields are filled by property name through bean-style get/set pairs. Renaming an accessor
     * therefore changes which key fills the field, even if the field name stays the same.
     */
    private String act;

    public String getAct() {
        return act;
    }

    public void setAct(String act) {
        this.act = act;
    }

    /**
     * This field is separate from ContentModel's own type; a message may set either, both or
     * neither.
     */
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    private String mod;

    public String getMod() {
        return mod;
    }

    public void setMod(String mod) {
        this.mod = mod;
    }

    /**
     * uid, etag and tag also exist on ContentModel. The two levels are independent fields, and no
     * code here copies one into the other.
     */
    private String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    private String from;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    private String to;

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    private String etag;

    public String getEtag() {
        return etag;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    /**
     * Kept as a single String, not a list; any splitting is up to the caller.
     */
    private String groups;

    public String getGroups() {
        return groups;
    }

    public void setGroups(String groups) {
        this.groups = groups;
    }

    private String tag;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * vi through did are stored exactly as received, and nothing in this class reads or checks
     * them.
     */
    private String vi;

    public String getVi() {
        return vi;
    }

    public void setVi(String vi) {
        this.vi = vi;
    }

    private String hw;

    public String getHw() {
        return hw;
    }

    public void setHw(String hw) {
        this.hw = hw;
    }

    private String nm;

    public String getNm() {
        return nm;
    }

    public void setNm(String nm) {
        this.nm = nm;
    }

    private String os;

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    private String buid;

    public String getBuid() {
        return buid;
    }

    public void setBuid(String buid) {
        this.buid = buid;
    }

    private String dt;

    public String getDt() {
        return dt;
    }

    public void setDt(String dt) {
        this.dt = dt;
    }

    private String did;

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    /**
     * Null when the message carries no content object, so call sites must check it before calling
     * getters on it.
     */
    private ContentModel msg;

    public ContentModel getMsg() {
        return msg;
    }

    public void setMsg(ContentModel msg) {
        this.msg = msg;
    }

    /**
     * The getter returns the stored list itself, so a caller that changes it changes this message.
     */
    private List<MemberModel> members;

    public List<MemberModel> getMembers() {
        return members;
    }

    public void setMembers(List<MemberModel> members) {
        this.members = members;
    }

    /**
     * Declared as a static nested class, so it can be created without an enclosing WSMessage. It
     * relies on the default no-arg constructor, which it keeps only while no other constructor is
     * added.
     */
    public static class ContentModel implements Serializable {
        private String type;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        private String stat;

        public String getStat() {
            return stat;
        }

        public void setStat(String stat) {
            this.stat = stat;
        }

        private String mn;

        public String getMn() {
            return mn;
        }

        public void setMn(String mn) {
            this.mn = mn;
        }

        private String st;

        public String getSt() {
            return st;
        }

        public void setSt(String st) {
            this.st = st;
        }

        private String sn;

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        private String sr;

        public String getSr() {
            return sr;
        }

        public void setSr(String sr) {
            this.sr = sr;
        }

        private String cmd;

        public String getCmd() {
            return cmd;
        }

        public void setCmd(String cmd) {
            this.cmd = cmd;
        }

        private String num;

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        private String c;

        public String getC() {
            return c;
        }

        public void setC(String c) {
            this.c = c;
        }

        private String g;

        public String getG() {
            return g;
        }

        public void setG(String g) {
            this.g = g;
        }

        private String t;

        public String getT() {
            return t;
        }

        public void setT(String t) {
            this.t = t;
        }

        private String w;

        public String getW() {
            return w;
        }

        public void setW(String w) {
            this.w = w;
        }

        private String h;

        public String getH() {
            return h;
        }

        public void setH(String h) {
            this.h = h;
        }

        private String city;

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        private String o;

        public String getO() {
            return o;
        }

        public void setO(String o) {
            this.o = o;
        }

        private String qaid;

        public String getQaid() {
            return qaid;
        }

        public void setQaid(String qaid) {
            this.qaid = qaid;
        }

        /**
         * The underscores stay in the accessor names, so the property names keep them too.
         */
        private String quiz_id;

        public String getQuiz_id() {
            return quiz_id;
        }

        public void setQuiz_id(String quiz_id) {
            this.quiz_id = quiz_id;
        }

        private String sign_id;

        public String getSign_id() {
            return sign_id;
        }

        public void setSign_id(String sign_id) {
            this.sign_id = sign_id;
        }

        private String liveroom;

        public String getLiveroom() {
            return liveroom;
        }

        public void setLiveroom(String liveroom) {
            this.liveroom = liveroom;
        }

        private String rm;

        public String getRm() {
            return rm;
        }

        public void setRm(String rm) {
            this.rm = rm;
        }

        private String vl;

        public String getVl() {
            return vl;
        }

        public void setVl(String vl) {
            this.vl = vl;
        }

        private String ve;

        public String getVe() {
            return ve;
        }

        public void setVe(String ve) {
            this.ve = ve;
        }

        private String va;

        public String getVa() {
            return va;
        }

        public void setVa(String va) {
            this.va = va;
        }

        private String im;

        public String getIm() {
            return im;
        }

        public void setIm(String im) {
            this.im = im;
        }

        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        private String etag;

        public String getEtag() {
            return etag;
        }

        public void setEtag(String etag) {
            this.etag = etag;
        }

        private String del;

        public String getDel() {
            return del;
        }

        public void setDel(String del) {
            this.del = del;
        }

        private String recommend;

        public String getRecommend() {
            return recommend;
        }

        public void setRecommend(String recommend) {
            this.recommend = recommend;
        }

        private String uid;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        private String nickname;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        private String tag;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        private String localImg;

        public String getLocalImg() {
            return localImg;
        }

        public void setLocalImg(String localImg) {
            this.localImg = localImg;
        }

        /**
         * Lists of plain Strings; null when absent, and empty only if an empty list was set.
         */
        private List<String> object1;

        public List<String> getObject1() {
            return object1;
        }

        public void setObject1(List<String> object1) {
            this.object1 = object1;
        }

        private List<String> object2;

        public List<String> getObject2() {
            return object2;
        }

        public void setObject2(List<String> object2) {
            this.object2 = object2;
        }

        /**
         * getNl returns this same array, so writing into it changes this object.
         */
        private String[] nl;

        public String[] getNl() {
            return nl;
        }

        public void setNl(String[] nl) {
            this.nl = nl;
        }

        /**
         * An array of arrays whose rows may differ in length, for example {{"a"},{"b","c"}}, so
         * each row must be indexed by its own length.
         */
        private String[][] sl;

        public String[][] getSl() {
            return sl;
        }

        public void setSl(String[][] sl) {
            this.sl = sl;
        }

        /**
         * Each ScnModel has its own nl array, separate from the nl on this ContentModel.
         */
        private List<ScnModel> scn;

        public List<ScnModel> getScn() {
            return scn;
        }

        public void setScn(List<ScnModel> scn) {
            this.scn = scn;
        }

    }

    /**
     * None of these classes declares serialVersionUID, so Java derives one from the class shape.
     * Adding or removing a field makes previously serialized instances fail to deserialize.
     */
    public static class ScnModel implements Serializable {
        private String mn;

        public String getMn() {
            return mn;
        }

        public void setMn(String mn) {
            this.mn = mn;
        }

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        private String pg;

        public String getPg() {
            return pg;
        }

        public void setPg(String pg) {
            this.pg = pg;
        }

        private String rid;

        public String getRid() {
            return rid;
        }

        public void setRid(String rid) {
            this.rid = rid;
        }

        private String sid;

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        private String[] nl;

        public String[] getNl() {
            return nl;
        }

        public void setNl(String[] nl) {
            this.nl = nl;
        }

    }

    /**
     * Both values may be null when an entry omits them.
     */
    public static class MemberModel implements Serializable {
        private String uid;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        private String nickname;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

    }

}
