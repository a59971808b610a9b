/*
 * Builds a TeacherRescourceSenceAndCloudBean describing one teaching resource together with a list
 * of per-page entries. The input can be a scene item, a cloud list entry, or separate cloud
 * fields. The scene overload derives its values and delegates to buildResourseList, which builds
 * server URLs from the local server's control domain. The two cloud overloads fill the bean
 * directly and take page URLs from a format pattern. Pages are always numbered from 0 with isclick
 * false, and there are ten null-path pages when the scene count is 0 or no cloud frame is given.
 */
package com.jallanix.teacher.util;

import android.text.TextUtils;

import com.jallanix.common.bean.LocalServerInfo;
import com.jallanix.common.tools.learningEnvCheck.LearningEnvChecker;
import com.jallanix.teacher.mvp.model.bean.TeacherQueryCoursewareBean;
import com.jallanix.teacher.mvp.model.bean.TeacherRescourceCloudBean;
import com.jallanix.teacher.mvp.model.bean.TeacherRescourceSenceAndCloudBean;
import com.jallanix.teacher.mvp.model.bean.TeacherRescourceSenceBean;

import java.util.ArrayList;
import java.util.List;

public class TeacherRescourseUtils {


    //构建教学资源统一类 本地和场景
    public static TeacherRescourceSenceAndCloudBean buildResourseList(String unitID,
                                                                      TeacherRescourceSenceAndCloudBean.ResourceSource source,
                                                                      String ext, String unitId, String CoursewareId,
                                                                      String filePath,
                                                                      String title,
                                                                      int pageNum){
        // unitID is used to build URLs, while unitId is what is stored on the bean; the scene
        // overload passes actId as unitId. With no local server info, schoolServer stays empty and
        // the URLs start at file/0/.
        LocalServerInfo localServerInfo = LearningEnvChecker.getLocalServerInfo();
        String schoolServer="";
        if(localServerInfo!=null){
            schoolServer=localServerInfo.getControlDomain();
        }
        // ext is appended as given, so it has to carry its own dot. For example, domain S, unitID
        // u1, CoursewareId c9 and ext .pdf give Sfile/0/u1/c9/source.pdf.
        String  defaultPath=schoolServer+"file/0/" + unitID + "/" + CoursewareId + "/source" +ext;
        // A null filePath and an empty filePath both get the default URL.
        if(TextUtils.isEmpty(filePath)){
            filePath=defaultPath;
        }
        TeacherRescourceSenceAndCloudBean rescourceBean = new TeacherRescourceSenceAndCloudBean();
        rescourceBean.setUnit_id(unitId);
        rescourceBean.setFilepath(filePath);
        rescourceBean.setSource(source);
        rescourceBean.setCourseware_id(CoursewareId);
        rescourceBean.setTitle(title);
        List<TeacherRescourceSenceAndCloudBean.RescourceDetailsBean> rescourceDetailsBeans=new ArrayList<>();
        // A pageNum of 0 produces ten placeholder pages with null paths; a negative pageNum
        // produces none, because the loop below never runs.
        if(pageNum==0){
            for (int i = 0; i < 10; i++) {
                TeacherRescourceSenceAndCloudBean.RescourceDetailsBean detailsBean=new TeacherRescourceSenceAndCloudBean.RescourceDetailsBean();
                detailsBean.setPagePath(null);
                detailsBean.setImage_postion(i);
                detailsBean.setIsclick(false);
                rescourceDetailsBeans.add(detailsBean);
            }
        }else {
            for (int i = 0; i < pageNum; i++) {
                TeacherRescourceSenceAndCloudBean.RescourceDetailsBean detailsBean=new TeacherRescourceSenceAndCloudBean.RescourceDetailsBean();
                // Page i is i.jpg in the same folder as the source, so pageNum 3 gives entries
                // ending in /0.jpg, /1.jpg and /2.jpg.
                detailsBean.setPagePath(schoolServer+"file/0/" + unitID + "/" + CoursewareId + "/" + i + ".jpg");
                detailsBean.setImage_postion(i);
                detailsBean.setIsclick(false);
                rescourceDetailsBeans.add(detailsBean);
            }
        }

        rescourceBean.setRescourceDetailsBeans(rescourceDetailsBeans);
        return rescourceBean;
    }
    //场景教学资源构建
    public static TeacherRescourceSenceAndCloudBean builResourceList(
            String unitID,String actId, TeacherRescourceSenceBean teacherRescourceSenceBean){
        // getNdSence_itemBean() is dereferenced without a check, so the scene bean must carry an
        // item; that item's page count and name become pageNum and title.
        int pagenum = teacherRescourceSenceBean.getNdSence_itemBean().getPage();
        String filePath=teacherRescourceSenceBean.getFilePath();
        String coursewareId=teacherRescourceSenceBean.getID();
        String title=teacherRescourceSenceBean.getNdSence_itemBean().getName();
        String ext=teacherRescourceSenceBean.getExt();
        // An explicit path is used first, then the attached file's absolute path. If both are
        // missing, buildResourseList substitutes its server URL.
        if(filePath==null){
            if(teacherRescourceSenceBean.getFile()!=null){
                filePath=teacherRescourceSenceBean.getFile().getAbsolutePath();
            }
        }
        TeacherRescourceSenceAndCloudBean.ResourceSource resourceSource = TeacherRescourceSenceAndCloudBean.ResourceSource.SCENE;
        // A scene entry with a null or empty ID is marked LOCAL instead of SCENE.
        if(TextUtils.isEmpty(coursewareId)){
            resourceSource= TeacherRescourceSenceAndCloudBean.ResourceSource.LOCAL;
        }
       return buildResourseList(unitID, resourceSource, ext, actId,
               coursewareId, filePath, title, pagenum);
    }

