/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Each annotated method becomes a
 * request built from its path, query, header, form or multipart parameters, and returns an RxJava
 * Observable that emits the parsed response. Most methods carry a Domain-Name header naming a host
 * key (api, file, account or cloud_control); getCourseWorkList gives an absolute URL instead. Most
 * calls send the session token as a token query parameter, while the v1/ngx/canvas calls send it
 * in an Authorization header and get bare beans, lists or arrays rather than a BaseResponse
 * envelope. The interface holds no state, and several methods share one URL but parse the reply
 * into different beans.
 */
package com.jallanix.ss.api;

import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.bean.CourseCircleMessageListBean;
import com.jallanix.common.bean.CourseWorkBean;
import com.jallanix.common.bean.CourseWorkStatusBean;
import com.jallanix.common.bean.PostCourseCircleMsgBean;
import com.jallanix.ss.mvp.classroom.ui.bean.AllCourseCRBean;
import com.jallanix.ss.mvp.classroom.ui.bean.ClassNoSearchBean;
import com.jallanix.ss.mvp.classroom.ui.bean.ClassNoSubBean;
import com.jallanix.ss.mvp.classroom.ui.bean.ClassRoomDetailsInfoBean;
import com.jallanix.ss.mvp.classroom.ui.bean.RecentArrBean;
import com.jallanix.ss.mvp.classroom.ui.bean.VideoListBean;
import com.jallanix.ss.mvp.course.model.bean.AddUnitBean;
import com.jallanix.ss.mvp.course.model.bean.AllCourseBean;
import com.jallanix.ss.mvp.course.model.bean.CommitWorkBean;
import com.jallanix.ss.mvp.course.model.bean.CourseBulltinBean;
import com.jallanix.ss.mvp.course.model.bean.CourseClassRoomListBean;
import com.jallanix.ss.mvp.course.model.bean.CourseDetailFileBean;
import com.jallanix.ss.mvp.course.model.bean.CourseDetailInfoBean;
import com.jallanix.ss.mvp.course.model.bean.CourseEvaluateBean;
import com.jallanix.ss.mvp.course.model.bean.CourseEvaluateListBean;
import com.jallanix.ss.mvp.course.model.bean.CourseHomeworkBean;
import com.jallanix.ss.mvp.course.model.bean.CourseOnlinePageBean;
import com.jallanix.ss.mvp.course.model.bean.CourseOnlineQuizBean;
import com.jallanix.ss.mvp.course.model.bean.CourseUnitListBean;
import com.jallanix.ss.mvp.course.model.bean.CourseUserListBean;
import com.jallanix.ss.mvp.course.model.bean.CourseWareDetailBean;
import com.jallanix.ss.mvp.course.model.bean.DownloadCourseUnitBean;
import com.jallanix.ss.mvp.course.model.bean.EventDetailBean;
import com.jallanix.ss.mvp.course.model.bean.GenerateInvitationCodeBean;
import com.jallanix.ss.mvp.course.model.bean.GetCourseListBean;
import com.jallanix.ss.mvp.course.model.bean.GetInvitationCodeBean;
import com.jallanix.ss.mvp.course.model.bean.GetLiveAddressBean;
import com.jallanix.ss.mvp.course.model.bean.GetOrganizationBean;
import com.jallanix.ss.mvp.course.model.bean.GetUnitStudentNumberBean;
import com.jallanix.ss.mvp.course.model.bean.LiveChatListBean;
import com.jallanix.ss.mvp.course.model.bean.LiveEventBean;
import com.jallanix.ss.mvp.course.model.bean.MyDefaultCourseBean;
import com.jallanix.ss.mvp.course.model.bean.NDTeacherClassingBean;
import com.jallanix.ss.mvp.course.model.bean.NewAddCourseBean;
import com.jallanix.ss.mvp.course.model.bean.OpenCourseBean;
import com.jallanix.ss.mvp.course.model.bean.OpenCourseItemBean;
import com.jallanix.ss.mvp.course.model.bean.QueryLiveAddressBean;
import com.jallanix.ss.mvp.course.model.bean.QueryUserIdentityBean;
import com.jallanix.ss.mvp.course.model.bean.ReturnVideoBean;
import com.jallanix.ss.mvp.course.model.bean.SelectStudentListBean;
import com.jallanix.ss.mvp.course.model.bean.SmallClassBean;
import com.jallanix.ss.mvp.course.model.bean.StuQueryLikeBean;
import com.jallanix.ss.mvp.course.model.bean.TeaQueryLikeListBean;
import com.jallanix.ss.mvp.course.model.bean.UploadImageBean;
import com.jallanix.ss.mvp.coursecircle.bean.MessageHistoryBean;
import com.jallanix.ss.mvp.coursecircle.bean.PostMessageCommentBean;
import com.jallanix.ss.mvp.coursecircle.bean.UploadPhoneBean;
import com.jallanix.ss.mvp.home.model.bean.CheckInviteBean;
import com.jallanix.ss.mvp.home.model.bean.ClassRoomArticleBean;
import com.jallanix.ss.mvp.home.model.bean.CourseIdentifyBean;
import com.jallanix.ss.mvp.home.model.bean.CourseUnitBean;
import com.jallanix.ss.mvp.home.model.bean.DiscoverTabCategoriesBean;
import com.jallanix.ss.mvp.home.model.bean.DiscoverTabItemBean;
import com.jallanix.ss.mvp.home.model.bean.DynamicCoursePlanBean;
import com.jallanix.ss.mvp.home.model.bean.DynamicHotCourseBean;
import com.jallanix.ss.mvp.home.model.bean.DynamicRemoteLiveBean;
import com.jallanix.ss.mvp.home.model.bean.GetClassAllUnitListBean;
import com.jallanix.ss.mvp.home.model.bean.GetClassRoomBean;
import com.jallanix.ss.mvp.home.model.bean.GetClassRoomCourseListBean;
import com.jallanix.ss.mvp.home.model.bean.GetCourseuUnitBean;
import com.jallanix.ss.mvp.home.model.bean.GetUserCourseListBean;
import com.jallanix.ss.mvp.home.model.bean.HomeCourseBean;
import com.jallanix.ss.mvp.home.model.bean.NDPermissionBean;
import com.jallanix.ss.mvp.home.model.bean.NewBuildCourseBean;
import com.jallanix.ss.mvp.home.model.bean.QueryClassroomOpenCourseStatusBean;
import com.jallanix.ss.mvp.home.model.bean.QueryCourseInfoBean;
import com.jallanix.ss.mvp.home.model.bean.QueryUnitBean;
import com.jallanix.ss.mvp.home.model.bean.ScanEquipmentListBean;
import com.jallanix.ss.mvp.home.model.bean.ScanLoginBean;
import com.jallanix.ss.mvp.home.model.bean.SelectUnitLiveBean;
import com.jallanix.ss.mvp.home.model.bean.SimpleMarqueeBean;
import com.jallanix.ss.mvp.home.model.bean.VerificationCodeBean;
import com.jallanix.ss.mvp.home.model.bean.VersionCheckBean;
import com.jallanix.ss.mvp.usercenter.model.bean.CalendarEventBean;
import com.jallanix.ss.mvp.usercenter.model.bean.ClassNoteBean;
import com.jallanix.ss.mvp.usercenter.model.bean.EvaluationBean;
import com.jallanix.ss.mvp.usercenter.model.bean.GetFaceStatusBean;
import com.jallanix.ss.mvp.usercenter.model.bean.MineBookListBean;
import com.jallanix.ss.mvp.usercenter.model.bean.MyAllClassNoteBean;
import com.jallanix.ss.mvp.usercenter.model.bean.MyNoteBook_NotesBean;
import com.jallanix.ss.mvp.usercenter.model.bean.MyNote_UnitBean;
import com.jallanix.ss.mvp.usercenter.model.bean.NewAddResourceBean;
import com.jallanix.ss.mvp.usercenter.model.bean.OrderListBean;
import com.jallanix.ss.mvp.usercenter.model.bean.StudyRecordBean;
import com.jallanix.ss.mvp.usercenter.model.bean.UploadFileBean;
import com.jallanix.ss.mvp.usercenter.model.bean.UserWalletBalanceBean;
import com.jallanix.ss.mvp.usercenter.model.bean.WaitEvaluationListBean;
import com.jallanix.ss.mvp.usercenter.model.bean.WeChatBindBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiService {

    /**
     * The app name and OS are fixed in the path's query string, and Retrofit appends the token
     * after them, giving for example ...version?appname=ndm-edu&os=android&token=abc. A null token
     * is left out of the URL rather than sent empty.
     */
    @GET("v1/app/latest/version?appname=ndm-edu&os=android")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<VersionCheckBean>> versionCheck(@Query("token") String token);

    //首页学生老师所有课程
    @GET("v1/courses/mine/limit/20/page/{page}")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<HomeCourseBean>> getMyCourse(@Path("page") int page, @Query("token") String token);

    //首页-获取学生老师所有课程
    @GET("v1/units/mine/limit/{limit}/page/{page}")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<MyDefaultCourseBean>> getDefaultMineCourse(@Path("limit") int limit, @Path("page") int page,@QueryMap HashMap<String, Object> options);

    /**
     * A POST whose inputs all travel in the URL, so Retrofit sends it with an empty body.
     * getClasRomAllArticle sends the same request and parses the reply into AllCourseCRBean
     * instead, so changing this path does not move that one.
     */
    @POST("v1/courses/limit/{limit}/page/{page}")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<AllCourseBean>> getAllCourse(@Path("limit") int limit, @Path("page") int page, @Query("token") String token, @Query("premium") String premium);

    //公开课程
    @POST("v1/courses/mine/limit/50/page/{page}")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<AllCourseBean>> getAllCourses(@Path("page") int page, @Query("token") String token, @Query("public") String isPublic);

    //获取最新课堂
    @GET("v1/units/limit/{limit}/page/{page}?orderby=created&sortby=desc&type=2&teaching_type=1,2,3")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<RecentArrBean>> getRecentClaromList(@Path("limit") int limit, @Path("page") int page,@QueryMap Map<String, Object> options);



    //文件上传
    @POST("v1/file/upload")
    @Multipart
    @Headers({"Domain-Name:key_domain_file"})
    Observable<BaseResponse<UploadImageBean>> sendImageMessage(@Query("token") String token, @Query("oid") String oid, @Part MultipartBody.Part file);

    //文件上传多张
    @POST("v1/file/upload")
    @Multipart
    @Headers({"Domain-Name:key_domain_file"})
    Observable<UploadPhoneBean> upImageMessage(@Query("token") String token, @Query("oid") String oid, @Part List<MultipartBody.Part> files);

    /**
     * 文件上传
     */
    @POST("v1/file/upload")
    @Multipart
    @Headers({"Domain-Name:key_domain_file"})
    Observable<BaseResponse<UploadFileBean>> uploadResourceFile(@Query("token") String token, @Query("oid") String oid, @Part MultipartBody.Part file);

    /**
     * 上传人脸录入图片
     */
    @POST("v1/users/{userid}/faces/add")
    @Multipart
    @Headers({"Domain-Name:key_domain_account"})
    Observable<BaseResponse> uploadFaceFile(@Path("userid") String uid, @Query("token") String token, @Part MultipartBody.Part file, @Part MultipartBody.Part file2);

    //获取公开课程
    @GET("v1/colleges/limit/50/page/1?oid=1&mode=2&orderby=weight_1")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<OpenCourseBean>> getOpen_course();

    //获取公开课课程
    @GET("v1/colleges/{colleges}/courses/limit/{limit}/page/{page}")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<OpenCourseItemBean>> getOpenCourse(@Path("colleges") String colleges, @Path("limit") int limit,
                                                               @Path("page") int page, @Query("premium") String premium);

    /**
     * 获取组织列表
     */
    @GET("v1/organizations/mine/list")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<GetOrganizationBean>> getOrganizationList(@Query("token") String token, @Query("role") String role, @Query("identity") String identity);

    /**
     * Uses the same path template as getMyCourse, which pins the limit at 20, and
     * getCourseListByOid, which takes its filters from a map. Here identity, oid and token are
     * separate query values, and any that is null is dropped from the URL.
     */
    @GET("v1/courses/mine/limit/{limit}/page/{page}")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<GetUserCourseListBean>> getUserCourseList(@Path("limit") int limit, @Path("page") int page, @Query("identity") String identity, @Query("oid") String oid, @Query("token") String token);


    /**
     * 获取微信登录信息
     */
    @POST("v1/users/thirdbind")
    @FormUrlEncoded
    @Headers({"Domain-Name:key_domain_account"})
    Observable<BaseResponse<WeChatBindBean>> getWeChatBind(@Query("token") String token, @FieldMap Map<String, String> map);

    /**
     * Takes no parameters and no token, so the same category list is requested whoever is signed
     * in.
     */
    @GET("v1/news/app/category")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<DiscoverTabCategoriesBean>> getDiscoverTabCategories();

    /**
     * Limit and page are Strings here, unlike most paged calls, and are URL-encoded into the path,
     * so "20" and "1" give .../limit/20/page/1.
     */
    @GET("v1/news/app/category/{category_id}/newslist/limit/{limit}/page/{page}")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<DiscoverTabItemBean>> getDiscoverTabItemList(@Path("category_id") String category_id, @Path("limit") String limit, @Path("page") String page);

    /**
     * Sends exactly the same request as getDiscoverTabItemList; only the bean the response is
     * parsed into differs, so a change to one path must be made to both if they should stay in
     * step.
     */
    @GET("v1/news/app/category/{category_id}/newslist/limit/{limit}/page/{page}")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<SimpleMarqueeBean>> getSimpleMarquee(@Path("category_id") String category_id, @Path("limit") String limit, @Path("page") String page);

    /**
     * Goes to the account host, like uploadFaceFile, and sends only the token, so the status is
     * looked up for whoever owns that token.
     */
    @GET("v1/users/faces/status")
    @Headers({"Domain-Name:key_domain_account"})
    Observable<BaseResponse<GetFaceStatusBean>> checkFaceStatus(@Query("token") String token);

    /**
     * A POST with only a path id and token, so Retrofit sends an empty body.
     */
    @POST("v1/courses/{course_id}/grades/summary")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<CourseEvaluateBean>> courseEvaluation(@Path("course_id") String course_id, @Query("token") String token);

    /**
     * Page size and page are fixed in the path at 50 and 1, so at most the first 50 entries are
     * returned. No token is sent, and a null orderby or sortby is omitted from the query.
     */
    @POST("v1/courses/{course_id}/grades/limit/50/page/1")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<CourseEvaluateListBean>> CourseEvaluateList(@Path("course_id") String course_id, @Query("orderby") String orderby, @Query("sortby") String sortby);


    /**
     * Status, order type and descending sort by updated time are fixed in the query string; only
     * limit, page and token vary per call.
     */
    @GET("v1/orders/mine/limit/{limit}/page/{page}?orderby=updated&sortby=desc&status=1&ordertype=1")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<OrderListBean>> getOrderList(@Path("limit") int limit, @Path("page") int page,@Query("token") String token);

    /**
     * The page size is fixed at 50, so paging works by raising the page path segment: page 2
     * covers entries 51 to 100.
     */
    @GET("v1/grades/mine/limit/50/page/{page}")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<EvaluationBean>> MyEvaluationList(@Path("page") int page, @Query("token") String token);

    /**
     * type is a primitive int, so it is always sent, as type=0 if the caller passes nothing
     * meaningful.
     */
    @GET("v1/grades/mine/wait/limit/50/page/{page}")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<WaitEvaluationListBean>> myWaitEvaluateList(@Path("page") int page, @Query("token") String token, @Query("type") int type);

    /**
     * The evaluation content travels in the caller-built RequestBody; parameter order in the
     * signature does not affect the request, so the body coming first is harmless.
     */
    @POST("v1/courses/{course_id}/grades/add")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse> myWriteEvaluate(@Body RequestBody params, @Path("course_id") String course_id, @Query("token") String token);

    /**
     * Takes no path id, unlike myWriteEvaluate; the request carries only the token query and the
     * caller's body.
     */
    @POST(" /v1/grades/add")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse> myWriteEvaluateOrLive(@Body RequestBody params, @Query("token") String token);

    /**
     * A path starting with "/" is resolved from the host root by Retrofit, so any path segment in
     * the base URL is dropped, unlike the relative v1/... paths used by most methods.
     */
    @POST("/v1/units/{unit_id}/archive")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse> getAddUnits(@Path("unit_id") String unit_id, @Query("token") String token, @Body RequestBody params);

    /**
     * getEventDetail and queryUnit hit this same unit URL and parse into EventDetailBean and
     * QueryUnitBean; getEventDetail sends no token at all.
     */
    @GET("v1/units/{unit_id}/get")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<SelectUnitLiveBean>> getUnitdetails(@Path("unit_id") String unit_id, @Query("token") String token);

    /**
     * The unit id goes in the path and the changed fields in the body; the reply is only checked
     * through the bare BaseResponse.
     */
    @POST("v1/units/{unit_id}/update")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse> getUpdateUnitURL(@Path("unit_id") String unit_id, @Query("token") String token, @Body RequestBody params);

    /**
     * Deletion is done with a GET rather than a DELETE, so the request has no body and only the
     * path id and token identify the unit.
     */
    @GET("v1/units/{unit_id}/delete")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse> deleteUnitURL(@Path("unit_id") String unit_id, @Query("token") String token);

    //获取关注课堂列表
    @GET("/v1/classroomno/subscribe/list")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<ClassNoSubBean>> getClasRomSub(@Query("uid") String uid, @Query("token") String token);
    //取消关注课堂
    @HTTP(method = "DELETE", path = "v1/classroomno/subscribe/update", hasBody = true)
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<ClassRoomDetailsInfoBean>> unFollowClassRoom(@Query("token") String token, @Body RequestBody body);
    //关注课堂
    @POST("/v1/classroomno/subscribe/update")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<ClassRoomDetailsInfoBean>> followClassRoom(@Query("token") String token, @Body RequestBody body);
    /**
     * Follow and unfollow return the same ClassRoomDetailsInfoBean as this lookup. They share the
     * subscribe/update path but differ by method (POST versus DELETE with a body), and follow's
     * path starts with "/" so it resolves from the host root.
     */
    @GET("v1/classroomno/{classroom_no_id}/get")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<ClassRoomDetailsInfoBean>> getClassRoomDetailsInfo(@Path("classroom_no_id") String classroom_no_id, @Query("token") String token);
    //搜索课堂
    @GET("/v1/classroomno/limit/{limit}/page/{page}")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<ClassNoSearchBean>> getClasSearchList(@Path("limit") int limit, @Path("page") int page, @Query("token") String token, @Query("title") String title);

    /**
     * Identical request to getAllCourse, including the empty POST body; only the response bean
     * differs.
     */
    @POST("v1/courses/limit/{limit}/page/{page}")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<AllCourseCRBean>> getClasRomAllArticle(@Path("limit") int limit,
                                                                    @Path("page") int page, @Query("token") String token, @Query("premium") String premium);

    /**
     * 获取所有准备状态课堂
     */
    @GET("v1/units/classroom/{classroom_id}/status")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<QueryClassroomOpenCourseStatusBean>> queryClassroomOpenCourseStatus(@Path("classroom_id") String classroom_id, @Query("token") String token);

    /**
     * Shares the v1/units/classroom/{classroom_id} prefix with queryClassroomOpenCourseStatus,
     * which adds /status; both send only the id and token.
     */
    @GET("v1/units/classroom/{classroom_id}")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<GetClassRoomBean>> getClassRoomInfo(@Path("classroom_id") String classroom_id, @Query("token") String token);

    /**
     * 获取课堂课程列表
     */
    @GET("v1/units/classroom/{classroom_id}/unitlist/limit/{limit}/page/{page}")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<GetClassRoomCourseListBean>> getClassRoomCourseList(@Path("classroom_id") String classroom_id,
                                                                                @Path("limit") int limit, @Path("page") int page,
                                                                                @Query("status") int status, @Query("token") String token,
                                                                                @Query("stime") String stime, @Query("etime") String etime , @Query("mine") String mine);


    //单元活动列表
    @GET("v1/courses/{course_id}/units/limit/{limit}/page/{page}")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<CourseUnitListBean>> getAllUnitAndActivityInCourse(@Path("course_id") String course_id, @Path("limit") String limit, @Path("page") String page, @Query("token") String token, @QueryMap Map<String, String> params);

    // 获取单元内课堂列表
    @GET("v1/courses/{course_id}/units/limit/{limit}/page/{page}?sortby=desc&type=2&teaching_type=1,2,3")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<GetCourseuUnitBean>> getCourseUnitList(@Path("course_id") String course_id, @Path("limit") int limit, @Path("page") int page, @QueryMap Map<String, Object> options);


    //返回视频信息
    @GET("v1/units/{unit_id}/videos")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<ReturnVideoBean>> getLiveBroadcastBack(@Path("unit_id") String unit_id, @Query("token") String token, @Query("live_type") int live_type);

    //获取课堂信息
    @GET("/v1/classroomno/article/list")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<ClassRoomArticleBean>> getArticleList(@Query("classroom_no_id") String classroom_no_id, @Query("token") String token);

    //知识库，已发布课堂
    @GET("v1/classrooms/limit/{limit}/page/{page}")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<CourseClassRoomListBean>> getClassroomList(@Path("limit") int limit, @Path("page") int page,
                                                                       @Query("oid") String oid, @Query("token") String token);

    /**
     * Limit and page are passed as Strings and URL-encoded into the path segments.
     */
    @GET("v1/digitalbook/mynotebooks/limit/{limit}/page/{page}")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<MineBookListBean>> getMineBookList(@Path("limit") String limit, @Path("page") String page,
                                                               @Query("token") String token);

    //课堂课程内容
    @GET("v1/courses/{course_id}/units/limit/{limit}/page/{page}?sortby=desc&type=2&teaching_type=1,2,3")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<GetClassAllUnitListBean>> getClassAllUnitList(@Path("course_id") String course_id, @Path("limit") int limit, @Path("page") int page, @QueryMap Map<String, Object> options);


    //加入免费或公开课程
    @POST("v1/courses/{course_id}/users/add")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse> joinFreeAndPublicCourse(@Path("course_id") String course_id, @Query("token") String token, @Body RequestBody body);

    //加入事件
    @POST("v1/units/{unit_id}/users/add")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse> getEventDetailJoin(@Path("unit_id") String unit_id, @Query("token") String token, @Body RequestBody body);


    //获取事件详情数据
    @GET("v1/units/{unit_id}/get")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<EventDetailBean>> getEventDetail(@Path("unit_id") String unit_id);


    /**
     * createInvCode posts to the same URL with a body and parses into GenerateInvitationCodeBean,
     * so the two must agree with what the server returns for generate.
     */
    @POST("v1/invitationcode/generate")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<GetInvitationCodeBean>> getInvitationCodeURL(@Query("token") String token, @Body RequestBody params);

    /**
     * All four path values are Strings in a fixed order (status, activity_id, live_type, live_id),
     * so swapping two arguments still compiles but hits a different URL. Nothing goes in the body,
     * so it is sent empty.
     */
    @POST("v1/live/status/{status}/{activity_id}/{live_type}/{live_id}")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse> postStartLive(@Path("status") String status, @Path("activity_id") String activity_id, @Path("live_type") String live_type,
                                           @Path("live_id") String live_id, @Query("token") String token);

    //新建课程
    @POST("v1/courses/add")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<NewBuildCourseBean>> newBuildCourse(@Query("sync_canvas") String sync_canvas, @Query("token") String token,
                                                                @Body RequestBody body);

    /**
     * The page size is fixed at 50, and related is an int, so it is always present in the query
     * even when course_id is null and dropped.
     */
    @GET("v1/courses/courseware/list/limit/50/page/{page}")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<CourseDetailFileBean>> courseDetailFiles(@Path("page") int page, @Query("token") String token,
                                                                     @Query("course_id") String course_id, @Query("related") int related);

    /**
     * The rating is posted in the body against one courseware id taken from the path.
     */
    @POST("v1/courses/courseware/{courseware_id}/grades")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse> courseDataeEaluation(@Path("courseware_id") String courseware_id, @Query("token") String token, @Body RequestBody body);
    //新建课程添加课程资源
    @POST("v1/courses/courseware/add")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<NewAddResourceBean>> newAddResource(@Query("sync_canvas") String sync_canvas, @Query("token") String token, @Body RequestBody body);


    //邀请码验证
    @GET("v1/invitationcode/apply")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<VerificationCodeBean>> invitationCodeApply(@QueryMap HashMap<String, String> params);

    /**
     * Fetches only the first 50 courses; unlike getCourseListByOid it cannot page, and a null
     * filter value is omitted from the query.
     */
    @GET("v1/courses/mine/limit/50/page/1")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<GetCourseListBean>> getCourseList(@Query("identity") String identity, @Query("orderby") String orderby, @Query("sortby") String sortby, @Query("oid") String oid, @Query("token") String token);

    //获取课程列表
    @GET("v1/courses/mine/limit/{limit}/page/{page}")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<GetCourseListBean>> getCourseListByOid(@Path("limit") int limit, @Path("page") int page, @QueryMap Map<String, Object> options);

    //获取单元学生人数
    @GET("v2/units/{unit_id}/users")
    @Headers({"Domain-Name:key_domain_cloud_control"})
    Observable<BaseResponse<GetUnitStudentNumberBean>> getStudentNumber(@Path("unit_id") String unit_id, @Query("token") String token, @Query("idt") String role);

    //获取聊天室信息
    @GET("v2/units/{unit_id}/chat/message")
    @Headers({"Domain-Name:key_domain_cloud_control"})
    Observable<BaseResponse<LiveChatListBean>> getChatURL(@Path("unit_id") String unit_id, @Query("chat_id") String chat_id, @Query("token") String token);

    //根据课程ID获取课程详情
    @GET("v1/courses/{course_id}/detail")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<CourseDetailInfoBean>> queryCourseDetailInfo(@Path("course_id") String course_id, @Query("token") String token);

    /**
     * Everything, including any token, must be supplied in options; a null key or value in the map
     * makes Retrofit throw when the request is built.
     */
    @GET("v1/courses/basic_list")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<QueryCourseInfoBean>> queryCourseBasicInfo(@QueryMap HashMap<String, Object> options);

    /**
     * Looks up one user's record within a course; queryUserIdentity does the same within a unit
     * and parses into a different bean.
     */
    @GET("v1/courses/{course_id}/users/{uid}/detail")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<CourseIdentifyBean>> queryIdentityInCourse(@Path("course_id") String course_id, @Path("uid") String uid, @Query("token") String token);

    /**
     * Same shape as queryIdentityInCourse but under v1/units, so the id passed must be a unit id,
     * not a course id.
     */
    @GET("v1/units/{unit_id}/users/{uid}/detail")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<QueryUserIdentityBean>> queryUserIdentity(@Path("unit_id") String unit_id, @Path("uid") String uid, @Query("token") String token);

    //获取课件详情
    @GET("v1/courses/courseware/{courseware_id}/detail")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<CourseWareDetailBean>> getCourseWareDetail(@Path("courseware_id") String courseware_id, @Query("token") String token, @Query("source") String source);

    /**
     * Form-encoded: each map entry becomes one form field, and a null key or value in the map
     * throws. The token string is sent verbatim as the Authorization header, so the caller
     * supplies any scheme prefix, and the reply is parsed straight into CommitWorkBean with no
     * BaseResponse wrapper.
     */
    @FormUrlEncoded
    @POST("v1/ngx/canvas/courses/{course_id}/assignments/{assignments}/submissions")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<CommitWorkBean> commitWork(@Path("course_id") String course_id, @Path("assignments") String assignments, @Header("Authorization") String token, @FieldMap Map<String, String> params);

    /**
     * Returns the quiz bean directly, with no envelope, so errors surface only through the HTTP
     * status rather than a BaseResponse code.
     */
    @GET("v1/ngx/canvas/courses/{courses_id}/quizzes/{contentId}")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<CourseOnlineQuizBean> getQuizDetail(@Path("courses_id") String courses_id, @Path("contentId") String contentId, @Header("Authorization") String token);

    /**
     * pageUrl is URL-encoded as one path segment, so a slash inside it becomes %2F rather than
     * adding a path level.
     */
    @GET("v1/ngx/canvas/courses/{courses_id}/pages/{pageUrl}")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<CourseOnlinePageBean> getPageDetail(@Path("courses_id") String courses_id, @Path("pageUrl") String pageUrl, @Header("Authorization") String token);

    /**
     * The absolute URL overrides the base URL entirely and there is no Domain-Name header, so this
     * is the one call whose host is not chosen by key. page is an int and always sent.
     */
    @GET("https://exam.school-portal.example/api/v1/mooc/practice/relation")
    Observable<BaseResponse<CourseHomeworkBean>> getCourseWorkList(@Query("token") String token, @Query("page") int page,
                                                                   @Query("context_type") String context_type,
                                                                   @Query("context_id") String context_id);

    /**
     * getTeaQueryLikeList sends the same request and parses into TeaQueryLikeListBean, so the same
     * reply serves both views.
     */
    @GET("v1/units/like")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<StuQueryLikeBean>> getStuQueryLike(@Query("token") String token, @Query("unit_id") String unit_id);

    /**
     * Same path as getChatURL, but chat id, token and any paging come from the map, so the caller
     * controls which query keys are sent.
     */
    @GET("v2/units/{unit_id}/chat/message")
    @Headers({"Domain-Name:key_domain_cloud_control"})
    Observable<BaseResponse<LiveChatListBean>> chatList(@Path("unit_id") String unit_id, @QueryMap Map<String, Object> params);

    /**
     * live_type is an int and always sent; a null activity_id or token is dropped from the query.
     */
    @GET("v1/live/stream/query")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<QueryLiveAddressBean>> studentQueryLiveAddress(@Query("token") String token, @Query("activity_id") String activity_id, @Query("live_type") int live_type);

    /**
     * 获取课程详情公告列表
     */
    @GET("v1/courses/{course_id}/announcements")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<CourseBulltinBean>> getCourseBulltin(@Path("course_id") String course_id, @Query("token") String token);

    /**
     * 获取课程详情笔记本列表
     */
    @GET("v1/courses/{course_id}/notes/unit")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<ClassNoteBean>> getCourseBookList(@Path("course_id") String course_id, @Query("token") String token);

    /**
     * 获取课程详情笔记本信息
     */
    @GET("v1/courses/{courseId}/notes")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<MyNoteBook_NotesBean>> getCourseNoteBooks(@Path("courseId") String courseId, @QueryMap Map<String, String> params);

    /**
     * 根据单元获取笔记
     */
    @GET("v1/units/{unit_id}/notes")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<MyNote_UnitBean>> MyClassNoteUnitModel(@Path("unit_id") String unit_id, @Query("course_id") String course_id, @Query("limit") int limit, @Query("page") int page, @Query("token") String token);

    /**
     * 获取所有的笔记
     */
    @GET("v1/courses/mine/limit/20/page/1?orderby=created&sortby=desc")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<MyAllClassNoteBean>> MyAllClassNoteModle(@Query("token") String token);

    /**
     * Checks a code with a POST whose inputs are both in the query, so the body is empty;
     * verification_Code_Check sends the same two values to v1/invitationcode/apply with GET.
     */
    @POST("v1/invitationcode/check")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<CheckInviteBean>> invitationCodeCheck(@Query("invitecode") String invitecode, @Query("token") String token);

    /**
     * Same path as joinFreeAndPublicCourse but also passes sync_canvas; both carry the member data
     * in the body.
     */
    @POST("v1/courses/{course_id}/users/add")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse> addCourseMember(@Path("course_id") String course_id, @Query("sync_canvas") String sync_canvas, @Query("token") String token, @Body RequestBody body);

    /**
     * Paged member list whose ordering is passed through as orderby and sortby; either is omitted
     * when null.
     */
    @GET("v1/courses/{course_id}/users/limit/{limit}/page/{page}")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<CourseUserListBean>> courseUserList(@Path("course_id") String course_id, @Path("limit") int limit,
                                                                @Path("page") int page, @Query("orderby") String orderby,
                                                                @Query("sortby") String sortby, @Query("token") String token);

    /**
     * Removal is a POST with an empty body, identified only by the course and user path segments.
     */
    @POST("v1/courses/{course_id}/users/{uid}/delete")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse> deleteMember(@Path("course_id") String course_id, @Path("uid") String uid, @Query("sync_canvas") String sync_canvas, @Query("token") String token);

    /**
     * Posts to updatenickname without sync_canvas, while updateCourseUserName posts to the user's
     * update path with it; the body format for each is set by the caller.
     */
    @POST("v1/courses/{course_id}/users/{uid}/updatenickname")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse> updateNickName(@Path("course_id") String course_id, @Path("uid") String uid, @Query("token") String token, @Body RequestBody body);


    /**
     * Differs from updateNickName in both path suffix and the extra sync_canvas query, so the two
     * are not interchangeable.
     */
    @POST("v1/courses/{course_id}/users/{uid}/update")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse> updateCourseUserName(@Path("course_id") String course_id, @Path("uid") String uid, @Query("sync_canvas") String sync_canvas, @Query("token") String token, @Body RequestBody body);

    /**
     * Returns one CourseWorkBean directly; getCourseWork returns an array of the same bean for the
     * whole course.
     */
    @GET("v1/ngx/canvas/courses/{courses_id}/assignments/{contentId}")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<CourseWorkBean> getAssignmentDetail(@Path("courses_id") String courses_id, @Path("contentId") String contentId, @Header("Authorization") String token);

    //获取Canvas日历日程
    @GET("v1/ngx/canvas/users/{uid}/calendar_events")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<List<CalendarEventBean>> calendarArrange(@Path("uid") String uuID, @Header("Authorization") String secretKey, @QueryMap Map<String, Object> stringHashMap, @Query("context_codes[]") String[] strings);

    //点赞
    @GET("v1/units/like/add")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse> getStuLike(@Query("token") String token, @Query("unit_id") String unit_id);

    /**
     * Same request as getStuQueryLike; the teacher view parses it into TeaQueryLikeListBean.
     */
    @GET("v1/units/like")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<TeaQueryLikeListBean>> getTeaQueryLikeList(@Query("token") String token, @Query("unit_id") String unit_id);

    /**
     * Only the Authorization header identifies the user, and the reply is parsed straight into a
     * List rather than an envelope.
     */
    @GET("v1/ngx/canvas/users/self/upcoming_events")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<List<DynamicCoursePlanBean>> dynamicPlan(@Header("Authorization") String token);
    /**
     * The reply is a bare JSON array mapped to CourseUnitBean[]; include and page are passed
     * through as query values, page always present because it is an int.
     */
    @GET("v1/ngx/canvas/courses/{course_id}/modules")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<CourseUnitBean[]> myCourseUnit(@Path("course_id")String course_id,@Query("include")String include,
                                              @Query("page")int page,@Header("Authorization")String token);

    /**
     * Same path as homeLiveLiet but with every filter supplied through options, so no type or
     * ctype is sent unless the map holds them.
     */
    @GET("v1/units/limit/{limit}/page/{page}")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<GetCourseuUnitBean>> getTemporaryUnits(@Path("limit") int limit,
                                                                    @Path("page") int page,
                                                                    @QueryMap Map<String,Object> options);

    /**
     * Same URL as getCourseWareDetail, but the id and source are ints here, so both are always
     * sent and source can never be omitted.
     */
    @GET("v1/courses/courseware/{courseware_id}/detail")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<DownloadCourseUnitBean>> myDownloadUnit(@Path("courseware_id")int courseware_id,@Query("token")String token,@Query("source")int source);
    /**
     * Sends unit id, user id and token as query values only; a null one is left out of the URL.
     */
    @GET("v1/live/talkcloud/onlookerlist")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<SelectStudentListBean>> SelectStudentList(@Query("unit_id") String unit_id,@Query("uid") String uid,@Query("token") String token);
    /**
     * per_page=100 and page=1 are fixed, so at most the first 100 assignments are returned and
     * later ones are never requested.
     */
    @GET("v1/ngx/canvas/courses/{courses_id}/assignments?per_page=100&page=1")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<CourseWorkBean[]> getCourseWork(@Path("courses_id") String courses_id,  @Header("Authorization") String token);
    /**
     * Same fixed paging as getCourseWork, so statuses past the first 100 submissions are not
     * fetched.
     */
    @GET("v1/ngx/canvas/courses/{courses_id}/students/submissions?per_page=100&page=1")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<CourseWorkStatusBean[]> getCourseWorkStatus(@Path("courses_id") String courses_id,  @Header("Authorization") String token);

    /**
     * Form-encoded with the single ticket field in the body while the map entries go into the
     * query; it and scanLogin both use the webapp path on the account host.
     */
    @POST("v1/webapp/confirmed")
    @FormUrlEncoded
    @Headers({"Domain-Name:key_domain_account"})
    Observable<BaseResponse> confirmLogin(@QueryMap Map<String, String> map, @Field("ticket") String ticket);

    /**
     * Passes classroom id in the path and device id and code as query values.
     */
    @GET("v1/devices/classroom/{classroom_id}")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<ScanEquipmentListBean>> equipmentList(@Path("classroom_id") String classroom_id,@Query("token") String token,@Query("device_id") String device_id,@Query("code") String code);

    //绑定设备
    @POST("v1/user/devices/{device_id}/associate")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse> bindEquipment(@Path("device_id") String device_id,@Query("token") String token,@Query("code") String code);

    /**
     * A GET on the account host whose query comes entirely from the map.
     */
    @GET("v1/webapp/scanned")
    @Headers({"Domain-Name:key_domain_account"})
    Observable<BaseResponse<ScanLoginBean>> scanLogin(@QueryMap Map<String, String> map);



    /**
     * A POST with only the unit id and token, so the body is empty.
     */
    @POST("v1/units/{unit_id}/small/class")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<SmallClassBean>> getSmallClass(@Path("unit_id") String unit_id, @Query("token") String token);
    /**
     * The status change is carried in the body and the reply parsed into NDTeacherClassingBean.
     */
    @POST("v1/units/{unit_id}/status")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<NDTeacherClassingBean>> Teacher_Classing(@Path("unit_id") String unit_id, @Query("token") String token, @Body RequestBody body);
    /**
     * The courseware id is a path segment here, whereas amendFile sends it as a query value.
     */
    @POST("v1/courses/courseware/{courseware_id}/delete")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse> deleteFile(@Path("courseware_id") String courseware_id, @Query("sync_canvas") String sync_canvas, @Query("token") String token);

    @POST("v1/courses/courseware/update")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse> amendFile(
            @Query("courseware_id") String courseware_id, @Query("sync_canvas") String sync_canvas,
            @Query("token") String token, @Body RequestBody body);

    /**
     * Adds a study record from the caller's body; deleteStudyRecord removes one by record id.
     */
    @POST("v1/studyhistory/add")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse> addStudyRecord(@Query("token") String token, @Body RequestBody body);

    /**
     * A POST with an empty body that deletes by the record id in the path.
     */
    @POST("v1/studyhistory/record/{record_id}/delete")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse> deleteStudyRecord(@Path("record_id") String record_id, @Query("token") String token);

    //学习记录列表
    @GET("v1/studyhistory/list/limit/{limit}/page/{page}")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<StudyRecordBean>> studyRecordList(@Path("limit") int limit, @Path("page") int page,
                                                              @Query("token") String token);


    //课堂列表视频和资源
    @GET("/v1/classroomno/resource/list")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<VideoListBean>> getAllResourcesList(@QueryMap Map<String, Object> options);

    /**
     * All filters and the token come from options; the bean type lives in the common module,
     * unlike most beans here.
     */
    @GET("v1/circle/message/list")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<CourseCircleMessageListBean>> getCoursCircleMessageList(@QueryMap Map<String, Object> options);

    /**
     * The path starts with "/", so it resolves from the host root and drops any base-URL path
     * segments.
     */
    @POST("/v1/circle/message/add")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<PostCourseCircleMsgBean>> releasePictureMessage(@Query("token") String token, @Body RequestBody body);

    /**
     * Liking and unliking share this path: POST adds a like, and deleteMessageLike sends DELETE;
     * both take the token and other values from options.
     */
    @POST("v1/circle/message/{message_id}/like")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse> postMessageLike(@Path("message_id") String message_id, @QueryMap Map<String, Object> options);

    @HTTP(method = "DELETE", path = "v1/circle/message/{message_id}/like", hasBody = true)
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse> deleteMessageLike(@Path("message_id") String message_id, @QueryMap Map<String, Object> options);

    /**
     * Deletion is done with a POST on a delete suffix rather than an HTTP DELETE, like
     * postDetelMessageComment.
     */
    @POST("v1/circle/message/{message_id}/delete")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse> postDeteleMessage(@Path("message_id") String message_id, @QueryMap Map<String, Object> options);

    /**
     * The comment content goes in the body; the reply is parsed into PostMessageCommentBean.
     */
    @POST("v1/circle/comment/add")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<PostMessageCommentBean>> postMessageComment(@Query("token") String token, @Body RequestBody body);

    /**
     * Removes a comment by id through POST, taking the token and other values from options.
     */
    @POST("v1/circle/comment/{comment_id}/delete")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse> postDetelMessageComment(@Path("comment_id") String comment_id, @QueryMap Map<String, Object> options);

    @HTTP(method = "DELETE", path = "v1/circle/remind/del", hasBody = true)
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse> getClearMessage(@Query("token") String token);

    /**
     * getNewMessageHistory uses the newlist path with the same map-driven query and the same bean,
     * so both lists parse alike.
     */
    @GET("v1/circle/remind/list")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<MessageHistoryBean>> getMessageHistory(@QueryMap Map<String, Object> options);

    /**
     * Differs from getMessageHistory only in the path suffix.
     */
    @GET("v1/circle/remind/newlist")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<MessageHistoryBean>> getNewMessageHistory(@QueryMap Map<String, Object> options);


    /**
     * Shares the user update URL with modifyUserInfo; this one sends a multipart request carrying
     * the file part, the other a form of fields.
     */
    @POST("v1/users/{uid}/update")
    @Multipart
    @Headers({"Domain-Name:key_domain_account"})
    Observable<BaseResponse> modifyUserAvatar(@Path("uid") String uid, @Query("token") String token, @Part MultipartBody.Part file);

    /**
     * Form-encoded variant of the update call; each map entry becomes a field, and a null key or
     * value throws when the request is built.
     */
    @POST("v1/users/{uid}/update")
    @FormUrlEncoded
    @Headers({"Domain-Name:key_domain_account"})
    Observable<BaseResponse> modifyUserInfo(@Path("uid") String uid, @Query("token") String token, @FieldMap Map<String, String> map);


    /**
     * The body comes first in the signature, but Retrofit still places the token in the query and
     * the body as the payload.
     */
    @POST("v1/units/add")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<AddUnitBean>> addUnit(@Body RequestBody body, @Query("token") String token);

    /**
     * 获取用户账户余额信息
     */
    @GET("finance/v1/wallet/detail")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<UserWalletBalanceBean[]>> getWalletBalance(@QueryMap Map<String, Object> options);


    //首页轮播图
    @GET("v1/units/limit/{limit}/page/{page}")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<LiveEventBean>> homeLiveLiet(@Path("limit") int limit, @Path("page") int page, @Query("type") int type, @Query("ctype") int ctype);

    //首页线上公开课直播预告
    @GET("v1/news/app/opencourses")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<DynamicHotCourseBean>> hotCourse(@Query("type") String type);

    //首页远程直播预告
    @GET("v1/units/mine/limit/{limit}/page/{page}")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<DynamicRemoteLiveBean>> remoteLive(@Path("limit") int limit, @Path("page") int page,@QueryMap HashMap<String, Object> options);

    //创建课程
    @POST("v1/courses/add/")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<NewAddCourseBean>> createCourse(@Body RequestBody body,@Query("sync_canvas") String sync_canvas, @Query("token") String token);

    /**
     * Same URL as getInvitationCodeURL; the reply is parsed into GenerateInvitationCodeBean
     * instead.
     */
    @POST("v1/invitationcode/generate")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<GenerateInvitationCodeBean>> createInvCode(@Body RequestBody body,@Query("token") String token);

    //首页验证码
    @GET("v1/invitationcode/apply")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<VerificationCodeBean>> verification_Code_Check(@Query("invitecode") String invitecode, @Query("token") String token);

    //查询单元信息
    @GET("v1/units/{unit_id}/get")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<QueryUnitBean>> queryUnit(@Path("unit_id") String unit_id, @Query("token") String token);

    /**
     * Sends no token, so the permission list depends only on the role id in the path.
     */
    @GET("v1/root/permission/role/{role_id}/list")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<NDPermissionBean>> getPermission(@Path("role_id") String role_id);

    //获取streamID 
    @POST("v1/live/stream/apply")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse<GetLiveAddressBean>> getLiveAddress(@Body RequestBody body, @Query("token") String token);

    /**批量删除笔记*/
    @POST("v1/courses/notes/batch/delete")
    @Headers({"Domain-Name:key_domain_api"})
    Observable<BaseResponse> deletdrawnote(@Query("token") String token,@Body RequestBody params);
}
