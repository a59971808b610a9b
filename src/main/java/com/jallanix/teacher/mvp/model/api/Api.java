/*
 * Declares the teacher client's HTTP calls as Retrofit service methods, each returning an RxJava
 * Observable that sends its request when subscribed. Nearly every method carries a "Domain-Name"
 * header whose value is a key such as key_domain_api or key_domain_account, not a host, and its
 * path is relative to the base URL. Most calls send the session token as a "token" query parameter
 * and get a BaseResponse wrapper back. The canvas group calls send it as an Authorization header
 * and get bare lists, and the @Url methods take a full address and return an unparsed
 * ResponseBody.
 */
package com.jallanix.teacher.mvp.model.api;

import com.jallanix.common.bean.BaseResponse;
import com.jallanix.teacher.mvp.model.bean.AddBrainsBean;
import com.jallanix.teacher.mvp.model.bean.AddUnitBean;
import com.jallanix.teacher.mvp.model.bean.BrainNewAddThemeBean;
import com.jallanix.teacher.mvp.model.bean.BrainStormingObtainThemeListBean;
import com.jallanix.teacher.mvp.model.bean.ClassRoomBean;
import com.jallanix.teacher.mvp.model.bean.CourseMemberListBean;
import com.jallanix.teacher.mvp.model.bean.CreateInvitationBean;
import com.jallanix.teacher.mvp.model.bean.GetSingTureBean;
import com.jallanix.teacher.mvp.model.bean.GetUnitNumberBean;
import com.jallanix.teacher.mvp.model.bean.LiveAddressBean;
import com.jallanix.teacher.mvp.model.bean.OnlineMemberListBean;
import com.jallanix.teacher.mvp.model.bean.QueryCampListBean;
import com.jallanix.teacher.mvp.model.bean.QueryGroupsListBean;
import com.jallanix.teacher.mvp.model.bean.QuestionBean;
import com.jallanix.teacher.mvp.model.bean.QuizStartBean;
import com.jallanix.teacher.mvp.model.bean.ShakeListBean;
import com.jallanix.teacher.mvp.model.bean.StudentChatListBean;
import com.jallanix.teacher.mvp.model.bean.TeacherBrainStatBean;
import com.jallanix.teacher.mvp.model.bean.TeacherGetGroupListBean;
import com.jallanix.teacher.mvp.model.bean.TeacherGetMessageBean;
import com.jallanix.teacher.mvp.model.bean.TeacherGetRandomGroupsListBean;
import com.jallanix.teacher.mvp.model.bean.TeacherGroupListMemberBean;
import com.jallanix.teacher.mvp.model.bean.TeacherGroupMemberUidBean;
import com.jallanix.teacher.mvp.model.bean.TeacherPostLivePathBean;
import com.jallanix.teacher.mvp.model.bean.TeacherQueryCampStatBean;
import com.jallanix.teacher.mvp.model.bean.TeacherQueryCoursewareBean;
import com.jallanix.teacher.mvp.model.bean.TeacherQueryGroupStatBean;
import com.jallanix.teacher.mvp.model.bean.TeacherQuizBean;
import com.jallanix.teacher.mvp.model.bean.TeacherRescourceCloudBean;
import com.jallanix.teacher.mvp.model.bean.TeacherResponderBeginBean;
import com.jallanix.teacher.mvp.model.bean.TeacherResponderFindUserBean;
import com.jallanix.teacher.mvp.model.bean.TeacherTestSurveyBean;
import com.jallanix.teacher.mvp.model.bean.TeacherTestSurveyTimListBean;
import com.jallanix.teacher.mvp.model.bean.TeacherUpLoadImageBean;
import com.jallanix.teacher.mvp.model.bean.TemplateBean;
import com.jallanix.teacher.mvp.model.bean.TimeLineListBean;
import com.jallanix.teacher.mvp.model.bean.UUIDBean;
import com.jallanix.teacher.mvp.model.bean.UnitInfoBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface Api {

    /**
     * 获取课堂模块状态
     */
    @Headers({"Domain-Name: key_domain_cloud_control"})
    @GET("v2/units/{unit_id}/modules/status")
    Observable<BaseResponse<TeacherGetMessageBean>> getClassMessage(@Path("unit_id") String unit_id, @Query("token") String token);

    /**
     * 获取抽签列表
     *
     * @param token
     * @param classroom_id
     * @return
     */
    @Headers({"Domain-Name: key_domain_api"})
    @GET("v1/pyapi/lottery/list")
    Observable<BaseResponse<ShakeListBean>> shakeList(@Query("token") String token, @Query("classroom_id") String classroom_id);

    /**
     * 删除抽签
     *
     * @param lottery_id
     * @param token
     * @param unit_id
     * @return
     */
    @Headers({"Domain-Name: key_domain_api"})
    @POST("v1/pyapi/lottery/{lottery_id}/delete")
    Observable<BaseResponse> deleteShake(@Path("lottery_id") String lottery_id,
                                         @Query("token") String token,
                                         @Query("unit_id") String unit_id);

    /**
     * 获取成员list
     *
     * @param unit_id
     * @param map
     * @return
     */
    @Headers({"Domain-Name: key_domain_cloud_control"})
    @GET("v2/units/{unit_id}/users")
    Observable<BaseResponse<OnlineMemberListBean>> getMemberListOfOnline(@Path("unit_id") String unit_id,
                                                                         @QueryMap Map<String, String> map);

    /**
     * 获取课堂人数
     */
    @Headers({"Domain-Name: key_domain_cloud_control"})
    @GET("v2/units/{unit_id}/users")
    Observable<BaseResponse<GetUnitNumberBean>> getNumber(@Path("unit_id") String unit_id, @Query("token") String token, @Query("idt") String idt);

    /**
     * The limit and page segments are written into the path as 0 and 1, so this call always asks
     * for the same page, and only course_id and token vary. Unlike getNumber and
     * getMemberListOfOnline, which read the unit's users from the cloud_control domain, this reads
     * the course's users from the api domain and returns a CourseMemberListBean.
     */
    @Headers({"Domain-Name: key_domain_api"})
    @GET("v1/courses/{course_id}/users/limit/0/page/1")
    Observable<BaseResponse<CourseMemberListBean>> getMemberListOfCourse(@Path("course_id") String course_id, @Query("token") String token);

    /**
     * 发送签名信息给后台获取Sign
     */
    @Headers({"Domain-Name: key_domain_api"})
    @POST("v1/live/tencentcloud/v3/signature")
    Observable<BaseResponse<GetSingTureBean>> getSignaTure(@Query("token") String token,
                                                           @Body RequestBody body);


    //查询课件
    @Headers({"Domain-Name: key_domain_api"})
    @GET("v1/courses/courseware/giveout/{unit_id}")
    Observable<BaseResponse<TeacherRescourceCloudBean>> getCourseware(@Path("unit_id") String unit_id, @Query("token") String token);

    //添加课件
    @Headers({"Domain-Name: key_domain_api"})
    @POST("v1/courses/courseware/giveout/{unit_id}")
    Observable<BaseResponse> postDistributeCourseware(@Path("unit_id") String unit_id, @Query("token") String token, @Body RequestBody body);

    /**
     * The leading slash makes this path absolute. Retrofit resolves it against the root of the
     * base URL's host, dropping any path segments the base URL has, while the other paths here are
     * appended under them. All parameters come from the map, so the caller must put the token and
     * any filters in it. Retrofit turns each entry into a query parameter via the value's toString
     * and throws IllegalArgumentException on a null key or value.
     */
    @Headers({"Domain-Name: key_domain_api"})
    @GET("/v1/note/template/list")
    Observable<BaseResponse<TemplateBean>> getTemplate(@QueryMap Map<String, Object> map);

    /**
     * Targets the account domain. Unlike nearly every other call here it sends no token, only the
     * type query value, and the result comes back as a UUIDBean inside BaseResponse.
     */
    @Headers("Domain-Name: key_domain_account")
    @GET("v1/webapp/generate_uuid")
    Observable<BaseResponse<UUIDBean>> getUUid(@Query("type") String type);

    @Headers({"Domain-Name: key_domain_file"})
    @Multipart
    @POST("v1/file/upload")
    Observable<BaseResponse<TeacherUpLoadImageBean>> uploadImage(@Query("token") String token,@Query("oid") String oid,@Part MultipartBody.Part file);

    /**
     * Writes a timeline change for the unit. The request body is sent exactly as the caller built
     * it, media type included, so the JSON or form encoding is the caller's choice. The raw
     * BaseResponse result carries no typed payload, so the updated list is read back with
     * getTimeLine.
     */
    @Headers({"Domain-Name: key_domain_api"})
    @POST("v1/units/{unit_id}/timeline/update")
    Observable<BaseResponse> updateTimeLineItem(@Path("unit_id") String unit_id, @Query("token") String token, @Body RequestBody body);

    @GET("v1/units/{unit_id}/timeline/get")
    @Headers({"Domain-Name: key_domain_api"})
    Observable<BaseResponse<TimeLineListBean>> getTimeLine(@Path("unit_id") String unit_id, @Query("token") String token);

    /**
     * Creates a unit from the caller's body and returns its details as AddUnitBean.
     * postCopyUnitAndStart returns the same bean type, so one consumer can handle a unit however
     * it was created.
     */
    @Headers({"Domain-Name: key_domain_api"})
    @POST("v1/units/add")
    Observable<BaseResponse<AddUnitBean>> postAddUnitAndStart(@Query("token") String token, @Body RequestBody body);

    @Headers({"Domain-Name: key_domain_api"})
    @POST("v1/activities/{activity_id}/copy")
    Observable<BaseResponse<AddUnitBean>> postCopyUnitAndStart(@Path("activity_id") String activity_id, @Query("token") String token,@Query("end_time") String end_time,@Query("autostart") String autostart);

    @Headers({"Domain-Name: key_domain_api"})
    @POST("v1/units/{unitId}/status")
    Observable<BaseResponse> postUnitStatus(@Path("unitId") String unitId, @Query("classroom_id") String classroom_id, @Query("token") String token, @Body RequestBody body);

    @Headers({"Domain-Name: key_domain_api"})
    @GET("v1/units/{unitId}/get")
    Observable<BaseResponse<UnitInfoBean>> getUnitInfo(@Path("unitId") String unitId, @Query("token") String token);

    /**
     * Sends the edited unit fields as the body to the unit's update endpoint. As with the other
     * RequestBody calls, the payload format is set by the caller, and the raw BaseResponse returns
     * no typed data.
     */
    @Headers({"Domain-Name: key_domain_api"})
    @POST("v1/units/{unit_id}/update")
    Observable<BaseResponse> amendUnit(@Path("unit_id") String unit_id, @Query("token") String token, @Body RequestBody body);

    /**
     * Asks the account domain for a user id matching the tpuid_1 query value, with the token also
     * in the query. The answer comes back in BaseResponse as a TeacherGroupMemberUidBean.
     */
    @Headers({"Domain-Name: key_domain_account"})
    @GET("v1/users/id")
    Observable<BaseResponse<TeacherGroupMemberUidBean>> getGroupListMemberUid(@Query("tpuid_1") String tpuid_1, @Query("token") String token);


    /**
     * 获取资源
     *
     * @param url
     * @param usrid
     * @return
     */
    @GET
    Observable<ResponseBody> getReacherResourceUrl(@Url String url, @Header("USRID") String usrid);

    /**
     * 推送图片
     *
     * @param url
     * @param map
     * @param body
     * @return
     */
    @POST
    Observable<ResponseBody> postPushResourceUrl(@Url String url, @HeaderMap Map<String, String> map, @Body RequestBody body);

    /**
     * 编辑资源
     *
     * @param url
     * @param usrid
     * @param rid
     * @param file
     * @return
     */
    @POST
    Observable<ResponseBody> postEditResourceUrl(@Url String url, @Header("USRID") String usrid, @Header("RID") String rid, @Header("INFO") String file);

    /**
     * Takes a complete URL and adds nothing else: no Domain-Name header and, unlike the
     * neighbouring resource calls, no USRID or RID header. An absolute url replaces the base URL
     * entirely, while a relative one is resolved against it. The ResponseBody arrives unparsed,
     * and the subscriber must read or close it so the connection is released.
     */
    @GET
    Observable<ResponseBody> getRescourseComment(@Url String url);

    /**
     * 删除资源
     *
     * @param url
     * @param usrid
     * @param rid
     * @return
     */
    @POST
    Observable<ResponseBody> postDeleteResourceUrl(@Url String url, @Header("USRID") String usrid,
                                                   @Header("RID") String rid);


    /**
     * 教师端获取教师所有课件
     *
     * @param limit
     * @param page
     * @param map
     * @return
     */
    @Headers({"Domain-Name: key_domain_api"})
    @GET("v1/courses/courseware/list/limit/{limit}/page/{page}")
    Observable<BaseResponse<TeacherRescourceCloudBean>> getTeacherResourceClooudUrl(@Path("limit") int limit, @Path("page") int page, @QueryMap Map<String, Object> map);


    /**
     * 教师端获取课件分页细节
     *
     * @param artifactId
     * @param token
     * @return
     */
    @Headers({"Domain-Name: key_domain_api"})
    @GET("v1/courses/courseware/{courseware_id}/detail")
    Observable<BaseResponse<TeacherQueryCoursewareBean>> getQueryCoursewareUrl(@Path("courseware_id") String artifactId, @Query("token") String token);


    /**
     * 小组内容的获取
     *
     * @param category_id
     * @param token
     * @return
     */
    @Headers({"Domain-Name: key_domain_api"})
    @GET("v1/ngx/canvas/group_categories/{group_id}/groups")
    Observable<List<TeacherGetRandomGroupsListBean>> getGroupList(@Path("group_id") String category_id,
                                                                  @Header("Authorization") String token);

    /**
     * 讨论组的获取
     *
     * @param course_id
     * @param token
     * @return
     */
    @Headers({"Domain-Name: key_domain_api"})
    @GET("v1/ngx/canvas/courses/{course_id}/group_categories")
    Observable<List<TeacherGetGroupListBean>> getGroupDisCuss(@Path("course_id") String course_id,
                                                              @Header("Authorization") String token);

    /**
     * 获取分组列表内容
     *
     * @param group_list_id
     * @param token
     * @return
     */
    @Headers({"Domain-Name: key_domain_api"})
    @GET("v1/ngx/canvas/groups/{group_list_id}/users?per_page=50&page=1")
    Observable<List<TeacherGroupListMemberBean>> getGroupListMember(@Path("group_list_id") String group_list_id,
                                                                    @Header("Authorization") String token);


    /**
     *  查询题目记录
     */
    @Headers({"Domain-Name: key_domain_api"})
    @GET("v1/question/list?source=all&push=all&show=1")
    Observable<BaseResponse<QuestionBean>> questionList(@Query("token") String token, @Query("unit_id") String unit_id);


    /**
     * 添加题目
     */
    @Headers({"Domain-Name: key_domain_api"})
    @POST("v1/question/units/{unit_id}/add")
    Observable<BaseResponse> addQuestion(@Path("unit_id") String unit_id, @Query("token") String token, @Body RequestBody body);

    /**
     * 查询未读信息(获取与分组聊天的)
     *
     * @param unit_id
     * @param queryMap
     * @return
     */
    @Headers({"Domain-Name: key_domain_cloud_control"})
    @GET("v2/units/{unit_id}/chat/message")
    Observable<BaseResponse<StudentChatListBean>> studentChatList(@Path("unit_id") String unit_id, @QueryMap Map<String, Object> queryMap);

    /**
     * 开始竞答接口
     *
     * @param activity_id
     * @param token
     * @return
     */
    @Headers({"Domain-Name: key_domain_api"})
    @GET("actgp/v1/race/answer/start")
    Observable<BaseResponse<TeacherResponderBeginBean>> getResponderBeginUrl(@Query("activity_id") String activity_id,
                                                                             @Query("token") String token);

    /**
     * 竞答结束接口
     *
     * @param activity_id
     * @param token
     * @return
     */
    @Headers({"Domain-Name: key_domain_api"})
    @GET("actgp/v1/race/answer/screening")
    Observable<BaseResponse> getResponderUrl(@Query("activity_id") String activity_id,
                                             @Query("token") String token);

    /**
     * 竞答再来一次接口
     *
     * @param activity_id
     * @param token
     * @return
     */
    @Headers({"Domain-Name: key_domain_api"})
    @GET("actgp/v1/race/answer/end")
    Observable<BaseResponse> getResponderFinishUrl(@Query("activity_id") String activity_id,
                                                   @Query("token") String token);

    /**
     * 竞答取消筛查接口
     *
     * @param activity_id
     * @param token
     * @return
     */
    @Headers({"Domain-Name: key_domain_api"})
    @GET("actgp/v1/race/answer/withdraw")
    Observable<BaseResponse> getResponderRemoveUrl(@Query("activity_id") String activity_id,
                                                   @Query("token") String token);

    /**
     * 竞答筛查结果接口
     *
     * @param race_answer_id
     * @param limit
     * @param page
     * @param token
     * @return
     */
    @Headers({"Domain-Name: key_domain_api"})
    @GET("actgp/v1/race/answer/{race_answer_id}/limit/{limit}/page/{page}")
    Observable<BaseResponse<TeacherResponderFindUserBean>> getResponderFindUserUrl(@Path("race_answer_id") int race_answer_id,
                                                                                   @Path("limit") int limit,
                                                                                   @Path("page") int page,
                                                                                   @Query("token") String token);

    /**
     * 查询课堂模式下直播地址
     * @param token
     * @param room_id
     * @return
     */
    @Headers({"Domain-Name: key_domain_api"})
    @GET("v1/live/stream/query")
    Observable<BaseResponse<LiveAddressBean>> getQueryLiveStatus(@Query("token") String token,
                                                                 @Query("activity_id") String room_id);

    /**
     * 申请直播地址
     * @param token
     * @param body
     * @return
     */
    @Headers({"Domain-Name: key_domain_api"})
    @POST("v1/live/stream/apply")
    Observable<BaseResponse<TeacherPostLivePathBean>> postLivePath(@Query("token") String token,
                                                                   @Body RequestBody body);

    /**
     * 修改直播状态
     * @param status
     * @param room_id
     * @param pull_id
     * @param live_id
     * @param token
     * @param classroom_id
     * @return
     */
    @Headers({"Domain-Name: key_domain_api"})
    @POST("v1/live/status/{status}/{activity_id}/{live_type}/{live_id}")
    Observable<BaseResponse> postStartLive(@Path("status") String status,
                                           @Path("activity_id") String room_id,
                                           @Path("live_type") String pull_id,
                                           @Path("live_id") String live_id,
                                           @Query("token") String token,
                                           @Query("classroom_id") String classroom_id);

    /**
     * 获取测试题目列表
     * @param unit_id
     * @param token
     * @return
     */
    @Headers({"Domain-Name: key_domain_api"})
    @GET("v1/units/{unit_id}/quizzes/list")
    Observable<BaseResponse<TeacherTestSurveyBean>> getTestSurveyUrl(@Path("unit_id") String unit_id,
                                                                     @Query("token") String token);

    /**
     * 开或关测试，练习，问卷
     * @param unit_id
     * @param quizid
     * @param status
     * @param token
     * @param open
     * @return
     */
    @Headers({"Domain-Name: key_domain_api"})
    @GET("v1/units/{unit_id}/quizzes/{quiz_id}/status/{status}")
    Observable<BaseResponse<QuizStartBean>> getSurveyStartOrEndUrl(@Path("unit_id") String unit_id,
                                                                   @Path("quiz_id") String quizid,
                                                                   @Path("status") String status,
                                                                   @Query("token") String token,
                                                                   @Query("open") String open);

    /**
     * 获取测试，练习和问卷的数据
     * @param unit_id
     * @param quizid
     * @param token
     * @return
     */
    @Headers({"Domain-Name: key_domain_api"})
    @GET("v1/units/{unit_id}/quizzes/{quiz_id}/get")
    Observable<BaseResponse<TeacherQuizBean>> getQuizUrl(@Path("unit_id") String unit_id,
                                                         @Path("quiz_id") String quizid,
                                                         @Query("token") String token);

    /**
     * 获取测试列表
     * @param quizid
     * @param token
     * @param unit_id
     * @param course_id
     * @return
     */
    @Headers({"Domain-Name: key_domain_api"})
    @GET("v1/quizzes/{quiz_id}/round/list")
    Observable<BaseResponse<TeacherTestSurveyTimListBean>> getQueryTestListUrl(@Path("quiz_id") String quizid,
                                                                               @Query("token") String token,
                                                                               @Query("unit_id") String unit_id,
                                                                               @Query("course_id") String course_id);

    /**
     * 查询选课数据
     * @param limit
     * @param page
     * @param token
     * @param course_id
     * @return
     */
    @Headers({"Domain-Name: key_domain_api"})
    @GET("actgp/v1/camps/limit/{limit}/page/{page}")
    Observable<BaseResponse<QueryCampListBean>> queryCampList(@Path("limit") int limit,
                                                              @Path("page") int page,
                                                              @Query("token") String token,
                                                              @Query("activity_id") String course_id);

    /**
     * 新增头脑风暴主题
     * @param token
     * @param body
     * @return
     */
    @Headers({"Domain-Name: key_domain_api"})
    @POST("actgp/v1/wechatgraffiti/add")
    Observable<BaseResponse<BrainNewAddThemeBean>> newAddTheme(@Query("token") String token,
                                                               @Body RequestBody body);

    /**
     * 创建头脑风暴
     * @param token
     * @param body
     * @return
     */
    @Headers({"Domain-Name: key_domain_api"})
    @POST("actgp/v1/brainstorm/add")
    Observable<BaseResponse<AddBrainsBean>> addBrains(@Query("token") String token,
                                                      @Body RequestBody body);

    /**
     *  查询分组数据
     * @param limit
     * @param page
     * @param token
     * @param activity_id
     * @return
     */
    @Headers({"Domain-Name: key_domain_api"})
    @GET("actgp/v1/groups/limit/{limit}/page/{page}")
    Observable<BaseResponse<QueryGroupsListBean>> queryGroupsList(@Path("limit") int limit,
                                                              @Path("page") int page,
                                                              @Query("token") String token,
                                                              @Query("activity_id") String activity_id);

    /**
     * 查询分组统计信息
     * @param activity_id
     * @param token
     * @return
     */
    @Headers({"Domain-Name: key_domain_api"})
    @GET("actgp/v1/groups/stat/limit/50/page/1")
    Observable<BaseResponse<TeacherQueryGroupStatBean>> queryGroupStatData(@Query("activity_id") String activity_id,
                                                                           @Query("token") String token);
    /**
     * 查询选课统计信息
     * @param activity_id
     * @param token
     * @return
     */
    @Headers({"Domain-Name: key_domain_api"})
    @GET("actgp/v1/camps/stat/limit/50/page/1")
    Observable<BaseResponse<TeacherQueryCampStatBean>> queryCampStatData(@Query("activity_id") String activity_id,
                                                                           @Query("token") String token);

    /**
     * 查询课堂信息
     * @param room_id
     * @param token
     * @return
     */
    @Headers({"Domain-Name: key_domain_api"})
    @GET("v1/units/classroom/{classroom_id}")
    Observable<BaseResponse<ClassRoomBean>> getClassRoomInfo(@Path("classroom_id") String room_id,
                                                             @Query("token") String token);

    /**
     * 生成邀请码
     * @param token
     * @param body
     * @return
     */
    @Headers({"Domain-Name: key_domain_api"})
    @POST("v1/invitationcode/generate")
    Observable<BaseResponse<CreateInvitationBean>> createInvitation(@Query("token") String token,
                                                                    @Body RequestBody body);


    /**
     *  点赞接口
     * @param activity_id
     * @param etag
     * @param like
     * @param token
     * @return
     */
    @Headers({"Domain-Name: key_domain_api"})
    @GET("actgp/v1/interact/activities/{activity_id}/like/")
    Observable<BaseResponse> brainLike(@Path("activity_id") String activity_id,
                                        @Query("etag") String etag,
                                        @Query("like") String like,
                                        @Query("token") String token);
    /**
     * 查询活动统计信息
     * @param activity_id
     * @param token
     * @return
     */
    @Headers({"Domain-Name: key_domain_api"})
    @GET("actgp/v1/activities/{activity_id}/stat")
    Observable<BaseResponse<TeacherBrainStatBean>> brainStat(@Path("activity_id") String activity_id,
                                                              @Query("token") String token);

    /**
     * 查询头脑风暴数据
     */
    @Headers({"Domain-Name: key_domain_api"})
    @GET("actgp/v1/wechatgraffiti/limit/{limit}/page/{page}")
    Observable<BaseResponse<BrainStormingObtainThemeListBean>> getThemeList(@Path("limit") int limit,
                                                                      @Path("page") int page,
                                                                      @Query("token") String token,
                                                                      @Query("activity_id") String activity_id);

    /**
     * 修改创建未开始的头脑风暴
     * @param brain_storm_id
     * @param token
     * @param body
     * @return
     */
    @Headers({"Domain-Name: key_domain_api"})
    @POST("actgp/v1/wechatgraffiti/{wechat_graffiti_id}/update")
    Observable<BaseResponse> updateBrains(@Path("wechat_graffiti_id") String brain_storm_id,
                                          @Query("token") String token,
                                          @Body RequestBody body);

    /**
     * 结束头脑风暴
     * @param token
     * @param body
     * @return
     */
    @Headers({"Domain-Name: key_domain_api"})
    @POST("actgp/v1/wechatgraffiti/end")
    Observable<BaseResponse> finishBrains(@Query("token") String token,
                                          @Body RequestBody body);


}
