/*
 * Shows a group chat's info screen: it reads a group id from the launch extras, then loads the
 * group's members, its profile and the signed-in user's own message option from the IM SDK, and
 * fills in the group name, a member grid and a mute switch. Members load in two steps: the member
 * list gives ids and name cards, then a profile query on those ids gives nicknames and avatars,
 * which are paired by position and split into the first fifteen shown and the rest. Clicks lead to
 * a member's chat or profile, to the course member list after an identity query, to sharing, to
 * clearing local history, or to the course's official account. Sharing a course group first waits
 * for a course detail query, whose result comes back through the callback set in initNetWork.
 */
package com.solbeza.tim.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.integration.EventBusManager;
import com.solbeza.tim.R;
import com.solbeza.tim.base.BaseActivity;
import com.solbeza.tim.bean.ChatEvent;
import com.solbeza.tim.bean.CustomTIMUserProfile;
import com.solbeza.tim.bean.share.ContactShareContent;
import com.solbeza.tim.bean.share.CourseContent;
import com.solbeza.tim.databinding.ActivityGroupInfoBinding;
import com.solbeza.tim.ui.activity.contact.ProfileHelper;
import com.solbeza.tim.ui.activity.contact.ShareFriendActivity;
import com.solbeza.tim.util.UtilIm;
import com.solbeza.tim.widget.UIKits;
import com.jallanix.common.TencentImInterface;
import com.jallanix.common.arch.router.CommonRouter;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.bean.CourseDetailInfoBean;
import com.jallanix.common.bean.CourseIdentifyBean;
import com.jallanix.common.presenter.CommonNetWork;
import com.jallanix.common.ui.tips.Tip;
import com.suke.widget.SwitchButton;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMGroupReceiveMessageOpt;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfo;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfoResult;
import com.tencent.imsdk.ext.group.TIMGroupSelfInfo;
import com.tencent.imsdk.friendship.TIMCheckFriendResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * mBinding holds the views of activity_group_info; the activity itself handles clicks for the
 * share, clear and course rows.
 */
public class GroupInfoActivity extends BaseActivity<ActivityGroupInfoBinding> implements View.OnClickListener {

    /**
     * Members shown in the grid: the first fifteen profiles, or all of them when there are fifteen
     * or fewer.
     */
    private List<CustomTIMUserProfile> data15 = new ArrayList<>();
    /**
     * Profiles after the first fifteen; stays empty for groups of fifteen or fewer.
     */
    private List<CustomTIMUserProfile> dataend = new ArrayList<>();
    /**
     * Every member as a separate set of objects, rebuilt on each member load.
     */
    private List<CustomTIMUserProfile> allPerson = new ArrayList<>();
    /**
     * Member count from the last profile load, which is also the number shown in the "view all
     * members" label.
     */
    private int size;
    ProfileHelper mProfileHelper;
    private GroupLvAdapter adapter;
    private static final String KEY_GROUP_ID = "key_group_id";
    private String courseId;
    private String groupId;
    /**
     * Null until the group profile arrives from the cache or the server; doShare refuses to share
     * while it is null.
     */
    private TIMGroupDetailInfo mGroupProfile;
    private CommonNetWork commonNetWork;
    private String loginUser;
    /**
     * Built in getTIMGroupMembers for this group and the signed-in user; the mute switch changes
     * only its receive option before sending it.
     */
    private TIMGroupManager.ModifyMemberInfoParam modifyGroupInfoParam;
    @Autowired(name = "/login/service/account")
    AccountService accountService;
    private boolean isDisTurb = false;

