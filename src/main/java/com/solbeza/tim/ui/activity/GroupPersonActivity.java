/*
 * Shows the members of a group passed in through the launching Intent, and when a member row is
 * tapped asks the IM SDK whether that member is a friend of the logged-in user before opening
 * either a one-to-one chat or the member's profile. initData reads the extras, binds the adapter
 * and wires the handlers, and the tap path runs through UtilIm.checkFriends and its callback.
 */
package com.solbeza.tim.ui.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.utils.TextUtils;
import com.solbeza.tim.R;
import com.solbeza.tim.base.BaseActivity;
import com.solbeza.tim.bean.CustomTIMUserProfile;
import com.solbeza.tim.databinding.ActivityGroupPersonBinding;
import com.solbeza.tim.ui.adapter.GroupPersonAdpter;
import com.solbeza.tim.util.UtilIm;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMCheckFriendResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GroupPersonActivity extends BaseActivity<ActivityGroupPersonBinding> {
    /**
     * Replaced in initData by the list from the Intent extra, and null when that extra is absent,
     * which is why each use checks it.
     */
    List<CustomTIMUserProfile> memberList = new ArrayList<>();
    private GroupPersonAdpter personAdapter;
    private String group_id;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_group_person;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Captured once so the click callback can use it; when it is empty, member taps do
        // nothing.
        final String loginUser = TIMManager.getInstance().getLoginUser();
        memberList = getIntent().getParcelableArrayListExtra("group_person_data");
        group_id = getIntent().getStringExtra("group_id");
        // The header count comes from the separate person_num extra (default 1), not from the size
        // of memberList, so the two can differ.
        mBinding.groupnameTv.setText("群成员（" + getIntent().getIntExtra("person_num", 1) + "）");
        // getParcelableArrayListExtra gives null when the extra is missing, so the adapter is only
        // created when data arrived.
        if (memberList != null) {
            personAdapter = new GroupPersonAdpter(memberList, mContext);
            mBinding.groupNumLv.setAdapter(personAdapter);
        }
        mBinding.returnUppage.setOnClickListener(view -> finish());
        mBinding.groupNumLv.setOnItemClickListener((parent, view, position, id) -> {
            if (memberList != null && !TextUtils.isEmpty(loginUser)) {
                // Only one identifier is checked, so the success callback needs only the first
                // result.
                UtilIm.checkFriends(Collections.singletonList(memberList.get(position).getIdentifier()), new TIMValueCallBack<List<TIMCheckFriendResult>>() {
                    @Override
                    public void onError(int i, String s) {

                    }

                    @Override
                    public void onSuccess(List<TIMCheckFriendResult> timCheckFriendResults) {
                        final TIMCheckFriendResult result = timCheckFriendResults.get(0);
                        // Result type 3 opens a C2C chat with the tapped member; any other type
                        // opens UserInfoActivity, whose second argument is true only when the
                        // member's identifier equals the login user, ignoring case.
                        if (memberList != null) {
                            //判断关系链进行传递值
                            if (result.getResultType() == 3) {
                                //是好友
                                ChatActivity.startActivity(TIMConversationType.C2C.value(), memberList.get(position).getIdentifier());
                            } else {
                                //不是好友
                                UserInfoActivity.startActivity(memberList.get(position).getIdentifier(), loginUser.equalsIgnoreCase(memberList.get(position).getIdentifier()));
                            }
                        }
                    }
                });
            }
        });
    }
}
