/*
 * Converts between string module ids, the TeacherMenuType enum and timeline list items, and sets
 * each item's button visibility flags. getBeanFromMenuType maps a type to a module id and display
 * name, then passes that id to getMenuTypeFormModuleId to get back the icon, and packs everything
 * into a TimeLineListBean.ListBean with attached module data. arrangementTimeLineBeanList later
 * walks a list of such items and sets the edit, over, post and check flags from each item's type,
 * its status string and a caller-supplied permission flag. The remaining methods map the "im"
 * string and UnitMode to each other and to display names; all members are static and share no
 * state.
 */
package com.jallanix.teacher.util;

import android.text.TextUtils;

import com.jallanix.teacher.R;
import com.jallanix.teacher.mvp.model.bean.TeacherAxisMenuBean;
import com.jallanix.teacher.mvp.model.bean.TimeLineListBean;
import com.jallanix.teacher.util.TeacherManager.UnitMode;

import java.util.List;

import static com.jallanix.teacher.util.TeacherUtil.TeacherMenuType.*;

public class TeacherUtil {

    /**
     * Unknown or null ids fall through to MENU_BOARD with icon 0, so the caller gets a bean with
     * no drawable; "14" (responder) has no icon either. Ids "2" and "4" both map to
     * MENU_EXPRESSION, but with different icons.
     */
    public static TeacherAxisMenuBean getMenuTypeFormModuleId(String moduleId) {
        TeacherAxisMenuBean bean = new TeacherAxisMenuBean();

        // These defaults are what the caller gets when no branch matches, including a null
        // moduleId, since TextUtils.equals treats null as unequal to every literal here.
        int icon = 0;
        TeacherMenuType type = TeacherMenuType.MENU_BOARD;
        if (TextUtils.equals("1", moduleId)) {
            icon = R.drawable.icon_teacher_axis_sign;
            type = TeacherMenuType.MENU_SIGN;
        } else if (TextUtils.equals("2", moduleId)) {
            icon = R.drawable.icon_teacher_axis_sign;
            type = TeacherMenuType.MENU_EXPRESSION;
        } else if (TextUtils.equals("3", moduleId)) {
            icon = R.drawable.icon_teacher_axis_resource;
            type = TeacherMenuType.MENU_RESOURCE;
        } else if (TextUtils.equals("4", moduleId)) {
            icon = R.drawable.icon_teacher_axis_resource;
            type = TeacherMenuType.MENU_EXPRESSION;
        } else if (TextUtils.equals("5", moduleId)) {
            icon = R.drawable.icon_teacher_axis_board;
            type = TeacherMenuType.MENU_BOARD;
        } else if (TextUtils.equals("6", moduleId)) {
            icon = R.drawable.icon_teacher_axis_quiz;
            type = TeacherMenuType.MENU_QUIZ;
        } else if (TextUtils.equals("7", moduleId)) {
            icon = R.drawable.icon_teacher_axis_debate;
            type = TeacherMenuType.MENU_DEBATE;
        } else if (TextUtils.equals("8", moduleId)) {
            icon = R.drawable.icon_teacher_axis_interact;
            type = TeacherMenuType.MENU_INTERACT;
        } else if (TextUtils.equals("9", moduleId)) {
            icon = R.drawable.icon_teacher_axis_groupdiscuss;
            type = TeacherMenuType.MENU_GROUPDISCUSS;
        } else if (TextUtils.equals("10", moduleId)) {
            icon = R.drawable.icon_teacher_axis_brainstorm;
            type = TeacherMenuType.MENU_BRAINSTORM;
        } else if (TextUtils.equals("11", moduleId)) {
            icon = R.drawable.icon_teacher_axis_question;
            type = TeacherMenuType.MENU_QUESTIONS;
        } else if (TextUtils.equals("12", moduleId)) {
            icon = R.drawable.icon_teacher_axis_showtime;
            type = TeacherMenuType.MENU_SHOWTIME;
        } else if (TextUtils.equals("13", moduleId)) {
            icon = R.drawable.icon_teacher_axis_shake;
            type = TeacherMenuType.MENU_SHAKE;
        } else if (TextUtils.equals("14", moduleId)) {
            type = TeacherMenuType.MENU_RESPONDER;
        } else if (TextUtils.equals("15", moduleId)) {
            icon = R.drawable.icon_teacher_axis_browser;
            type = TeacherMenuType.MENU_BROWSER;
        }

        bean.setIcon(icon);
        bean.setType(type);
        return bean;
    }

