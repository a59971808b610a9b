/*
 * Declares the common module's REST endpoints for Retrofit, which builds the implementation that
 * CommonHttpModel reaches through the repository manager. Each method maps one HTTP request to an
 * RxJava Observable, so nothing is sent until subscription, and each new subscription sends the
 * request again. Most calls pass a token as a query parameter and get their payload inside
 * BaseResponse. The two exceptions are getLocalServerInfo and getCourseWorkList; the latter
 * authenticates with an Authorization header instead. Every endpoint except getLocalServerInfo
 * carries a Domain-Name header naming one of four keys: key_domain_cloud_control, key_domain_api,
 * key_domain_account or key_domain_file.
 */
package com.jallanix.common.model;

import com.jallanix.common.bean.AddUnitBean;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.bean.CheckUserInfoBean;
import com.jallanix.common.bean.ClassRoomIDBean;
import com.jallanix.common.bean.ClassRoomsBean;
import com.jallanix.common.bean.ClassroomNumInfo;
import com.jallanix.common.bean.ClsRomBean;
import com.jallanix.common.bean.CommonCourseListBean;
import com.jallanix.common.bean.CourseCircleMessageListBean;
import com.jallanix.common.bean.CourseDetailFilesBean;
import com.jallanix.common.bean.CourseDetailInfoBean;
import com.jallanix.common.bean.CourseFileBean;
import com.jallanix.common.bean.CourseIdentifyBean;
import com.jallanix.common.bean.CourseWorkBean;
import com.jallanix.common.bean.CreateInvitationBean;
import com.jallanix.common.bean.DynamicRemoteLiveBean;
import com.jallanix.common.bean.GetClassAllUnitListBean;
import com.jallanix.common.bean.GetOrganizationBean;
import com.jallanix.common.bean.LocalServerInfoResponse;
import com.jallanix.common.bean.NoteUploadBean;
import com.jallanix.common.bean.PostCourseCircleMsgBean;
import com.jallanix.common.bean.QueryCollegeListBean;
import com.jallanix.common.bean.QueryNotesListBean;
import com.jallanix.common.bean.QueryUnitBean;
import com.jallanix.common.bean.QueryUserIdentityBean;
import com.jallanix.common.bean.SameBean;
import com.jallanix.common.bean.ScreenStatusBean;
import com.jallanix.common.bean.UploadImageBean;
import com.jallanix.common.bean.UserInfoBeans;
import com.jallanix.common.bean.UserInformationBean;
import com.jallanix.common.bean.UserManageClassRoomBean;
import com.jallanix.common.bean.VersionCheckBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Routes follow Retrofit's URL rules. Relative ones such as v1/... resolve under the base URL's
 * path. The three that start with a slash (uploadPanelData, getSchoolList, releaseMessage) resolve
 * from the host root and drop any base path. Several routes fix query strings or paging, such as
 * limit/50/page/1 or per_page=100&page=1, and callers cannot change them. Path values are
 * URL-encoded, so a slash inside an id is sent escaped. A null path value fails the request, while
 * a null query value is left out. Three routes are shared by two methods each, with different
 * result types: v1/courses/same/list, v1/users/publicinfo and
 * v1/classroomno/{classroom_no_id}/get.
 */
public interface CommonApiService {

    @GET
    Observable<LocalServerInfoResponse> getLocalServerInfo(@Url String url);

    /**
     * 根据单元id获取设备状态
     */
    @GET("v2/units/{unitId}/modules/status")
    @Headers({"Domain-Name: key_domain_cloud_control"})
    Observable<BaseResponse<ScreenStatusBean>> getScreenStatus(@Path("unitId") String unitId,
                                                               @Query("token") String token);

    /**
     * 获取标注列表
     */
    @GET("v1/units/{unit_id}/notes")
    @Headers({"Domain-Name: key_domain_api"})
    Observable<BaseResponse<QueryNotesListBean>> queryNotesList(@Path("unit_id") String unitId,
                                                                @Query("token") String token,
                                                                @Query("uid") String uid,
                                                                @Query("page") int page,
                                                                @Query("limit") int limit);

    // 上传标注数据
    @POST("/v1/courses/{course_id}/notes/add")
    @Multipart
    @Headers({"Domain-Name: key_domain_api"})
    Observable<BaseResponse<NoteUploadBean>> uploadPanelData(@Path("course_id") String course_id,
                                                             @Query("token") String token,
                                                             @Part List<MultipartBody.Part> parts);

    /**
     * 远程发起直播列表
     */
    @GET("v1/units/mine/limit/{limit}/page/{page}")
    @Headers({"Domain-Name: key_domain_api"})
    Observable<BaseResponse<DynamicRemoteLiveBean>> remoteLive(@Path("limit") int limit,
                                                               @Path("page") int page,
                                                               @QueryMap HashMap<String, Object> queryParams);

