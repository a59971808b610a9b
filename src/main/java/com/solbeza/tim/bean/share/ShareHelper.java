/*
 * Converts between IM objects and the share model: messages or single elements become
 * ShareContent, conversation and contact entries become ShareTarget, and targets or conversation
 * entries are resolved to live conversations through the IM manager. The list variants all return
 * a new empty list for null or empty input and otherwise map element by element in order, keeping
 * the source size. Everything is static and keeps no state of its own apart from createContent,
 * which stores the message in TIMMessageContent's holder.
 */
package com.solbeza.tim.bean.share;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.solbeza.tim.bean.CustomMessage;
import com.solbeza.tim.tuikit.contact.ContactItemBean;
import com.solbeza.tim.tuikit.conversation.ConversationInfo;
import com.solbeza.tim.util.UtilIm;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMFileElem;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMVideoElem;

import java.util.ArrayList;
import java.util.List;

public class ShareHelper {

    /**
     * Wraps the whole message rather than one element: the message is kept in TIMMessageContent's
     * static holder under its id, and only that id travels in the content.
     */
    public static ShareContent createContent(TIMMessage timMessage) {
        return TIMMessageContent.create(timMessage);
    }

    /**
     * 将腾讯消息元素转换为分享 消息
     *
     * @param timElem 腾讯消息元素
     * @return shareContent
     */
    @Deprecated
    public static ShareContent transformTIMMessageElem(TIMElem timElem) {
        // Maps one element by its runtime class; image, video and file elements are kept as-is so
        // the resulting content can resend them without a path.
        if (timElem instanceof TIMTextElem) {
            TextContent textContent = new TextContent();
            textContent.text = ((TIMTextElem) timElem).getText();
            return textContent;
        } else if (timElem instanceof TIMImageElem) {
            ImageContent imageContent = new ImageContent();
            TIMImageElem elem = (TIMImageElem) timElem;
            imageContent.elem = elem;
            return imageContent;
        } else if (timElem instanceof TIMVideoElem) {
            VideoContent videoContent = new VideoContent();
            TIMVideoElem elem = (TIMVideoElem) timElem;
            videoContent.elem = elem;
            return videoContent;
        } else if (timElem instanceof TIMCustomElem) {
            // The custom element's bytes are decoded with the platform default charset and parsed
            // as JSON into the common custom-message fields.
            CustomMessage message = JSON.parseObject(new String(((TIMCustomElem) timElem).getData()), CustomMessage.class);
            int type = message.getCustomType();
            // 自定义类型: 0 个人名片, 3 课程名片, 7 教室号名片, 6 文件, 5 链接
            if (type == 0) {
                ContactShareContent contactShareContent = new ContactShareContent();
                contactShareContent.id = message.getCardId();
                contactShareContent.avatar = message.getCardImageUrl();
                contactShareContent.name = message.getCardText();
                return contactShareContent;
            } else if (type == 3) {
                CourseContent courseContent = new CourseContent();
                courseContent.id = message.getCardId();
                courseContent.imageUrl = message.getCardImageUrl();
                courseContent.title = message.getCardText();
                return courseContent;
            } else if (type == 7) {
                ClassRoomNumContent numContent = new ClassRoomNumContent();
                numContent.id = message.getCardId();
                numContent.imageUrl = message.getCardImageUrl();
                numContent.title = message.getCardText();
                return numContent;
            } else if (type == 6) {
                FileContent fileContent = new FileContent();
                fileContent.name = message.getCardText();
                fileContent.path = message.getCardId();
                return fileContent;
            } else if (type == 5) {
                LinkContent linkContent = new LinkContent();
                linkContent.id = message.getCardId();
                linkContent.linkName = message.getCardText();
                linkContent.linkIcon = message.getCardImageUrl();
                return linkContent;
            }
        } else if (timElem instanceof TIMFileElem) {
            FileContent fileContent = new FileContent();
            fileContent.elem = (TIMFileElem) timElem;
            return fileContent;
        }

        // Reached for any other element class and also for custom elements whose type is not one
        // of the five handled, for example type 4, so activity cards are rejected.
        throw new IllegalArgumentException("不支持的消息类型分享");
    }

