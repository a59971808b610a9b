/*
 * Shows another user's profile and, depending on friendship, offers chat, sharing the contact,
 * deleting or sending a friend request. initData wires the buttons and loads the profile once,
 * while checkRelation runs on every resume and after each add or delete, so the buttons follow the
 * server's current answer. showRelation is the single place that toggles the friend-only actions,
 * and mIsSelf hides everything relationship-related.
 */
package com.solbeza.tim.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.solbeza.tim.R;
import com.solbeza.tim.base.BaseActivity;
import com.solbeza.tim.bean.share.ContactShareContent;
import com.solbeza.tim.databinding.ActivityUserInfoBinding;
import com.solbeza.tim.tuikit.utils.ToastUtil;
import com.solbeza.tim.ui.activity.contact.ShareFriendActivity;
import com.solbeza.tim.ui.fragment.FriendVerificatDialogFragment;
import com.solbeza.tim.util.UtilIm;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMCheckFriendResult;
import com.tencent.imsdk.friendship.TIMFriendRequest;
import com.tencent.imsdk.friendship.TIMFriendResult;

import java.util.Collections;
import java.util.List;

/**
 * 用户资料：好友可发消息、推荐、删除；非好友可发送好友验证
 */
public class UserInfoActivity extends BaseActivity<ActivityUserInfoBinding> {

    private static final String KEY_ID = "key_id";
    private static final String KEY_IS_SELF = "key_is_self";

    private String mId;
    private boolean mIsSelf;
    private TIMUserProfile mProfile;

