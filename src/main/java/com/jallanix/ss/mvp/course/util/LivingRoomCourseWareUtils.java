/*
 * Builds LivingRoomCourseWareBean objects with one page entry per courseware page and no page
 * selected. One builder derives the file path and the page image paths from the local server's
 * control domain plus the file and courseware ids. The other copies them from a course detail list
 * item and formats each page path from the frame's pattern. The first gives ten pages with null
 * paths for a count of zero, and the second does the same when the item has no frame.
 */
package com.jallanix.ss.mvp.course.util;

import android.text.TextUtils;

import com.jallanix.common.bean.LocalServerInfo;
import com.jallanix.common.tools.learningEnvCheck.LearningEnvChecker;
import com.jallanix.ss.mvp.course.model.bean.CourseDetailFileBean;
import com.jallanix.ss.mvp.course.model.bean.LivingRoomCourseWareBean;

import java.util.ArrayList;
import java.util.List;

public class LivingRoomCourseWareUtils {

    public static LivingRoomCourseWareBean buildResourseList(String filePathId,
                                                             String fileType,
                                                             String unit_id,
                                                             String courseware_id,
                                                             String filepath,
                                                             String title,
                                                             int count) {
        String controlDomain;
        // Without server info the domain is empty, so every path below starts at "file/0/".
        LocalServerInfo serverInfo = LearningEnvChecker.getLocalServerInfo();
        if (serverInfo != null) {
            controlDomain = serverInfo.getControlDomain();
        } else {
            controlDomain = "";
        }
        // Example: domain D, filePathId 7, courseware_id c1 and fileType ".pdf" give
        // "Dfile/0/7/c1/source.pdf". fileType is appended as it is, so it has to include its own
        // dot.
        String localFilepath = controlDomain + "file/0/" + filePathId + "/" + courseware_id
                + "/source" + fileType;

        // A non-empty filepath argument replaces only the file path; the page paths keep the
        // derived form.
        if (!TextUtils.isEmpty(filepath)) {
            localFilepath = filepath;
        }

        LivingRoomCourseWareBean courseWareBean = new LivingRoomCourseWareBean();
        courseWareBean.setUnit_id(unit_id);
        courseWareBean.setFilepath(localFilepath);
        courseWareBean.setCourseware_id(courseware_id);
        courseWareBean.setTitle(title);

        List<LivingRoomCourseWareBean.RescourceDetailsBean> beanList = new ArrayList<>();

        // A count of zero yields ten placeholder pages with null paths, and a negative count
        // yields no pages.
        if (count == 0) {
            for (int i = 0; i < 10; i++) {
                LivingRoomCourseWareBean.RescourceDetailsBean resPage = new LivingRoomCourseWareBean.RescourceDetailsBean();
                resPage.setPagePath(null);
                resPage.setImage_postion(i);
                resPage.setIsclick(false);
                beanList.add(resPage);
            }
        }
        else {
            for (int i = 0; i < count; i++) {
                LivingRoomCourseWareBean.RescourceDetailsBean resPage = new LivingRoomCourseWareBean.RescourceDetailsBean();
                // Pages are numbered from zero: with the example values above, page 0 is
                // "Dfile/0/7/c1/0.jpg".
                resPage.setPagePath(controlDomain + "file/0/" + filePathId + "/" + courseware_id + "/" + i + ".jpg");
                resPage.setImage_postion(i);
                resPage.setIsclick(false);
                beanList.add(resPage);
            }
        }
        courseWareBean.setRescourceDetailsBeans(beanList);
        return courseWareBean;
    }


    /**
     * Unlike buildResourseList, this copies the encryption value and takes the file path from the
     * item unchanged.
     */
    public static LivingRoomCourseWareBean builResourceList(String unit_id, CourseDetailFileBean.ListBean listBean) {
        int count = 10;
        String pagePath = null;
        String courseware_id = "";
        String title = "";
        String filepath = "";
        String encrypt = "";
        if (listBean.getFrame() != null) {
            count = listBean.getFrame().getFilenumber();
            pagePath = listBean.getFrame().getFilepath();
        }
        filepath = listBean.getFilepath();
        courseware_id = listBean.getCourseware_id();
        encrypt = listBean.getEncrypt();
        title = listBean.getTitle();
        LivingRoomCourseWareBean courseWareBean = new LivingRoomCourseWareBean();
        courseWareBean.setUnit_id(unit_id);
        courseWareBean.setFilepath(filepath);
        courseWareBean.setEncrypt(encrypt);
        courseWareBean.setCourseware_id(courseware_id);
        courseWareBean.setTitle(title);
        List<LivingRoomCourseWareBean.RescourceDetailsBean> beanList = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            LivingRoomCourseWareBean.RescourceDetailsBean resPage = new LivingRoomCourseWareBean.RescourceDetailsBean();
            if (pagePath != null) {
                // The frame's pattern is formatted with the page index, so a pattern such as
                // "p%d.png" gives "p0.png", "p1.png" and so on. A pattern with no placeholder
                // gives the same path for every page.
                String formatPath = String.format(pagePath, i);
                resPage.setPagePath(formatPath);
            } else {
                resPage.setPagePath(null);
            }
            resPage.setImage_postion(i);
            resPage.setIsclick(false);
            beanList.add(resPage);
        }
        courseWareBean.setRescourceDetailsBeans(beanList);
        return courseWareBean;
    }
}
