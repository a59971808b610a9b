/*
 * Registers 78 screen routes of the "app" group into a map supplied by the caller. Each string
 * path is paired with a RouteMeta that names the target class and says whether that class is an
 * Activity or a Fragment. The single method, loadInto, writes each entry with Map.put and keeps no
 * state, so the passed-in map is the only thing it changes. A screen is later found by its exact
 * path string, which is why each key is repeated as the path argument inside its RouteMeta. Of the
 * 78 entries, 15 are activities and 63 are fragments, and all of them share the same group,
 * parameter, priority and extra arguments.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.jallanix.ss.mvp.classroom.ui.activity.ClassRoomAdminVideosActivity;
import com.jallanix.ss.mvp.classroom.ui.activity.ClassRoomNumActivity;
import com.jallanix.ss.mvp.classroom.ui.activity.ClassRoomNumDetailsActivity;
import com.jallanix.ss.mvp.classroom.ui.activity.ClassRoomSearchActivity;
import com.jallanix.ss.mvp.classroom.ui.activity.WebShareActivity;
import com.jallanix.ss.mvp.classroom.ui.fragment.AllCourseCRFragment;
import com.jallanix.ss.mvp.classroom.ui.fragment.ChoiceArticleFragment;
import com.jallanix.ss.mvp.classroom.ui.fragment.RecentArrangemFragment;
import com.jallanix.ss.mvp.course.ui.activity.DialogActivity;
import com.jallanix.ss.mvp.course.ui.activity.LivingRoomActivity;
import com.jallanix.ss.mvp.course.ui.activity.OpenCourseActivity;
import com.jallanix.ss.mvp.course.ui.fragment.ClassScheduleFragment;
import com.jallanix.ss.mvp.course.ui.fragment.CouresArrangeSettingFragment;
import com.jallanix.ss.mvp.course.ui.fragment.CourseBulletinFragment;
import com.jallanix.ss.mvp.course.ui.fragment.CourseDetailDiscussFragment;
import com.jallanix.ss.mvp.course.ui.fragment.CourseDetailFilesFragment;
import com.jallanix.ss.mvp.course.ui.fragment.CourseDetailFragment;
import com.jallanix.ss.mvp.course.ui.fragment.CourseDetailMemberFragment;
import com.jallanix.ss.mvp.course.ui.fragment.CourseDetailNotSubscribedFragment;
import com.jallanix.ss.mvp.course.ui.fragment.CourseDetailPageFragment;
import com.jallanix.ss.mvp.course.ui.fragment.CourseDetailSubscribedFragment;
import com.jallanix.ss.mvp.course.ui.fragment.CourseDetailUnitFragment;
import com.jallanix.ss.mvp.course.ui.fragment.CourseDetailWorkFragment;
import com.jallanix.ss.mvp.course.ui.fragment.CourseEvaFragment;
import com.jallanix.ss.mvp.course.ui.fragment.CourseHomeWorkListFragment;
import com.jallanix.ss.mvp.course.ui.fragment.CourseWareFullScreenFragment;
import com.jallanix.ss.mvp.course.ui.fragment.CreateCouresArrangementFragment;
import com.jallanix.ss.mvp.course.ui.fragment.FileCourseFragment;
import com.jallanix.ss.mvp.course.ui.fragment.LiveEventFragment;
import com.jallanix.ss.mvp.course.ui.fragment.LivingRoomCourseWareFragment;
import com.jallanix.ss.mvp.course.ui.fragment.MyDefaultCourseScheduleFragment;
import com.jallanix.ss.mvp.course.ui.fragment.OnLineQuizFragment;
import com.jallanix.ss.mvp.course.ui.fragment.OnLineTextFragment;
import com.jallanix.ss.mvp.course.ui.fragment.OnlineUploadFragment;
import com.jallanix.ss.mvp.course.ui.fragment.SchoolListFragment;
import com.jallanix.ss.mvp.course.ui.fragment.SelectCourseMainClassRoomFragment;
import com.jallanix.ss.mvp.course.ui.fragment.SelectMergerClassRoomFragment;
import com.jallanix.ss.mvp.course.ui.fragment.ShowBigImageFragment;
import com.jallanix.ss.mvp.course.ui.fragment.create.CreateCourseDataFragment;
import com.jallanix.ss.mvp.course.ui.fragment.create.CreateCourseSuccessFragment;
import com.jallanix.ss.mvp.course.ui.fragment.create.CreateLiveListFragment;
import com.jallanix.ss.mvp.coursecircle.ui.activity.CourseCircleHomeActivity;
import com.jallanix.ss.mvp.coursecircle.ui.activity.CourseCircleMessageDetailsActivity;
import com.jallanix.ss.mvp.coursecircle.ui.activity.CourseCircleMessageHistoryActivity;
import com.jallanix.ss.mvp.coursecircle.ui.activity.CourseCircleShareActivity;
import com.jallanix.ss.mvp.coursecircle.ui.activity.CourseCircleUserInfoActivity;
import com.jallanix.ss.mvp.home.ui.activity.HomeActivity;
import com.jallanix.ss.mvp.home.ui.activity.ScanErrorActivity;
import com.jallanix.ss.mvp.home.ui.fragment.EventDetailSubscribedFragment;
import com.jallanix.ss.mvp.home.ui.fragment.HomeCourseFragment;
import com.jallanix.ss.mvp.home.ui.fragment.HomeDiscoverFragment;
import com.jallanix.ss.mvp.home.ui.fragment.HomeWebDiscoveryFragment;
import com.jallanix.ss.mvp.home.ui.fragment.scan.ScanLoginFragment;
import com.jallanix.ss.mvp.home.ui.fragment.scan.ScanLoginStatusFragment;
import com.jallanix.ss.mvp.home.ui.fragment.scene.HomeSceneCourseListFragment;
import com.jallanix.ss.mvp.home.ui.fragment.scene.HomeSceneFragment;
import com.jallanix.ss.mvp.home.ui.fragment.scene.HomeSceneNewBuildCourseFragment;
import com.jallanix.ss.mvp.home.ui.fragment.scene.HomeSceneNewBuildCourseListFragment;
import com.jallanix.ss.mvp.usercenter.ui.fragment.EvaluateDetailsFragment;
import com.jallanix.ss.mvp.usercenter.ui.fragment.MineCalendarFragment;
import com.jallanix.ss.mvp.usercenter.ui.fragment.MineCloudFragment;
import com.jallanix.ss.mvp.usercenter.ui.fragment.MineCodeFragment;
import com.jallanix.ss.mvp.usercenter.ui.fragment.MineEvaluateFragment;
import com.jallanix.ss.mvp.usercenter.ui.fragment.MineLiveFragment;
import com.jallanix.ss.mvp.usercenter.ui.fragment.MineOrderDetailsFragment;
import com.jallanix.ss.mvp.usercenter.ui.fragment.MineOrderFragment;
import com.jallanix.ss.mvp.usercenter.ui.fragment.MineSettingFragment;
import com.jallanix.ss.mvp.usercenter.ui.fragment.MineStudyRecordFragment;
import com.jallanix.ss.mvp.usercenter.ui.fragment.MineWriteBoardAnyTimeBooksFragment;
import com.jallanix.ss.mvp.usercenter.ui.fragment.MineWriteBoardListFragment;
import com.jallanix.ss.mvp.usercenter.ui.fragment.MinecourseBookListFragment;
import com.jallanix.ss.mvp.usercenter.ui.fragment.ModifyMineInfoFragment;
import com.jallanix.ss.mvp.usercenter.ui.fragment.WaitEvaluateCourseListFragment;
import com.jallanix.ss.mvp.usercenter.ui.fragment.WaitEvaluateFragment;
import com.jallanix.ss.mvp.usercenter.ui.fragment.WaitEvaluateLiveListFragment;
import com.jallanix.ss.mvp.usercenter.ui.fragment.WriteEvaluateFragment;
import com.jallanix.ss.mvp.usercenter.ui.fragment.face.FaceSettingStateFragment;
import com.jallanix.ss.mvp.usercenter.ui.fragment.face.FaceTakePhotoFragment;

import java.util.Map;

/**
 * The class has no fields, so an instance carries nothing from one call to the next, and all of
 * its output lands in the map handed to loadInto. Implementing IRouteGroup lets the router's
 * runtime call loadInto without knowing this concrete class. The group name at the end of the
 * class name matches the "app" string passed as the group of each RouteMeta below.
 */
