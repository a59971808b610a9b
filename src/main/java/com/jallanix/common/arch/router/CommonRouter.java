/*
 * Collects route paths, extra keys and static helpers for moving between screens. Activity
 * destinations are opened with ARouter: each helper builds a RouterHub path, attaches extras with
 * with-methods and calls navigation. Fragment destinations are put into a Bundle and handed,
 * together with a RouterHub path, to CommonFragmentPageController.startFragmentPage. The receiving
 * screens read these extras, so any key written here, whether a Param constant or a literal such
 * as "course_id", must match the key the receiver reads. Helpers keep no state; each call builds
 * its own request or bundle.
 */
package com.jallanix.common.arch.router;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jallanix.common.bean.CourseWorkBean;
import com.jallanix.common.ui.activity.CommonFragmentPageController;

/**
 * 公共的路由,站内跳转使用
 */
public class CommonRouter {

    /**
     * These paths are plain strings, separate from RouterHub. COMMON_FRAGMENT_COURSE_FILE here has
     * the same text as the value RouterHub builds from COMMON_FRAGMENT + "/course_file", so the
     * two must change together.
     */
    public interface Action {
        //路由目标地址,共同需要的
        String COMMON_ACTIVITY_PIC_VIDEO_SHOW_ACTIVITY = "/common/activity/pic_video_show_activity";

        String COMMON_FRAGMENT_NOTE_HISTORY_LIST = "/common/fragment/note/history/list";
        String COMMON_FRAGMENT_NOTE_REMARK = "/common/fragment/note/remark";
        String COMMON_FRAGMENT_COURSE_FILE = "/common/fragment/course_file";
        String COMMON_FRAGMENT_COURSE_SET = "/common/fragment/course_set";
        String COMMON_FRAGMENT_COURSE_INTRODUCE = "/common/fragment/course_introduce";
        String COMMON_FRAGMENT_NOTE = "/common/fragment/note";
        String COMMON_ACTIVITY_BROWSER = "/common/activity/browser";
        String COMMON_FRAGMENT_AGREEMENT_WEB = "/common/fragment/common_fragment_agreement_web";
    }

    /**
     * Receivers look up the string values, not the constant names. For example, KEY_COURSEID is
     * "course_id", the same text the fragment helpers below write as a literal.
     */
    public interface Param {

        String KEY_SHOW_SHARE_TITLE = "key_show_share_title";
        String KEY_SHOW_SHARE_CONTENT = "key_show_share_content";
        String KEY_SHOW_SHARE_ICON = "key_show_share_icon";
        String KEY_SHOW_SHARE_CLSID = "key_show_share_clsid";
        String KEY_SHOW_SHARE_ARTID = "key_show_share_artid";

        String KEY_SHOW_WEB_URL = "key_show_web_url";

        String KEY_TYPE = "key_type";

        String KEY_NOTE_UPDATE = "note_update";
        //用在WebViewActivity中，在路由打开时，用于区分是资料还是webview
        String KEY_BROWSER_CONTENT_TYPE = "browser_content_type";
        //文件标题
        String KEY_BROWSER_CONTENT_FILE_TITLE = "browser_content_file_title";
        //文件路径
        String KEY_BROWSER_CONTENT_FILE_PATH = "browser_content_file_path";
        //文件url
        String KEY_BROWSER_CONTENT_FILE_URL = "browser_content_file_url";
        //文件类型
        String KEY_BROWSER_CONTENT_FILE_TYPE = "browser_content_file_type";
        //网页url
        String KEY_BROWSER_CONTENT_WEB_URL = "browser_content_web_url";
        //用于课堂笔记跳转相关key
        String KEY_UNITID = "unitId";
        String KEY_NOTEID = "noteId";
        String KEY_NOTEURL = "noteUrl";
        /**
         * startModifyPwdActivity passes this as the extra name and KEY_ORIGINAL_APP's text,
         * "key_original_app", as its value.
         */
        String KEY_ORIGINAL = "key_original";
        String KEY_ORIGINAL_APP = "key_original_app";
        /**
         * Its value is a route path that selects a screen inside the login activity, such as
         * LOGIN_FRAGMENT_LOGIN or LOGIN_FRAGMENT_MODIFY_PWD.
         */
        String KEY_JUMP_ACTION = "jump_action";

