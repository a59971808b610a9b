/*
 * Keeps the teacher side's session state for one unit: unit info and display fields taken from it,
 * teacher role flags that decide permissions, the current speaker, and two merged member lists.
 * Setting the course roster or the online list stores it and schedules matchMember on an IO
 * thread, which rebuilds memberList and classrommList. The setter returns before that merge runs,
 * so reads right after it can still see the old lists. Join and leave events then patch those
 * lists in place through onlineUser and offlineUser. Speaker, mode and member changes are posted
 * on the EventBus under fixed string keys, and clearData resets most fields between units.
 */
package com.jallanix.teacher.util;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.jess.arms.integration.EventBusManager;
import com.jallanix.common.arch.eventbus.EventMessage;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.utils.rx.RxScheduler;
import com.jallanix.teacher.mvp.model.bean.CourseMemberListBean;
import com.jallanix.teacher.mvp.model.bean.MemberBean;
import com.jallanix.teacher.mvp.model.bean.OnlineMemberListBean;
import com.jallanix.teacher.mvp.model.bean.TeacherGroupDiscussListBean;
import com.jallanix.teacher.mvp.model.bean.UnitInfoBean;
import com.jallanix.teacher.mvp.model.bean.VideoStateBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import timber.log.Timber;

/**
 * Process-wide singleton holding the current unit's state, speaker and member lists. Fields are
 * read and written from the UI and from IO tasks; only matchMember and onlineUser take the lock.
 */
public class TeacherManager {

    /**
     * Only ARouter injection assigns this field, so it is null until inject has run on this
     * instance.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;

    /**
     * Never set directly; getUnitPermissions works it out from the three teacher flags on every
     * call.
     */
    public enum UnitPermissions {
        ALLPERMISSIONS,//所有权限
        PARTPERMISSIONS,
        NONEPERMISSIONS; //无权限
    }


    public boolean isinterctScreenStart;
    public boolean boardScreenStart;

    /**
     * Changing the mode through setUnitMode also posts a speaker-change event.
     */
    public enum UnitMode {
        LIVEMODE, //直播模式
        DISCUSSMODE; // 讨论模式
    }


    /**
     * These codes are compared with the type strings on online members; matchMember and onlineUser
     * sort each member into memberList, classrommList or neither by these values.
     */
    public static final String USERTYPE = "0";
    public static final String WRITEBOARDTYPE = "101";
    public static final String CLASSROOMTYPE = "4";

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final TeacherManager ourInstance = new TeacherManager();

    public static TeacherManager getInstance() {
        return ourInstance;
    }

    private TeacherManager() {
    }

    private String inviteCode;
    private String mergeCode;
    private String speakerUid;
    private String speakerName;
    private String speakerRoomId;
    private UnitInfoBean unitInfoBean;
    private UnitMode unitMode;
    private UnitPermissions unitPermissions;
    private CourseMemberListBean courseMemberListBean;
    private OnlineMemberListBean onlineMemberListBean;
    /**
     * Never null and never replaced, only cleared and refilled, so a reference from
     * getMemberList(null) keeps seeing later merges.
     */
    private List<MemberBean> memberList = new ArrayList<>();
    /**
     * Holds classroom entries (type "4") whose uid comes from the online member's classroom field,
     * not from its id.
     */
    private List<MemberBean> classrommList = new ArrayList<>();
    private List<MemberBean> boradMerberList;
    public List<MemberBean> interctList;
    private String settingCourseName;
    private String settingClassRoomName;
    private String localClassRoomId;
    private String settingUnitName, settingUnitStartTime, settingUnitFinishTime;
    private boolean overUnit;
    private boolean mainTeacher, firstTeacher, mcTeacher;
    private boolean startLive;
    private VideoStateBean videoStateBean;
    private String ctype;
    public List<TeacherGroupDiscussListBean> listBeans;


    private String liveTime;

    public String getLocalClassRoomId() {
        return localClassRoomId;
    }

    public void setLocalClassRoomId(String localClassRoomId) {
        this.localClassRoomId = localClassRoomId;
    }

    public String getSettingCourseName() {
        return settingCourseName;
    }

