/*
 * Declares the Retrofit endpoints behind the student main-screen model. Each method maps to one
 * HTTP call whose relative path, query parameters and body come from its annotations, and it
 * returns a cold Observable of a BaseResponse, left raw where the reply carries no typed data.
 * Unit, courseware, group and sign IDs are substituted into the URL path, the session token goes
 * as a token query parameter on most calls, and list endpoints page through limit and page path
 * segments. Every method sends a Domain-Name header naming a domain key. Chat messages and the
 * banned list use key_domain_cloud_control, the file upload uses key_domain_file, and all others
 * use key_domain_api.
 */
package com.jallanix.student.mvp.model.api;

import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.bean.CourseDetailFilesBean;
import com.jallanix.student.mvp.model.bean.BrainStormQueryCampListBean;
import com.jallanix.student.mvp.model.bean.BrainStormingObtainThemeListBean;
import com.jallanix.student.mvp.model.bean.BrainStormingQueryUserListBean;
import com.jallanix.student.mvp.model.bean.GetBannedListBean;
import com.jallanix.student.mvp.model.bean.GetBroadcastAddressBean;
import com.jallanix.student.mvp.model.bean.GetSingTureBean;
import com.jallanix.student.mvp.model.bean.GetUnitUserBean;
import com.jallanix.student.mvp.model.bean.LiveVideoSource;
import com.jallanix.student.mvp.model.bean.NoteListBean;
import com.jallanix.student.mvp.model.bean.Power_PointBean;
import com.jallanix.student.mvp.model.bean.RecentClassroomBean;
import com.jallanix.student.mvp.model.bean.RecordVideoSource;
import com.jallanix.student.mvp.model.bean.SignActionBean;
import com.jallanix.student.mvp.model.bean.StudentChatListBean;
import com.jallanix.student.mvp.model.bean.StudentChatUpLoadImageBean;
import com.jallanix.student.mvp.model.bean.SyncPathBean;
import com.jallanix.student.mvp.model.bean.TestHistoryListBean;
import com.jallanix.student.mvp.model.bean.UnitInfoBean;
import com.jallanix.student.mvp.model.bean.queryCampStatisticsBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiService {

    //获取教室基础信息
    @Headers({"Domain-Name: key_domain_api"})
    @GET("v1/units/{unitId}/get")
    Observable<BaseResponse<UnitInfoBean>> getUnitInfo(@Path("unitId") String unitId, @Query("token") String token);

    //获取学生笔记详情
    @Headers({"Domain-Name: key_domain_api"})
    @GET("/v1/units/{unitId}/notes")
    Observable<BaseResponse<NoteListBean>> getUnitNoteList(@Path("unitId") String unitId, @QueryMap Map<String, String> map);


    /**
     * The page size is fixed at 50 by the path and only the page number varies: page 2, unit U and
     * related 1 request v1/courses/courseware/list/limit/50/page/2 with token, unit_id=U and
     * related=1 as query parameters.
     */
    @Headers({"Domain-Name: key_domain_api"})
    @GET("v1/courses/courseware/list/limit/50/page/{nowpage}")
    Observable<BaseResponse<CourseDetailFilesBean>> courseDetailFiles(@Path("nowpage") int page,
                                                                      @Query("token") String token,
                                                                      @Query("unit_id") String unitId,
                                                                      @Query("related") int related);

    //问答区
    @Headers({"Domain-Name: key_domain_cloud_control"})
    @GET("v2/units/{unit_id}/chat/message")
    Observable<BaseResponse<StudentChatListBean>> studentChatList(@Path("unit_id") String unit_id,
                                                                  @QueryMap Map<String, Object> map);

    //课件评分
    @Headers({"Domain-Name: key_domain_api"})
    @POST("v1/courses/courseware/{courseware_id}/grades")
    Observable<BaseResponse> courseDataeEaluation(@Path("courseware_id") String coursewareId,
                                                  @Query("token") String token,
                                                  @Body RequestBody bodyParams);

    //测验
    @Headers({"Domain-Name: key_domain_api"})
    @POST("v1/units/{unit_id}/quizzes/mine")
    Observable<BaseResponse<TestHistoryListBean>> testHistoryList(@Path("unit_id") String unit_id,
                                                                  @Query("token") String token);


    //现场直播
    @Headers({"Domain-Name: key_domain_api"})
    @GET("v1/live/stream/query")
    Observable<BaseResponse<LiveVideoSource>> getLiveVideoSource(@Query("activity_id") String activity_id,
                                                                 @Query("token") String token,
                                                                 @Query("live_type") String live_type);

    /**
     * Hits the same v1/live/stream/query endpoint as getLiveVideoSource, but every query parameter
     * other than token comes from the map, so the caller chooses the keys; a map holding
     * activity_id and live_type reproduces that method's request. Retrofit throws
     * IllegalArgumentException for a null key or value in the map. A map that also holds a token
     * entry sends token twice.
     */
    @Headers({"Domain-Name: key_domain_api"})
    @GET("v1/live/stream/query")
    Observable<BaseResponse<LiveVideoSource>> studentQueryLiveAddress(@QueryMap Map<String,String> maP,
                                                                      @Query("token") String token);

    //回看
    @Headers({"Domain-Name: key_domain_api"})
    @GET("v1/units/{unit_id}/videos")
    Observable<BaseResponse<RecordVideoSource>> getRecordVideoSource(@Path("unit_id") String unit_id,
                                                                     @Query("token") String token);

    //同屏地址
    @Headers({"Domain-Name: key_domain_api"})
    @GET("v1/courses/courseware/{courseware_id}/detail")
    Observable<BaseResponse<SyncPathBean>> getSyncPath(@Path("courseware_id") String coursewareId,
                                                       @Query("token") String token,
                                                       @Query("activity_id") String activityId);

    /**
     * Reads the unit's instruction resource with a GET that needs only the unit ID segment and the
     * token: unit 42 gives v1/units/42/instruction with the token as a query parameter. MainModel
     * exposes it under the same name.
     */
    @Headers({"Domain-Name: key_domain_api"})
    @GET("v1/units/{unit_id}/instruction")
    Observable<BaseResponse<Power_PointBean>> Power_Point(@Path("unit_id") String unit_id,
                                                          @Query("token") String token);


    //图片上传
    @Headers({"Domain-Name: key_domain_file"})
    @Multipart
    @POST("v1/file/upload")
    Observable<BaseResponse<StudentChatUpLoadImageBean>> sendImageMessage(@Query("token") String token,
                                                                          @Query("oid") String oid,
                                                                          @Part MultipartBody.Part file);


    //获取主题墙列表
    @Headers({"Domain-Name: key_domain_api"})
    @GET("actgp/v1/wechatgraffiti/limit/{limit}/page/{page}")
    Observable<BaseResponse<BrainStormingObtainThemeListBean>> obtainThemeList(@Path("limit") int limit,
                                                                               @Path("page") int page,
                                                                               @Query("token") String token,
                                                                               @Query("activity_id") String activity_id);

    //查询阵营列表
    @Headers({"Domain-Name: key_domain_api"})
    @GET("actgp/v1/camps/limit/{limit}/page/{page}")
    Observable<BaseResponse<BrainStormQueryCampListBean>> queryCampList(@Path("limit") int limit,
                                                                        @Path("page") int page,
                                                                        @Query("token") String token,
                                                                        @Query("activity_id") String activity_id);

    //查询分组列表头脑风暴
    @Headers({"Domain-Name: key_domain_api"})
    @GET("actgp/v1/groups/limit/{limit}/page/{page}")
    Observable<BaseResponse<BrainStormingQueryUserListBean>> brainQueryGroupList(@Path("limit") int limit,
                                                                                 @Path("page") int page,
                                                                                 @Query("token") String token,
                                                                                 @Query("activity_id") String activity_id);

    //加入分组
    @Headers({"Domain-Name: key_domain_api"})
    @POST("actgp/v1/groups/{group_id}/users/add")
    Observable<BaseResponse> userJoinGroup(@Path("group_id") String groupId,
                                           @Query("token") String token,
                                           @Body RequestBody bodyParams);

    //获取推流地址
    @Headers({"Domain-Name: key_domain_api"})
    @POST("v1/live/stream/apply")
    Observable<BaseResponse<GetBroadcastAddressBean>> getBroadcastAddress(@Query("token") String token,
                                                                          @Body RequestBody bodyParams);

    //获取签名
    @Headers({"Domain-Name: key_domain_api"})
    @POST("v1/live/tencentcloud/v3/signature")
    Observable<BaseResponse<GetSingTureBean>> getSignaTure(@Query("token") String token,
                                                           @Body RequestBody bodyParams);


    //提交问题答案
    @Headers({"Domain-Name: key_domain_api"})
    @POST("actgp/v1/race/answer/do")
    Observable<BaseResponse> studentAnswer(@Query("token") String token,
                                           @Body RequestBody bodyParams);

    @GET("actgp/v1/groups/users/limit/{limit}/page/{page}")
    @Headers({"Domain-Name: key_domain_api"})
    Observable<BaseResponse<BrainStormingQueryUserListBean>> queryUserList(@Path("limit") int limit,
                                                                           @Path("page") int page,
                                                                           @QueryMap Map<String, String> map);

    /**
     * Pages camp statistics the same way queryCampList pages camps, under the stat subpath: limit
     * 10 and page 3 request actgp/v1/camps/stat/limit/10/page/3 with token and activity_id
     * queries.
     */
    @GET("actgp/v1/camps/stat/limit/{limit}/page/{page}")
    @Headers({"Domain-Name: key_domain_api"})
    Observable<BaseResponse<queryCampStatisticsBean>> queryCampStatisticsData(@Path("limit") int limit,
                                                                              @Path("page") int page,
                                                                              @Query("token") String token,
                                                                              @Query("activity_id") String activity_id);


    /**
     * Reads the caller's result for one sign-in of a unit; both IDs are path segments, so unit U
     * and sign S give v1/units/U/signin/S/myresult. MainModel reaches it through its lower-case
     * signAction.
     */
    @GET("v1/units/{unit_id}/signin/{sign_id}/myresult")
    @Headers({"Domain-Name: key_domain_api"})
    Observable<BaseResponse<SignActionBean>> SignAction(@Path("unit_id") String unitId,
                                                        @Path("sign_id") String signId,
                                                        @Query("token") String token);


    /**
     * Posts a sign-in for the same unit and sign IDs that SignAction reads. The body is listed
     * first, but Retrofit binds each argument by its annotation, not its position. The RequestBody
     * is sent unchanged, so its content type is set by the caller.
     */
    @POST("v1/units/{unit_id}/signin/{sign_id}/add")
    @Headers({"Domain-Name: key_domain_api"})
    Observable<BaseResponse> sign(@Body RequestBody bodyParams,
                                  @Path("unit_id") String unitId,
                                  @Path("sign_id") String signId,
                                  @Query("token") String token);

    //获取最近教室及课堂信息
    @GET("v1/units/user/recent/classroom")
    @Headers({"Domain-Name: key_domain_api"})
    Observable<BaseResponse<RecentClassroomBean>> recentClassroom(@Query("unit_id") String unitId,
                                                                  @Query("latitude") double latitude,
                                                                  @Query("longitude") double longitude);


    //教学支撑---发布资料获取
    @GET("v1/courses/courseware/giveout/{unit_id}")
    @Headers({"Domain-Name: key_domain_api"})
    Observable<BaseResponse<CourseDetailFilesBean>> distributsData(@Path("unit_id") String unitId,
                                                                   @Query("token") String token);

    //添加学习记录
    @POST("v1/studyhistory/add")
    @Headers({"Domain-Name: key_domain_api"})
    Observable<BaseResponse> addStudyRecord(@Query("token") String token,
                                            @Body RequestBody bodyParams);

    //查课堂禁言列表
    @GET("v2/units/{unit_id}/forbid_talkers")
    @Headers({"Domain-Name: key_domain_cloud_control"})
    Observable<BaseResponse<GetBannedListBean>> getBannedList(@Path("unit_id") String unit_id,
                                                              @Query("token") String token);

    //获取完整用户列表
    @GET("v1/units/{unit_id}/users/limit/{limit}/page/{page}")
    @Headers({"Domain-Name: key_domain_api"})
    Observable<BaseResponse<GetUnitUserBean>> getUinitUser(@Path("unit_id") String unit_id,
                                                           @Path("limit") int limit,
                                                           @Path("page") int page,
                                                           @Query("token") String token);

}
