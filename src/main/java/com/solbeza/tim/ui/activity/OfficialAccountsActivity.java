/*
 * A thin host that unpacks a role flag, a type flag, a conversation type and a conversation id
 * from its launch extras and passes them unchanged to an OfficialAccountsFragment placed in the
 * fl_load container. startActivity packs the same four values under the keys below, so the
 * launcher and the reader must use matching keys. initView reads the extras before returning the
 * layout, and initData then passes the stored fields on.
 */
package com.solbeza.tim.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.solbeza.tim.R;
import com.solbeza.tim.base.BaseActivity;
import com.solbeza.tim.databinding.ActivityOfficialAccountsBinding;
import com.solbeza.tim.ui.fragment.OfficialAccountsFragment;

public class OfficialAccountsActivity extends BaseActivity<ActivityOfficialAccountsBinding> {

    /**
     * Bundles the four values and starts this activity through ActivityUtils, so callers need no
     * Context.
     */
    public static void startActivity(boolean role, boolean type, int conversationType, String conversationId) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_ROLE, role);
        bundle.putBoolean(KEY_TYPE, type);
        bundle.putInt(KEY_CONVERSATION_TYPE, conversationType);
        bundle.putString(KEY_CONVERSATION_ID, conversationId);
        ActivityUtils.startActivity(bundle, OfficialAccountsActivity.class);
    }

    private static final String KEY_ROLE = "key_role";
    private static final String KEY_TYPE = "key_type";
    private static final String KEY_CONVERSATION_TYPE = "key_conversation_type";
    private static final String KEY_CONVERSATION_ID = "key_conversation_id";

    private boolean role;
    private boolean type;
    private int conversationType;
    private String conversationId;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Without extras, all four fields keep their Java defaults: false, false, 0 and null.
        if (getIntent().getExtras() != null) {
            role = getIntent().getExtras().getBoolean(KEY_ROLE, false);
            type = getIntent().getExtras().getBoolean(KEY_TYPE, false);
            // If this key is missing from a present Bundle, the value reads as 0.
            conversationType = getIntent().getExtras().getInt(KEY_CONVERSATION_TYPE);
            conversationId = getIntent().getExtras().getString(KEY_CONVERSATION_ID);
        }

        return R.layout.activity_official_accounts;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // The fragment gets the values stored when initView read the extras.
        FragmentUtils.add(getSupportFragmentManager(), OfficialAccountsFragment.newInstance(role, type, conversationType, conversationId), R.id.fl_load);

    }
}