    public void setSettingCourseName(String settingCourseName) {
        this.settingCourseName = settingCourseName;
    }

    public String getSettingClassRoomName() {
        return settingClassRoomName;
    }

    public void setSettingClassRoomName(String settingClassRoomName) {
        this.settingClassRoomName = settingClassRoomName;
    }

    private String classroom_start_time;

    // 单元状态为 "1" 时表示已开始
    public boolean isUnitStart() {
        isUnitStart = unitInfoBean != null && TextUtils.equals(unitInfoBean.getStatus(), "1");
        return isUnitStart;
    }

    private boolean isUnitStart;

    public String getSettingUnitName() {
        return settingUnitName;
    }

    public void setSettingUnitName(String settingUnitName) {
        this.settingUnitName = settingUnitName;
    }

    public String getSettingUnitStartTime() {
        return settingUnitStartTime;
    }

    public void setSettingUnitStartTime(String settingUnitStartTime) {
        this.settingUnitStartTime = settingUnitStartTime;
    }

    public String getSettingUnitFinishTime() {
        return settingUnitFinishTime;
    }

    public void setSettingUnitFinishTime(String settingUnitFinishTime) {
        this.settingUnitFinishTime = settingUnitFinishTime;
    }

    public boolean isOverUnit() {
        return overUnit;
    }

    public void setOverUnit(boolean overUnit) {
        this.overUnit = overUnit;
    }

    /**
     * Checked in order: main or first teacher wins over mc teacher. For example,
     * mainTeacher=false, firstTeacher=false, mcTeacher=true gives PARTPERMISSIONS, and with all
     * three false it gives NONEPERMISSIONS.
     */
    public UnitPermissions getUnitPermissions() {
        if (mainTeacher || firstTeacher) {
            unitPermissions = UnitPermissions.ALLPERMISSIONS;
        } else if (mcTeacher) {
            unitPermissions = UnitPermissions.PARTPERMISSIONS;
        } else {
            unitPermissions = UnitPermissions.NONEPERMISSIONS;
        }
        return unitPermissions;
    }

    public boolean isMainTeacher() {
        return mainTeacher;
    }

    public void setMainTeacher(boolean mainTeacher) {
        this.mainTeacher = mainTeacher;
    }

    public boolean isFirstTeacher() {
        return firstTeacher;
    }

    public void setFirstTeacher(boolean firstTeacher) {
        this.firstTeacher = firstTeacher;
    }

    public boolean isMcTeacher() {
        return mcTeacher;
    }

    public void setMcTeacher(boolean mcTeacher) {
        this.mcTeacher = mcTeacher;
    }

    public String getCtype() {
        return ctype;
    }

    public void setCtype(String ctype) {
        this.ctype = ctype;
    }

    public String getLiveTime() {
        return liveTime;
    }

    public void setLiveTime(String liveTime) {
        this.liveTime = liveTime;
    }

    public String getClassroom_start_time() {
        return classroom_start_time;
    }

    public void setClassroom_start_time(String classroom_start_time) {
        this.classroom_start_time = classroom_start_time;
    }

    public OnlineMemberListBean getOnlineMemberListBean() {
        return onlineMemberListBean;
    }

    /**
     * The bean is stored at once, but the merge runs later on an IO thread, so memberList reflects
     * it only after matchMember finishes.
     */
    public void setOnlineMemberListBean(OnlineMemberListBean onlineMemberListBean) {
        this.onlineMemberListBean = onlineMemberListBean;
        RxScheduler.doOnIOThread(new RxScheduler.IOTask() {
            @Override
            public void doOnIOThread() {
                matchMember();
            }
        });
    }

