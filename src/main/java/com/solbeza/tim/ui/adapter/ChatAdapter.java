/*
 * Renders a chat message list with three row layouts: the user's own messages, other people's
 * messages, and notification rows. For each row, convert decides whether to show a time label by
 * comparing the row's timestamp with the next row's. It then sends bubble rows to getElement and
 * notification rows to getElementNotification. getElement hides every content block, starts
 * asynchronous avatar and nickname lookups, and reveals one block chosen by the type of the
 * message's first element. It then overrides that block for revoked messages and sets the
 * send-error icon. Asynchronous results are matched to recycled views through view tags: the
 * avatar URL, the video element, and a time-based key for group tips.
 */
package com.solbeza.tim.ui.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daasuu.bl.BubbleLayout;
import com.solbeza.tim.R;
import com.solbeza.tim.base.BaseMultipleAdapter;
import com.solbeza.tim.bean.Chat;
import com.solbeza.tim.bean.CustomCardMessage;
import com.solbeza.tim.bean.CustomFileMessage;
import com.solbeza.tim.bean.CustomLinkMessage;
import com.solbeza.tim.bean.CustomMessage;
import com.solbeza.tim.bean.CustomTextMessage;
import com.solbeza.tim.tuikit.component.AudioPlayer;
import com.solbeza.tim.tuikit.component.face.FaceManager;
import com.solbeza.tim.tuikit.utils.DateTimeUtil;
import com.solbeza.tim.tuikit.utils.FileUtil;
import com.solbeza.tim.tuikit.utils.ScreenUtil;
import com.solbeza.tim.tuikit.utils.TUIKitConstants;
import com.solbeza.tim.ui.activity.UserInfoActivity;
import com.solbeza.tim.util.TimeUtil;
import com.solbeza.tim.util.UtilIm;
import com.solbeza.tim.widget.UIKits;
import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.bean.DateTypeBean;
import com.jallanix.common.utils.ResourceTypeUtils;
import com.socks.library.KLog;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMFileElem;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMGroupSystemElem;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMGroupTipsElemGroupInfo;
import com.tencent.imsdk.TIMGroupTipsElemMemberInfo;
import com.tencent.imsdk.TIMGroupTipsGroupInfoType;
import com.tencent.imsdk.TIMGroupTipsType;
import com.tencent.imsdk.TIMImage;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.TIMProfileSystemElem;
import com.tencent.imsdk.TIMSNSSystemElem;
import com.tencent.imsdk.TIMSoundElem;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.TIMVideoElem;
import com.tencent.imsdk.friendship.TIMCheckFriendResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Adapter over Chat items, with the layout picked per item type; only the first element of each
 * TIMMessage is ever rendered.
 */
public class ChatAdapter extends BaseMultipleAdapter<Chat> {

    private static final String TAG               = "ChatAdapter";
    /**
     * Upper bound (exclusive) on the gap between two messages' timestamp() values for them to
     * count as close, in whatever unit timestamp() returns: a gap of 299 is close, a gap of 300 is
     * not.
     */
    private static final long   LIMIT_TIME_SCONDS = 300;

    /**
     * Conversation type given at construction; getHeadPortrait compares it with 2, which the code
     * treats as a group chat when deciding whether to show the sender's nickname.
     */
    private int conversationType;

    /**
     * Each Chat item type is bound to its own layout, so view ids looked up later must exist in
     * the layout of the row being bound.
     */
    public ChatAdapter(int conversationType) {
        this.conversationType = conversationType;
        addItemType(Chat.ITEM_CHAT_ONESELF, R.layout.item_chat_oneself);
        addItemType(Chat.ITEM_CHAT_OTHER_PEOPLE, R.layout.item_chat_other_people);
        addItemType(Chat.ITEM_CHAT_NOTIFICATION, R.layout.item_chat_notification);
    }

    private boolean isTimeCloseEnough(long nowChartTime, long preContactTime) {
        // Math.abs makes the check independent of which message is older, so it works whether the
        // list is in ascending or descending time order.
        long delta = Math.abs(nowChartTime - preContactTime);
        return delta < LIMIT_TIME_SCONDS;
    }