public class ARouter$$Group$$app implements IRouteGroup {
  /**
   * loadInto only adds entries. It never reads, removes or clears anything, so keys already in
   * atlas from other groups survive, but a key equal to one of these paths is overwritten, since
   * Map.put replaces the value stored under an existing key. Calling it twice leaves the map with
   * the same 78 paths, each holding a RouteMeta built from the same arguments. A null atlas throws
   * NullPointerException at the first put, before any route is registered. Nothing is returned;
   * the caller reads the filled map afterwards.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Every put follows one pattern. The key and the third argument of RouteMeta.build are the
    // same path string, and the fourth argument is the group "app". Null stands where a
    // parameter-type map would go, -1 is passed as the priority and Integer.MIN_VALUE as the extra
    // int. Traced here: the key "/app/activity/class_room/activity" maps to a meta with type
    // ACTIVITY and destination ClassRoomNumActivity. Matching is exact, so
    // "/app/activity/class_room/activity/" with a trailing slash, or any change of case, finds no
    // entry.
    atlas.put("/app/activity/class_room/activity", RouteMeta.build(RouteType.ACTIVITY, ClassRoomNumActivity.class, "/app/activity/class_room/activity", "app", null, -1, Integer.MIN_VALUE));
    // Same pattern as above, pointing at ClassRoomAdminVideosActivity. The key and the path
    // argument must be edited together, or the meta's path will disagree with the key it is stored
    // under.
    atlas.put("/app/activity/class_room/admin_video", RouteMeta.build(RouteType.ACTIVITY, ClassRoomAdminVideosActivity.class, "/app/activity/class_room/admin_video", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/activity/class_room/details", RouteMeta.build(RouteType.ACTIVITY, ClassRoomNumDetailsActivity.class, "/app/activity/class_room/details", "app", null, -1, Integer.MIN_VALUE));
    // This entry closes the four class_room activity routes, each typed ACTIVITY with a
    // destination class from the classroom activity package.
    atlas.put("/app/activity/class_room/search_activity", RouteMeta.build(RouteType.ACTIVITY, ClassRoomSearchActivity.class, "/app/activity/class_room/search_activity", "app", null, -1, Integer.MIN_VALUE));
    // This path sits under "/app/activity/", yet its type is FRAGMENT and its destination is
    // HomeWebDiscoveryFragment. The RouteType argument, not the path segment, decides how the
    // target is treated, so a caller resolving this key gets a fragment route. The same holds for
    // the next two entries and for the scan and scene entries further down.
    atlas.put("/app/activity/course/action_course_all_course", RouteMeta.build(RouteType.FRAGMENT, HomeWebDiscoveryFragment.class, "/app/activity/course/action_course_all_course", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/activity/course/course_event", RouteMeta.build(RouteType.FRAGMENT, LiveEventFragment.class, "/app/activity/course/course_event", "app", null, -1, Integer.MIN_VALUE));
    // Unlike its neighbours, this course path points at EventDetailSubscribedFragment from the
    // home fragment package. The package a destination class lives in has no bearing on which key
    // or group it is registered under.
    atlas.put("/app/activity/course/course_live_detail_subscribed", RouteMeta.build(RouteType.FRAGMENT, EventDetailSubscribedFragment.class, "/app/activity/course/course_live_detail_subscribed", "app", null, -1, Integer.MIN_VALUE));
    // From here through the open_course entry the type is ACTIVITY again, so these three keys
    // resolve to Activity subclasses from the course activity package rather than to fragments.
    atlas.put("/app/activity/course/course_live_room", RouteMeta.build(RouteType.ACTIVITY, LivingRoomActivity.class, "/app/activity/course/course_live_room", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/activity/course/dialog_activity", RouteMeta.build(RouteType.ACTIVITY, DialogActivity.class, "/app/activity/course/dialog_activity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/activity/course/open_course", RouteMeta.build(RouteType.ACTIVITY, OpenCourseActivity.class, "/app/activity/course/open_course", "app", null, -1, Integer.MIN_VALUE));
    // The five course circle routes use flat keys such as
    // "/app/activity/course_circle_home_activity" instead of a nested folder. Only the full string
    // is compared, so renaming any part of a key breaks every caller that still uses the old text.
    atlas.put("/app/activity/course_circle_home_activity", RouteMeta.build(RouteType.ACTIVITY, CourseCircleHomeActivity.class, "/app/activity/course_circle_home_activity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/activity/course_circle_message_details_activity", RouteMeta.build(RouteType.ACTIVITY, CourseCircleMessageDetailsActivity.class, "/app/activity/course_circle_message_details_activity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/activity/course_circle_message_history_activity", RouteMeta.build(RouteType.ACTIVITY, CourseCircleMessageHistoryActivity.class, "/app/activity/course_circle_message_history_activity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/activity/course_circle_share_activity", RouteMeta.build(RouteType.ACTIVITY, CourseCircleShareActivity.class, "/app/activity/course_circle_share_activity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/activity/course_circle_user_info_activity", RouteMeta.build(RouteType.ACTIVITY, CourseCircleUserInfoActivity.class, "/app/activity/course_circle_user_info_activity", "app", null, -1, Integer.MIN_VALUE));
    // HomeActivity is reached through the short key "/app/activity/home". It is an ACTIVITY entry
    // like the course circle routes above and is stored in the same map.
    atlas.put("/app/activity/home", RouteMeta.build(RouteType.ACTIVITY, HomeActivity.class, "/app/activity/home", "app", null, -1, Integer.MIN_VALUE));
    // The map is flat, so "/app/activity/scan/login" and the longer
    // "/app/activity/scan/login/status" below are independent keys. Neither is looked up through
    // the other, and each resolves on its own to its own FRAGMENT destination.
    atlas.put("/app/activity/scan/login", RouteMeta.build(RouteType.FRAGMENT, ScanLoginFragment.class, "/app/activity/scan/login", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/activity/scan/login/status", RouteMeta.build(RouteType.FRAGMENT, ScanLoginStatusFragment.class, "/app/activity/scan/login/status", "app", null, -1, Integer.MIN_VALUE));
    // ScanErrorActivity is the only ACTIVITY among the scan-related keys; the two scan login
    // routes above point at fragments.
    atlas.put("/app/activity/scan_error", RouteMeta.build(RouteType.ACTIVITY, ScanErrorActivity.class, "/app/activity/scan_error", "app", null, -1, Integer.MIN_VALUE));
    // The four scene keys sit under "/app/activity/user_center/scene", but all are FRAGMENT routes
    // whose classes come from the home scene fragment package. The course_list, new_build_course
    // and new_build_course_list keys are separate entries, not children of this one.
    atlas.put("/app/activity/user_center/scene", RouteMeta.build(RouteType.FRAGMENT, HomeSceneFragment.class, "/app/activity/user_center/scene", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/activity/user_center/scene/course_list", RouteMeta.build(RouteType.FRAGMENT, HomeSceneCourseListFragment.class, "/app/activity/user_center/scene/course_list", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/activity/user_center/scene/new_build_course", RouteMeta.build(RouteType.FRAGMENT, HomeSceneNewBuildCourseFragment.class, "/app/activity/user_center/scene/new_build_course", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/activity/user_center/scene/new_build_course_list", RouteMeta.build(RouteType.FRAGMENT, HomeSceneNewBuildCourseListFragment.class, "/app/activity/user_center/scene/new_build_course_list", "app", null, -1, Integer.MIN_VALUE));
    // The single segment "activityclass_rom" sets this key apart from the other activity keys.
    // Because lookups compare whole strings, a caller must use exactly this spelling to reach
    // WebShareActivity, and the path argument repeats it so that the meta matches its key.
    atlas.put("/app/activityclass_rom/browser", RouteMeta.build(RouteType.ACTIVITY, WebShareActivity.class, "/app/activityclass_rom/browser", "app", null, -1, Integer.MIN_VALUE));
    // Every entry from here to the end of the method is a FRAGMENT, 54 in all, covering the class
    // room, course, find and user center screens.
    atlas.put("/app/fragment/class_room/all_course", RouteMeta.build(RouteType.FRAGMENT, AllCourseCRFragment.class, "/app/fragment/class_room/all_course", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/fragment/class_room/choice_article", RouteMeta.build(RouteType.FRAGMENT, ChoiceArticleFragment.class, "/app/fragment/class_room/choice_article", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/fragment/class_room/recent_arrange", RouteMeta.build(RouteType.FRAGMENT, RecentArrangemFragment.class, "/app/fragment/class_room/recent_arrange", "app", null, -1, Integer.MIN_VALUE));
    // The course fragment keys below map one path to one class each. No two of them share a
    // destination, so removing a key makes that fragment unreachable by path but leaves the others
    // untouched.
    atlas.put("/app/fragment/course/arrange_setting", RouteMeta.build(RouteType.FRAGMENT, CouresArrangeSettingFragment.class, "/app/fragment/course/arrange_setting", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/fragment/course/be_the_speaking_class_room_list", RouteMeta.build(RouteType.FRAGMENT, SelectCourseMainClassRoomFragment.class, "/app/fragment/course/be_the_speaking_class_room_list", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/fragment/course/class_schedule", RouteMeta.build(RouteType.FRAGMENT, ClassScheduleFragment.class, "/app/fragment/course/class_schedule", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/fragment/course/course_bulltin", RouteMeta.build(RouteType.FRAGMENT, CourseBulletinFragment.class, "/app/fragment/course/course_bulltin", "app", null, -1, Integer.MIN_VALUE));
    // The three "course_course_detail_" keys resolve to the discuss, files and unit fragments.
    // Their suffixes differ from the class names (file versus CourseDetailFilesFragment), so
    // search by key text, not by class name, when looking for callers.
    atlas.put("/app/fragment/course/course_course_detail_discuss", RouteMeta.build(RouteType.FRAGMENT, CourseDetailDiscussFragment.class, "/app/fragment/course/course_course_detail_discuss", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/fragment/course/course_course_detail_file", RouteMeta.build(RouteType.FRAGMENT, CourseDetailFilesFragment.class, "/app/fragment/course/course_course_detail_file", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/fragment/course/course_course_detail_unit", RouteMeta.build(RouteType.FRAGMENT, CourseDetailUnitFragment.class, "/app/fragment/course/course_course_detail_unit", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/fragment/course/course_courseware_detail_full_screen", RouteMeta.build(RouteType.FRAGMENT, CourseWareFullScreenFragment.class, "/app/fragment/course/course_courseware_detail_full_screen", "app", null, -1, Integer.MIN_VALUE));
    // "/app/fragment/course/course_detail" is a complete key of its own. The longer course_detail_
    // keys that follow are not reached through it; each stands alone in the map.
    atlas.put("/app/fragment/course/course_detail", RouteMeta.build(RouteType.FRAGMENT, CourseDetailFragment.class, "/app/fragment/course/course_detail", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/fragment/course/course_detail_homework", RouteMeta.build(RouteType.FRAGMENT, CourseDetailWorkFragment.class, "/app/fragment/course/course_detail_homework", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/fragment/course/course_detail_member", RouteMeta.build(RouteType.FRAGMENT, CourseDetailMemberFragment.class, "/app/fragment/course/course_detail_member", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/fragment/course/course_detail_not_subscribed", RouteMeta.build(RouteType.FRAGMENT, CourseDetailNotSubscribedFragment.class, "/app/fragment/course/course_detail_not_subscribed", "app", null, -1, Integer.MIN_VALUE));
    // course_detail_online maps to OnLineTextFragment, while the _quiz and _upload keys on the
    // next two entries map to OnLineQuizFragment and OnlineUploadFragment. The full suffix alone
    // decides which of the three classes a lookup returns.
    atlas.put("/app/fragment/course/course_detail_online", RouteMeta.build(RouteType.FRAGMENT, OnLineTextFragment.class, "/app/fragment/course/course_detail_online", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/fragment/course/course_detail_online_quiz", RouteMeta.build(RouteType.FRAGMENT, OnLineQuizFragment.class, "/app/fragment/course/course_detail_online_quiz", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/fragment/course/course_detail_online_upload", RouteMeta.build(RouteType.FRAGMENT, OnlineUploadFragment.class, "/app/fragment/course/course_detail_online_upload", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/fragment/course/course_detail_page", RouteMeta.build(RouteType.FRAGMENT, CourseDetailPageFragment.class, "/app/fragment/course/course_detail_page", "app", null, -1, Integer.MIN_VALUE));
    // The subscribed and not_subscribed course detail keys point at two different fragment
    // classes. A caller chooses between them by the path string it passes, since nothing in this
    // table picks one over the other.
    atlas.put("/app/fragment/course/course_detail_subscribed", RouteMeta.build(RouteType.FRAGMENT, CourseDetailSubscribedFragment.class, "/app/fragment/course/course_detail_subscribed", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/fragment/course/course_evaluation", RouteMeta.build(RouteType.FRAGMENT, CourseEvaFragment.class, "/app/fragment/course/course_evaluation", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/fragment/course/course_homework_list", RouteMeta.build(RouteType.FRAGMENT, CourseHomeWorkListFragment.class, "/app/fragment/course/course_homework_list", "app", null, -1, Integer.MIN_VALUE));
    // LivingRoomCourseWareFragment is registered under its own key, separate from the
    // LivingRoomActivity route above. The two are distinct entries with distinct RouteTypes.
    atlas.put("/app/fragment/course/course_living_room_courseware", RouteMeta.build(RouteType.FRAGMENT, LivingRoomCourseWareFragment.class, "/app/fragment/course/course_living_room_courseware", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/fragment/course/create_arrangement", RouteMeta.build(RouteType.FRAGMENT, CreateCouresArrangementFragment.class, "/app/fragment/course/create_arrangement", "app", null, -1, Integer.MIN_VALUE));
    // The create_course, create_live_list and create_success keys take their destinations from the
    // course create fragment subpackage. Like every other entry, they carry no parameter map and
    // the same priority and extra values.
    atlas.put("/app/fragment/course/create_course", RouteMeta.build(RouteType.FRAGMENT, CreateCourseDataFragment.class, "/app/fragment/course/create_course", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/fragment/course/create_live_list", RouteMeta.build(RouteType.FRAGMENT, CreateLiveListFragment.class, "/app/fragment/course/create_live_list", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/fragment/course/create_success", RouteMeta.build(RouteType.FRAGMENT, CreateCourseSuccessFragment.class, "/app/fragment/course/create_success", "app", null, -1, Integer.MIN_VALUE));
    // The last of the "/app/fragment/course/" keys maps show_big_pic to ShowBigImageFragment.
    // Because "/" sorts before "_", the flat "course_" keys that follow come after it in this
    // listing.
    atlas.put("/app/fragment/course/show_big_pic", RouteMeta.build(RouteType.FRAGMENT, ShowBigImageFragment.class, "/app/fragment/course/show_big_pic", "app", null, -1, Integer.MIN_VALUE));
    // These four keys use the flat "course_..._fragment" form, like the course circle activity
    // keys. Each resolves to one course fragment, and only an exact string match reaches it.
    atlas.put("/app/fragment/course_default_course_schedule_fragment", RouteMeta.build(RouteType.FRAGMENT, MyDefaultCourseScheduleFragment.class, "/app/fragment/course_default_course_schedule_fragment", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/fragment/course_file_course_fragment", RouteMeta.build(RouteType.FRAGMENT, FileCourseFragment.class, "/app/fragment/course_file_course_fragment", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/fragment/course_school_list_fragment", RouteMeta.build(RouteType.FRAGMENT, SchoolListFragment.class, "/app/fragment/course_school_list_fragment", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/fragment/course_select_merger_classroom_fragment", RouteMeta.build(RouteType.FRAGMENT, SelectMergerClassRoomFragment.class, "/app/fragment/course_select_merger_classroom_fragment", "app", null, -1, Integer.MIN_VALUE));
    // The only key under "/app/fragment/find/" maps to HomeDiscoverFragment, a class from the home
    // fragment package.
    atlas.put("/app/fragment/find/action_find_list", RouteMeta.build(RouteType.FRAGMENT, HomeDiscoverFragment.class, "/app/fragment/find/action_find_list", "app", null, -1, Integer.MIN_VALUE));
    // The user center block begins here and runs to the end of the method. Each of its 21 keys
    // maps to one fragment, mostly from the usercenter fragment package.
    atlas.put("/app/fragment/user_center/action_cloud_list", RouteMeta.build(RouteType.FRAGMENT, MineCloudFragment.class, "/app/fragment/user_center/action_cloud_list", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/fragment/user_center/action_code", RouteMeta.build(RouteType.FRAGMENT, MineCodeFragment.class, "/app/fragment/user_center/action_code", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/fragment/user_center/action_evaluate", RouteMeta.build(RouteType.FRAGMENT, MineEvaluateFragment.class, "/app/fragment/user_center/action_evaluate", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/fragment/user_center/action_evaluate_details", RouteMeta.build(RouteType.FRAGMENT, EvaluateDetailsFragment.class, "/app/fragment/user_center/action_evaluate_details", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/fragment/user_center/action_live_list", RouteMeta.build(RouteType.FRAGMENT, MineLiveFragment.class, "/app/fragment/user_center/action_live_list", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/fragment/user_center/action_mine_calendar", RouteMeta.build(RouteType.FRAGMENT, MineCalendarFragment.class, "/app/fragment/user_center/action_mine_calendar", "app", null, -1, Integer.MIN_VALUE));
    // action_mine_course resolves to HomeCourseFragment from the home fragment package, not to a
    // usercenter class. The key's folder does not have to match where the destination class lives.
    atlas.put("/app/fragment/user_center/action_mine_course", RouteMeta.build(RouteType.FRAGMENT, HomeCourseFragment.class, "/app/fragment/user_center/action_mine_course", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/fragment/user_center/action_mine_coursebook_list", RouteMeta.build(RouteType.FRAGMENT, MinecourseBookListFragment.class, "/app/fragment/user_center/action_mine_coursebook_list", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/fragment/user_center/action_mine_order", RouteMeta.build(RouteType.FRAGMENT, MineOrderFragment.class, "/app/fragment/user_center/action_mine_order", "app", null, -1, Integer.MIN_VALUE));
    // action_mine_order and action_mine_order_detail are separate keys, resolving to
    // MineOrderFragment and MineOrderDetailsFragment respectively.
    atlas.put("/app/fragment/user_center/action_mine_order_detail", RouteMeta.build(RouteType.FRAGMENT, MineOrderDetailsFragment.class, "/app/fragment/user_center/action_mine_order_detail", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/fragment/user_center/action_mine_setting", RouteMeta.build(RouteType.FRAGMENT, MineSettingFragment.class, "/app/fragment/user_center/action_mine_setting", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/fragment/user_center/action_mine_study_record", RouteMeta.build(RouteType.FRAGMENT, MineStudyRecordFragment.class, "/app/fragment/user_center/action_mine_study_record", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/fragment/user_center/action_mine_write_board", RouteMeta.build(RouteType.FRAGMENT, MineWriteBoardListFragment.class, "/app/fragment/user_center/action_mine_write_board", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/fragment/user_center/action_mine_write_board_any_time", RouteMeta.build(RouteType.FRAGMENT, MineWriteBoardAnyTimeBooksFragment.class, "/app/fragment/user_center/action_mine_write_board_any_time", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/fragment/user_center/action_modify_info", RouteMeta.build(RouteType.FRAGMENT, ModifyMineInfoFragment.class, "/app/fragment/user_center/action_modify_info", "app", null, -1, Integer.MIN_VALUE));
    // The three wait_evaluate keys select WaitEvaluateFragment, WaitEvaluateCourseListFragment and
    // WaitEvaluateLiveListFragment. Only the full suffix distinguishes them, so the shorter key
    // never matches the longer ones.
    atlas.put("/app/fragment/user_center/action_wait_evaluate", RouteMeta.build(RouteType.FRAGMENT, WaitEvaluateFragment.class, "/app/fragment/user_center/action_wait_evaluate", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/fragment/user_center/action_wait_evaluate_course", RouteMeta.build(RouteType.FRAGMENT, WaitEvaluateCourseListFragment.class, "/app/fragment/user_center/action_wait_evaluate_course", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/fragment/user_center/action_wait_evaluate_live", RouteMeta.build(RouteType.FRAGMENT, WaitEvaluateLiveListFragment.class, "/app/fragment/user_center/action_wait_evaluate_live", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/fragment/user_center/action_write_evaluate", RouteMeta.build(RouteType.FRAGMENT, WriteEvaluateFragment.class, "/app/fragment/user_center/action_write_evaluate", "app", null, -1, Integer.MIN_VALUE));
    // The two face keys map to fragments from the usercenter face subpackage. With the final entry
    // below, the method has put all 78 keys into atlas.
    atlas.put("/app/fragment/user_center/face_setting_state", RouteMeta.build(RouteType.FRAGMENT, FaceSettingStateFragment.class, "/app/fragment/user_center/face_setting_state", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/fragment/user_center/face_take_photo", RouteMeta.build(RouteType.FRAGMENT, FaceTakePhotoFragment.class, "/app/fragment/user_center/face_take_photo", "app", null, -1, Integer.MIN_VALUE));
  }
}