    /**
     * An explicit null array returns the live memberList itself. Otherwise a copy is made and each
     * member whose uid matches any filter is removed, stopping once the removal count equals
     * filters.length. Example: members [a, b, c] with filters ("b") gives [a, c]. With two entries
     * of uid a and filters ("a"), the first removal reaches the count, so the second a stays.
     * Calling with no arguments gives a length-0 array, which returns the full copy on the first
     * check.
     */
    public List<MemberBean> getMemberList(String... filters) {
        if (filters == null) {
            return memberList;
        }
        List<MemberBean> memberBeans = new ArrayList<>(memberList);
        int findIdx = 0;
        Iterator<MemberBean> iterator = memberBeans.iterator();
        while (iterator.hasNext()) {
            MemberBean memberBean = iterator.next();
            for (String uid : filters) {
                if (TextUtils.equals(memberBean.getUid(), uid)) {
                    findIdx++;
                    iterator.remove();
                    break;
                }
            }
            if (findIdx == filters.length) {
                return memberBeans;
            }
        }
        return memberBeans;
    }

    /**
     * Applies the same copy-and-remove filtering as getMemberList, over classrommList; a null
     * array returns the live list.
     */
    public List<MemberBean> getClassrommList(String... filters) {
        if (filters == null) {
            return classrommList;
        }
        List<MemberBean> memberBeans = new ArrayList<>(classrommList);
        int findIdx = 0;
        Iterator<MemberBean> iterator = memberBeans.iterator();
        while (iterator.hasNext()) {
            MemberBean memberBean = iterator.next();
            for (String uid : filters) {
                if (TextUtils.equals(memberBean.getUid(), uid)) {
                    findIdx++;
                    iterator.remove();
                    break;
                }
            }
            if (findIdx == filters.length) {
                return memberBeans;
            }
        }
        return memberBeans;
    }

    public CourseMemberListBean getCourseMemberListBean() {
        return courseMemberListBean;
    }

    /**
     * Like setOnlineMemberListBean, this stores the roster now and merges it into the lists later
     * on an IO thread.
     */
    public void setCourseMemberListBean(CourseMemberListBean courseMemberListBean) {
        this.courseMemberListBean = courseMemberListBean;
        RxScheduler.doOnIOThread(new RxScheduler.IOTask() {
            @Override
            public void doOnIOThread() {
                matchMember();
            }
        });
    }

    public UnitInfoBean getUnitInfoBean() {
        return unitInfoBean;
    }

    /**
     * The bean must not be null, because its title and times are read at once. The start time
     * prefers classroom_start_time when it is non-empty and falls back to start_time.
     */
    public void setUnitInfoBean(UnitInfoBean unitInfoBean) {
        this.unitInfoBean = unitInfoBean;
        setSettingUnitName(unitInfoBean.getTitle());

        if (!TextUtils.isEmpty(unitInfoBean.getClassroom_start_time())) {
            setSettingUnitStartTime(unitInfoBean.getClassroom_start_time());
        } else {
            setSettingUnitStartTime(unitInfoBean.getStart_time());
        }
        setSettingUnitFinishTime(unitInfoBean.getEnd_time());
    }


    public String getSpeakerUid() {
        return speakerUid;
    }

    public void setSpeakerUid(String speakerUid) {
        this.speakerUid = speakerUid;
    }

    public String getSpeakerName() {
        return speakerName;
    }

    public void setSpeakerName(String speakerName) {
        this.speakerName = speakerName;
    }

    public String getSpeakerRoomId() {
        return speakerRoomId;
    }

    public void setSpeakerRoomId(String speakerRoomId) {
        this.speakerRoomId = speakerRoomId;
    }

    public boolean isStartLive() {
        return startLive;
    }

    public void setStartLive(boolean startLive) {
        this.startLive = startLive;
    }

    public UnitMode getUnitMode() {
        return unitMode;
    }

