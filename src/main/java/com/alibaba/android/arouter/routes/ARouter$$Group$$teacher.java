/*
 * Fills the router's route table for the "teacher" group, where each put ties a path string to a
 * RouteMeta naming the screen class to open. The router calls loadInto with its shared atlas map
 * when a path in this group is first needed, then looks up the requested path in that map. One
 * entry is an activity and the rest are fragments, so navigating to a fragment path hands the
 * caller a fragment instance rather than starting a screen. Every entry passes the same group, a
 * null parameter-type map, -1 and Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.jallanix.teacher.mvp.ui.activity.MainActivity;
import com.jallanix.teacher.mvp.ui.fragment.ShowBigImageFragment;
import com.jallanix.teacher.mvp.ui.fragment.TeacherAddTeachersFragment;
import com.jallanix.teacher.mvp.ui.fragment.TeacherAmendShakeWebFragment;
import com.jallanix.teacher.mvp.ui.fragment.TeacherBoardFragment;
import com.jallanix.teacher.mvp.ui.fragment.TeacherBrowserFragment;
import com.jallanix.teacher.mvp.ui.fragment.TeacherControlFragment;
import com.jallanix.teacher.mvp.ui.fragment.TeacherCreateShakeWebFragment;
import com.jallanix.teacher.mvp.ui.fragment.TeacherDataListFragment;
import com.jallanix.teacher.mvp.ui.fragment.TeacherGetGroupListFragment;
import com.jallanix.teacher.mvp.ui.fragment.TeacherGroupDiscussFragment;
import com.jallanix.teacher.mvp.ui.fragment.TeacherInterctFragment;
import com.jallanix.teacher.mvp.ui.fragment.TeacherIntoShakeWebFragment;
import com.jallanix.teacher.mvp.ui.fragment.TeacherInvitationCodeFragment;
import com.jallanix.teacher.mvp.ui.fragment.TeacherLookDataWebFragment;
import com.jallanix.teacher.mvp.ui.fragment.TeacherMemberSigningFragment;
import com.jallanix.teacher.mvp.ui.fragment.TeacherMergeCodeFragment;
import com.jallanix.teacher.mvp.ui.fragment.TeacherRandomGroupListFragment;
import com.jallanix.teacher.mvp.ui.fragment.TeacherRandomGroupingFragment;
import com.jallanix.teacher.mvp.ui.fragment.TeacherRescourceDetailsFragment;
import com.jallanix.teacher.mvp.ui.fragment.TeacherRescourceDetailsImgOrVideoFragment;
import com.jallanix.teacher.mvp.ui.fragment.TeacherResponderFragment;
import com.jallanix.teacher.mvp.ui.fragment.TeacherSetActivityFragment;
import com.jallanix.teacher.mvp.ui.fragment.TeacherShakeFragment;
import com.jallanix.teacher.mvp.ui.fragment.TeacherStartUnitFragment;
import com.jallanix.teacher.mvp.ui.fragment.TeacherSwitchModeFragment;
import com.jallanix.teacher.mvp.ui.fragment.TeacherSwitchSpeakerFragment;
import com.jallanix.teacher.mvp.ui.fragment.TeacherTestSurveyFragment;
import com.jallanix.teacher.mvp.ui.fragment.TeacherTestSurveyResultFragment;
import com.jallanix.teacher.mvp.ui.fragment.TeacherTestSurveyStartFragment;
import com.jallanix.teacher.mvp.ui.fragment.TemplateBigFrament;
import com.jallanix.teacher.mvp.ui.fragment.brainstorming.TeacherBrainChatFragment;
import com.jallanix.teacher.mvp.ui.fragment.brainstorming.TeacherBrainLookDataFragment;
import com.jallanix.teacher.mvp.ui.fragment.brainstorming.TeacherBrainLookFinishFragment;
import com.jallanix.teacher.mvp.ui.fragment.brainstorming.TeacherBrainSetDataFragment;

import java.util.Map;

/**
 * Holds no state of its own, and each loadInto call writes the same fixed entries. Calling it
 * twice on one map therefore leaves that map as it was, apart from restoring any entry that other
 * code replaced in between.
 */