    public static ShareTarget transformConversionInfoToShareTarget(ConversationInfo info) {
        ShareTarget shareTarget = new ShareTarget();
        // Avatar falls back to an empty string when the conversation has no icons; the IM
        // conversation type comes from UtilIm's mapping of the entry's own type code.
        shareTarget.avatar = getConversationAvatar(info);
        shareTarget.name = getConversationName(info);
        shareTarget.conversationId = info.getId();
        shareTarget.conversationType = UtilIm.getConversationType(info.getType());
        return shareTarget;
    }

    public static List<ShareTarget> transformConversionInfoToShareTarget(List<ConversationInfo> conversationInfos) {
        if (conversationInfos == null || conversationInfos.isEmpty()) {
            return new ArrayList<>();
        }
        List<ShareTarget> targetList = new ArrayList<>(conversationInfos.size());
        for (ConversationInfo conversationInfo : conversationInfos) {
            targetList.add(transformConversionInfoToShareTarget(conversationInfo));
        }
        return targetList;
    }

    public static ShareTarget transformContactItemBeanToShareTarget(ContactItemBean bean) {
        ShareTarget shareTarget = new ShareTarget();
        shareTarget.avatar = bean.getAvatarurl();
        shareTarget.name = bean.getNickname();
        shareTarget.conversationId = bean.getId();
        // A contact bean flagged as a group becomes a group conversation; everything else is
        // treated as one-to-one.
        shareTarget.conversationType = bean.isGroup() ? TIMConversationType.Group : TIMConversationType.C2C;
        return shareTarget;
    }

    public static List<ShareTarget> transformContactItemBeanToShareTarget(List<ContactItemBean> contactItemBeens) {
        if (contactItemBeens == null || contactItemBeens.isEmpty()) {
            return new ArrayList<>();
        }
        List<ShareTarget> targetList = new ArrayList<>(contactItemBeens.size());
        for (ContactItemBean contactItemBean : contactItemBeens) {
            targetList.add(transformContactItemBeanToShareTarget(contactItemBean));
        }
        return targetList;
    }

    public static TIMConversation getConversation(ShareTarget target) {
        // Uses only type and id; avatar and name play no part in the lookup.
        return TIMManager.getInstance().getConversation(target.conversationType, target.conversationId);
    }

    public static List<TIMConversation> getConversations(List<ShareTarget> targets) {
        if (targets == null || targets.isEmpty()) {
            return new ArrayList<>();
        }
        List<TIMConversation> conversations = new ArrayList<>(targets.size());
        for (ShareTarget target : targets) {
            conversations.add(getConversation(target));
        }
        return conversations;
    }

    public static TIMConversation getConversation(ConversationInfo info) {
        // Passes the manager the same type and id that the ShareTarget path would derive from this
        // entry.
        TIMConversationType type = UtilIm.getConversationType(info.getType());
        return TIMManager.getInstance().getConversation(type, info.getId());
    }

    public static List<TIMConversation> transformConversations(List<ConversationInfo> infos) {
        if (infos == null || infos.isEmpty()) {
            return new ArrayList<>();
        }

        List<TIMConversation> timConversations = new ArrayList<>(infos.size());
        for (ConversationInfo info : infos) {
            timConversations.add(getConversation(info));
        }
        return timConversations;
    }


    @NonNull
    private static String getConversationAvatar(ConversationInfo info) {
        // Only the first icon is used, so a conversation with several icons shares just one;
        // toString allows icon entries of any type.
        List<Object> images = info.getIconUrlList();
        if (images == null || images.isEmpty()) {
            return "";
        }

        return images.get(0).toString();
    }

    private static String getConversationName(ConversationInfo info) {
        // Uses the conversation's title unchanged as the target name.
        return info.getTitle();
    }
}