    /**
     * Builds a timeline item for a menu type. MENU_RESPONDER yields id "14", which
     * has no icon in getMenuTypeFormModuleId, so its icon comes back as 0. A type with no branch,
     * including null, gets module id "1" with an empty module name.
     */
    public static TimeLineListBean.ListBean getBeanFromMenuType(TeacherMenuType type, String status, String id, String title, String code, String quiz_type, String uuid) {
        TeacherAxisMenuBean bean;
        // Starting from "" rather than null means the fallback branch still produces a non-null
        // module name.
        String module_id = "";
        String module_name = "";

        if (type == MENU_SIGN) {
            module_id = "1";
            module_name = "签到";
        } else if (type == MENU_EXPRESSION) {
            module_id = "2";
            module_name = "表情";
        } else if (type == MENU_RESOURCE) {
            module_id = "3";
            module_name = "资源投屏";
        } else if (type == MENU_BOARD) {
            module_id = "5";
            module_name = "板书投屏";
        } else if (type == MENU_QUIZ) {
            module_id = "6";
            module_name = "测验";
        } else if (type == MENU_DEBATE) {
            module_id = "7";
            module_name = "辩论";
        } else if (type == MENU_INTERACT) {
            module_id = "8";
            module_name = "视频互动";
        } else if (type == MENU_GROUPDISCUSS || type == MENU_GROUPDISCUSS) {
            module_id = "9";
            module_name = "分组讨论";
        } else if (type == MENU_BRAINSTORM) {
            module_id = "10";
            module_name = "头脑风暴";
        } else if (type == MENU_QUESTIONS) {
            module_id = "11";
            module_name = "提问";
        } else if (type == MENU_SHOWTIME) {
            module_id = "12";
            module_name = "秀一秀";
        } else if (type == MENU_SHAKE) {
            module_id = "13";
            module_name = "摇一摇";
        } else if (type == MENU_RESPONDER) {
            module_id = "14";
            module_name = "抢答";
        } else if (type == MENU_BROWSER) {
            module_id = "15";
            module_name = "浏览器";
        } else {
            // A null type reaches this branch without error because every test above uses == on
            // enum constants.
            module_id = "1";
        }

        // The icon is recovered by round-tripping through the module id rather than stored per
        // type; for example MENU_QUIZ gives "6", which gives icon_teacher_axis_quiz, and
        // MENU_EXPRESSION gives "2", so it gets the sign icon, never the resource icon tied to id
        // "4".
        bean = getMenuTypeFormModuleId(module_id);

        TimeLineListBean.ListBean listBean = new TimeLineListBean.ListBean();
        // Duration, order and desc are fixed placeholders for every item built here, whatever the
        // type.
        listBean.setDuration("0");
        listBean.setModule_id(module_id);
        listBean.setModule_name(module_name);
        listBean.setStatus(status);
        listBean.setOrder("1");
        listBean.setDesc(" ");
        listBean.setIcon(bean.getIcon());
        listBean.setUuid(uuid);
        // The caller's type is stored unchanged, so in the fallback case the item carries module
        // id "1" while its type is still the original value, possibly null.
        listBean.setType(type);

        // Module data is always attached, even when the shorter overloads pass null for all of its
        // fields.
        TimeLineListBean.ListBean.ModuleDataBean module_data = new TimeLineListBean.ListBean.ModuleDataBean();
        module_data.setCode(code);
        module_data.setId(id);
        module_data.setQuiz_type(quiz_type);
        module_data.setTitle(title);

        listBean.setModule_data(module_data);
        return listBean;
    }

    /**
     * Passes null for id, title, code, quiz_type and uuid, so the module data object exists but is
     * empty.
     */
    public static TimeLineListBean.ListBean getBeanFromMenuType(TeacherMenuType type, String status) {
        return getBeanFromMenuType(type, status, null, null, null, null, null);
    }