    /**
     * The group id passed here is what initView parses for the course id.
     */
    public static void startActivity(String groupId) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_GROUP_ID, groupId);
        ActivityUtils.startActivity(bundle, GroupInfoActivity.class);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Without extras, groupId and courseId stay null.
        if (getIntent().getExtras() != null) {
            groupId = getIntent().getExtras().getString(KEY_GROUP_ID);
            // The course id is whatever follows the last underscore of the group id. For example,
            // "course_group_42" gives courseId = "42"; a group id without an underscore is taken
            // whole.
            courseId = groupId.substring(groupId.lastIndexOf("_") + 1);
            Log.i(TAG, "initView: " + groupId + "---" + courseId);
        }
        return R.layout.activity_group_info;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The adapter starts with its own empty list, so later UPDate calls copy into it and never
        // clear data15 itself.
        mProfileHelper = new ProfileHelper(this);
        adapter = new GroupLvAdapter(null, this);
        // loginUser must be set before getTIMGroupMembers runs, because that method builds
        // modifyGroupInfoParam from it.
        loginUser = TIMManager.getInstance().getLoginUser();
        mBinding.groupNumLv.setAdapter(adapter);
        mBinding.groupnumTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The identity query uses its own CommonNetWork, so the share callback registered
                // on commonNetWork in initNetWork stays in place.
                CommonNetWork identityNetWork = new CommonNetWork(GroupInfoActivity.this);
                // The callback is set before the query call, so the result is delivered through
                // it.
                identityNetWork.setCallback(new TencentImInterface() {
                    @Override
                    public void queryIdentityInCourseSuccess(String courseId, CourseIdentifyBean bean) {
                        String role = bean.getIdentity();
                        // This passes the activity's own courseId field, not the callback's
                        // parameter, together with whether the returned identity equals "1".
                        CommonRouter.startMemberFragment(GroupInfoActivity.this, GroupInfoActivity.this.courseId, role.equals("1"), true);
                    }

                    @Override
                    public void queryIdentityInCourseFailed(String courseId, BaseResponse<CourseIdentifyBean> response) {
                        // Every failure shows its error message except errcode 12315, which is
                        // dropped silently.
                        if (response.getErrcode() != 12315) {
                            Tip.showFailureTip(GroupInfoActivity.this,response.getErrmsg());
                        }
                    }
                });
                identityNetWork.queryIdentityInCourse(courseId);
            }
        });
        // Copied into a local variable so the anonymous listener below can capture it.
        String finalLoginUser = TIMManager.getInstance().getLoginUser();
        mBinding.groupNumLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes data15 because the grid's adapter holds a copy of data15 in
                // the same order.
                UtilIm.checkFriends(Collections.singletonList(data15.get(position).getIdentifier()), new TIMValueCallBack<List<TIMCheckFriendResult>>() {
                    @Override
                    public void onError(int i, String s) {

                    }

                    @Override
                    public void onSuccess(List<TIMCheckFriendResult> timCheckFriendResults) {
                        // Exactly one id was checked, so the first result belongs to the clicked
                        // member.
                        TIMCheckFriendResult result = timCheckFriendResults.get(0);
                        if (data15 != null) {
                            // Result type 3 opens a one-to-one chat; any other type opens the
                            // profile screen, marked as the user's own when the ids match
                            // case-insensitively.
                            if (result.getResultType() == 3) {
                                ChatActivity.startActivity(TIMConversationType.C2C.value(), data15.get(position).getIdentifier());
                            } else {
                                UserInfoActivity.startActivity(data15.get(position).getIdentifier(), finalLoginUser.equalsIgnoreCase(data15.get(position).getIdentifier()));
                            }
                        }
                    }
                });
            }
        });
        // Must run before the switch listener below is set, since that listener uses the
        // modifyGroupInfoParam this call creates.
        getTIMGroupMembers();
        // The locally cached group profile is used when present; otherwise the profile is fetched
        // from the server, and failures or an empty result show an alert.
        TIMGroupDetailInfo groupInfo = TIMGroupManager.getInstance().queryGroupInfo(groupId);

        if (groupInfo != null) {
            onGroupProfilePrepared(groupInfo);
        } else {
            TIMGroupManager.getInstance().getGroupInfo(Collections.singletonList(groupId), new TIMValueCallBack<List<TIMGroupDetailInfoResult>>() {
                @Override
                public void onError(int i, String s) {
                    UIKits.showAlert(GroupInfoActivity.this, "获取群组信息失败：" + s);
                }

                @Override
                public void onSuccess(List<TIMGroupDetailInfoResult> timGroupDetailInfoResults) {
                    if (timGroupDetailInfoResults == null || timGroupDetailInfoResults.isEmpty()) {
                        UIKits.showAlert(GroupInfoActivity.this, "获取群组信息失败：找不到群组信息");
                    } else {
                        onGroupProfilePrepared(timGroupDetailInfoResults.get(0));
                    }
                }
            });
        }

        mBinding.returnUppage.setOnClickListener(view -> finish());

        mBinding.actionShare.setOnClickListener(this);
        mBinding.actionClear.setOnClickListener(this);
        mBinding.llCourse.setOnClickListener(this);

        // Checked means receive messages without notification; unchecked means receive with
        // notification. Errors and successes are both ignored, so the switch is not reset if the
        // change fails.
        mBinding.switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    modifyGroupInfoParam.setReceiveMessageOpt(TIMGroupReceiveMessageOpt.ReceiveNotNotify);
                    TIMGroupManager.getInstance().modifyMemberInfo(modifyGroupInfoParam, new TIMCallBack() {
                        @Override
                        public void onError(int i, String s) {

                        }

                        @Override
                        public void onSuccess() {

                        }
                    });
                } else {
                    modifyGroupInfoParam.setReceiveMessageOpt(TIMGroupReceiveMessageOpt.ReceiveAndNotify);
                    TIMGroupManager.getInstance().modifyMemberInfo(modifyGroupInfoParam, new TIMCallBack() {
                        @Override
                        public void onError(int i, String s) {

                        }

                        @Override
                        public void onSuccess() {

                        }
                    });
                }
            }
        });
        initNetWork();
    }

    /**
     * Besides loading members, this builds modifyGroupInfoParam, sets the switch from the user's
     * current receive option, loads the group profile, registers the share, clear, course and back
     * listeners and calls initNetWork.
     */
    private void getTIMGroupMembers() {
        TIMGroupManager.getInstance().getGroupMembers(groupId, new TIMValueCallBack<List<TIMGroupMemberInfo>>() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess(List<TIMGroupMemberInfo> timGroupMemberInfoList) {
                List<String> memberIds = new ArrayList<>();
                Log.e(TAG, "onSuccess: " + timGroupMemberInfoList.size());
                List<String> nameCards = new ArrayList<>();
                // memberIds and nameCards are filled in the same order, so index i in both refers
                // to one member.
                for (TIMGroupMemberInfo timGroupMemberInfo : timGroupMemberInfoList) {
                    memberIds.add(timGroupMemberInfo.getUser());
                    nameCards.add(timGroupMemberInfo.getNameCard());
                }
                // Profiles are requested for all member ids in one call; the nested callback then
                // pairs nameCards.get(i) with the i-th returned profile.
                TIMFriendshipManager.getInstance().getUsersProfile(memberIds, true, new TIMValueCallBack<List<TIMUserProfile>>() {
                    @Override
                    public void onError(int i, String s) {

                    }

                    @Override
                    public void onSuccess(List<TIMUserProfile> timUserProfileList) {
                        // All three lists are emptied first, so a repeated load replaces members
                        // instead of adding them twice.
                        data15.clear();
                        dataend.clear();
                        allPerson.clear();
                        size = timUserProfileList.size();
                        mBinding.groupnumTv.setText("查看全部群成员(" + size + ")");
                        // For example, with 20 profiles, indices 0 to 14 go to data15 and 15 to 19
                        // go to dataend, and the label reads 20. With 12 profiles all go to data15
                        // and the label is hidden.
                        if (size > 15) {
                            for (int i = 0; i < 15; i++) {
                                String nickName = nameCards.get(i);
                                CustomTIMUserProfile customTIMUserProfile = textureCustomData(timUserProfileList.get(i));
                                customTIMUserProfile.setNameCard(nickName);
                                data15.add(customTIMUserProfile);
                            }
                            for (int i = 15; i < size; i++) {
                                String nickName = nameCards.get(i);
                                CustomTIMUserProfile customTIMUserProfile = textureCustomData(timUserProfileList.get(i));
                                customTIMUserProfile.setNameCard(nickName);
                                dataend.add(customTIMUserProfile);
                            }
                        } else {
                            for (int i = 0; i < size; i++) {
                                String nickName = nameCards.get(i);
                                CustomTIMUserProfile customTIMUserProfile = textureCustomData(timUserProfileList.get(i));
                                customTIMUserProfile.setNameCard(nickName);
                                data15.add(customTIMUserProfile);
                            }
                            mBinding.groupnumTv.setVisibility(View.GONE);
                        }

                        // Only data15 reaches the grid; dataend and allPerson are kept but not
                        // displayed here.
                        adapter.UPDate(data15);
                        // Builds new profile objects again, so allPerson does not share instances
                        // with data15 or dataend.
                        for (int i = 0; i < size; i++) {
                            String nickName = nameCards.get(i);
                            CustomTIMUserProfile customTIMUserProfile = textureCustomData(timUserProfileList.get(i));
                            customTIMUserProfile.setNameCard(nickName);
                            allPerson.add(customTIMUserProfile);
                        }
                    }
                });

            }
        });
        // Created straight after the member query starts, not inside its callback, so it exists by
        // the time initData sets the switch listener.
        modifyGroupInfoParam = new TIMGroupManager.ModifyMemberInfoParam(groupId, loginUser);

        TIMGroupManager.getInstance().getSelfInfo(groupId, new TIMValueCallBack<TIMGroupSelfInfo>() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess(TIMGroupSelfInfo timGroupSelfInfo) {

                // Any option other than receive-without-notification leaves the switch off.
                if (timGroupSelfInfo.getRecvOpt() == TIMGroupReceiveMessageOpt.ReceiveNotNotify) {
                    mBinding.switchButton.setChecked(true);
                } else {
                    mBinding.switchButton.setChecked(false);
                }
            }
        });


        // Same cache-then-server lookup as in initData, again handing the result to
        // onGroupProfilePrepared.
        TIMGroupDetailInfo groupInfo = TIMGroupManager.getInstance().queryGroupInfo(groupId);

        if (groupInfo != null) {
            onGroupProfilePrepared(groupInfo);
        } else {
            TIMGroupManager.getInstance().getGroupInfo(Collections.singletonList(groupId), new TIMValueCallBack<List<TIMGroupDetailInfoResult>>() {
                @Override
                public void onError(int i, String s) {
                    UIKits.showAlert(GroupInfoActivity.this, "获取群组信息失败：" + s);
                }

                @Override
                public void onSuccess(List<TIMGroupDetailInfoResult> timGroupDetailInfoResults) {
                    if (timGroupDetailInfoResults == null || timGroupDetailInfoResults.isEmpty()) {
                        UIKits.showAlert(GroupInfoActivity.this, "获取群组信息失败：找不到群组信息");
                    } else {
                        onGroupProfilePrepared(timGroupDetailInfoResults.get(0));
                    }
                }
            });
        }

        mBinding.returnUppage.setOnClickListener(view -> finish());

        mBinding.actionShare.setOnClickListener(this);
        mBinding.actionClear.setOnClickListener(this);
        mBinding.llCourse.setOnClickListener(this);
        initNetWork();
    }

    /**
     * Copies nickname, avatar URL and identifier into a new CustomTIMUserProfile; callers set the
     * name card separately.
     */
    private CustomTIMUserProfile textureCustomData(TIMUserProfile timUserProfile) {
        CustomTIMUserProfile customTIMUserProfile = new CustomTIMUserProfile();
        customTIMUserProfile.setNickName(timUserProfile.getNickName());
        customTIMUserProfile.setFaceUrl(timUserProfile.getFaceUrl());
        customTIMUserProfile.setIdentifier(timUserProfile.getIdentifier());
        return customTIMUserProfile;
    }

    /**
     * Storing the profile here is what lets doShare go ahead; until then it shows a "try later"
     * toast.
     */
    private void onGroupProfilePrepared(TIMGroupDetailInfo group) {
        mGroupProfile = group;
        mBinding.groupnameTv.setText(group.getGroupName());
    }

    @Override
    public void onClick(View v) {
        // Any exception from the handlers, such as doClearHistory's missing-conversation error, is
        // passed to UIKits.handleException instead of escaping the click.
        try {
            int id = v.getId();
            if (id == R.id.action_share) {
                doShare();
            } else if (id == R.id.action_clear) {
                doClearHistory();
            } else if (id == R.id.ll_course) {
                // The course row does nothing unless the group id contains the course group
                // prefix.
                if (!TextUtils.isEmpty(groupId) && groupId.contains("course_group_")) {
                    // Splitting on the prefix turns "course_group_42" into ["", "42"], so the
                    // course's official account is "course_42".
                    String[] courseStr = groupId.split("course_group_");
                    OfficialAccountsActivity.startActivity(false, true, 1, "course_" + courseStr[1]);
                }
            }
        } catch (Exception e) {
            UIKits.handleException(GroupInfoActivity.this, e);
        }
    }

    /**
     * Each call replaces commonNetWork with a new instance holding this callback; doShare uses
     * whichever instance was created last.
     */
    private void initNetWork() {
        commonNetWork = new CommonNetWork(this);
        commonNetWork.setCallback(new TencentImInterface() {

            @Override
            public void onQueryCourseDetailInfoSuccess(CourseDetailInfoBean courseDetailInfoBean) {
                Tip.hideTip();
                // mGroupProfile is non-null here because the detail query is only started by
                // doShare after its null check.
                String id = UtilIm.getCourseId(mGroupProfile.getGroupId());
                CourseContent content = new CourseContent();
                // The shared card uses the "course_" prefix plus the id from UtilIm.getCourseId,
                // the group name as title and the course cover from the detail response.
                content.id = "course_" + id;
                content.title = mGroupProfile.getGroupName();
                content.imageUrl = courseDetailInfoBean.getCover();
                ShareFriendActivity.startActivity(GroupInfoActivity.this, content);
            }

            @Override
            public void onQueryCourseDetailInfoFailed() {
                // The loading tip is hidden on both success and failure, so a failed query just
                // ends the share without a message.
                Tip.hideTip();
            }
        });
    }

    /**
     * Course groups need an extra network round trip to fetch the cover before the share screen
     * opens; other groups are shared at once as a contact card.
     */
    private void doShare() {
        if (mGroupProfile == null) {
            UIKits.showToast(this, "请稍后分享...");
            return;
        }
        if (mGroupProfile.getGroupId().contains("course_group_")) {
            Tip.showLoadingTip(this);
            String id = UtilIm.getCourseId(mGroupProfile.getGroupId());
            // The result arrives in the callback set in initNetWork, which hides the loading tip
            // shown just above.
            commonNetWork.netQueryCourseDetailInfo(id, "0");
        } else {
            ContactShareContent content = new ContactShareContent();
            content.name = mGroupProfile.getGroupName();
            content.avatar = mGroupProfile.getFaceUrl();
            content.id = mGroupProfile.getGroupId();
            ShareFriendActivity.startActivity(this, content);
        }
    }


    /**
     * Only locally stored messages of this group conversation are deleted.
     */
    private void doClearHistory() {
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, groupId);
        if (conversation == null) {
            // Thrown to the caller; onClick catches it and hands it to UIKits.handleException.
            throw new RuntimeException("获取会话失败,Conversation is null.");
        }
        conversation.deleteLocalMessage(new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess() {
                // The clear-history event carries the group id, so subscribers on the event bus
                // can tell which conversation was emptied.
                ChatEvent chatEvent = new ChatEvent();
                chatEvent.type = ChatEvent.EVENT_CLEAR_HISTORY;
                chatEvent.extra = groupId;
                EventBusManager.getInstance().post(chatEvent);
                ToastUtils.showShort("清空聊天记录成功");
            }
        });

    }

    /**
     * Backs the member grid with its own list; getView reads each member's name and avatar from
     * it.
     */
    class GroupLvAdapter extends BaseAdapter {
        LayoutInflater inflater;
        List<CustomTIMUserProfile> infoList;
        Context context;

        /**
         * A null list gives an empty ArrayList, so infoList is never null after construction.
         */
        public GroupLvAdapter(List<CustomTIMUserProfile> teamIntoList, Context context) {
            this.context = context;
            inflater = LayoutInflater.from(context);
            if (teamIntoList != null) {
                this.infoList = teamIntoList;
            } else {
                this.infoList = new ArrayList<>();
            }
        }

        /**
         * Appends to the current list; a null argument is ignored and does not refresh the view.
         */
        public void addDate(List<CustomTIMUserProfile> friendBeans) {
            if (friendBeans != null) {
                infoList.addAll(friendBeans);
                notifyDataSetChanged();
            }
        }


        /**
         * Clears infoList before copying, so passing the adapter's own infoList here would leave
         * it empty; a null argument changes nothing.
         */
        public void UPDate(List<CustomTIMUserProfile> friendBeans) {
            if (friendBeans != null) {
                infoList.clear();
                infoList.addAll(friendBeans);
                notifyDataSetChanged();
            }
        }

        @Override
        public int getCount() {
            return infoList != null ? infoList.size() : 0;
        }

        @Override
        public Object getItem(int i) {
            return infoList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Row ids are just positions, so they change when the list is replaced.
            return i;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // New rows are inflated once and keep their ViewHolder in the tag; recycled rows reuse
            // it to skip repeated findViewById calls.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.grouplvitem, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            String nickName;
            // The nickname is preferred, and the group name card is shown only when the nickname
            // is empty.
            if (TextUtils.isEmpty(infoList.get(position).getNickName())) {
                nickName = infoList.get(position).getNameCard();
            } else {
                nickName = infoList.get(position).getNickName();
            }
            viewHolder.nickname.setText(nickName);
            // An empty avatar URL loads the default portrait. Images get corners of radius 10,
            // skip the memory cache and use the disk cache for all data.
            Glide.with(context).load(!TextUtils.isEmpty(infoList.get(position).getFaceUrl()) ? infoList.get(position).getFaceUrl() : R.mipmap.ic_portrait_default).
                    apply(RequestOptions.bitmapTransform(new RoundedCorners(10)).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL)).
                    into(viewHolder.headerimg);
            return convertView;
        }

        /**
         * Holds the avatar and name views of one grid item, looked up once when the row is
         * inflated.
         */
        class ViewHolder {
            ImageView headerimg;
            TextView nickname;

            public ViewHolder(View view) {
                headerimg = view.findViewById(R.id.headerimg);
                nickname = view.findViewById(R.id.nickname);

            }
        }
    }

}
