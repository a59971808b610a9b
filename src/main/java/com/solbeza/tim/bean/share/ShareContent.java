/*
 * Base for shareable content: each subclass carries a type tag and converts itself into an IM
 * message. toJson serialises any instance with fastjson, and toBean reads the type field with
 * org.json first, then parses the whole string again into the subclass that tag selects, so the
 * tag must survive the round trip.
 */
package com.solbeza.tim.bean.share;

import com.alibaba.fastjson.JSON;
import com.solbeza.tim.bean.ShareType;
import com.tencent.imsdk.TIMMessage;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ShareContent {
    public int type;

    public abstract TIMMessage toTIMMessage();

    public static String toJson(ShareContent content) {
        return JSON.toJSONString(content);
    }

    public static ShareContent toBean(String json) {
        try {
            JSONObject j = new JSONObject(json);
            // getInt throws JSONException when type is absent or not numeric, which lands in the
            // catch and yields null.
            int type = j.getInt("type");
            if (type == ShareType.TYPE_CONTENT) {
                return JSON.parseObject(json, TextContent.class);
            }
            if (type == ShareType.TYPE_IMAGE) {
                return JSON.parseObject(json, ImageContent.class);
            }
            if (type == ShareType.TYPE_VIDEO) {
                return JSON.parseObject(json, VideoContent.class);
            }
            if (type == ShareType.TYPE_USER) {
                return JSON.parseObject(json, ContactShareContent.class);
            }
            if (type == ShareType.TYPE_FILE) {
                return JSON.parseObject(json, FileContent.class);
            }
            if (type == ShareType.TYPE_LIVE) {
                return JSON.parseObject(json, LiveContent.class);
            }
            if (type == ShareType.TYPE_CLASS) {
                return JSON.parseObject(json, CourseContent.class);
            }

            if (type == ShareType.TYPE_CLASS_ROOM_NUM) {
                return JSON.parseObject(json, ClassRoomNumContent.class);
            }

            if (type == ShareType.TYPE_LINK) {
                return JSON.parseObject(json, LinkContent.class);
            }

            if (type == ShareType.TYPE_ACTIVITY) {
                return JSON.parseObject(json, ActivityContent.class);
            }
            // Tag set by TIMMessageContent's constructor, not listed in ShareType.
            if (type == -404) {
                return JSON.parseObject(json, TIMMessageContent.class);
            }
            return JSON.parseObject(json, ShareContent.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