        /**
         * Because this text equals the literal "course_id" used in the bundles below, a receiver
         * sees one entry whichever spelling the sender used.
         */
        String KEY_COURSEID = "course_id";
        String KEY_COURSE_IDENTITY = "key_course_identity";
        String KEY_COURSE_TITLE = "course_title";
        String KEY_ROLE = "key_role";
        //协议
        String KEY_AGREEMENT_TITLE = "key_agreement_title";
        String KEY_AGREEMENT_AGREEMENT = "key_agreement_agreement";
        String KEY_CONVERSATION_TYPE = "key_conversation_type";
        String KEY_CONVERSATION_ID = "key_conversation_id";
    }

    //需要加载的URL
    public interface Url {
        /**
         * Unlike the relative route paths above, these are full page addresses.
         */
        String URL_AGREEMENT = "https://api.courseplatform.example/h5/app/user_agreement";
        String URL_POLICY = "https://api.courseplatform.example/h5/app/privacy_policy";
    }

    /**
     * 进入登录页面
     *
     * @param context
     */
    public static void startLoginActivity(Context context) {
        // Login and password change open the same login activity; only the KEY_JUMP_ACTION value
        // decides which screen appears inside it.
        ARouter.getInstance().build(RouterHub.LOGIN_ACTIVITY_MAIN)
                .withString(Param.KEY_JUMP_ACTION, RouterHub.LOGIN_FRAGMENT_LOGIN)
                .navigation(context);
    }

    /*****
     * 进入修改密码的页面
     *
     * @param context
     */
    public static void startModifyPwdActivity(Context context) {
        // Differs from startLoginActivity by the jump target and by one extra KEY_ORIGINAL entry.
        ARouter.getInstance().build(RouterHub.LOGIN_ACTIVITY_MAIN)
                .withString(Param.KEY_JUMP_ACTION, RouterHub.LOGIN_FRAGMENT_MODIFY_PWD)
                .withString(Param.KEY_ORIGINAL, Param.KEY_ORIGINAL_APP)
                .navigation(context);
    }

    public static void startCouorseCircleDetailActivity(Context context, String messageId, String conversationId) {
        // The conversation id is sent under the literal key "uid", not under
        // Param.KEY_CONVERSATION_ID.
        ARouter.getInstance().build(RouterHub.ACTION_COURSE_CIRCLE_MESSAGE_DETAILS_ACTIVITY).withString("message_id", messageId)
                .withString("uid", conversationId).navigation(context);
    }

    /**
     * student mainActivity
     *
     * @param context
     * @param unitId
     */
    public static void startStudentActivity(Context context, String unitId) {
        // The unit id goes under the literal "unit_id"; Param has no constant with that text.
        ARouter.getInstance().build(RouterHub.STUDENT_ACTIVITY_MAIN)
                .withString("unit_id", unitId)
                .navigation(context);
    }

    /**
     * teacher mainActivity
     *
     * @param context
     * @param unitId
     */
    public static void startTeacherActivity(Context context,
                                            String unitId,
                                            String courseId,
                                            String courseTitle,
                                            String classroomId,
                                            int unitStatus) {
        // Four string extras plus unit_status as an int, so the receiver must read unit_status
        // with the int getter or it gets the default value.
        ARouter.getInstance().build(RouterHub.TEACHER_ACTIVITY_MAIN)
                .withString("unit_id", unitId)
                .withString("course_id", courseId)
                .withString("course_title", courseTitle)
                .withString("classroom_id", classroomId)
                .withInt("unit_status", unitStatus)
                .navigation(context);
    }

