/*
 * Hosts ClassRoomOfficialFragment, passing it two flags plus a conversation type and id that
 * startActivity wrote into the launch extras. initData reads them back and adds the fragment into
 * the fl_load container.
 */
package com.solbeza.tim.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.solbeza.tim.R;
import com.solbeza.tim.base.BaseActivity;
import com.solbeza.tim.databinding.ActivityClassRoomOfficialBinding;
import com.solbeza.tim.ui.fragment.ClassRoomOfficialFragment;

/**
 * 教室号公众号页面，承载ClassRoomOfficialFragment
 */
public class ClassRoomOfficialActivity extends BaseActivity<ActivityClassRoomOfficialBinding> {

    private static final String KEY_ROLE = "key_role";
    private static final String KEY_TYPE = "key_type";
    private static final String KEY_CONVERSATION_TYPE = "key_conversation_type";
    private static final String KEY_CONVERSATION_ID = "key_conversation_id";

    /**
     * The two booleans go under key_role and key_type and the conversation fields under their own
     * keys; these keys must match what initData reads.
     */
    public static void startActivity(boolean role, boolean type, int conversationType, String conversationId) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_ROLE, role);
        bundle.putBoolean(KEY_TYPE, type);
        bundle.putInt(KEY_CONVERSATION_TYPE, conversationType);
        bundle.putString(KEY_CONVERSATION_ID, conversationId);
        ActivityUtils.startActivity(bundle, ClassRoomOfficialActivity.class);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_class_room_official;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Missing extras are read from an empty Bundle, so the fragment then receives false,
        // false, 0 and null.
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        FragmentUtils.add(getSupportFragmentManager(), ClassRoomOfficialFragment.newInstance(
                extras.getBoolean(KEY_ROLE, false), extras.getBoolean(KEY_TYPE, false),
                extras.getInt(KEY_CONVERSATION_TYPE), extras.getString(KEY_CONVERSATION_ID)), R.id.fl_load);
    }
}
