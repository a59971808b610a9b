/*
 * Shows the contact list screen, set up by a ContactScene read as JSON from the fragment
 * arguments, or a default scene when none is given. initData picks the toolbar and header layout
 * from the scene type and wires item clicks: the first three rows open new friends, course groups
 * and classrooms, and later rows open a contact. onResume reloads the contact list and the pending
 * new-friend count, while onHiddenChanged refreshes only the count. The search icon opens a popup
 * whose class-number entry, like the class-number row, depends on a stored preference.
 */
package com.solbeza.tim.ui.activity.contact;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;
import com.solbeza.tim.R;
import com.solbeza.tim.base.BaseFragment;
import com.solbeza.tim.bean.share.ShareHelper;
import com.solbeza.tim.bean.share.ShareTarget;
import com.solbeza.tim.databinding.FragmentSchoolMateBinding;
import com.solbeza.tim.tuikit.contact.ContactItemBean;
import com.solbeza.tim.tuikit.contact.ContactListView;
import com.solbeza.tim.ui.activity.ChatActivity;
import com.solbeza.tim.ui.activity.GroupInfoActivity;
import com.solbeza.tim.ui.activity.NewFriendActivity;
import com.solbeza.tim.ui.activity.SearchActivity;
import com.solbeza.tim.util.TIMHelper;
import com.jallanix.common.arch.router.CommonRouter;
import com.jallanix.common.utils.SPUtils;
import com.jallanix.common.utils.SizeUtils;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriendPendencyItem;
import com.tencent.imsdk.friendship.TIMFriendPendencyResponse;

import java.util.ArrayList;
import java.util.List;

public class HomeSchoolMateFragment extends BaseFragment<FragmentSchoolMateBinding> implements View.OnClickListener {

    /**
     * Set in initData before any click handler can read it; type 1 selects the picking layout, and
     * any other value gives the normal contacts tab.
     */
    private ContactScene mScene;
    private static final int REQUEST_CODE_NEW_COURSE_GROUP = 101;

    static final String EXTRA_DATA = "data";