    /**
     * Needs no Context, because ActivityUtils starts the page from the current top activity.
     */
    public static void startActivity(String id, boolean isSelf) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ID, id);
        bundle.putBoolean(KEY_IS_SELF, isSelf);
        ActivityUtils.startActivity(bundle, UserInfoActivity.class);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Without extras, mId stays null and mIsSelf stays false.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mId = extras.getString(KEY_ID);
            mIsSelf = extras.getBoolean(KEY_IS_SELF, false);
        }
        return R.layout.activity_user_info;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mBinding.topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        mBinding.topbar.setTitle("详细资料");
        mBinding.courseCircleHomeResourcesRecycleParent.setVisibility(View.GONE);
        mBinding.courseCircleHomeRecycle.setVisibility(View.GONE);
        mBinding.llCourse.setVisibility(View.GONE);
        mBinding.tvClassRoomNum.setVisibility(View.GONE);
        mBinding.tvEmptyData.setVisibility(View.GONE);
        mBinding.tvSendVerificationMsg.setVisibility(View.GONE);
        // Hides the friend actions until the server answers, so a non-friend never briefly sees
        // chat or delete.
        showRelation(false);
        mBinding.tvSendMsg.setOnClickListener(v -> ChatActivity.startActivity(TIMConversationType.C2C.value(), mId));
        mBinding.tvVerificationMsg.setOnClickListener(v -> showVerificationDialog());
        mBinding.tvSendAppYou.setOnClickListener(v -> shareCard());
        mBinding.tvDeleteYou.setOnClickListener(v -> deleteFriend());
        loadProfile();
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkRelation();
    }

    private void loadProfile() {
        // The true flag asks the SDK to fetch the profile from the server rather than only from
        // its cache.
        TIMFriendshipManager.getInstance().getUsersProfile(Collections.singletonList(mId), true, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int code, String desc) {
                mBinding.tvName.setText(mId);
            }

            @Override
            public void onSuccess(List<TIMUserProfile> profiles) {
                // The reply can come after the page closed, and Glide.with on a destroyed activity
                // throws, so late replies are dropped.
                if (isDestroyed()) {
                    return;
                }
                if (profiles.isEmpty()) {
                    mBinding.tvName.setText(mId);
                    return;
                }
                mProfile = profiles.get(0);
                // Falls back to the id when the nickname is null or empty.
                mBinding.tvName.setText(TextUtils.isEmpty(mProfile.getNickName()) ? mId : mProfile.getNickName());
                Glide.with(UserInfoActivity.this)
                        .load(TextUtils.isEmpty(mProfile.getFaceUrl()) ? (Object) R.mipmap.ic_portrait_default : mProfile.getFaceUrl())
                        .into(mBinding.ivPortraitDefault);
            }
        });
    }

    /**
     * 双方互为好友(类型3)才能发消息
     */
    private void checkRelation() {
        // Viewing oneself skips the server check; together with the earlier showRelation(false),
        // every action is then hidden.
        if (mIsSelf) {
            mBinding.tvSendMsg.setVisibility(View.GONE);
            mBinding.tvVerificationMsg.setVisibility(View.GONE);
            mBinding.llView.setVisibility(View.GONE);
            return;
        }
        UtilIm.checkFriends(Collections.singletonList(mId), new TIMValueCallBack<List<TIMCheckFriendResult>>() {
            @Override
            public void onError(int code, String desc) {
                showRelation(false);
            }

            @Override
            public void onSuccess(List<TIMCheckFriendResult> results) {
                // An empty result counts as not friends.
                showRelation(!results.isEmpty() && results.get(0).getResultType() == 3);
            }
        });
    }

    private void showRelation(boolean isFriend) {
        mBinding.tvSendMsg.setVisibility(isFriend ? View.VISIBLE : View.GONE);
        // The request button shows only for a non-friend who is not oneself.
        mBinding.tvVerificationMsg.setVisibility(isFriend || mIsSelf ? View.GONE : View.VISIBLE);
        mBinding.tvSendAppYou.setVisibility(isFriend ? View.VISIBLE : View.GONE);
        mBinding.tvDeleteYou.setVisibility(isFriend ? View.VISIBLE : View.GONE);
    }

    private void showVerificationDialog() {
        // The self profile can be null if not cached yet, in which case the dialog gets an empty
        // name.
        TIMUserProfile self = TIMFriendshipManager.getInstance().querySelfProfile();
        String name = self == null ? "" : self.getNickName();
        new FriendVerificatDialogFragment(name).setOnFriendVerificatListener(dialog -> {
            TIMFriendRequest request = new TIMFriendRequest(mId);
            request.setAddWording(dialog.getInputContent());
            request.setAddSource("android");
            TIMFriendshipManager.getInstance().addFriend(request, new TIMValueCallBack<TIMFriendResult>() {
                @Override
                public void onError(int code, String desc) {
                    ToastUtil.toastShortMessage(desc);
                }

                @Override
                public void onSuccess(TIMFriendResult result) {
                    // The dialog closes only on success; on error it stays open with the typed
                    // text so the user can retry.
                    dialog.dismiss();
                    // A result code of 0 is treated as an immediate add, so the relation is
                    // rechecked to reveal the friend actions; any other code means the request is
                    // awaiting approval.
                    if (result.getResultCode() == 0) {
                        ToastUtil.toastShortMessage(getString(R.string.request_accepted));
                        checkRelation();
                    } else {
                        ToastUtil.toastShortMessage("已发送好友验证");
                    }
                }
            });
        }).show(getSupportFragmentManager(), "friend_verificat");
    }

    private void shareCard() {
        ContactShareContent content = new ContactShareContent();
        content.id = mId;
        // If the profile has not loaded or has no nickname, the card uses the id as its name and
        // an empty avatar.
        content.name = mProfile == null || TextUtils.isEmpty(mProfile.getNickName()) ? mId : mProfile.getNickName();
        content.avatar = mProfile == null ? "" : mProfile.getFaceUrl();
        ShareFriendActivity.startActivity(this, content);
    }

    private void deleteFriend() {
        TIMFriendshipManager.getInstance().deleteFriends(Collections.singletonList(mId), 2, new TIMValueCallBack<List<TIMFriendResult>>() {
            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage(desc);
            }

            @Override
            public void onSuccess(List<TIMFriendResult> results) {
                // The page stays open; rechecking hides the friend actions and shows the request
                // button again.
                ToastUtil.toastShortMessage("已删除");
                checkRelation();
            }
        });
    }
}