public class ARouter$$Group$$teacher implements IRouteGroup {
  /**
   * Writes 35 entries into the map it is given and returns nothing. Map.put overwrites a key that
   * is already present, so an entry written here replaces anything loaded earlier under the same
   * path.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This is the only ACTIVITY route in the group, so for this path the router starts
    // MainActivity instead of creating an instance. The map key and the path argument are the same
    // string, and the group argument "teacher" matches the path's first segment. Keeping those
    // three in step is what lets a lookup for this path reach this entry.
    atlas.put("/teacher/activity/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/teacher/activity/main", "teacher", null, -1, -2147483648));
    // Following the library's build signature, the trailing arguments are the parameter-type map,
    // the priority and the extra value. Here they are null (no parameter types declared), -1 and
    // Integer.MIN_VALUE (-2147483648), and every entry below uses the same three.
    atlas.put("/teacher/fragment/action_teacher_activity_set", RouteMeta.build(RouteType.FRAGMENT, TeacherSetActivityFragment.class, "/teacher/fragment/action_teacher_activity_set", "teacher", null, -1, -2147483648));
    atlas.put("/teacher/fragment/action_teacher_add_teachers", RouteMeta.build(RouteType.FRAGMENT, TeacherAddTeachersFragment.class, "/teacher/fragment/action_teacher_add_teachers", "teacher", null, -1, -2147483648));
    atlas.put("/teacher/fragment/action_teacher_board", RouteMeta.build(RouteType.FRAGMENT, TeacherBoardFragment.class, "/teacher/fragment/action_teacher_board", "teacher", null, -1, -2147483648));
    // The brainstorming fragments sit in their own subpackage but share the /teacher/fragment/
    // prefix and this group. Moving them to another package only changes the imports, not the path
    // that callers use.
    atlas.put("/teacher/fragment/action_teacher_brian_chat", RouteMeta.build(RouteType.FRAGMENT, TeacherBrainChatFragment.class, "/teacher/fragment/action_teacher_brian_chat", "teacher", null, -1, -2147483648));
    atlas.put("/teacher/fragment/action_teacher_brian_look_data", RouteMeta.build(RouteType.FRAGMENT, TeacherBrainLookDataFragment.class, "/teacher/fragment/action_teacher_brian_look_data", "teacher", null, -1, -2147483648));
    atlas.put("/teacher/fragment/action_teacher_brian_look_finish", RouteMeta.build(RouteType.FRAGMENT, TeacherBrainLookFinishFragment.class, "/teacher/fragment/action_teacher_brian_look_finish", "teacher", null, -1, -2147483648));
    atlas.put("/teacher/fragment/action_teacher_brian_set_data", RouteMeta.build(RouteType.FRAGMENT, TeacherBrainSetDataFragment.class, "/teacher/fragment/action_teacher_brian_set_data", "teacher", null, -1, -2147483648));
    atlas.put("/teacher/fragment/action_teacher_browser", RouteMeta.build(RouteType.FRAGMENT, TeacherBrowserFragment.class, "/teacher/fragment/action_teacher_browser", "teacher", null, -1, -2147483648));
    atlas.put("/teacher/fragment/action_teacher_control", RouteMeta.build(RouteType.FRAGMENT, TeacherControlFragment.class, "/teacher/fragment/action_teacher_control", "teacher", null, -1, -2147483648));
    atlas.put("/teacher/fragment/action_teacher_get_group_list", RouteMeta.build(RouteType.FRAGMENT, TeacherGetGroupListFragment.class, "/teacher/fragment/action_teacher_get_group_list", "teacher", null, -1, -2147483648));
    atlas.put("/teacher/fragment/action_teacher_group_discuss", RouteMeta.build(RouteType.FRAGMENT, TeacherGroupDiscussFragment.class, "/teacher/fragment/action_teacher_group_discuss", "teacher", null, -1, -2147483648));
    // Callers must pass this path exactly as it is spelled here, because the map lookup is an
    // exact string match. Changing the key without changing every caller leaves navigation with no
    // route to find.
    atlas.put("/teacher/fragment/action_teacher_interct", RouteMeta.build(RouteType.FRAGMENT, TeacherInterctFragment.class, "/teacher/fragment/action_teacher_interct", "teacher", null, -1, -2147483648));
    atlas.put("/teacher/fragment/action_teacher_invitation_code", RouteMeta.build(RouteType.FRAGMENT, TeacherInvitationCodeFragment.class, "/teacher/fragment/action_teacher_invitation_code", "teacher", null, -1, -2147483648));
    atlas.put("/teacher/fragment/action_teacher_member_signing", RouteMeta.build(RouteType.FRAGMENT, TeacherMemberSigningFragment.class, "/teacher/fragment/action_teacher_member_signing", "teacher", null, -1, -2147483648));
    atlas.put("/teacher/fragment/action_teacher_merge_code", RouteMeta.build(RouteType.FRAGMENT, TeacherMergeCodeFragment.class, "/teacher/fragment/action_teacher_merge_code", "teacher", null, -1, -2147483648));
    // These two paths differ only by the _list suffix. This one opens
    // TeacherRandomGroupingFragment and the next opens TeacherRandomGroupListFragment, so a caller
    // that drops the suffix lands on the grouping screen.
    atlas.put("/teacher/fragment/action_teacher_random_group", RouteMeta.build(RouteType.FRAGMENT, TeacherRandomGroupingFragment.class, "/teacher/fragment/action_teacher_random_group", "teacher", null, -1, -2147483648));
    atlas.put("/teacher/fragment/action_teacher_random_group_list", RouteMeta.build(RouteType.FRAGMENT, TeacherRandomGroupListFragment.class, "/teacher/fragment/action_teacher_random_group_list", "teacher", null, -1, -2147483648));
    atlas.put("/teacher/fragment/action_teacher_rescource_details", RouteMeta.build(RouteType.FRAGMENT, TeacherRescourceDetailsFragment.class, "/teacher/fragment/action_teacher_rescource_details", "teacher", null, -1, -2147483648));
    atlas.put("/teacher/fragment/action_teacher_rescource_details_img_video", RouteMeta.build(RouteType.FRAGMENT, TeacherRescourceDetailsImgOrVideoFragment.class, "/teacher/fragment/action_teacher_rescource_details_img_video", "teacher", null, -1, -2147483648));
    atlas.put("/teacher/fragment/action_teacher_responder", RouteMeta.build(RouteType.FRAGMENT, TeacherResponderFragment.class, "/teacher/fragment/action_teacher_responder", "teacher", null, -1, -2147483648));
    // The path suffix does not mirror the class name here, since shake_list opens
    // TeacherShakeFragment. When tracing which screen a route shows, follow the class argument
    // rather than the wording of the path.
    atlas.put("/teacher/fragment/action_teacher_shake_list", RouteMeta.build(RouteType.FRAGMENT, TeacherShakeFragment.class, "/teacher/fragment/action_teacher_shake_list", "teacher", null, -1, -2147483648));
    atlas.put("/teacher/fragment/action_teacher_shake_web_amend", RouteMeta.build(RouteType.FRAGMENT, TeacherAmendShakeWebFragment.class, "/teacher/fragment/action_teacher_shake_web_amend", "teacher", null, -1, -2147483648));
    atlas.put("/teacher/fragment/action_teacher_shake_web_create", RouteMeta.build(RouteType.FRAGMENT, TeacherCreateShakeWebFragment.class, "/teacher/fragment/action_teacher_shake_web_create", "teacher", null, -1, -2147483648));
    atlas.put("/teacher/fragment/action_teacher_shake_web_into", RouteMeta.build(RouteType.FRAGMENT, TeacherIntoShakeWebFragment.class, "/teacher/fragment/action_teacher_shake_web_into", "teacher", null, -1, -2147483648));
    // Like the template entry further down, this class carries no Teacher prefix in its name.
    // Registration needs only a unique path key, not any naming pattern, to place a class in this
    // group.
    atlas.put("/teacher/fragment/action_teacher_show_big_pic", RouteMeta.build(RouteType.FRAGMENT, ShowBigImageFragment.class, "/teacher/fragment/action_teacher_show_big_pic", "teacher", null, -1, -2147483648));
    atlas.put("/teacher/fragment/action_teacher_show_data_list", RouteMeta.build(RouteType.FRAGMENT, TeacherDataListFragment.class, "/teacher/fragment/action_teacher_show_data_list", "teacher", null, -1, -2147483648));
    // The suffix order differs from the class name here, since show_unit_start opens
    // TeacherStartUnitFragment, just as show_data_list above opens TeacherDataListFragment.
    atlas.put("/teacher/fragment/action_teacher_show_unit_start", RouteMeta.build(RouteType.FRAGMENT, TeacherStartUnitFragment.class, "/teacher/fragment/action_teacher_show_unit_start", "teacher", null, -1, -2147483648));
    atlas.put("/teacher/fragment/action_teacher_switch_mode", RouteMeta.build(RouteType.FRAGMENT, TeacherSwitchModeFragment.class, "/teacher/fragment/action_teacher_switch_mode", "teacher", null, -1, -2147483648));
    atlas.put("/teacher/fragment/action_teacher_switch_speaker", RouteMeta.build(RouteType.FRAGMENT, TeacherSwitchSpeakerFragment.class, "/teacher/fragment/action_teacher_switch_speaker", "teacher", null, -1, -2147483648));
    atlas.put("/teacher/fragment/action_teacher_tempalte_big", RouteMeta.build(RouteType.FRAGMENT, TemplateBigFrament.class, "/teacher/fragment/action_teacher_tempalte_big", "teacher", null, -1, -2147483648));
    atlas.put("/teacher/fragment/action_teacher_test_survey", RouteMeta.build(RouteType.FRAGMENT, TeacherTestSurveyFragment.class, "/teacher/fragment/action_teacher_test_survey", "teacher", null, -1, -2147483648));
    atlas.put("/teacher/fragment/action_teacher_test_survey_result", RouteMeta.build(RouteType.FRAGMENT, TeacherTestSurveyResultFragment.class, "/teacher/fragment/action_teacher_test_survey_result", "teacher", null, -1, -2147483648));
    atlas.put("/teacher/fragment/action_teacher_test_survey_start", RouteMeta.build(RouteType.FRAGMENT, TeacherTestSurveyStartFragment.class, "/teacher/fragment/action_teacher_test_survey_start", "teacher", null, -1, -2147483648));
    // Entries are written in path order, but lookups do not depend on the order of these puts.
    // Order matters only when two puts share a key, and then the later one wins.
    atlas.put("/teacher/fragment/action_teacher_web_look_data", RouteMeta.build(RouteType.FRAGMENT, TeacherLookDataWebFragment.class, "/teacher/fragment/action_teacher_web_look_data", "teacher", null, -1, -2147483648));
  }
}
