/*
 * Hosts the contact list fragment. initData hands the launching intent's extras, including the
 * JSON scene, to a new HomeSchoolMateFragment and adds it into fl_load. parseResult turns the JSON
 * list in a result intent's "result" extra back into ContactItemBean objects. newIntent leaves
 * intent building to HomeSchoolMateFragment.newIntent.
 */
package com.solbeza.tim.ui.activity.contact;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.FragmentUtils;
import com.solbeza.tim.R;
import com.solbeza.tim.base.BaseActivity;
import com.solbeza.tim.databinding.ActivityFriendProfileBinding;
import com.solbeza.tim.tuikit.contact.ContactItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录页面：承载HomeSchoolMateFragment，场景(ContactScene)以JSON放在extra "data"
 */
public class FriendProfileActivity extends BaseActivity<ActivityFriendProfileBinding> {

    /**
     * 选择结果(ContactItemBean列表的JSON)
     */
    static final String EXTRA_RESULT = "result";

    /**
     * Starts the page with no extras, so initData gives the fragment an empty argument bundle and
     * no scene.
     */
    public static void startActivity(Context context, int friendNum) {
        Intent intent = new Intent(context, FriendProfileActivity.class);
        context.startActivity(intent);
    }

    public static Intent newIntent(Context context, ContactScene scene) {
        return HomeSchoolMateFragment.newIntent(context, scene);
    }

    /**
     * A null intent, a missing extra or an empty string all give a new empty list, so callers can
     * iterate without null checks. Any other string is parsed by fastjson as a JSON array of
     * ContactItemBean.
     */
    public static List<ContactItemBean> parseResult(Intent data) {
        String json = data == null ? null : data.getStringExtra(EXTRA_RESULT);
        if (json == null || json.isEmpty()) {
            return new ArrayList<>();
        }
        return JSON.parseArray(json, ContactItemBean.class);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_friend_profile;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        HomeSchoolMateFragment fragment = new HomeSchoolMateFragment();
        // Falls back to an empty Bundle so the fragment always has arguments to read, even when
        // the page was started without extras.
        fragment.setArguments(getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras());
        FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.fl_load);
    }
}