    /**
     * Stores the scene as a JSON string under EXTRA_DATA, the same key and format that initData
     * parses back with fastjson.
     */
    public static Intent newIntent(Context context, ContactScene scene) {
        Intent intent = new Intent(context, FriendProfileActivity.class);
        intent.putExtra(EXTRA_DATA, JSON.toJSONString(scene));
        return intent;
    }


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.fragment_school_mate;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadDataList();
        getNewFriendNUm();
    }


    /**
     * A fragment switched with show/hide gets no onResume, so only the new-friend badge is
     * refreshed here when it becomes visible again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getNewFriendNUm();
        }
    }

    @Override
    public void loadData() {



    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mBinding.setClickListener(this);
        // No arguments (the home tab), or a missing or empty string, falls back to the default scene.
        String json = getArguments() == null ? null : getArguments().getString(EXTRA_DATA);
        if (null != json && !json.isEmpty()) {
            mScene = JSON.parseObject(json, ContactScene.class);
        } else {
            mScene = ContactScene.newContactScene("通讯录");
        }
        mBinding.tvCreate.setVisibility(View.VISIBLE);
        // Picking mode hides the new-friend and search controls, and shows the multi-choice toggle
        // only when the scene allows it, capping selections at limitCount.
        if (mScene.type == 1) {
            mBinding.tvNew.setVisibility(View.GONE);
            mBinding.ivSearch.setVisibility(View.GONE);
            mBinding.tvCreate.setText("选择课程群");
            if (mScene.enableMultiChoice) {
                mBinding.tvMulti.setVisibility(View.VISIBLE);
                mBinding.contactLayout.setMaxSelectCount(mScene.limitCount);
            } else {
                mBinding.tvMulti.setVisibility(View.GONE);
            }
        } else {
            // On the normal tab, multi-choice and send stay hidden whatever the scene flags say.
            mBinding.tvCreate.setText("课程群");
            mBinding.tvNew.setVisibility(View.VISIBLE);
            mBinding.ivSearch.setVisibility(View.VISIBLE);
            mBinding.tvMulti.setVisibility(View.GONE);
            mBinding.tvSend.setVisibility(View.GONE);
        }
        mBinding.contactLayout.setOnItemClickListener(new ContactListView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ContactItemBean contact) {
                // Assumes the list puts three fixed header rows first, so real contacts start at
                // position 3.
                if (position == 0) {
                    NewFriendActivity.startActivity(getContext());
                } else if (position == 1) {
                    onCreateCourseGroupClick();
                } else if (position == 2) {
                    CommonRouter.startClassRoomActivity(mContext);
                } else {
                    onContactClick(contact);
                }
            }
        });

        // The class-number row is shown unless the preference is exactly "1"; an absent or empty
        // value counts as not set.
        String platSet = SPUtils.getInstance().getString("plat_replace_set");
        if (TextUtils.isEmpty(platSet) || !"1".equals(platSet)) {
            mBinding.rlClassNo.setVisibility(View.VISIBLE);
        } else {
            mBinding.rlClassNo.setVisibility(View.GONE);
        }
    }

    /**
     * 获取新朋友数量
     */
    private void getNewFriendNUm() {
        // A new list on each call stops the count from growing across refreshes; for example,
        // three pending items of which two have type 1 give a badge of 2.
        List<TIMFriendPendencyItem> displayList = new ArrayList<>();
        TIMHelper.getInstance().getPendencyList(true, new TIMValueCallBack<TIMFriendPendencyResponse>() {
            @Override
            public void onError(int i, String s) {
                // Errors are ignored, so the badge keeps its previous value.
                return;
            }

            @Override
            public void onSuccess(TIMFriendPendencyResponse timFriendPendencyResponse) {
                // A null item list also leaves the badge unchanged rather than setting it to zero.
                if (timFriendPendencyResponse.getItems() != null) {
                    for (TIMFriendPendencyItem item : timFriendPendencyResponse.getItems()) {
                        if (item.getType() == 1) {
                            displayList.add(item);
                        }
                    }

                    mBinding.contactLayout.setNewFriend(displayList.size());
                }
            }
        });
    }

    private void loadDataList() {
        mBinding.contactLayout.loadDataSource(ContactListView.DATA_SOURCE_CONTACT, 0);
    }


    /**
     * Groups open their info page rather than a chat; any other contact opens a one-to-one chat
     * keyed by the converted target's conversationId.
     */
    private void onContactClick(ContactItemBean contact) {
        ShareTarget target = ShareHelper.transformContactItemBeanToShareTarget(contact);
        TIMManager.getInstance().getLoginUser();
        if (contact.isGroup()) {
            GroupInfoActivity.startActivity(target.conversationId);
        } else {
            ChatActivity.startActivity(TIMConversationType.C2C.value(), target.conversationId);
        }
    }


    private void onCreateCourseGroupClick() {
        // Cloned so the title change below does not alter mScene, which later clicks still read.
        ContactScene scene = mScene.clone();
        // The title is whichever label initData gave tvCreate for the scene type.
        scene.title = mBinding.tvCreate.getText().toString();
        Intent intent = GroupListActivity.newIntent(getContext(), scene);
        // Started through the host activity, so the result for REQUEST_CODE_NEW_COURSE_GROUP
        // arrives in that activity's onActivityResult, not this fragment's.
        getActivity().startActivityForResult(intent, REQUEST_CODE_NEW_COURSE_GROUP);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_search) {
            showChoicePop(v);
        }
    }

    /**
     * Builds a new popup on each tap, 160 by 231 dp, placed 16 dp from the right and 98 dp from
     * the top; each entry starts its screen and then dismisses the popup.
     */
    private void showChoicePop(View view) {
        View popView = LayoutInflater.from(mContext).inflate(R.layout.mail_list_add_frident_more_layout, null);

        LinearLayout addFriend = popView.findViewById(R.id.add_friend);
        LinearLayout classRoomNo = popView.findViewById(R.id.fellow_class_room_num);

        // Uses the same preference rule as the class-number row in initData, so the popup entry
        // and that row are shown or hidden together.
        String platSet = SPUtils.getInstance().getString("plat_replace_set");
        if (TextUtils.isEmpty(platSet) || !"1".equals(platSet)) {
            classRoomNo.setVisibility(View.VISIBLE);
        } else {
            classRoomNo.setVisibility(View.GONE);
        }

        final PopupWindow mPopWindow = new PopupWindow(popView, SizeUtils.dp2px(160), SizeUtils.dp2px(231), true);
        mPopWindow.setTouchable(true);
        mPopWindow.showAtLocation(view, Gravity.TOP | Gravity.RIGHT, SizeUtils.dp2px(16), SizeUtils.dp2px(98));

        addFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchActivity.startActivity();
                if (mPopWindow != null) {
                    mPopWindow.dismiss();
                }
            }
        });

        classRoomNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonRouter.startCRSearchActivity(mContext);
                if (mPopWindow != null) {
                    mPopWindow.dismiss();
                }
            }
        });


    }
}