    /**
     * Compares an item with the one before it: the first item, or an item not found (position -1),
     * always gets a time label.
     */
    private boolean needShowTime(Chat chat) {
        int index = getItemPosition(chat);
        if (index <= 0) {
            return true;
        }
        Chat preContact = getItem(index - 1);
        return !isTimeCloseEnough(chat.getTimMessage().timestamp(), preContact.getTimMessage().timestamp());

    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);

    }

    /**
     * Compares an item with the one after it, the reverse of needShowTime. An item not found in
     * the data returns false, and the last data item always returns true. Example with timestamps
     * 100, 200, 600: the item at 100 is hidden (gap 100), the one at 200 is shown (gap 400), and
     * the one at 600 is shown because it is last.
     */
    private boolean needShowTimeRevers(Chat chat) {
        int index = getItemPosition(chat);
        if (index < 0) {
            return false;
        }
        // getDefItemCount counts only the data items, so index + 1 is checked against the data
        // size before getItem reads the next item.
        if (index + 1 >= getDefItemCount()) {
            return true;
        }
        Chat nextContact = getItem(index + 1);
        return !isTimeCloseEnough(chat.getTimMessage().timestamp(), nextContact.getTimMessage().timestamp());

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final Chat item) {
        // The time label is set on every bind, shown or hidden, because a recycled row may still
        // carry the label state of a different message.
        TIMMessage timMessage = item.getTimMessage();
        // 消息时间
        if (needShowTimeRevers(item)) {
            helper.setGone(R.id.tv_msg_time, false)
                    .setText(R.id.tv_msg_time, TimeUtil.getChatTimeString((timMessage.timestamp())));
        } else {
            helper.setGone(R.id.tv_msg_time, true);
        }

        // Rows are dispatched by the view type given to the holder. The two bubble layouts share
        // one renderer that differs only in the isMine flag.
        if (helper.getItemViewType() == Chat.ITEM_CHAT_ONESELF) {     //我的
            getElement(item, helper, true);

        } else if (helper.getItemViewType() == Chat.ITEM_CHAT_OTHER_PEOPLE) {              //对方
            getElement(item, helper, false);
        } else if (helper.getItemViewType() == Chat.ITEM_CHAT_NOTIFICATION) {
            getElementNotification(item,helper);
        }
    }

    /**
     * Fills the notification text from the message's first element. Group tips are resolved
     * asynchronously. A custom element shows the title of its JSON payload. Every other type,
     * including the SNS, profile and group system branches, which do nothing, falls through to an
     * "unsupported" text that carries the numeric element type.
     */
    private void getElementNotification(Chat item, @NonNull BaseViewHolder holder) {
        TIMMessage timMessage = item.getTimMessage();
        TIMElem elem = timMessage.getElement(0);
        if (elem instanceof TIMGroupTipsElem) {
            TIMGroupTipsElem elemTip = (TIMGroupTipsElem) elem;
            getTimGroupTipsElem(elemTip, holder);


        } else if (elem instanceof TIMSNSSystemElem) {  //系统消息

        } else if (elem instanceof TIMProfileSystemElem) {


        } else if (elem instanceof TIMGroupSystemElem) {  //Group 系统消息


        }
        // This chain is separate from the one above. The group-tips type is excluded from the
        // fallback, otherwise the fallback text would overwrite the text being produced by
        // getTimGroupTipsElem.
        if (elem instanceof TIMCustomElem) {
            final TIMCustomElem    e                                    = (TIMCustomElem) elem;
            // The payload bytes are decoded with the platform default charset before fastjson
            // parses them into a CustomTextMessage.
            String                 json                                 = new String(e.getData());
            CustomTextMessage      customTextMessage =
                                           JSON.parseObject(json, CustomTextMessage.class);
            holder.setText(R.id.tv_msg_notification, customTextMessage.getTitle());

        } else if (!(elem instanceof TIMGroupTipsElem)) {
            holder.setText(R.id.tv_msg_notification,"未支持该系统通知-类型"+elem.getType().value());
        }
    }

    /**
     * Text, voice, fallback and revoked bubbles get an arrow; images, video, files and cards get a
     * zero-size arrow at position 0. arrowWidth is used for both the arrow's width and its height.
     */
    private void setBubbleLayoutStatus(BubbleLayout bubbleLayout, boolean status) {
        if (status) {
            bubbleLayout.setArrowWidth(arrowWidth);
            bubbleLayout.setArrowHeight(arrowWidth);
            bubbleLayout.setArrowPosition(arrowPosition);
        } else {
            bubbleLayout.setArrowWidth(0);
            bubbleLayout.setArrowHeight(0);
            bubbleLayout.setArrowPosition(0);
        }
    }

    /**
     * 获取头像
     */
    private void getHeadPortrait(TIMMessage timMessage, @NonNull BaseViewHolder holder, boolean isMine) {
        // Shows the nickname only on other people's rows in group chats, then fills the avatar
        // from a profile lookup. Both lookups report back asynchronously and write into views
        // captured here, so a result can arrive after the row has been rebound.
        ImageView headPortrait     = holder.getView(R.id.iv_portrait_default);
        TextView  nickNameTv       = holder.getView(R.id.item_chat_other_people_name_tv);
        // 2: 群聊会话
        if (!isMine&&conversationType== 2) {
            nickNameTv.setVisibility(View.VISIBLE);
        }else {
            nickNameTv.setVisibility(View.GONE);
        }
        if (isMine) {
            // Own avatar comes from the self profile; the lookup's error callback leaves the views
            // as they are.
            TIMFriendshipManager.getInstance().getSelfProfile(new TIMValueCallBack<TIMUserProfile>() {
                @Override
                public void onError(int code, String desc) {
                }

                @Override
                public void onSuccess(TIMUserProfile timUserProfile) {
                    String face = timUserProfile.getFaceUrl();

                    if (!TextUtils.isEmpty(face)) {
                        // The view tag holds the last face URL loaded into this ImageView, so
                        // rebinding a row with the same URL skips a second load. The tag is
                        // updated after the check, so it always records the latest URL.
                        if (!face.equals(headPortrait.getTag())){
                            ImageLoaderUtils.loadRadiusNoCacheImage(getContext(),
                                                                    face, 5, headPortrait);
                        }
                        headPortrait.setTag(face);
                    } else {
                        headPortrait.setImageResource(R.mipmap.ic_portrait_default);
                    }
                }
            });
        } else {
            // The request carries a single sender id, so the callback reads only index 0 of the
            // returned list. An empty nickname clears the text, so a recycled row does not keep a
            // previous sender's name.
            TIMFriendshipManager.getInstance().getUsersProfile(Collections.singletonList(timMessage.getSender()), true, new TIMValueCallBack<List<TIMUserProfile>>() {
                @Override
                public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                    String nickName = timUserProfiles.get(0).getNickName();
                    if (!TextUtils.isEmpty(nickName)) {
                        nickNameTv.setText(nickName);
                    } else {
                        nickNameTv.setText("");
                    }
                    String face = timUserProfiles.get(0).getFaceUrl();

                    if (!TextUtils.isEmpty(face)) {
                        if (!face.equals(headPortrait.getTag()))
                            ImageLoaderUtils.loadRadiusNoCacheImage(getContext(), face, 5, headPortrait);
                        headPortrait.setTag(face);
                    } else {
                        headPortrait.setImageResource(R.mipmap.ic_portrait_default);
                    }
                }

                @Override
                public void onError(int i, String s) {

                }
            });
        }
        // The user id is resolved when the avatar is clicked: the logged-in user for own rows, the
        // sender otherwise. UserInfoActivity opens only after checkFriends succeeds; the check
        // results themselves are not read, and errors do nothing.
        headPortrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String identify = isMine ? TIMManager.getInstance().getLoginUser() : timMessage.getSender();
                if (timMessage != null) {
                    UtilIm.checkFriends(
                            Collections.singletonList(identify), new TIMValueCallBack<List<TIMCheckFriendResult>>() {
                                @Override
                                public void onError(int i, String s) {
                                }

                                @Override
                                public void onSuccess(List<TIMCheckFriendResult> timCheckFriendResults) {
                                    UserInfoActivity.startActivity(identify, isMine);
                                }
                            });
                }
            }
        });
    }

    /**
     * 设置元素的状态
     */
    private void setupElementStatus(TIMMessage timMessage, @NonNull BaseViewHolder holder) {
        // Hides every content block before a branch reveals its own, so a recycled row cannot show
        // content left over from another message type. The error icon is hidden here only for
        // self-sent messages.
        holder.setGone(R.id.tv_msg_text, true);
        holder.setGone(R.id.iv_msg_img, true);
        holder.setGone(R.id.fl_msg_video, true);
        holder.setGone(R.id.ll_business_card, true);
        holder.setGone(R.id.ll_course_business_card, true);
        holder.setGone(R.id.ll_business_card_file, true);
        holder.setGone(R.id.ll_custom_link, true);
        if (timMessage.isSelf()) {
            holder.setGone(R.id.iv_msg_error, true);
        }

    }

    /**
     * 渲染文本消息
     *
     * @param text   `文本消息`的内容
     * @param holder 渲染View叶容器
     */
    private void bindTextElem(String text, @NonNull BaseViewHolder holder) {
        // Voice rows give this same TextView a fixed width and a speaker icon, so text rows reset
        // the size to wrap_content and remove the compound drawables before setting the text.
        TextView       tvMsgText               = holder.getView(R.id.tv_msg_text);
        ViewGroup.LayoutParams layoutParams  = tvMsgText.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        tvMsgText.setLayoutParams(layoutParams);
        tvMsgText.setVisibility(View.VISIBLE);
        tvMsgText.setCompoundDrawables(null, null, null, null);
        FaceManager.handlerEmojiText(tvMsgText, text, false);
    }

    /**
     * Converted from dp once per adapter instance, using the application context from
     * Utils.getApp(); it is used as both the width and the height of the bubble arrow.
     */
    private int arrowWidth    = UIKits.dip(Utils.getApp(), 8);     //ARROW整体的大小
    /**
     * Offset of the arrow along the bubble edge, in pixels, converted from 10 dp.
     */
    private int arrowPosition = UIKits.dip(Utils.getApp(), 10);     //ARROW 角  往下移动了  多小

    /**
     * The order matters: avatar lookup, then hiding all blocks, then revealing one block by
     * element type, then the revoked and send-status overrides, which can hide that block again.
     */
    private void getElement(Chat item, @NonNull BaseViewHolder holder, boolean isMine) {
        TIMMessage          timMessage               = item.getTimMessage();
        getHeadPortrait(timMessage, holder, isMine);
        BubbleLayout        bubbleLayout         = holder.getView(R.id.bl_view);
        TIMElem timElem      = timMessage.getElement(0);
        setupElementStatus(timMessage, holder);
        if (timElem instanceof TIMTextElem) {   //文本
            setBubbleLayoutStatus(bubbleLayout, true);
            final TIMTextElem       e                                    = (TIMTextElem) timElem;
            bindTextElem(e.getText(), holder);
        } else if (timElem instanceof TIMFileElem) { //文件
            setBubbleLayoutStatus(bubbleLayout, false);
            final TIMFileElem          fileElem            = (TIMFileElem) timElem;
            holder.setGone(R.id.ll_business_card, false);
            holder.setGone(R.id.ll_my_business_card, true);
            holder.setGone(R.id.ll_course_business_card, true);
            holder.setGone(R.id.ll_business_card_file, false);
            holder.setGone(R.id.tv_title,true);
            holder.setGone(R.id.view_mine_line,true);
            holder.setGone(R.id.ll_business_card_file, false);
            holder.setText(R.id.tv_title, "[文件]");
            holder.setText(R.id.tv_business_card_file_name, fileElem.getFileName());
            holder.setText(R.id.tv_business_card_file_size, FileUtil.FormetFileSize(fileElem.getFileSize()));
        } else if (timElem instanceof TIMImageElem) {
            setBubbleLayoutStatus(bubbleLayout, false);
            final TIMImageElem e = (TIMImageElem) timElem;
            holder.setGone(R.id.iv_msg_img, false);
            List<TIMImage> imageList = e.getImageList();
            String url;
            // The element's path is preferred when it is not empty. Otherwise the URL of the first
            // entry of the image list is used, and with neither present the empty string is handed
            // to Glide.
            if (!TextUtils.isEmpty(e.getPath())) {
                url = e.getPath();
            } else if (imageList != null && imageList.size() > 0) {
                url = imageList.get(0).getUrl();
            } else {
                url = "";
            }
            ImageView   imageView            = holder.getView(R.id.iv_msg_img);
            // The load is posted to run on a later pass of the UI loop rather than during binding.
            // The lambda re-reads getPath(), so a path set in the meantime takes precedence over
            // the captured url.
            imageView.post(() -> {
                Glide.with(Utils.getApp())
                        .asBitmap()
                        .load(!TextUtils.isEmpty(e.getPath()) ? e.getPath() : url)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(10))
                                       .placeholder(ContextCompat.getDrawable(Utils.getApp(),
                                                                              R.drawable.icon_teacher_rescource_details_noimage))
                                       .diskCacheStrategy((DiskCacheStrategy.ALL)))
                        .into(imageView);
            });
        } else if (timElem instanceof TIMVideoElem) {  //Video
            setBubbleLayoutStatus(bubbleLayout, false);
            // The video frame holder is revealed here; the thumbnail, duration and playback URL
            // are handled by getTimVideoElem.
            TIMVideoElem timVideoElem          = (TIMVideoElem) timElem;
            holder.setGone(R.id.fl_msg_video, false);
            ImageView iv_msg_video              = holder.getView(R.id.iv_msg_video);
            TextView tv_video_msg_duration       = holder.getView(R.id.tv_msg_video_duration);
            getTimVideoElem(timVideoElem, iv_msg_video, tv_video_msg_duration);
        } else if (timElem instanceof TIMCustomElem) {  //自定义消息 名片 链接
            setBubbleLayoutStatus(bubbleLayout, false);
            // The payload is parsed twice: once as CustomMessage, only to read customType, then
            // again as the concrete class. Types 6 (file), 0, 3, 4 and 7 (cards) and 5 (link) are
            // rendered; any other type leaves the card container visible with every sub-block
            // hidden.
            final TIMCustomElem          e                                    = (TIMCustomElem) timElem;
            holder.setGone(R.id.ll_business_card, false);
            String                  json                                 = new String(e.getData());
            CustomMessage           customMessage = JSON.parseObject(json, CustomMessage.class);
            holder.setGone(R.id.ll_my_business_card, true);
            holder.setGone(R.id.ll_course_business_card, true);
            holder.setGone(R.id.ll_business_card_file, true);
            holder.setGone(R.id.ll_class_room_num_card, true);
            holder.setGone(R.id.ll_custom_link, true);
            if (customMessage.getCustomType() == 6) {
                CustomFileMessage  customFileMessage = JSON.parseObject(json, CustomFileMessage.class);
                getCustomFileMessage(customFileMessage, holder);
            } else if(customMessage.getCustomType() == 0 || customMessage.getCustomType() == 3||customMessage.getCustomType() ==7||customMessage.getCustomType() ==4) {
                CustomCardMessage customCardMessage = JSON.parseObject(json, CustomCardMessage.class);
                getCustomCardMessage(customCardMessage, holder);
            }else if (customMessage.getCustomType() == 5) {
                CustomLinkMessage  customLinkMessage = JSON.parseObject(json, CustomLinkMessage.class);
                getCustomLinkMessage(customLinkMessage, holder);
            }
        } else if (timElem instanceof TIMSoundElem) {  //语音
            // Voice messages reuse tv_msg_text, which getTimSoundElem resizes and decorates with
            // an animated speaker icon.
            setBubbleLayoutStatus(bubbleLayout, true);
            holder.setGone(R.id.tv_msg_text, false);
            TextView tv_msg_text       = holder.getView(R.id.tv_msg_text);
            getTimSoundElem((TIMSoundElem) timElem, tv_msg_text, isMine);
        } else {
            setBubbleLayoutStatus(bubbleLayout, true);
            bindTextElem("暂不支持此类型", holder);
        }
        //消息状态
        if (timMessage.status() == TIMMessageStatus.HasRevoked) {       //撤回消息
            // A revoked message replaces whatever the type branch showed: the blocks are hidden
            // again and a text bubble is shown. The wording depends on whether the current user
            // revoked it, another member of a group did (using the raw nickname), or the peer of a
            // one-to-one chat did.
            setupElementStatus(timMessage, holder);
            setBubbleLayoutStatus(bubbleLayout, true);
            if (timMessage.isSelf()) {
                KLog.e("您撤回了一条消息");
                bindTextElem("您撤回了一条消息", holder);
            } else if (timMessage.getConversation().getType() == TIMConversationType.Group) {
                KLog.e(TUIKitConstants.covert2HTMLString(timMessage.getSenderNickname()) + "撤回了一条消息");
                bindTextElem(timMessage.getSenderNickname() + "撤回了一条消息", holder);
            } else {
                KLog.e("对方撤回了一条消息");
                bindTextElem("对方撤回了一条消息", holder);
            }
        } else {
            if (timMessage.isSelf()) { //自己发的消息
                // Failure is taken from either the SDK status or the status stored on the Chat
                // item, so a failure recorded on the item alone still shows the error icon.
                // Statuses other than these three leave the icon as setupElementStatus left it.
                if (timMessage.status() == TIMMessageStatus.SendFail || item.getStatus() == TIMMessageStatus.SendFail) {
                    KLog.e("消息发送失败");
                holder.setGone(R.id.iv_msg_error,false);
                }
                else if (timMessage.status() == TIMMessageStatus.SendSucc) {
                    holder.setGone(R.id.iv_msg_error,true);
                } else if (timMessage.status() == TIMMessageStatus.Sending) {
                    holder.setGone(R.id.iv_msg_error,true);
                }
            }
        }
    }

    private String transformUserNames(List<String> userIds) {
        // Joins at most two names with "," and appends "等" when more follow, then HTML-escapes the
        // result for Html.fromHtml. Example: [a, b, c] becomes "a,b等", [a] becomes "a", and an
        // empty list gives an empty string.
        StringBuilder userNames = new StringBuilder();
        for (int i = 0; i < userIds.size(); i++) {
            if (i >= 2) {
                userNames.append("等");
                break;
            }
            if (i != 0) {
                userNames.append(",");
            }
            userNames.append(userIds.get(i));
        }
        return TUIKitConstants.covert2HTMLString(userNames.toString());
    }

    /**
     * Delivers the display names to function, once or twice. When fromDb is false, the raw ids are
     * delivered at once and the profile result replaces them later. When it is true, nothing is
     * shown until the lookup returns, and a lookup error falls back to the ids. An empty or null
     * profile list also falls back to the ids.
     */
    private void renderGroupsTipsUserNames(String key, boolean fromDb, final List<String> idList, final Function<String> function) {
        if (function == null) {
            return;
        }
        TIMFriendshipManager.getInstance().getUsersProfile(idList, true, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int code, String desc) {
                if(fromDb) {
                    function.onApply(key, transformUserNames(idList));
                }
            }

            @Override
            public void onSuccess(List<TIMUserProfile> userProfiles) {
                if (userProfiles == null || userProfiles.isEmpty()) {
                    function.onApply(key, transformUserNames(idList));
                } else {
                    // Nicknames are collected in the order the SDK returns the profiles; an empty
                    // nickname is kept as an empty entry.
                    List<String> array = new ArrayList<>(userProfiles.size());
                    for (TIMUserProfile profile : userProfiles) {
                        array.add(profile.getNickName());
                    }
                    function.onApply(key, transformUserNames(array));
                }

            }
        });
        // This runs after the asynchronous request has started but before its callback can be
        // expected, so the ids appear first and the nicknames overwrite them.
        if (!fromDb) {
            function.onApply(key, transformUserNames(idList));
        }
    }

    private void getTimGroupTipsElem(TIMGroupTipsElem elem, @NonNull BaseViewHolder holder) {
        // The users named in the tip are the keys of the changed-member map when it has entries,
        // otherwise the single operator.
        TIMGroupTipsType   type                                 = elem.getTipsType();
        List<String>       sysUserList                          = new ArrayList<>();
        if (elem.getChangedGroupMemberInfo().size()>0) {
            sysUserList.addAll(elem.getChangedGroupMemberInfo().keySet());
        }else {
            sysUserList.add(elem.getOpUserInfo().getIdentifier());
        }
        // The current time in milliseconds serves as a binding key stored as a tag on the
        // TextView. A callback writes only if the tag still holds its own key, so a callback from
        // an earlier binding of this recycled view is dropped.
        String        key                                   = String.valueOf(System.currentTimeMillis());
        TextView      tv_msg_notification          = holder.getView(R.id.tv_msg_notification);
        tv_msg_notification.setTag(R.id.tv_msg_notification, key);
        // The fromDb flag is derived from whether the TextView already has text, which is true
        // when a previously bound row is reused; in that case ids are not flashed before the
        // nicknames arrive.
        renderGroupsTipsUserNames(key, !TextUtils.isEmpty(tv_msg_notification.getText().toString()), sysUserList,
                                  (k, format) -> {
            if (k.equals(tv_msg_notification.getTag(R.id.tv_msg_notification))) {
                holder.setText(R.id.tv_msg_notification, Html.fromHtml(getHtmlMsg(elem, type, format)));
            }
        });
    }

    /**
     * Appends the action phrase to the formatted names; Quit and Kick produce the same phrase.
     * Group info changes are chained with "、", for example names "a" with a name change to X and a
     * face change give a修改群名称为"X"、修改了群头像. Member info changes read only the first member's shut-up
     * time: a positive time gives a formatted mute duration, zero or less gives unmuted.
     */
    private String getHtmlMsg(TIMGroupTipsElem elem, TIMGroupTipsType type, String string) {
        if (type == TIMGroupTipsType.Join) {
            string += "加入群组";
        }
        if (type == TIMGroupTipsType.Quit) {
            string += "退出群组";
        }
        if (type == TIMGroupTipsType.Kick) {
            string += "退出群组";
        }
        if (type == TIMGroupTipsType.SetAdmin) {
            string += "被设置管理员";
        }
        if (type == TIMGroupTipsType.CancelAdmin) {
            string += "被取消管理员";
        }
        if (type == TIMGroupTipsType.ModifyGroupInfo) {
            List<TIMGroupTipsElemGroupInfo> modifyList = elem.getGroupInfoList();
            for (int i = 0; i < modifyList.size(); i++) {
                TIMGroupTipsElemGroupInfo info = modifyList.get(i);
                TIMGroupTipsGroupInfoType actionType = info.getType();
                if (actionType == TIMGroupTipsGroupInfoType.ModifyName) {
                    string += "修改群名称为\"" + info.getContent() + "\"";
                } else if (actionType == TIMGroupTipsGroupInfoType.ModifyNotification) {
                    string += "修改群公告为\"" + info.getContent() + "\"";
                } else if (actionType == TIMGroupTipsGroupInfoType.ModifyOwner) {
                    string += "转让群主给\"" + info.getContent() + "\"";
                } else if (actionType == TIMGroupTipsGroupInfoType.ModifyFaceUrl) {
                    string += "修改了群头像";
                } else if (actionType == TIMGroupTipsGroupInfoType.ModifyIntroduction) {
                    string += "修改群介绍为\"" + info.getContent() + "\"";
                }
                if (i < modifyList.size() - 1) {
                    string += "、";
                }
            }
        }
        if (type == TIMGroupTipsType.ModifyMemberInfo) {
            List<TIMGroupTipsElemMemberInfo> modifyList = elem.getMemberInfoList();
            if (modifyList.size() > 0) {
                long time = modifyList.get(0).getShutupTime();
                if (time > 0) {
                    string += "被禁言\"" + DateTimeUtil.formatSeconds(time) + "\"";
                } else {
                    string += "被取消禁言";
                }
            }
        }
        return string;
    }

    private void getCustomFileMessage(CustomFileMessage customFileMessage, @NonNull BaseViewHolder holder) {
        holder.setGone(R.id.ll_business_card_file, false);
        holder.setGone(R.id.tv_title,true);
        holder.setGone(R.id.view_mine_line,true);
        // The title's first and last characters are stripped with substring(1, length - 1), so
        // "<x>" becomes "x". A title shorter than two characters throws, and the length field must
        // parse as a long.
        holder.setText(R.id.tv_title, customFileMessage.getTitle().substring(1,customFileMessage.getTitle().length()-1));
        holder.setText(R.id.tv_business_card_file_name, customFileMessage.getFileName());
        holder.setText(R.id.tv_business_card_file_size, FileUtil.FormetFileSize(Long.parseLong(customFileMessage.getLength())));
        // The file-type icon is chosen by ResourceTypeUtils.DateType from the file path and shown
        // as its large placeholder image.
        DateTypeBean dateTypeBean = ResourceTypeUtils.DateType(customFileMessage.getFilepath());
        ImageView iv_business_card_file_type       = holder.getView(R.id.iv_business_card_file_type);
        iv_business_card_file_type.setImageResource(dateTypeBean.getBigPlaceholderImage());
    }

    private void getCustomCardMessage(CustomCardMessage customCardMessage, @NonNull BaseViewHolder holder) {
        // Same title stripping as the file card. Exactly one sub-block is revealed: personal card
        // for type 0, course card for 3 or 4, classroom card for 7; types outside these show none.
        holder.setText(R.id.tv_title,customCardMessage.getTitle().substring(1,customCardMessage.getTitle().length()-1));
        if (customCardMessage.getCustomType() == 0) { //我的名片
            holder.setGone(R.id.ll_my_business_card, false);
            holder.setText(R.id.tv_my_business_card_name, customCardMessage.getCardText());
            Glide.with(Utils.getApp())
                    .load(customCardMessage.getCardImageUrl())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)).skipMemoryCache(true)
                                   .diskCacheStrategy((DiskCacheStrategy.ALL)))
                    .into((ImageView) holder.getView(R.id.iv_my_business_card_portrait_default));
        } else if(customCardMessage.getCustomType() == 3||customCardMessage.getCustomType() ==4) {  //课程
            holder.setGone(R.id.ll_course_business_card, false);
            holder.setText(R.id.tv_course_business_card, customCardMessage.getCardText());
            // Course cards fall back to a bundled placeholder resource when the image URL is
            // empty; the other card types pass the URL to Glide unchanged.
            Glide.with(Utils.getApp())
                    .load(!TextUtils.isEmpty(customCardMessage.getCardImageUrl())?customCardMessage.getCardImageUrl():R.mipmap.ic_course_place_holder)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)).skipMemoryCache(true)
                                   .diskCacheStrategy((DiskCacheStrategy.ALL)))
                    .into((ImageView) holder.getView(R.id.iv_course_business_card));
        }else if (customCardMessage.getCustomType()==7){
            holder.setGone(R.id.ll_class_room_num_card, false);
            holder.setText(R.id.tv_class_room_num_card_name, customCardMessage.getCardText());
            holder.setText(R.id.tv_class_room_num_address, customCardMessage.getAddress());
            Glide.with(Utils.getApp())
                    .load(customCardMessage.getCardImageUrl())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)).skipMemoryCache(true)
                                   .diskCacheStrategy((DiskCacheStrategy.ALL)))
                    .into((ImageView) holder.getView(R.id.iv_class_room_num_card_portrait_default));
        }
    }

    private void getCustomLinkMessage(CustomLinkMessage customLinkMessage, BaseViewHolder holder) {
        // Link cards strip the title the same way and reveal only the link block, with the link
        // text and a rounded thumbnail.
        holder.setText(R.id.tv_title,customLinkMessage.getTitle().substring(1,customLinkMessage.getTitle().length()-1));
        holder.setGone(R.id.ll_custom_link, false);
        holder.setText(R.id.tv_custom_link_name, customLinkMessage.getCardText());
        Glide.with(Utils.getApp())
                .load(customLinkMessage.getCardImageUrl())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)).skipMemoryCache(true)
                               .diskCacheStrategy((DiskCacheStrategy.ALL)))
                .into((ImageView)holder.getView(R.id.iv_custom_link));
    }

    private void getTimVideoElem(TIMVideoElem timVideoElem, ImageView iv_msg_video, TextView tv_video_msg_duration) {
        // The duration is printed as a seconds field after a fixed "00:" prefix, so a duration of
        // 7 shows "00:07".
        tv_video_msg_duration.setText(String.format(Locale.getDefault(),"00:%02d",timVideoElem.getVideoInfo().getDuaration()));
        // The element instance is the tag, and the snapshot callback compares against it by
        // identity, so a thumbnail that arrives after the view is rebound to another video is not
        // loaded.
        iv_msg_video.setTag(timVideoElem);
        timVideoElem.getSnapshotInfo().getUrl(new TIMValueCallBack<String>() {
            @Override
            public void onError(int i, String s) {
            }

            @Override
            public void onSuccess(String s) {
                // The fetched snapshot URL is saved on the element itself, so a later bind of the
                // same element finds it through getSnapshotPath.
                timVideoElem.setSnapshotPath(s);
                if (iv_msg_video.getTag() == timVideoElem) {
                    Glide.with(Utils.getApp())
                            .load(s)
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)).skipMemoryCache(true)
                                           .diskCacheStrategy((DiskCacheStrategy.ALL)))
                            .into(iv_msg_video);
                }
            }
        });
        // The snapshot path is read right away; a path delivered by the callback above is loaded
        // when it arrives, if the view still shows this video.
        Glide.with(Utils.getApp())
                .load(timVideoElem.getSnapshotPath())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)).skipMemoryCache(true)
                               .diskCacheStrategy((DiskCacheStrategy.ALL)))
                .into(iv_msg_video);
        // Only stores the resolved video URL on the element; nothing here plays it.
        timVideoElem.getVideoInfo().getUrl(new TIMValueCallBack<String>() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess(String s) {
                timVideoElem.setVideoPath(s);
            }
        });

    }

    private void getTimSoundElem(final TIMSoundElem timSoundElem, TextView tv_msg_text, boolean isMine) {
        Log.e(TAG, "getTimSoundElem: ");
        // The resolved URL is stored as the element's path; the click handlers read getPath() when
        // clicked, so they use whatever path is set at that moment.
        timSoundElem.getUrl(new TIMValueCallBack<String>() {
            @Override
            public void onError(int i, String s) {
            }

            @Override
            public void onSuccess(String s) {
                timSoundElem.setPath(s);
            }
        });
        ViewGroup.LayoutParams layoutParams = tv_msg_text.getLayoutParams();
        // Width grows 6 dp per duration unit on top of 60 dp and is capped at 220 dp. Example:
        // duration 10 gives 120 dp, while duration 30 would give 240 dp and is clamped to 220 dp.
        layoutParams.width = ScreenUtil.getPxByDp(60) + ScreenUtil.getPxByDp(timSoundElem.getDuration() * 6);
        if (layoutParams.width > ScreenUtil.getPxByDp(220)) {
            layoutParams.width = ScreenUtil.getPxByDp(220);
        }
        tv_msg_text.setLayoutParams(layoutParams);
        tv_msg_text.setText(timSoundElem.getDuration() + "''");
        tv_msg_text.setCompoundDrawablePadding(5);
        if (isMine) {
            Drawable drawable = ContextCompat.getDrawable(Utils.getApp(), R.drawable.voice_right);
            Objects.requireNonNull(drawable).setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            tv_msg_text.setCompoundDrawables(null, null, drawable, null);
            // The cast requires voice_right to be an animation-list drawable; the same instance is
            // shown on the TextView and animated by the click handler.
            final AnimationDrawable animationDrawable=(AnimationDrawable)drawable;
            tv_msg_text.setOnClickListener(v -> {
                // A click first stops any audio that is playing and resets this row's icon to
                // frame 0. It then animates the icon and plays this element's path. Both
                // completion and an exception from startPlay stop the animation and return it to
                // the first frame.
                if (AudioPlayer.getInstance().isPlaying()) {
                    AudioPlayer.getInstance().stopPlay();
                    animationDrawable.stop();
                    animationDrawable.selectDrawable(0);
                }
                try {
                    animationDrawable.start();
                    AudioPlayer.getInstance().startPlay(timSoundElem.getPath(), new AudioPlayer.Callback() {
                        @Override
                        public void onCompletion(Boolean success) {
                            animationDrawable.stop();
                            animationDrawable.selectDrawable(0);
                        }
                    });
                } catch (Exception e) {
                    animationDrawable.stop();
                    animationDrawable.selectDrawable(0);
                }
            });
        } else {
            // Other people's voice rows mirror the own-row logic with the left-facing icon placed
            // on the left side.
            Drawable drawable = ContextCompat.getDrawable(Utils.getApp(), R.drawable.voice_left);
            Objects.requireNonNull(drawable).setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            tv_msg_text.setCompoundDrawables(drawable, null, null, null);
            AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
            tv_msg_text.setOnClickListener(v -> {
                if (AudioPlayer.getInstance().isPlaying()) {
                    AudioPlayer.getInstance().stopPlay();
                    animationDrawable.stop();
                    animationDrawable.selectDrawable(0);
                }
                try {
                    animationDrawable.start();
                    AudioPlayer.getInstance().startPlay(timSoundElem.getPath(), new AudioPlayer.Callback() {
                        @Override
                        public void onCompletion(Boolean success) {
                            animationDrawable.stop();
                            animationDrawable.selectDrawable(0);
                        }
                    });
                } catch (Exception e) {
                    animationDrawable.stop();
                    animationDrawable.selectDrawable(0);
                }
            });
        }
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 群提示用户名解析完成后的回调
     */
    private interface Function<T> {
        /**
         * Receives the binding key that was current when the name request started, together with
         * the formatted names; the implementer compares the key with the view's tag before
         * writing.
         */
        void onApply(String key, T value);
    }
}