    /**
     * Posts the speaker-change event even when the mode is unchanged, so listeners re-read both
     * mode and speaker.
     */
    public void setUnitMode(UnitMode unitMode) {
        this.unitMode = unitMode;
        dispatchSpeakerChange();
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getMergeCode() {
        return mergeCode;
    }

    public void setMergeCode(String mergeCode) {
        this.mergeCode = mergeCode;
    }

    /**
     * Rebuilds memberList from the course roster and the online list. Course members come first,
     * in roster order, so index i in memberList matches index i in courseMembers; the online pass
     * depends on that. classrommList is rebuilt from the online list on each merge that has one.
     */
    private void matchMember() {
        // Uses the same monitor as the synchronized onlineUser, so a merge and a live join never
        // interleave.
        synchronized (this) {
            // With neither source set, the existing lists are left as they are instead of being
            // cleared.
            if (courseMemberListBean == null && onlineMemberListBean == null) {
                return;
            }
            memberList.clear();

            // Online-only case: memberList gets just the online entries of USERTYPE, and
            // classrommList keeps whatever it held before.
            if (courseMemberListBean == null && onlineMemberListBean != null) {
                //只有在线成员 跳过 初始化逻辑
                List<OnlineMemberListBean.MemberBean> onlineMembers = onlineMemberListBean.getList();
                for (OnlineMemberListBean.MemberBean onlineMember : onlineMembers) {
                    if (TextUtils.equals(onlineMember.getType(), USERTYPE)) {
                        MemberBean member = new MemberBean();
                        member.setUid(onlineMember.getId());
                        member.setName(onlineMember.getName());
                        member.setOnline(true);
                        member.setVideointeract(onlineMember.getVideointeract());
                        member.setHandwrite(onlineMember.getHandwrite());
                        memberList.add(member);
                    }
                }
                return;
            }

            List<CourseMemberListBean.MemberBean> courseMembers = courseMemberListBean.getList();
            // An empty roster leaves memberList cleared and skips the online merge, so online
            // members are not listed at all in that case.
            if (courseMembers == null || courseMembers.size() <= 0) {
                return;
            }
            // Roster entries get only uid and name here; the online fields are filled in below for
            // those found online.
            for (CourseMemberListBean.MemberBean courseMember : courseMembers) {
                MemberBean member = new MemberBean();
                member.setUid(courseMember.getUid());
                member.setName(courseMember.getNickname());

                memberList.add(member);
            }

            // Without an online list, memberList is just the roster.
            if (onlineMemberListBean == null) {
                return;
            }
            List<OnlineMemberListBean.MemberBean> onlineMembers = onlineMemberListBean.getList();
            // classrommList is cleared only on this path, so each early return above keeps its
            // previous contents.
            classrommList.clear();

            for (OnlineMemberListBean.MemberBean onlineMember : onlineMembers) {
                String id = onlineMember.getId();

                boolean filter = false;
                // Searches the roster by index; the match at index i is patched in
                // memberList.get(i), which holds because the roster entries were appended first
                // and in the same order.
                for (int i = 0; i < courseMembers.size(); i++) {
                    CourseMemberListBean.MemberBean courseMember = courseMembers.get(i);
                    if (!TextUtils.equals(courseMember.getUid(), id)) {
                        continue;
                    }
                    filter = true;
                    MemberBean teacherMemberBean = memberList.get(i);
                    teacherMemberBean.setVideointeract(onlineMember.getVideointeract());
                    teacherMemberBean.setType(onlineMember.getType());
                    teacherMemberBean.setHandwrite(onlineMember.getHandwrite());
                    teacherMemberBean.setBuid(onlineMember.getBuid());
                    teacherMemberBean.setOnline(true);
                    break;
                }
                // An unmatched writeboard entry is keyed by its buid rather than its id.
                if (!filter && TextUtils.equals(onlineMember.getType(), WRITEBOARDTYPE)) {
                    Timber.i("WRITEBOARDTYPE---" + onlineMember.getBuid());
                    MemberBean teacherMemberBean = new MemberBean();
                    teacherMemberBean.setUid(onlineMember.getBuid());
                    teacherMemberBean.setType(onlineMember.getType());
                    teacherMemberBean.setName(onlineMember.getName());
                    teacherMemberBean.setOnline(true);
                    teacherMemberBean.setVideointeract(onlineMember.getVideointeract());
                    teacherMemberBean.setHandwrite(onlineMember.getHandwrite());
                    memberList.add(teacherMemberBean);
                    continue;
                }
                // Online users that are not on the roster are appended after all roster entries.
                if (!filter && TextUtils.equals(onlineMember.getType(), USERTYPE)) {

                    MemberBean teacherMemberBean = new MemberBean();
                    teacherMemberBean.setUid(onlineMember.getId());
                    teacherMemberBean.setName(onlineMember.getName());
                    teacherMemberBean.setOnline(true);
                    teacherMemberBean.setType(onlineMember.getType());
                    teacherMemberBean.setVideointeract(onlineMember.getVideointeract());
                    teacherMemberBean.setHandwrite(onlineMember.getHandwrite());
                    memberList.add(teacherMemberBean);
                    continue;
                }
                // This check runs even when the member matched the roster, since it does not test
                // filter; a matched member of type "4" is then in both lists.
                if (TextUtils.equals(onlineMember.getType(), CLASSROOMTYPE)) {
                    MemberBean memberBean = new MemberBean();
                    memberBean.setUid(onlineMember.getClassroom());
                    memberBean.setName(onlineMember.getName());
                    memberBean.setOnline(true);
                    memberBean.setType(onlineMember.getType());
                    memberBean.setType(CLASSROOMTYPE);
                    classrommList.add(memberBean);
                }
            }
        }
    }

    /*清除成员的选中状态**/
    public void clearMemberListStatus() {
        // Resets the selection flags only on memberList; classroom entries keep theirs.
        for (MemberBean memberBean : memberList) {
            memberBean.setInterctSelected(false);
            memberBean.setBoardSelected(false);
        }
    }

    /**
     * A joining USERTYPE user first removes every entry whose buid equals its uid; any entry with
     * the same uid is updated in place, and so is a classroom entry when the user is of type "4".
     * Only if nothing was updated is the user added by type and posted as a new member. Example:
     * an entry with uid u1 and buid u1 meets user u1 of type "0"; the first branch removes it and
     * skips the update, so add stays true and the incoming object replaces it. An unmatched user
     * of another type joins no list but is still posted.
     */
    public synchronized void onlineUser(MemberBean user) {
        boolean add = true;
        // The loop runs over a copy, so removing from memberList inside it does not break the
        // iteration.
        for (MemberBean member : new ArrayList<>(memberList)) {
            if (TextUtils.equals(member.getBuid(), user.getUid()) && TextUtils.equals(user.getType(), USERTYPE)) {
                // The matched entry is removed; the loop runs over a copy of the list.
                memberList.remove(member);
                continue;
            }
            if (TextUtils.equals(member.getUid(), user.getUid())) {
                member.setVideointeract(user.getVideointeract());
                member.setHandwrite(user.getHandwrite());
                member.setOnline(true);
                add = false;
            }
        }
        for (MemberBean classroomMember : classrommList) {
            if (TextUtils.equals(user.getType(), CLASSROOMTYPE) && TextUtils.equals(classroomMember.getUid(), user.getUid())) {
                classroomMember.setOnline(true);
                add = false;
            }
        }
        // The incoming object itself goes into the list, so later changes the caller makes to it
        // show up in the list.
        if (add) {
            user.setOnline(true);
            if (TextUtils.equals(user.getType(), USERTYPE) || TextUtils.equals(user.getType(), WRITEBOARDTYPE)) {
                memberList.add(user);
            } else if (TextUtils.equals(user.getType(), CLASSROOMTYPE)) {
                classrommList.add(user);
            }
            newMemberJoin(user);
        } else {
            dispatchMemberChanger();
        }
    }

    /**
     * Marks only the first match in each list offline and removes nothing. The member-change event
     * is posted even when no uid matched.
     */
    public void offlineUser(String uid) {
        for (MemberBean member : memberList) {
            if (TextUtils.equals(member.getUid(), uid)) {
                member.setOnline(false);
                break;
            }
        }
        for (MemberBean classroomMember : classrommList) {
            if (TextUtils.equals(classroomMember.getUid(), uid)) {
                classroomMember.setOnline(false);
                break;
            }
        }
        dispatchMemberChanger();
    }

    /**
     * Also overwrites mainTeacher, which changes what getUnitPermissions returns next.
     */
    public void setSpeakerInfo(String uid, String name, String screenRoomId, boolean mainTeacher) {
        this.mainTeacher = mainTeacher;
        speakerUid = uid;
        speakerName = name;
        speakerRoomId = screenRoomId;
        dispatchSpeakerChange();
    }


    /**
     * Built from the raw online list, not memberList, so it reflects the latest
     * setOnlineMemberListBean before the merge has run. The result is a fresh list of USERTYPE
     * entries only, with any entry whose id equals exceptId left out.
     */
    public List<MemberBean> getOnlineMemberOnlyUser(String exceptId) {
        List<MemberBean> filterMembers = new ArrayList<>();
        if (onlineMemberListBean == null) {
            return filterMembers;
        }

        List<OnlineMemberListBean.MemberBean> onlineMembers = onlineMemberListBean.getList();
        for (OnlineMemberListBean.MemberBean onlineMember : onlineMembers) {
            if (TextUtils.equals(onlineMember.getId(), exceptId)) {
                continue;
            }
            if (TextUtils.equals(onlineMember.getType(), USERTYPE)) {
                MemberBean member = new MemberBean();
                member.setUid(onlineMember.getId());
                member.setName(onlineMember.getName());
                member.setOnline(true);
                member.setVideointeract(onlineMember.getVideointeract());
                member.setHandwrite(onlineMember.getHandwrite());
                filterMembers.add(member);
            }
        }
        return filterMembers;
    }

    public void setBoradMemberList(List<MemberBean> boradMemberList) {
        this.boradMerberList = boradMemberList;
    }

    public List<MemberBean> getBoradMemberList() {
        return boradMerberList;
    }

    public List<MemberBean> getInterctList() {
        return interctList;
    }

    public void setInterctList(List<MemberBean> interctList) {
        this.interctList = interctList;
    }

    public boolean isBoardScreenStart() {
        return boardScreenStart;
    }

    public void setBoardScreenStart(boolean boardScreenStart) {
        this.boardScreenStart = boardScreenStart;
    }

    public boolean isIsinterctScreenStart() {
        return isinterctScreenStart;
    }

    public void setIsinterctScreenStart(boolean isinterctScreenStart) {
        this.isinterctScreenStart = isinterctScreenStart;
    }

    public List<TeacherGroupDiscussListBean> getListBeans() {
        return listBeans;
    }

    public void setListBeans(List<TeacherGroupDiscussListBean> listBeans) {
        this.listBeans = listBeans;
    }

    public String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Clears memberList but keeps classrommList, the board and interact lists, listBeans, uuid,
     * localClassRoomId, liveTime, classroom_start_time, both screen flags and accountService. A
     * merge scheduled earlier that runs after this finds both beans null and returns without
     * touching the lists.
     */
    public void clearData() {
        unitInfoBean = null;
        speakerUid = null;
        speakerName = null;
        speakerRoomId = null;
        settingUnitFinishTime = null;
        settingUnitName = null;
        settingUnitStartTime = null;
        settingCourseName = null;
        settingClassRoomName = null;
        overUnit = false;
        startLive = false;
        unitMode = null;
        unitPermissions = null;
        ctype = null;
        inviteCode = null;
        mergeCode = null;
        courseMemberListBean = null;
        onlineMemberListBean = null;
        memberList.clear();
        mainTeacher = false;
        firstTeacher = false;
        mcTeacher = false;
    }

    private void dispatchSpeakerChange() {
        // The payload is null; subscribers read the new speaker and mode back from the getters.
        EventMessage<String> eventMessage = new EventMessage<>("teacher/msg_teacher_speaker_change", null);
        EventBusManager.getInstance().post(eventMessage);
    }

    private void dispatchMemberChanger() {
        // Also carries no payload, so subscribers re-read memberList or classrommList.
        EventMessage<String> eventMessage = new EventMessage<>("teacher/msg_teacher_member_change", null);
        EventBusManager.getInstance().post(eventMessage);
    }

    private void newMemberJoin(MemberBean memberBean) {
        // Unlike the two events above, this one carries the joined member as its payload;
        // subscribers must use this key string exactly as written.
        EventMessage<MemberBean> eventMessage = new EventMessage<>("teacher/msg_device_add_member ", memberBean);
        EventBusManager.getInstance().post(eventMessage);
    }
}