    /**
     * 获取课程详情
     */
    @GET("v1/courses/{course_id}/detail")
    @Headers({"Domain-Name: key_domain_api"})
    Observable<BaseResponse<CourseDetailInfoBean>> queryCourseDetailInfo(
            @Path("course_id") String course_id,
            @Query("token") String token,
            @Query("category") String category);

    /**
     * 获取课节列表
     *
     * @param limit      ：分页
     */
    @GET("v1/courses/{course_id}/units/limit/{limit}/page/{page}?sortby=desc&type=2")
    @Headers({"Domain-Name: key_domain_api"})
    Observable<BaseResponse<GetClassAllUnitListBean>> getClassAllUnitList(@Path("course_id") String coursesId,
                                                                          @Path("limit") int limit,
                                                                          @Path("page") int page,
                                                                          @QueryMap Map<String, Object> queryParams);

    /**
     * 根据手机号获取 uid
     */
    @GET("v1/users/chkloginid")
    @Headers({"Domain-Name: key_domain_account"})
    Observable<BaseResponse<CheckUserInfoBean>> getUidFromPhoneNumber(@Query("phone") String phone,
                                                                      @Query("token") String token);

    /**
     * 生成邀请码
     */
    @POST("v1/invitationcode/generate")
    @Headers({"Domain-Name: key_domain_api"})
    Observable<BaseResponse<CreateInvitationBean>> createInvitation(@Query("token") String token, @Body RequestBody body);

    /**
     * 获取同班课信息
     */
    @Headers({"Domain-Name: key_domain_api"})
    @GET("v1/courses/same/list")
    Observable<BaseResponse<SameBean>> getSameCourse(@Query("token") String token, @Query("uid") String uid);

    /**
     * 退出班课
     */
    @Headers({"Domain-Name: key_domain_api"})
    @POST("v1/courses/{course_id}/users/{uid}/delete")
    Observable<BaseResponse> exitCourse(@Path("course_id") String courseId, @Path("uid") String uid, @Query("token") String token);

    /**
     * 修改班课信息并同步到 canvas
     */
    @Headers({"Domain-Name: key_domain_api"})
    @POST("v1/courses/{course_id}/update?sync_canvas=1")
    Observable<BaseResponse> amendCourseGroup(@Path("course_id") String course_id, @Query("token") String token, @Body RequestBody body);

    /**
     * 查询法人下学院列表
     */
    @Headers({"Domain-Name: key_domain_api"})
    @GET("v1/colleges/limit/50/page/1?orderby=weight_1&mode=2")
    Observable<BaseResponse<QueryCollegeListBean>> queryCollegeList(@Query("oid") String oid);

    /**
     * 上传图片等文件
     */
    @Headers({"Domain-Name: key_domain_file"})
    @Multipart
    @POST("v1/file/upload")
    Observable<BaseResponse<UploadImageBean>> uploadImage(@Query("token") String token,
                                                          @Query("oid") String oid,
                                                          @Part MultipartBody.Part file);
    /**
     * 修改班课信息
     */
    @Headers({"Domain-Name: key_domain_api"})
    @POST("v1/courses/{course_id}/update")
    Observable<BaseResponse> amendCourse(@Path("course_id") String course_id, @Query("token") String token, @Body RequestBody body);

    /**
     * 获取课件列表
     */
    @GET("v1/courses/courseware/list/limit/50/page/{page}")
    @Headers({"Domain-Name: key_domain_api"})
    Observable<BaseResponse<CourseFileBean>> courseFiles(@Path("page") int page, @Query("token") String token, @Query("course_id") String course_id, @Query("related") int related);

    /**
     * 检查最新版本
     */
    @GET("v1/app/latest/version?appname=ndm-edu&os=android")
    @Headers({"Domain-Name: key_domain_api"})
    Observable<BaseResponse<VersionCheckBean>> versionCheck(@Query("token") String token);

    /**
     * 查询班课身份类型
     */
    @GET("v1/courses/{course_id}/users/{uid}/detail")
    @Headers({"Domain-Name: key_domain_api"})
    Observable<BaseResponse<CourseIdentifyBean>> queryIdentityInCourse(@Path("course_id") String courseId, @Path("uid") String uid, @Query("token") String token);

    /**
     * 根据单元id获取单元信息
     */
    @GET("v1/units/{unit_id}/get")
    @Headers({"Domain-Name: key_domain_api"})
    Observable<BaseResponse<QueryUnitBean>> queryUnit(@Path("unit_id") String unit_id, @Query("token") String token);

    /**
     * 查询用户身份
     */
    @GET("v1/units/{unit_id}/users/{uid}/detail")
    @Headers({"Domain-Name: key_domain_api"})
    Observable<BaseResponse<QueryUserIdentityBean>> queryUserIdentity(@Path("unit_id") String unitId,@Path("uid") String uid,@Query("token") String token);

