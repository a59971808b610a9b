/*
 * Lists the groups the signed-in IM user belongs to and opens a group chat when one is tapped.
 * initView reads the ContactScene from the EXTRA_DATA JSON extra before it returns the layout, so
 * initData can put the scene's title in the top bar. The list starts empty, and the result of
 * TIMGroupManager.getGroupList replaces it when the SDK answers.
 */
package com.solbeza.tim.ui.activity.contact;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solbeza.tim.R;
import com.solbeza.tim.base.BaseActivity;
import com.solbeza.tim.base.BaseSingleAdapter;
import com.solbeza.tim.databinding.ActivityGroupListBinding;
import com.solbeza.tim.tuikit.utils.ToastUtil;
import com.solbeza.tim.ui.activity.ChatActivity;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupBaseInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程群列表：点击进入群聊
 */
public class GroupListActivity extends BaseActivity<ActivityGroupListBinding> {

    /**
     * Set in initView; this class reads only its title.
     */
    private ContactScene mScene;
    private BaseSingleAdapter<TIMGroupBaseInfo> mAdapter;

    public static Intent newIntent(Context context, ContactScene scene) {
        Intent intent = new Intent(context, GroupListActivity.class);
        // Uses the same key and the same fastjson format that initView reads back.
        intent.putExtra(HomeSchoolMateFragment.EXTRA_DATA, JSON.toJSONString(scene));
        return intent;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        String json = getIntent().getStringExtra(HomeSchoolMateFragment.EXTRA_DATA);
        // With no extra or an empty one, a browse scene titled 课程群 is used, so a page started
        // without a scene still has a title.
        mScene = TextUtils.isEmpty(json) ? ContactScene.newContactScene("课程群") : JSON.parseObject(json, ContactScene.class);
        return R.layout.activity_group_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mBinding.topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        mBinding.topbar.setTitle(mScene.title);
        mAdapter = new BaseSingleAdapter<TIMGroupBaseInfo>(R.layout.item_group_list, new ArrayList<>()) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, TIMGroupBaseInfo item) {
                // Shows the group ID when the group has no name.
                holder.setText(R.id.tv_group_name, TextUtils.isEmpty(item.getGroupName()) ? item.getGroupId() : item.getGroupName());
                ImageView avatar = holder.getView(R.id.iv_group_avatar);
                // The cast to Object lets the ternary mix a drawable resource ID with a URL
                // string; an empty face URL shows the default member image.
                Glide.with(avatar).load(TextUtils.isEmpty(item.getFaceUrl()) ? (Object) R.mipmap.ic_personal_member : item.getFaceUrl()).into(avatar);
            }
        };
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                ChatActivity.startActivity(TIMConversationType.Group.value(), mAdapter.getItem(position).getGroupId()));
        mBinding.rvGroupList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvGroupList.setAdapter(mAdapter);
        TIMGroupManager.getInstance().getGroupList(new TIMValueCallBack<List<TIMGroupBaseInfo>>() {
            @Override
            public void onError(int code, String desc) {
                // On failure the SDK's description is shown as a toast and the list stays empty.
                ToastUtil.toastShortMessage(desc);
            }

            @Override
            public void onSuccess(List<TIMGroupBaseInfo> list) {
                // Replaces the whole list with the groups the SDK returned.
                mAdapter.setNewData(list);
            }
        });
    }
}