    //云端教学资源构建
    public static TeacherRescourceSenceAndCloudBean builResourceList(String unitId, TeacherRescourceCloudBean.ListBean frameBean){
        String filepath;
        int pagerNum=10;
        String filenamePath=null;
        // Without a frame there is no page pattern, so ten entries with null paths are made; with
        // a frame, filenumber sets the count.
        if(frameBean.getFrame()!=null){
            pagerNum=frameBean.getFrame().getFilenumber();
            filenamePath=frameBean.getFrame().getFilepath();
        }
         // The bean's file path comes from the list entry itself, while the frame's filepath is
         // used only as the per-page pattern.
         filepath = frameBean.getFilepath();
        String coursewareId =frameBean.getCourseware_id();
        String encryStr=frameBean.getEncrypt();
        String title=frameBean.getTitle();
        TeacherRescourceSenceAndCloudBean rescourceBean=new TeacherRescourceSenceAndCloudBean();
        rescourceBean.setUnit_id(unitId);
        rescourceBean.setFilepath(filepath);
        rescourceBean.setEncrypt(encryStr);
        rescourceBean.setSource(TeacherRescourceSenceAndCloudBean.ResourceSource.CLOUD);
        rescourceBean.setCourseware_id(coursewareId);
        rescourceBean.setTitle(title);
        List<TeacherRescourceSenceAndCloudBean.RescourceDetailsBean> rescourceDetailsBeans=new ArrayList<>();
        // String.format puts the page index into the pattern, so p/%d.png at i 2 gives p/2.png; a
        // pattern with no specifier gives every page the same path.
        for (int i = 0; i < pagerNum; i++) {
            TeacherRescourceSenceAndCloudBean.RescourceDetailsBean detailsBean=new TeacherRescourceSenceAndCloudBean.RescourceDetailsBean();
            String pagePath;
            if(filenamePath!=null){
                pagePath = String.format(filenamePath, i);
            }else {
                pagePath=null;
            }
            detailsBean.setPagePath(pagePath);
            detailsBean.setImage_postion(i);
            detailsBean.setIsclick(false);
            rescourceDetailsBeans.add(detailsBean);
        }
        rescourceBean.setRescourceDetailsBeans(rescourceDetailsBeans);
        return rescourceBean;
    }

    //云端教学资源构建
    public static TeacherRescourceSenceAndCloudBean builResourceList(String unitId, String title,
                                                                     String filePath, TeacherQueryCoursewareBean.FrameBean frameBean,
                                                                     String coursewareId, String encryStr){
        // Works like the list-entry overload but with the values passed in. Here frameBean may be
        // null, in which case ten null-path pages are produced.
        int pagerNum=10;
        String filePathUrl=null;
        if(frameBean!=null){
            pagerNum=frameBean.getFilenumber();
            filePathUrl=frameBean.getFilepath();
        }
        TeacherRescourceSenceAndCloudBean resourcebean=new TeacherRescourceSenceAndCloudBean();
        resourcebean.setUnit_id(unitId);
        resourcebean.setFilepath(filePath);
        resourcebean.setEncrypt(encryStr);
        // The encrypt string is stored exactly as given; nothing in this class reads or checks it.
        resourcebean.setSource(TeacherRescourceSenceAndCloudBean.ResourceSource.CLOUD);
        resourcebean.setCourseware_id(coursewareId);
        resourcebean.setTitle(title);
        List<TeacherRescourceSenceAndCloudBean.RescourceDetailsBean> rescourceDetailsBeans=new ArrayList<>();
        for (int i = 0; i < pagerNum; i++) {
            TeacherRescourceSenceAndCloudBean.RescourceDetailsBean detailsBean=new TeacherRescourceSenceAndCloudBean.RescourceDetailsBean();
            String pagePath;
            if(filePathUrl!=null){
                pagePath = String.format(filePathUrl, i);
            }else {
                pagePath=null;
            }
            detailsBean.setPagePath(pagePath);
            detailsBean.setImage_postion(i);
            detailsBean.setIsclick(false);
            rescourceDetailsBeans.add(detailsBean);
        }
        resourcebean.setRescourceDetailsBeans(rescourceDetailsBeans);
        return resourcebean;
    }
}