    /**
     * 根据手机号查询用户信息
     */
    @GET("v1/users/publicinfo")
    @Headers({"Domain-Name: key_domain_account"})
    Observable<BaseResponse<UserInformationBean>> queryUserInformation(@Query("phone") String phone, @Query("token") String token);

    /**
     * 获取同班课信息2
     */
    @Headers({"Domain-Name: key_domain_api"})
    @GET("v1/courses/same/list")
    Observable<BaseResponse<CommonCourseListBean>> queryCommonCourseList(@Query("uid") String uid, @Query("token") String token);

    /**
     * 修改用户昵称
     */
    @Headers({"Domain-Name: key_domain_api"})
    @POST("v1/courses/{course_id}/users/{uid}/updatenickname")
    Observable<BaseResponse> updateNickName(@Path("course_id") String course_id, @Path("uid") String uid, @Query("token") String token, @Body RequestBody body);

    /**
     * Shares the publicinfo route and account key with queryUserInformation, but looks the user up
     * by uid instead of phone and reads the reply as UserInfoBeans. If uid is null, Retrofit drops
     * that parameter and the request carries only the token.
     */
    @GET("v1/users/publicinfo")
    @Headers({"Domain-Name: key_domain_account"})
    Observable<BaseResponse<UserInfoBeans>> getNickName(@Query("uid") String uid, @Query("token") String token);

    /**
     * 获取用户教室管理数据
     */
    @GET("v1/classroomno/user/{uid}/manage")
    @Headers({"Domain-Name: key_domain_api"})
    Observable<BaseResponse<UserManageClassRoomBean>> getUserManageClassRoomList(@Path("uid") String uid,
                                                                                 @Query("token") String token);
    /**
     * 根据教室编号获取教室详情
     */
    @GET("v1/classroomno/{classroom_no_id}/get")
    @Headers({"Domain-Name: key_domain_api"})
    Observable<BaseResponse<ClassroomNumInfo>> getClassRoomNumDetails(@Path("classroom_no_id") String qrNum, @QueryMap Map<String, Object> queryParams);

    /**
     * 根据单元id，获取关联的教室
     */
    @GET("v1/classroomno/relate/list")
    @Headers({"Domain-Name: key_domain_api"})
    Observable<BaseResponse<ClsRomBean[]>> getrelatedClsInfo(@Query("unit_id") String unit_id, @Query("token") String token);

    /**
     * 根据教室编号获取教室id
     */
    @GET("v1/classroomno/{classroom_no_id}/get")
    @Headers({"Domain-Name: key_domain_api"})
    Observable<BaseResponse<ClassRoomIDBean>> getClassRoomId(@Path("classroom_no_id") String qrNum, @Query("token") String token);

    /**
     * 调用canvas系统获取作业列表
     */
    @GET("v1/ngx/canvas/courses/{courses_id}/assignments?per_page=100&page=1")
    @Headers({"Domain-Name: key_domain_api"})
    Observable<CourseWorkBean[]> getCourseWorkList(@Path("courses_id") String course_id,@Header("Authorization") String authorization);

    /**
     * 根据教室id获取教室信息
     */
    @GET("v1/units/classroom/{classroom_id}")
    @Headers({"Domain-Name: key_domain_api"})
    Observable<BaseResponse<ClassRoomsBean>> getClassRoomInfo(@Path("classroom_id") String classroom_id, @Query("token") String token);

    /**
     * 获取班课法人列表
     */
    @GET("/v1/organizations/mine/list")
    @Headers({"Domain-Name: key_domain_api"})
    Observable<BaseResponse<GetOrganizationBean>> getSchoolList(@Query("identity") String type, @Query("token") String token);
    /**
     * 添加单元
     */
    @POST("v1/units/add")
    @Headers({"Domain-Name: key_domain_api"})
    Observable<BaseResponse<AddUnitBean>> addUnit(@Body RequestBody builder,@Query("token") String token);

    /**
     * 获取课程圈信息列表
     */
    @GET("v1/circle/message/list")
    @Headers({"Domain-Name: key_domain_api"})
    Observable<BaseResponse<CourseCircleMessageListBean>> getCoursCircleMessageList(@QueryMap Map<String, Object> queryParams);

    /**
     * 发布课程圈消息
     */
    @POST("/v1/circle/message/add")
    @Headers({"Domain-Name: key_domain_api"})
    Observable<BaseResponse<PostCourseCircleMsgBean>> releaseMessage(@Query("token") String token, @Body RequestBody body);

    /**
     * 获取教学资源列表
     */
    @GET("v1/courses/courseware/giveout/{unit_id}")
    @Headers({"Domain-Name: key_domain_api"})
    Observable<BaseResponse<CourseDetailFilesBean>> distributsData(@Path("unit_id") String unit_id, @Query("token") String token);


}