    /**
     * 课程详情
     *
     * @param courseId
     */
    public static void startCourseDetails(String courseId) {
        // Fragment routes take no Context; startFragmentPage receives only the route path and the
        // bundle.
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);
        CommonFragmentPageController.startFragmentPage(RouterHub.ACTION_COURSE_COURSE_DETAIL_NOT_SUBSCRIBED, bundle);
    }

    /**
     * start dialog activity
     *
     * @param context
     */
    public static void startDialogActivity(Context context, String unitId) {
        // The target path is built under the APP prefix in RouterHub, even though its name starts
        // with COMMON.
        ARouter.getInstance().build(RouterHub.COMMON_ACTIVITY_COMMON_DIALOG).withString("unit_id", unitId).navigation(context);
    }

    public static void viewShareWebPage(String url, String share_title, String share_content, String share_icon, String clsid, String artid) {
        // navigation is called without a context, so ARouter starts the screen from the
        // application context it was initialised with. Each of the six values is put as an extra
        // even when it is null.
        ARouter.getInstance().build(RouterHub.ACTION_CLASROM_ACTIVITY_BROWSER)
                .withString(Param.KEY_SHOW_WEB_URL, url)
                .withString(Param.KEY_SHOW_SHARE_TITLE, share_title)
                .withString(Param.KEY_SHOW_SHARE_CONTENT, share_content)
                .withString(Param.KEY_SHOW_SHARE_ICON, share_icon)
                .withString(Param.KEY_SHOW_SHARE_CLSID, clsid)
                .withString(Param.KEY_SHOW_SHARE_ARTID, artid)
                .navigation();
    }

    /**
     * 课程开始进入课堂
     *
     * @param context
     * @param courseId
     * @param unitId
     */
    public static void startLiveRoomActivity(Context context, String courseId, String unitId) {
        // The course id and the unit id both travel as strings under literal keys.
        ARouter.getInstance().build(RouterHub.ACTION_COURSE_HOME_LIVE_ROOM).withString("course_id", courseId).withString("unit_id", unitId).navigation(context);
    }

    /**
     * 跳转进入录播课的界面
     *
     * @param unitId
     */
    public static void startUnitDetails(String unitId) {
        Bundle bundle = new Bundle();
        bundle.putString("unit_id", unitId);
        CommonFragmentPageController.startFragmentPage(RouterHub.ACTION_COURSE_LIVE_DETAIL_SUBSCRIBED, bundle);
    }

    public static void startCourseEvaFragment(Context context, String courseId, boolean showTopbar) {
        // A new bundle per call, so extras from one navigation never leak into another.
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);
        // Whether the evaluation page shows its top bar is sent as a boolean under
        // "key_show_topbar".
        bundle.putBoolean("key_show_topbar", showTopbar);
        CommonFragmentPageController.startFragmentPage(RouterHub.ACTION_COURSE_COURSE_EVALUATION, bundle);
    }

    public static void startCourseDetailFragment(Context context, String courseId) {
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);
        CommonFragmentPageController.startFragmentPage(RouterHub.ACTION_COURSE_DETAIL, bundle);
    }

    public static void startMemberFragment(Context context, String courseId, boolean role, boolean isJoin) {
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);
        // role and isJoin are sent as booleans under their literal names.
        bundle.putBoolean("role", role);
        bundle.putBoolean("isJoin", isJoin);
        CommonFragmentPageController.startFragmentPage(RouterHub.ACTION_COURSE_COURSE_DETAIL_MEMBER, bundle);
    }

    public static void startBulletinFragment(Context context, String courseId) {
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);
        CommonFragmentPageController.startFragmentPage(RouterHub.ACTION_COURSE_COURSE_BULLTIN, bundle);
    }

    /**
     * go to course disscuss fragment
     *
     * @param context
     * @param courseTitle
     * @param courseId
     */
    public static void startDetailCourseDiscussFragment(Context context, String courseTitle, String courseId) {
        // The discuss, unit and homework helpers send the same two extras and differ only in the
        // route path.
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);
        bundle.putString("course_title", courseTitle);
        CommonFragmentPageController.startFragmentPage(RouterHub.ACTION_COURSE_COURSE_DETAIL_DISCUSS, bundle);
    }

    /**
     * go to unit list
     *
     * @param context
     * @param courseTitle
     * @param courseId
     */
    public static void startDetailCourseUnitFragment(Context context, String courseTitle, String courseId) {
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);
        bundle.putString("course_title", courseTitle);
        CommonFragmentPageController.startFragmentPage(RouterHub.ACTION_COURSE_COURSE_DETAIL_UNIT, bundle);
    }

    public static void startDetailCourseWorkFragment(Context context, String courseTitle, String courseId) {
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);
        bundle.putString("course_title", courseTitle);
        CommonFragmentPageController.startFragmentPage(RouterHub.ACTION_COURSE_COURSE_DETAIL_HOMEWORK, bundle);
    }

    /**
     * 更多作业
     *
     * @param courseId
     */
    public static void startCourseWorkListFragment(String courseId) {
        // Only the course id is sent; the title that the detail homework helper adds is absent
        // here.
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);
        CommonFragmentPageController.startFragmentPage(RouterHub.ACTION_COURSE_HOMEWORK_LIST, bundle);
    }

    /**
     * 作业--详情
     *
     * @param context
     * @param courseWorkBean
     */
    public static void startCourseWorkDetailsFragment(Context context, CourseWorkBean courseWorkBean) {
        Bundle bundle = new Bundle();
        // The whole bean goes into the bundle as one Serializable entry, so CourseWorkBean must
        // implement Serializable for this call to compile.
        bundle.putSerializable("CourseWorkBean", courseWorkBean);
        CommonFragmentPageController.startFragmentPage(RouterHub.ACTION_COURSE_COURSE_WORK_DETAILS, bundle);
    }


    public static void startDetailFilesFragment(Context context, String courseTitle, String courseId, String courseIdentity) {
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);
        bundle.putString("course_title", courseTitle);
        // The identity is sent under Param.KEY_COURSE_IDENTITY ("key_course_identity"), next to
        // the literal course keys.
        bundle.putString(Param.KEY_COURSE_IDENTITY, courseIdentity);
        CommonFragmentPageController.startFragmentPage(RouterHub.ACTION_COURSE_COURSE_DETAIL_FILE, bundle);
    }

    public static void startActivityDetail(String courseTitle, String courseId, String courseIdentity) {
        // Sends the same three extras as startDetailFilesFragment but opens the class schedule
        // route.
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);
        bundle.putString("course_title", courseTitle);
        bundle.putString(Param.KEY_COURSE_IDENTITY, courseIdentity);
        CommonFragmentPageController.startFragmentPage(RouterHub.ACTION_COURSE_CLASS_SHEDULE, bundle);
    }

    /**
     * 开课计划--最近安排
     *
     * @param courseId
     */
    public static void startRecentArrangem(String courseId) {
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);
        CommonFragmentPageController.startFragmentPage(RouterHub.ACTION_CLASS_ROOM_RECENTARR, bundle);
    }


    /**
     * 进入课堂详情
     *
     * @param context
     * @param bundle
     */
    public static void startClassRoomDetailsActivity(Context context, Bundle bundle) {
        // The caller's bundle becomes the extras as is, so its keys must already be the ones the
        // details screen reads.
        ARouter.getInstance().build(RouterHub.ACTION_CLASS_ROOM_NUM_DETAILS).with(bundle).navigation(context);
    }


    /**
     * 进入课堂页面
     *
     * @param context
     */
    public static void startClassRoomActivity(Context context) {
        // Opens the route with no extras.
        ARouter.getInstance().build(RouterHub.ACTION_CLASS_ROOM_NUM).navigation(context);
    }


    /**
     * 进入课程搜索页面
     *
     * @param context
     */
    public static void startCRSearchActivity(Context context) {
        ARouter.getInstance().build(RouterHub.ACTION_CLASS_ROOM_SEARCHS).navigation(context);
    }

    /**
     * 进入所有课程界面
     */
    public static void startAllCoursesCR() {
        Bundle bundle = new Bundle();
        // An empty bundle is still passed, because startFragmentPage takes one with every route.
        CommonFragmentPageController.startFragmentPage(RouterHub.ACTION_CLASS_ROOM_ALLCOURSECR, bundle);
    }


    /**
     * 课堂的精选文章
     *
     * @param classroomNoId
     */
    public static void startChoiceArticle(String classroomNoId) {
        Bundle bundle = new Bundle();
        // The only extra is the classroom id, under the literal "classroom_no_id".
        bundle.putString("classroom_no_id", classroomNoId);
        CommonFragmentPageController.startFragmentPage(RouterHub.ACTION_CLASS_ROOM_CHOICEARTICLE, bundle);
    }

    /**
     * 精选课程
     *
     * @param isHandpick
     */
    public static void startHandpickCourse(boolean isHandpick) {
        Bundle bundle = new Bundle();
        // The flag is sent under the literal "isHandpick".
        bundle.putBoolean("isHandpick", isHandpick);
        CommonFragmentPageController.startFragmentPage(RouterHub.ACTION_FIND_LIST, bundle);
    }

    /**
     * 所有课程
     *
     * @param showBar
     */
    public static void startAllCourses(boolean showBar) {
        Bundle bundle = new Bundle();
        // This flag's key is "isShowBar", while the evaluation page uses "key_show_topbar"; each
        // receiver reads its own name.
        bundle.putBoolean("isShowBar", showBar);
        CommonFragmentPageController.startFragmentPage(RouterHub.ACTION_COURSE_ALL_COURSE, bundle);
    }

    public static void startCourseCircleUserInfoActivity(Context context, String uid, String nickName) {
        // The nickname is sent next to the uid so the user page has a name to show.
        ARouter.getInstance().build(RouterHub.ACTION_COURSE_CIRCLE_USER_INFO_ACTIVITY).withString("uid",
                uid).withString("nickname", nickName).navigation(context);
    }


    /**
     * 课程安排
     *
     * @param courseId
     * @param courseTitle
     */
    public static void startArrangementFragment(String courseId, String courseTitle) {
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);
        bundle.putString("course_title", courseTitle);
        // course_where is always 0 on this route; the caller cannot choose it.
        bundle.putInt("course_where", 0);
        CommonFragmentPageController.startFragmentPage(RouterHub.ACTION_COURSE_ARRANGESETTING, bundle);
    }


    /**
     * 创建开课计划的界面
     *
     * @param fromWhere              0-课程开课计划跳转过来 其他课堂
     * @param courseId,classroomNoId
     * @param courseTitle
     */
    public static void startCreateCourseFragment(int fromWhere, String courseId, String courseTitle) {
        Bundle bundle = new Bundle();
        // fromWhere is passed on unchanged as an int. Going by the doc comment, 0 means the caller
        // came from the course plan.
        bundle.putInt("from_where_type", fromWhere);
        bundle.putString("course_id", courseId);
        bundle.putString("course_title", courseTitle);
        CommonFragmentPageController.startFragmentPage(RouterHub.ACTION_COURSE_ARRANGEMENT, bundle);
    }

    /**
     * 默认课程安排界面
     */
    public static void startMyDefaultCourseScheduleFragment() {
        Bundle bundle = new Bundle();
        // No extras; the bundle is empty.
        CommonFragmentPageController.startFragmentPage(RouterHub.ACTION_COURSE_DEFAULT_COURSE_SCHEDULE_FRAGMENT, bundle);
    }

    /**
     * 进入日历界面
     *
     * @param context
     */
    public static void startCalendarFragment(Context context) {
        // The context argument is not passed on; an empty bundle is created for the route.
        CommonFragmentPageController.startFragmentPage(RouterHub.ACTION_USER_CENTER_CALENDAR, new Bundle());
    }

    /**
     * 进入课程圈的分享
     *
     * @param bundle
     */
    public static void startCourseCircleShareActivity(Context context, Bundle bundle) {
        // Like the classroom details route, the caller's bundle is attached whole as the extras.
        ARouter.getInstance().build(RouterHub.ACTION_COURSE_CIRCLE_SHARE_ACTIVITY).with(bundle).navigation(context);
    }
}
