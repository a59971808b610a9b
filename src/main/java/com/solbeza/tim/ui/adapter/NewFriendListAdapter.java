/*
 * Binds each pending friend request to a row with avatar, name, request wording and an agree
 * button, and lets the user accept the request from that row. Accepting runs from the button's
 * click to doResponse, which asks the friendship manager to agree. On a zero result code it
 * records the item in mStates, redraws the list, posts a ContactEvent for the contacts screen and
 * calls sendAddFriendSuccessWords to seed the new chat. mStates lasts across bindings, so convert
 * checks it before the request's own type when it picks the button state.
 */
package com.solbeza.tim.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jess.arms.integration.EventBusManager;
import com.solbeza.tim.R;
import com.solbeza.tim.base.BaseSingleAdapter;
import com.solbeza.tim.bean.ContactEvent;
import com.solbeza.tim.tuikit.message.MessageInfoUtil;
import com.solbeza.tim.tuikit.utils.ToastUtil;
import com.solbeza.tim.widget.UIKits;
import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.socks.library.KLog;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriendPendencyItem;
import com.tencent.imsdk.friendship.TIMFriendResponse;
import com.tencent.imsdk.friendship.TIMFriendResult;

import java.util.Collections;
import java.util.List;

/**
 * <pre>
 *     desc   : 处理好友申请列表
 * </pre>
 */
public class NewFriendListAdapter extends BaseSingleAdapter<TIMFriendPendencyItem> {
    private static final String TAG = "NewFriendListAdapter";

    private Context mContext;
    /**
     * Remembers which requests were accepted here, keyed by the item's hashCode. When a key is set
     * to true, a rebind shows the accepted label whatever the item's type says. Entries are only
     * ever added.
     */
    private SparseArray<Boolean> mStates = new SparseArray<>();