    /**
     * Keeps only id and uuid; title, code and quiz_type stay null.
     */
    public static TimeLineListBean.ListBean getBeanFromMenuType(TeacherMenuType type, String status, String id, String uuid) {
        return getBeanFromMenuType(type, status, id, null, null, null, uuid);
    }

    /**
     * Unlike the other overloads, this sets only type, status and uuid; module id, name, icon,
     * duration, order and module data are left at whatever a new ListBean holds.
     */
    public static TimeLineListBean.ListBean getBeanFromMenuTypeWithUUID(TeacherMenuType type, String status, String UUID) {
        TimeLineListBean.ListBean listBean = new TimeLineListBean.ListBean();
        listBean.setType(type);
        listBean.setStatus(status);
        listBean.setUuid(UUID);

        return listBean;
    }

    /**
     * Flags are changed in place on the given beans; an item whose type has no branch below, such
     * as MENU_EXPRESSION or null, keeps its earlier flags, and a null list throws
     * NullPointerException from the for-each.
     */
    public static void arrangementTimeLineBeanList(List<TimeLineListBean.ListBean> listPart, boolean isModifyRight) {
        for (TimeLineListBean.ListBean listBean : listPart) {
            TeacherMenuType type = listBean.getType();
            // These four types never show edit, over or post, whatever the status; check follows
            // the permission flag alone.
            if (type == MENU_SIGN || type == MENU_QUESTIONS || type == MENU_BOARD || type == MENU_INTERACT) {
                listBean.setShowEdit(false);
                listBean.setShowOver(false);
                listBean.setShowPost(false);
                listBean.setShowCheck(isModifyRight);
            } else if (type == MENU_RESOURCE) {
                listBean.setShowEdit(false);
                listBean.setShowOver(false);
                listBean.setShowPost(isModifyRight);
                // Check depends on a non-empty module data id; an item built with
                // getBeanFromMenuType(type, status) has a null id, so check is false.
                listBean.setShowCheck((listBean.getModule_data() != null) && !TextUtils.isEmpty(listBean.getModule_data().getId()));
            } else if (type == MENU_BRAINSTORM) {
                // Worked cases: status "0" gives edit on, over off, post equal to isModifyRight,
                // check off; status "1" gives edit off, over on, post off, check on; a null status
                // gives all off except check, because TextUtils.equals("0", null) is false.
                listBean.setShowEdit(TextUtils.equals("0", listBean.getStatus()));
                listBean.setShowOver(TextUtils.equals("1", listBean.getStatus()));
                listBean.setShowPost(isModifyRight && (listBean.getStatus() != null && ((!TextUtils.equals(listBean.getStatus(), "1")))));
                listBean.setShowCheck(!TextUtils.equals("0", listBean.getStatus()));
            } else if (type == MENU_QUIZ) {
                listBean.setShowEdit(TextUtils.equals("0", listBean.getStatus()));
                listBean.setShowOver(TextUtils.equals("1", listBean.getStatus()));
                // Post is offered only at status "0", and check only at "1" or "2", so any other
                // status shows neither.
                listBean.setShowPost(isModifyRight && (TextUtils.equals(listBean.getStatus(), "0")));
                listBean.setShowCheck(TextUtils.equals("1", listBean.getStatus())
                        || TextUtils.equals("2", listBean.getStatus()));
            } else if (type == MENU_SHAKE) {
                // Same rules as MENU_QUIZ except that over is never shown.
                listBean.setShowEdit(TextUtils.equals("0", listBean.getStatus()));
                listBean.setShowOver(false);
                listBean.setShowPost(isModifyRight && (TextUtils.equals(listBean.getStatus(), "0")));
                listBean.setShowCheck(TextUtils.equals("1", listBean.getStatus())
                        || TextUtils.equals("2", listBean.getStatus()));
            } else if (type == MENU_RESPONDER) {
                // MENU_RESPONDER and MENU_GROUPDISCUSS get identical flags: over only at status
                // "1", check from permission, and never edit or post.
                listBean.setShowEdit(false);
                listBean.setShowOver(TextUtils.equals(listBean.getStatus(), "1"));
                listBean.setShowPost(false);
                listBean.setShowCheck(isModifyRight);
            } else if (type == MENU_GROUPDISCUSS) {
                listBean.setShowEdit(false);
                listBean.setShowOver(TextUtils.equals(listBean.getStatus(), "1"));
                listBean.setShowPost(false);
                listBean.setShowCheck(isModifyRight);
            } else if (type == MENU_SHOWTIME) {
                listBean.setShowEdit(false);
                listBean.setShowOver(TextUtils.equals(listBean.getStatus(), "1"));
                // The null test matters: with a null status, !TextUtils.equals(null, "1") would be
                // true, so without it post would be shown for an item that has no status.
                listBean.setShowPost(isModifyRight && (listBean.getStatus() != null && ((!TextUtils.equals(listBean.getStatus(), "1")))));
                listBean.setShowCheck(false);
            } else if (type == MENU_DEBATE) {
                listBean.setShowEdit(false);
                listBean.setShowOver(TextUtils.equals(listBean.getStatus(), "1"));
                listBean.setShowPost(isModifyRight && (listBean.getStatus() != null && ((!TextUtils.equals(listBean.getStatus(), "1")))));
                // Debate shows check only at status "1", the same status that shows over.
                listBean.setShowCheck(TextUtils.equals(listBean.getStatus(), "1"));
            } else if (type == MENU_BROWSER) {
                // Edit is shown whenever the permission flag is false, whatever the status; for
                // example, isModifyRight false with status "1" gives edit on, over on, post off.
                listBean.setShowEdit(!isModifyRight || (listBean.getStatus() != null && ((!TextUtils.equals(listBean.getStatus(), "1")))));
                listBean.setShowOver(TextUtils.equals(listBean.getStatus(), "1"));
                listBean.setShowPost(isModifyRight && (listBean.getStatus() != null && ((!TextUtils.equals(listBean.getStatus(), "1")))));
                listBean.setShowCheck(false);
            }
        }
    }

