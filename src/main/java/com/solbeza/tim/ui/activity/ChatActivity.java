/*
 * Opens a chat screen for one conversation. startActivity packs the conversation type and peer id
 * into extras, and initData reads them back and adds a ChatFragment for them into the fl_load
 * container. Every touch is offered to the fragment before normal dispatch.
 */
package com.solbeza.tim.ui.activity;

import android.os.Bundle;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.solbeza.tim.R;
import com.solbeza.tim.base.BaseActivity;
import com.solbeza.tim.databinding.ActivityChatBinding;
import com.solbeza.tim.ui.fragment.ChatFragment;

/**
 * 单聊/群聊页面，承载ChatFragment
 */
public class ChatActivity extends BaseActivity<ActivityChatBinding> {

    private static final String KEY_CONVERSATION_TYPE = "key_conversation_type";
    private static final String KEY_CONVERSATION_ID = "key_conversation_id";

    private ChatFragment mChatFragment;

    /**
     * @param type 会话类型 1单聊 2群聊
     * @param peer 会话id
     */
    public static void startActivity(int type, String peer) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_CONVERSATION_TYPE, type);
        bundle.putString(KEY_CONVERSATION_ID, peer);
        ActivityUtils.startActivity(bundle, ChatActivity.class);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_chat;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        // Without extras the type falls back to 1 and the peer to null.
        int type = extras == null ? 1 : extras.getInt(KEY_CONVERSATION_TYPE, 1);
        String peer = extras == null ? null : extras.getString(KEY_CONVERSATION_ID);
        mChatFragment = ChatFragment.newInstance(type, peer);
        FragmentUtils.add(getSupportFragmentManager(), mChatFragment, R.id.fl_load);
    }

    /**
     * 点击消息列表时收起键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When the fragment reports the event as consumed, normal dispatch is skipped entirely, so
        // views underneath never see it. Until the fragment is added, every touch goes the normal
        // way.
        if (mChatFragment != null && mChatFragment.isAdded() && mChatFragment.consumerTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
}