    public NewFriendListAdapter(Context context, List<TIMFriendPendencyItem> data) {
        super(R.layout.contact_new_friend_item, data);
        mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder holder, TIMFriendPendencyItem data) {

        final ImageView avatarView = holder.getView(R.id.avatar);
        // Tags the view with the identifier at bind time, so the asynchronous profile callback can
        // tell whether the recycled view still belongs to this request.
        avatarView.setTag(R.id.avatar, data.getIdentifier());
        // Shows the placeholder at once, so a recycled row does not keep the previous person's
        // face while the profile loads.
        holder.setImageResource(R.id.avatar, R.mipmap.ic_personal_member);
        TIMFriendshipManager.getInstance().getUsersProfile(Collections.singletonList(data.getIdentifier()), true, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                try {
                    if (timUserProfiles != null && !timUserProfiles.isEmpty()) {
                        TIMUserProfile timUserProfile = timUserProfiles.get(0);
                        String tag = avatarView.getTag(R.id.avatar).toString();
                        // Loads the face only if the view's tag still matches. For example, if the
                        // row was rebound from user A to user B before A's profile arrived, A's
                        // face is skipped. A null tag throws on the line above, and the catch
                        // below swallows it.
                        if (timUserProfile.getIdentifier().equalsIgnoreCase(tag)) {
                            ImageLoaderUtils.loadImage(mContext, timUserProfile.getFaceUrl(), avatarView, R.mipmap.ic_personal_member);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Falls back to the identifier when the nickname is empty.
        holder.setText(R.id.name, TextUtils.isEmpty(data.getNickname()) ? data.getIdentifier() : data.getNickname());
        holder.setText(R.id.description, data.getAddWording());

        //处理 跟通讯录中的好友请求 的显示
        Button agreeButton = holder.findView(R.id.agree);
        // Local acceptance takes priority over the type the item reports, which can still be the
        // agreeable type until the list is reloaded.
        if (mStates.get(data.hashCode(), false)) {
            agreeButton.setEnabled(false);
            agreeButton.setText(mContext.getResources().getString(R.string.request_accepted));
        } else {
            // Only type 1 gets an enabled button with a click handler. Types 2 and 3 show the
            // waiting and accepted labels, and any other value shows a fixed unrecognised-type
            // label.
            switch (data.getType()) {
                case 1:
                    agreeButton.setEnabled(true);
                    agreeButton.setText(mContext.getResources().getString(R.string.request_agree));
                    // Every other branch disables the button, so a listener left over from an
                    // earlier binding does not fire there.
                    agreeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            TextView button = (TextView) view;
                            doResponse(button, data);
                        }
                    });
                    break;
                case 2:
                    agreeButton.setEnabled(false);
                    agreeButton.setText(mContext.getResources().getString(R.string.request_waiting));
                    break;
                case 3:
                    agreeButton.setEnabled(false);
                    agreeButton.setText(mContext.getResources().getString(R.string.request_accepted));
                    break;
                default:
                    agreeButton.setEnabled(false);
                    agreeButton.setText("无法识别的类型");
                    break;
            }
        }
    }

    /**
     * 同意好友申请
     */
    private void doResponse(final TextView view, final TIMFriendPendencyItem data) {
        TIMFriendResponse response = new TIMFriendResponse();
        response.setIdentifier(data.getIdentifier());
        //此处选择同意
        response.setResponseType(1);
        TIMFriendshipManager.getInstance().doResponse(response, new TIMValueCallBack<TIMFriendResult>() {
            @Override
            public void onError(int code, String desc) {
                Log.e(TAG, "deleteFriends err code = " + code + ", desc = " + desc);
                ToastUtil.toastShortMessage("Error code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess(TIMFriendResult result) {
                int resultCode = result.getResultCode();
                // Result code 0 is success. Any other code shows an alert and leaves the row as it
                // is.
                if (resultCode == 0) {
                    view.setText(getContext().getResources().getString(R.string.request_accepted));
                    // Records the acceptance before notifyDataSetChanged, so the rebind that
                    // follows finds it and keeps the button disabled with the accepted label.
                    mStates.put(data.hashCode(), true);
                    notifyDataSetChanged();
                    //通知通讯录
                    ContactEvent contactEvent = new ContactEvent(ContactEvent.EVENT_ALLOW_FRIEND, result.getIdentifier());
                    EventBusManager.getInstance().post(contactEvent);

                    // Uses the identifier from the result and the wording from the original
                    // request.
                    sendAddFriendSuccessWords(result.getIdentifier(), data.getAddWording());
                } else if (resultCode == 30010) {
                    UIKits.showAlert(mContext, "无法添加，好友数已达系统上限");
                } else if (resultCode == 30010) {
                    UIKits.showAlert(mContext, "无法添加，对方的好友数已达系统上限");
                } else if (resultCode == 30014) {
                    UIKits.showAlert(mContext, "无法添加，对方的好友数已达系统上限");
                } else {
                    UIKits.showAlert(mContext, "无法添加," + result.getResultInfo());
                }
            }
        });
    }

    /**
     * Seeds the new one-to-one conversation. The request's wording is saved locally without being
     * sent, then a fixed greeting telling the other user the request was accepted is sent. Send
     * results are only logged.
     */
    private void sendAddFriendSuccessWords(String toUserId, String words) {
        //构造一条消息
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, toUserId); //获取会话扩展实例
        TIMMessage msg = MessageInfoUtil.buildTextMessage("我通过了你的朋友验证请求，现在我们可以开始聊天了。");
        TIMMessage wordsMsg = MessageInfoUtil.buildTextMessage(words);
        // Saves the wording before the greeting's null check, so the wording is stored even when
        // the greeting could not be built.
        conversation.saveMessage(wordsMsg, toUserId, true);
        if (msg == null) {
            return;
        }
        conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {//发送消息回调
            @Override
            public void onError(int code, String desc) {//发送消息失败
                KLog.i("新好友", "同意好友申请失败；i=" + code + " s=" + desc);
            }

            @Override
            public void onSuccess(TIMMessage msg) {//发送消息成功
                KLog.i("新好友", "同意好友申请成功。");
            }
        });
    }
}