    public static UnitMode getModeFormIm(String im) {
        // TextUtils.isEmpty already covers both null and "", so null and empty both map to
        // LIVEMODE; any value other than "parallel" returns null, which callers must handle.
        if (TextUtils.equals(im, "") || TextUtils.isEmpty(im)) {
            return UnitMode.LIVEMODE;
        } else if (TextUtils.equals(im, "parallel")) {
            return UnitMode.DISCUSSMODE;
        }

        return null;
    }

    public static String getNameFromIm(String im) {
        // Uses the same mapping as getModeFormIm but returns display names, so the two methods
        // must change together.
        if (TextUtils.equals(im, "") || TextUtils.isEmpty(im)) {
            return "讲解模式";
        } else if (TextUtils.equals(im, "parallel")) {
            return "讨论模式";
        }

        return null;
    }

    /**
     * Reverse of getModeFormIm for display; a null mode or any other UnitMode returns null.
     */
    public static String getNameFromMode(UnitMode mode) {
        if (mode == UnitMode.LIVEMODE) {
            return "讲解模式";
        } else if (mode == UnitMode.DISCUSSMODE) {
            return "讨论模式";
        }

        return null;
    }

    public enum TeacherShowTimeType {
        SHOW_TIME_AIRPLAY,
        SHOW_TIME_CONNECT,
        SHOW_TIME_CLOSE,
        SHOW_TIME_WHOLE,
        SHOW_TIME_ONE,
        SHOW_TIME_TWO,
        SHOW_TIME_THREE,
    }

    /**
     * Module ids are assigned by explicit branches above and not by ordinal, so reordering these
     * constants leaves the id mapping unchanged.
     */
    public enum TeacherMenuType {
        MENU_BOARD,
        MENU_INTERACT,
        MENU_BRAINSTORM,
        MENU_QUIZ,
        MENU_RESPONDER,
        MENU_GROUPDISCUSS,
        MENU_SHOWTIME,
        MENU_SHAKE,
        MENU_SIGN,
        MENU_EXPRESSION,
        MENU_RESOURCE,
        MENU_DEBATE,
        MENU_QUESTIONS,
        MENU_BROWSER
    }
}
