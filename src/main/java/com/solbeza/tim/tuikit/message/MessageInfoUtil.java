/*
 * Static helpers that assemble TIMMessages from text, custom card and link beans, images, files
 * and video. They also read messages back, detecting a typing signal and producing a short text
 * preview for lists. Custom beans are serialized to JSON with fastjson and stored as the custom
 * element's bytes. The bean's title is copied into the element description, which is the first
 * place previewOf looks.
 */
package com.solbeza.tim.tuikit.message;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solbeza.tim.bean.CustomCardMessage;
import com.solbeza.tim.bean.CustomLinkMessage;
import com.solbeza.tim.bean.CustomMessage;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMFaceElem;
import com.tencent.imsdk.TIMFileElem;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSnapshot;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMVideo;
import com.tencent.imsdk.TIMVideoElem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 构造各种IM消息
 */
public class MessageInfoUtil {

    /**
     * 对方正在输入：自定义消息 {"userAction":14}
     */
    private static final int USER_ACTION_TYPING = 14;

    public static TIMMessage buildTextMessage(String message) {
        TIMMessage msg = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(message);
        msg.addElement(elem);
        return msg;
    }

    /**
     * 名片消息(个人0/课程3/活动4/教室号7)
     */
    public static TIMMessage buildCustomCardMessage(String cardText, String cardImageUrl, int customType, String cardId, String address) {
        // Only passes the arguments to CustomCardMessage and serializes the resulting bean.
        return buildCustom(new CustomCardMessage(cardText, cardImageUrl, customType, cardId, address));
    }

    /**
     * 链接消息(customType 5)
     */
    public static TIMMessage buildCustomLinkMessage(String title, String cardText, String cardImageUrl, String cardId, int customType) {
        return buildCustom(new CustomLinkMessage(title, cardText, cardImageUrl, cardId, customType));
    }

    private static TIMMessage buildCustom(CustomMessage message) {
        TIMMessage msg = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        // String.getBytes() with no charset uses the platform default, and isTyping and previewOf
        // decode with new String(bytes), which uses the same default.
        elem.setData(JSON.toJSONString(message).getBytes());
        // A null title becomes an empty description, so previewOf falls through to parsing the
        // JSON.
        elem.setDesc(message.getTitle() == null ? "" : message.getTitle());
        msg.addElement(elem);
        return msg;
    }

    /**
     * 用已有的元素(文件/图片/视频)构造消息
     */
    public static TIMMessage buildMessage(TIMElem elem) {
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        return msg;
    }

    public static TIMMessage buildImageMessage(Uri uri) {
        TIMImageElem elem = new TIMImageElem();
        elem.setPath(pathOf(uri));
        return buildMessage(elem);
    }

    public static TIMMessage buildFileMessage(Uri uri) {
        String path = pathOf(uri);
        TIMFileElem elem = new TIMFileElem();
        elem.setPath(path);
        // The file name is the last path segment; for example, a path ending in /docs/a.pdf gives
        // a.pdf.
        elem.setFileName(new File(path).getName());
        return buildMessage(elem);
    }

    public static TIMMessage buildVideoMessage(String imgPath, String videoFilePath, int width, int height, long duration) {
        TIMVideoElem elem = new TIMVideoElem();
        TIMVideo video = new TIMVideo();
        // The type is the text after the last dot, for example mp4 for clip.mp4. A path with no
        // dot yields the whole path, because lastIndexOf returns -1 and substring starts at 0.
        video.setType(videoFilePath.substring(videoFilePath.lastIndexOf('.') + 1));
        // Integer division truncates, so a duration of 15300 becomes 15.
        video.setDuaration(duration / 1000);
        TIMSnapshot snapshot = new TIMSnapshot();
        snapshot.setType(imgPath.substring(imgPath.lastIndexOf('.') + 1));
        snapshot.setWidth(width);
        snapshot.setHeight(height);
        elem.setSnapshot(snapshot);
        elem.setVideo(video);
        elem.setSnapshotPath(imgPath);
        elem.setVideoPath(videoFilePath);
        return buildMessage(elem);
    }

    private static String pathOf(Uri uri) {
        // Uses the path part of the Uri, falling back to the full Uri string when it has no path.
        return uri.getPath() == null ? uri.toString() : uri.getPath();
    }

    public static boolean isTyping(TIMMessage msg) {
        // Only the first element is inspected, so messages whose first element is not a custom
        // element are never typing signals.
        if (msg == null || msg.getElementCount() == 0 || !(msg.getElement(0) instanceof TIMCustomElem)) {
            return false;
        }
        try {
            // Malformed JSON, or a userAction that cannot be read as a number, throws and is
            // treated as not typing; a missing key reads as 0.
            JSONObject json = JSON.parseObject(new String(((TIMCustomElem) msg.getElement(0)).getData()));
            return json != null && json.getIntValue("userAction") == USER_ACTION_TYPING;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 会话列表用的消息预览
     */
    public static List<MessageInfo> TIMMessage2MessageInfo(TIMMessage timMessage, boolean isGroup) {
        // Returns an empty list for a null or element-less message; otherwise it returns exactly
        // one item built from the first element.
        List<MessageInfo> list = new ArrayList<>();
        if (timMessage == null || timMessage.getElementCount() == 0) {
            return list;
        }
        MessageInfo info = new MessageInfo();
        info.setTIMMessage(timMessage);
        info.setGroup(isGroup);
        info.setExtra(previewOf(timMessage.getElement(0)));
        list.add(info);
        return list;
    }

    public static String previewOf(TIMElem elem) {
        if (elem instanceof TIMTextElem) {
            return ((TIMTextElem) elem).getText();
        } else if (elem instanceof TIMFaceElem) {
            return "[自定义表情]";
        } else if (elem instanceof TIMImageElem) {
            return "[图片]";
        } else if (elem instanceof TIMVideoElem) {
            return "[视频]";
        } else if (elem instanceof TIMFileElem) {
            return "[文件]";
        } else if (elem instanceof TIMCustomElem) {
            // Preview order for custom elements: the description, then the title inside the JSON,
            // then a fixed label. Parse failures fall through to the label.
            String desc = ((TIMCustomElem) elem).getDesc();
            if (!TextUtils.isEmpty(desc)) {
                return desc;
            }
            try {
                CustomMessage m = JSON.parseObject(new String(((TIMCustomElem) elem).getData()), CustomMessage.class);
                if (m != null && !TextUtils.isEmpty(m.getTitle())) {
                    return m.getTitle();
                }
            } catch (Exception ignored) {
            }
            return "[自定义消息]";
        }
        // Any other element type, including a null element, gets the system-message label.
        return "[系统消息]";
    }
}
