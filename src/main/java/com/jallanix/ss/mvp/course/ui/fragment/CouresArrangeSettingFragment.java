/*
 * Lets the user edit one scheduled course unit's title, main classroom, merged classrooms and
 * start and end times. start() packs the arguments and opens the page by route. Injection supplies
 * the presenter and account service, and initData then asks the presenter for the unit detail.
 * getEventDetailSuccess fills the views by status and teaching type and seeds the shared room
 * state: response, main_classroom_id, mergeClassRoomBeans and bingBanRoomBean. Row taps open the
 * time picker or the room pickers, whose results return through onReceiveMessage. Save sends only
 * the changed fields through the presenter, and a successful save returns to the previous page.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jallanix.common.arch.eventbus.EventMessage;
import com.jallanix.common.arch.router.CommonRouter;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.common.utils.GsonUtils;
import com.jallanix.common.utils.TimeUtils;
import com.jallanix.common.utils.time.DateUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerCourseComponent;
import com.jallanix.ss.mvp.course.contract.CourseContract;
import com.jallanix.ss.mvp.course.model.bean.BingBanRoomBean;
import com.jallanix.ss.mvp.course.model.bean.CourseClassRoomListBean;
import com.jallanix.ss.mvp.course.model.bean.EventDetailBean;
import com.jallanix.ss.mvp.course.model.bean.GetLiveAddressBean;
import com.jallanix.ss.mvp.course.presenter.CoursePresenter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * start() opens the page with this same path string, so the two must stay equal.
 */
@Route(path = "/app/fragment/course/arrange_setting")
public class CouresArrangeSettingFragment extends BaseFragment<CoursePresenter> implements CourseContract.View, FragmentUtils.OnBackClickListener,View.OnClickListener{


    /**
     * ARouter.inject in setupFragmentComponent fills this field. initData reads the token from it,
     * so the injection must run before initData.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.qmui_parent)
    QMUIWindowInsetLayout qmuiParent;
    @BindView(R.id.btn_save)
    Button btn_save;
    @BindView(R.id.ll_header)
    LinearLayout ll_header;
    @BindView(R.id.btn_cancel)
    Button btn_cancel;
    @BindView(R.id.tv_header)
    TextView tv_header;
    @BindView(R.id.tv_activity_type)
    TextView activityTtype;
    @BindView(R.id.tv_classroom)
    TextView tv_classroom;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    /**
     * tvMergerCls is the placeholder shown when no merged room is set. tvMergers holds the merged
     * titles joined by " / ", and the code keeps one of the two visible and hides the other.
     */
    @BindView(R.id.tv_merger_cls)
    TextView tvMergerCls;
    @BindView(R.id.tv_mergers)
    TextView tvMergers;
    @BindView(R.id.tv_merger_noset)
    TextView tvMergerNoset;
    @BindView(R.id.ll_classroom)
    LinearLayout ll_classroom;
    @BindView(R.id.ll_start_time)
    LinearLayout ll_start_time;
    @BindView(R.id.ll_end_time)
    LinearLayout ll_end_time;
    @BindView(R.id.ll_activity_type)
    LinearLayout ll_activity_type;
    @BindView(R.id.ll_merger_clsrom)
    LinearLayout llMergerClsrom;
    /**
     * Holds the editable course title. saveModify sends it only when the trimmed text differs from
     * the loaded title.
     */
    @BindView(R.id.edit_course_name)
    EditText  tvName;
    @BindView(R.id.ll_save)
    LinearLayout ll_save;

    @BindView(R.id.image_classroom)
    ImageView image_classroom;
    @BindView(R.id.image_endtime)
    ImageView image_endtime;
    @BindView(R.id.image_starttime)
    ImageView image_starttime;

    @BindView(R.id.image_merger)
    ImageView imageMerger;
    @BindView(R.id.image_type)
    ImageView image_type;

    private int limit = 50;
    private String token;
    /**
     * setDate stores the picked moment here with seconds, as yyyy-MM-dd HH:mm:ss. saveModify reads
     * the times from the text views instead, through local variables of the same names.
     */
    private String startTime;
    private String endTime;
    /**
     * getEventDetailSuccess sets this detail, and it is null until then. Every click branch except
     * save and cancel checks it, so taps on the other rows do nothing before the load.
     */
    private EventDetailBean response;
    private int page = 1;
    private int classType = 1;
    private String courseTitle;

    /**
     * The unit id comes from the arguments and serves both as the key for loading the detail and
     * as the target of the update.
     */
    private String unit_id;
    /**
     * Starts as the first entry of the loaded classroom list and is replaced when the main-room
     * picker returns a result. saveModify puts it first in the classroom string.
     */
    private String main_classroom_id;
    private String classroom_id;
    /**
     * Keeps the detail's status. Under "0" rooms and times can be edited, and under "2" the times
     * are locked.
     */
    private String status;
    /**
     * Comes from the course_where argument and defaults to 0. Rooms are editable only when it is
     * 0, while 1 shows them read-only under a different header.
     */
    private  int courseWhere = 0;
    private String courseId;
    private int mCurrentDialogStyle = R.style.QMUI_Dialog;
    private int REQUEST_CODED = 4;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Dagger supplies mPresenter, and ARouter then fills accountService. initData uses both,
        // so this method must run first.
        DaggerCourseComponent.builder().view(this).appComponent(appComponent).build().inject(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                         @Nullable Bundle savedInstanceState) {
        // The view is returned without being attached, as a fragment's content view must be.
        return inflater.inflate(R.layout.fragment_course_arrangement, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar();
        initConfigUI();
        // The bundle built in start() supplies these keys.
        token = accountService.getToken();
        courseId =getArguments().getString("course_id");
        courseTitle = getArguments().getString("course_title");
        unit_id = getArguments().getString("unit_id");
        courseWhere = getArguments().getInt("course_where",0);
        Timber.i("courseId---"+courseId+"---unit_id---"+unit_id+"courseWhere--"+courseWhere);
        // Loads the detail asynchronously, and the result arrives in getEventDetailSuccess or
        // getEventDetailFailed. The title is filled from the argument right away, so it shows
        // before the load finishes.
        mPresenter.getEventDetail(unit_id);
        tvName.setText(courseTitle);
    }

    private void initConfigUI() {
        // Both buttons share one border colour. Save is filled with it, while cancel is outlined
        // on white.
        setViewBackground(btn_save,"#F9BA00","#F9BA00",4);
        setViewBackground(btn_cancel,"#F9BA00","#FFFFFF",4);
    }

    /**
     * Wraps one drawable as the normal state: a border of width 1 in strokeColor, a solid fill and
     * a fixed corner radius of 2f.
     */
    private void setViewBackground(View view,String strokeColor,String solidColor,int radius){
        view.setBackground(new CommonBackground.Builder().stateNormal(new CommonBackground.DrawableBuilder(mContext).borderRadius(2f)
                .borderColor(strokeColor).borderWidth(1).solid(solidColor).build())
                .build());
    }

    /**
     * Hides the soft keyboard through the title field's window token. It runs before each action
     * that leaves the field or opens another screen.
     */
    private void hidekeyboard() {
        InputMethodManager  inputMethodManager=(InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(tvName.getWindowToken(), 0); // 强制隐藏键盘
    }
    @Override
    @OnClick(value = {R.id.btn_save,R.id.btn_cancel,R.id.ll_classroom,R.id.ll_start_time,R.id.ll_end_time,R.id.ll_merger_clsrom})
    public void onClick(View v) {
        // Handles the six views listed in @OnClick. The room rows open only when courseWhere is 0
        // and the status is "0", and the time rows open for any status except "2".
        switch (v.getId()){
            case R.id.btn_save:
                hidekeyboard();
                saveModify();
                break;
            case R.id.btn_cancel:
                hidekeyboard();
                onBackClick();
                break;
            case R.id.ll_classroom:
                if(courseWhere == 0 && response != null && TextUtils.equals(response.getStatus(),"0")){
                    hidekeyboard();
                    // Passes the current main id and the merge holder so the picker can show the
                    // current selection. The picked room comes back through onReceiveMessage.
                    SelectCourseMainClassRoomFragment.start(response.getOid(),main_classroom_id,bingBanRoomBean);
                }

                break;
            case R.id.ll_start_time:
                if(response != null && !TextUtils.equals(response.getStatus(),"2")){
                    hidekeyboard();
                    // Both time rows use the same picker, and setDate tells them apart by the view
                    // it receives.
                    setDate(tv_start_time);
                }

                break;
            case R.id.ll_end_time:
                if(response != null && !TextUtils.equals(response.getStatus(),"2")){
                    hidekeyboard();
                    setDate(tv_end_time);
                }

                break;

            case R.id.ll_merger_clsrom:
                if(courseWhere == 0 && response != null && TextUtils.equals(response.getStatus(),"0")){
                    hidekeyboard();
                    SelectMergerClassRoomFragment.start(response.getOid(),main_classroom_id,bingBanRoomBean);
                }

                break;
        }
    }

    /**
     * Builds a JSON body of the changed fields and sends it as the update for unit_id. Any
     * exception is caught and printed, and then no request is sent. That includes the case where
     * response is still null because the detail has not loaded.
     */
    private void saveModify() {
        try{
            HashMap<String,Object> hashMap = new HashMap<>();
            StringBuffer sb =new StringBuffer();
            // The classroom string is the main id followed by each merged id, separated by commas.
            // Main 7 with merges 3 and 9 gives "7,3,9", and with no merges it gives "7,".
            sb.append(main_classroom_id+",");
            if(mergeClassRoomBeans.size()>0){
                for(int i=0;i<mergeClassRoomBeans.size();i++){
                    if(i==mergeClassRoomBeans.size()-1){
                        sb.append(mergeClassRoomBeans.get(i).getClassRoomId());
                    }else{
                        sb.append(mergeClassRoomBeans.get(i).getClassRoomId()+",");
                    }
                }
            }

            String classroom_id = sb.toString();
            // The title is put in only when its trimmed text differs from the loaded one.
            if(!TextUtils.equals(response.getCourse_title(),tvName.getText().toString().trim())){
                hashMap.put("title",tvName.getText().toString().trim());
            }

            // The times are read back from the text views, which hold yyyy-MM-dd HH:mm text from
            // the fill or the picker. DateUtils converts them before they are compared with the
            // stored values.
            String etime=tv_start_time.getText().toString().trim();
            String endTime = tv_end_time.getText().toString().trim();
            String startTime = DateUtils.StringToDate(etime);
            String endTimes = DateUtils.StringToDate(endTime);
            // The classroom is sent only when its label shows a room, meaning it is neither empty
            // nor the please-set text. It is then sent whether or not it changed.
            if(!TextUtils.isEmpty(tv_classroom.getText().toString()) && !TextUtils.equals(tv_classroom.getText().toString(),getString(R.string.home_please_set))){
                hashMap.put("classroom",classroom_id);
            }

            // Each time goes in only when its converted value differs from the loaded one, so with
            // no edits the map stays empty.
            if(!TextUtils.equals(response.getStart_time(),startTime)){
                hashMap.put("start_time",startTime);
            }
            if(!TextUtils.equals(response.getEnd_time(),endTimes)){
                hashMap.put("end_time",endTimes);
            }
            String json = GsonUtils.toJson(hashMap);
            // The JSON is sent as a UTF-8 request body. The result comes back through
            // onGetUpdateUnitURLSuccess or onGetUpdateUnitURLFailed.
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),json);
            mPresenter.getUpdateUnitURL(unit_id,token,body);
        }catch (Exception e){
            e.printStackTrace();
        }
    }



    @Override
    public void showLoading() {
        Tip.showLoadingTip(mContext);
    }

    @Override
    public void hideLoading() {
        Tip.hideTip();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.snackbarText(message);
    }

    /**
     * Fills the whole screen from the detail. The three status branches repeat the same layout per
     * teaching_type: 1 is classroom, 2 is mobile live with the classroom rows hidden, and 3 is
     * small class. The status "0" branch seeds mergeClassRoomBeans and bingBanRoomBean; for other
     * statuses mergeClassRoomBeans is seeded up front, so saveModify sends the loaded merges back.
     */
    @Override
    public void getEventDetailSuccess(EventDetailBean response) {
        // From here on the parameter and the field refer to the same object, and the code below
        // uses both.
        this.response =response;
        Timber.i("EventDetailBean---"+response);
        if(this.response!=null){
            if(this.response.getClassroom()!=null && this.response.getClassroom().size()>0){
                // The first classroom is the main one and the rest are merged rooms. For any
                // status other than "0" the merged rooms are copied into mergeClassRoomBeans here,
                // so a save sends them back.
                main_classroom_id = this.response.getClassroom().get(0).getId();
                if(!TextUtils.equals(this.response.getStatus(),"0")){
                    for(int i =1;i<this.response.getClassroom().size();i++){
                        mergeClassRoomBeans.add(new BingBanRoomBean.ListBean(this.response.getClassroom().get(i).getId(),this.response.getClassroom().get(i).getTitle()));
                    }
                }
            }
        }

        // A null or empty status skips all view setup and leaves the layout defaults in place.
        if(response != null && !TextUtils.isEmpty(response.getStatus())){
            status = this.response.getStatus();
            if(TextUtils.equals(status,"0")){
                ll_header.setVisibility(View.VISIBLE);
                // A courseWhere of 1 picks the other header text, and further down it also makes
                // the room rows read-only.
                if(1==courseWhere){
                    tv_header.setText(getString(R.string.event_has_been_clsrom));
                }else{
                    tv_header.setText(getString(R.string.event_has_been_published));
                }
                String teaching_type = response.getTeaching_type();
                if(TextUtils.equals(teaching_type, "1")){
                    activityTtype.setText(R.string.home_classroom);
                    activityTtype.setTextColor(mContext.getResources().getColor(R.color.color_7C7C7C));
                    image_type.setVisibility(View.INVISIBLE);
                    ll_classroom.setVisibility(View.VISIBLE);
                    // With two or more rooms, the titles from index 1 on are joined by " / ", so
                    // rooms A, B and C show "B / C". Each merged room is also added to
                    // mergeClassRoomBeans, and the holder's list is set to it for the merge
                    // picker.
                    if(this.response.getClassroom()!=null && this.response.getClassroom().size()>1){

                        StringBuffer mergerClassBuffer = new StringBuffer();
                        for(int i =1;i<this.response.getClassroom().size();i++){
                            if(i ==this.response.getClassroom().size()-1){
                                mergerClassBuffer.append(this.response.getClassroom().get(i).getTitle());
                            }else{
                                mergerClassBuffer.append(this.response.getClassroom().get(i).getTitle()+" / ");
                            }
                            BingBanRoomBean.ListBean bingBanBean = new BingBanRoomBean.ListBean(this.response.getClassroom().get(i).getId(),this.response.getClassroom().get(i).getTitle());
                            mergeClassRoomBeans.add(bingBanBean);
                        }
                        bingBanRoomBean.setList(mergeClassRoomBeans);
                        tvMergers.setText(mergerClassBuffer.toString());
                        tvMergers.setVisibility(View.VISIBLE);
                        tvMergerCls.setVisibility(View.INVISIBLE);
                    }else{
                        // With one room or none, the placeholder label shows instead of the merged
                        // titles.
                        tvMergers.setVisibility(View.GONE);
                        tvMergerCls.setVisibility(View.VISIBLE);
                    }
                    llMergerClsrom.setVisibility(View.VISIBLE);
                }else if(TextUtils.equals(teaching_type,"2")){
                    activityTtype.setText(R.string.home_mobile_live);
                    activityTtype.setTextColor(mContext.getResources().getColor(R.color.color_7C7C7C));
                    image_type.setVisibility(View.INVISIBLE);
                    // The mobile live type has no rooms, so both room rows are hidden.
                    ll_classroom.setVisibility(View.GONE);
                    llMergerClsrom.setVisibility(View.GONE);
                    tvMergers.setVisibility(View.GONE);
                }else if(TextUtils.equals(teaching_type,"3")){
                    activityTtype.setText(R.string.home_small_class);
                    activityTtype.setTextColor(mContext.getResources().getColor(R.color.color_7C7C7C));
                    image_type.setVisibility(View.INVISIBLE);
                    ll_classroom.setVisibility(View.VISIBLE);
                    if(this.response.getClassroom()!=null && this.response.getClassroom().size()>1){

                        StringBuffer mergerClassBuffer = new StringBuffer();
                        for(int i =1;i<this.response.getClassroom().size();i++){
                            if(i ==this.response.getClassroom().size()-1){
                                mergerClassBuffer.append(this.response.getClassroom().get(i).getTitle());
                            }else{
                                mergerClassBuffer.append(this.response.getClassroom().get(i).getTitle()+" / ");
                            }
                            BingBanRoomBean.ListBean bingBanBean = new BingBanRoomBean.ListBean(this.response.getClassroom().get(i).getId(),this.response.getClassroom().get(i).getTitle());
                            mergeClassRoomBeans.add(bingBanBean);
                        }
                        bingBanRoomBean.setList(mergeClassRoomBeans);
                        tvMergers.setText(mergerClassBuffer.toString());
                        tvMergers.setVisibility(View.VISIBLE);
                        tvMergerCls.setVisibility(View.INVISIBLE);
                    }else{
                        tvMergers.setVisibility(View.GONE);
                        tvMergerCls.setVisibility(View.VISIBLE);
                    }
                    llMergerClsrom.setVisibility(View.VISIBLE);
                }
                List<EventDetailBean.ClassroomBean> eventList = response.getClassroom();
                // The first room's title fills the main-room label. When courseWhere is 1 the row
                // is greyed, its arrows are hidden and the merge label gets the not-set text.
                // Otherwise the row looks editable.
                if(eventList.size()!=0){
                    tv_classroom.setText(eventList.get(0).getTitle());
                    if(1==courseWhere){
                        tv_classroom.setTextColor(mContext.getResources().getColor(R.color.color_7C7C7C));
                        image_classroom.setVisibility(View.INVISIBLE);
                        tvMergerNoset.setVisibility(View.INVISIBLE);
                        imageMerger.setVisibility(View.INVISIBLE);
                        tvMergerCls.setText("未设置");
                        tvMergerCls.setTextColor(mContext.getResources().getColor(R.color.color_7C7C7C));
                    }else{
                        tv_classroom.setTextColor(mContext.getResources().getColor(R.color.color_292A2D));
                        image_classroom.setVisibility(View.VISIBLE);
                        tvMergerNoset.setVisibility(View.VISIBLE);
                        imageMerger.setVisibility(View.VISIBLE);
                    }
                }

                // Drops the last three characters, so a time that ends in :ss, as in HH:mm:ss,
                // shows as HH:mm. A 19-character value becomes 16 characters. TextUtils.isEmpty
                // already returns true for null, so the isEmpty check alone covers a missing
                // value.
                if(!TextUtils.isEmpty(response.getStart_time()) && response.getStart_time() !=null ){
                    String start_times = this.response.getStart_time();
                    String startTimes=  start_times.substring(0,start_times.length()-3);
                    tv_start_time.setText(startTimes);
                }

                if(!TextUtils.isEmpty(response.getEnd_time()) && response.getEnd_time() !=null ){
                    String startTimes = this.response.getEnd_time();
                    String endTimes =  startTimes.substring(0,startTimes.length()-3);
                    tv_end_time.setText(endTimes);
                }


            }else if(TextUtils.equals(status,"1")){
                // Under status "1" the same layout is built for each type, but the merged rooms
                // are only displayed, not added to the holder, and the room rows are always
                // read-only.
                ll_header.setVisibility(View.VISIBLE);
                tv_header.setText(getString(R.string.activity_in_progress));
                String teaching_type = response.getTeaching_type();
                if(TextUtils.equals(teaching_type, "1")){
                    activityTtype.setText(R.string.home_classroom);
                    activityTtype.setTextColor(mContext.getResources().getColor(R.color.color_7C7C7C));
                    image_type.setVisibility(View.INVISIBLE);
                    ll_classroom.setVisibility(View.VISIBLE);
                    if(this.response.getClassroom()!=null && this.response.getClassroom().size()>1){
                        StringBuffer mergerClassBuffer = new StringBuffer();
                        for(int i =1;i<this.response.getClassroom().size();i++){
                            if(i ==this.response.getClassroom().size()-1){
                                mergerClassBuffer.append(this.response.getClassroom().get(i).getTitle());
                            }else{
                                mergerClassBuffer.append(this.response.getClassroom().get(i).getTitle()+" / ");
                            }
                        }
                        tvMergers.setText(mergerClassBuffer.toString());
                        tvMergers.setVisibility(View.VISIBLE);
                        tvMergerCls.setVisibility(View.INVISIBLE);
                    }else{
                        tvMergers.setVisibility(View.GONE);
                        tvMergerCls.setVisibility(View.VISIBLE);
                    }
                    llMergerClsrom.setVisibility(View.VISIBLE);
                }else if(TextUtils.equals(teaching_type,"2")){
                    activityTtype.setText(R.string.home_mobile_live);
                    activityTtype.setTextColor(mContext.getResources().getColor(R.color.color_7C7C7C));
                    image_type.setVisibility(View.INVISIBLE);
                    ll_classroom.setVisibility(View.GONE);
                    llMergerClsrom.setVisibility(View.GONE);
                    tvMergers.setVisibility(View.GONE);
                }else if(TextUtils.equals(teaching_type,"3")){
                    activityTtype.setText(R.string.home_small_class);
                    activityTtype.setTextColor(mContext.getResources().getColor(R.color.color_7C7C7C));
                    image_type.setVisibility(View.INVISIBLE);
                    ll_classroom.setVisibility(View.VISIBLE);
                    if(this.response.getClassroom()!=null && this.response.getClassroom().size()>1){

                        StringBuffer mergerClassBuffer = new StringBuffer();
                        for(int i =1;i<this.response.getClassroom().size();i++){
                            if(i ==this.response.getClassroom().size()-1){
                                mergerClassBuffer.append(this.response.getClassroom().get(i).getTitle());
                            }else{
                                mergerClassBuffer.append(this.response.getClassroom().get(i).getTitle()+" / ");
                            }
                        }
                        tvMergers.setText(mergerClassBuffer.toString());
                        tvMergers.setVisibility(View.VISIBLE);
                        tvMergerCls.setVisibility(View.INVISIBLE);
                    }else{
                        tvMergers.setVisibility(View.GONE);
                        tvMergerCls.setVisibility(View.VISIBLE);
                    }
                    llMergerClsrom.setVisibility(View.VISIBLE);
                }
                List<EventDetailBean.ClassroomBean> eventList = response.getClassroom();
                if(eventList.size()!=0){
                    tv_classroom.setText(eventList.get(0).getTitle());
                    tv_classroom.setTextColor(mContext.getResources().getColor(R.color.color_7C7C7C));
                    image_classroom.setVisibility(View.INVISIBLE);
                    tvMergerNoset.setVisibility(View.INVISIBLE);
                    imageMerger.setVisibility(View.INVISIBLE);
                    tvMergerCls.setText("未设置");
                    tvMergerCls.setTextColor(mContext.getResources().getColor(R.color.color_7C7C7C));
                }

                if(!TextUtils.isEmpty(response.getStart_time()) && response.getStart_time() !=null ){
                    String start_times = this.response.getStart_time();
                    String startTimes=  start_times.substring(0,start_times.length()-3);
                    tv_start_time.setText(startTimes);
                }

                if(!TextUtils.isEmpty(response.getEnd_time()) && response.getEnd_time() !=null ){
                    String startTimes = this.response.getEnd_time();
                    String endTimes =  startTimes.substring(0,startTimes.length()-3);
                    tv_end_time.setText(endTimes);
                }
            }else if(TextUtils.equals(status,"2")){
                // Under status "2" the layout matches status "1", and at the end the time rows are
                // also greyed with their arrows hidden.
                ll_header.setVisibility(View.VISIBLE);
                tv_header.setText(getString(R.string.the_event_is_over));
                String teaching_type = response.getTeaching_type();
                if(TextUtils.equals(teaching_type, "1")){
                    activityTtype.setText(R.string.home_classroom);
                    activityTtype.setTextColor(mContext.getResources().getColor(R.color.color_7C7C7C));
                    image_type.setVisibility(View.INVISIBLE);
                    ll_classroom.setVisibility(View.VISIBLE);
                    if(this.response.getClassroom()!=null && this.response.getClassroom().size()>1){
                        StringBuffer mergerClassBuffer = new StringBuffer();
                        for(int i =1;i<this.response.getClassroom().size();i++){
                            if(i ==this.response.getClassroom().size()-1){
                                mergerClassBuffer.append(this.response.getClassroom().get(i).getTitle());
                            }else{
                                mergerClassBuffer.append(this.response.getClassroom().get(i).getTitle()+" / ");
                            }
                        }
                        tvMergers.setText(mergerClassBuffer.toString());
                        tvMergers.setVisibility(View.VISIBLE);
                        tvMergerCls.setVisibility(View.INVISIBLE);
                    }else{
                        tvMergers.setVisibility(View.GONE);
                        tvMergerCls.setVisibility(View.VISIBLE);
                    }
                    llMergerClsrom.setVisibility(View.VISIBLE);
                }else if(TextUtils.equals(teaching_type,"2")){
                    activityTtype.setText(R.string.home_mobile_live);
                    activityTtype.setTextColor(mContext.getResources().getColor(R.color.color_7C7C7C));
                    image_classroom.setVisibility(View.INVISIBLE);
                    ll_classroom.setVisibility(View.GONE);
                    llMergerClsrom.setVisibility(View.GONE);
                    tvMergers.setVisibility(View.GONE);
                }else if(TextUtils.equals(teaching_type,"3")){
                    activityTtype.setText(R.string.home_small_class);
                    activityTtype.setTextColor(mContext.getResources().getColor(R.color.color_7C7C7C));
                    image_classroom.setVisibility(View.INVISIBLE);
                    ll_classroom.setVisibility(View.VISIBLE);
                    if(this.response.getClassroom()!=null && this.response.getClassroom().size()>1){

                        StringBuffer mergerClassBuffer = new StringBuffer();
                        for(int i =1;i<this.response.getClassroom().size();i++){
                            if(i ==this.response.getClassroom().size()-1){
                                mergerClassBuffer.append(this.response.getClassroom().get(i).getTitle());
                            }else{
                                mergerClassBuffer.append(this.response.getClassroom().get(i).getTitle()+" / ");
                            }
                        }
                        tvMergers.setText(mergerClassBuffer.toString());
                        tvMergers.setVisibility(View.VISIBLE);
                        tvMergerCls.setVisibility(View.INVISIBLE);
                    }else{
                        tvMergers.setVisibility(View.GONE);
                        tvMergerCls.setVisibility(View.VISIBLE);
                    }
                    llMergerClsrom.setVisibility(View.VISIBLE);
                }
                List<EventDetailBean.ClassroomBean> eventList = response.getClassroom();
                if(eventList.size()!=0){
                    tv_classroom.setText(eventList.get(0).getTitle());
                    tv_classroom.setTextColor(mContext.getResources().getColor(R.color.color_7C7C7C));
                    image_classroom.setVisibility(View.INVISIBLE);
                    tvMergerNoset.setVisibility(View.INVISIBLE);
                    imageMerger.setVisibility(View.INVISIBLE);
                    tvMergerCls.setText("未设置");
                    tvMergerCls.setTextColor(mContext.getResources().getColor(R.color.color_7C7C7C));
                }

                if(!TextUtils.isEmpty(response.getStart_time()) && response.getStart_time() !=null ){
                    String start_times = this.response.getStart_time();
                    String startTimes=  start_times.substring(0,start_times.length()-3);
                    tv_start_time.setText(startTimes);
                }

                if(!TextUtils.isEmpty(response.getEnd_time()) && response.getEnd_time() !=null ){
                    String startTimes = this.response.getEnd_time();
                    String endTimes =  startTimes.substring(0,startTimes.length()-3);
                    tv_end_time.setText(endTimes);
                }
                // Greyed text and hidden arrows show that the times cannot be edited. This matches
                // onClick, which ignores taps on the time rows under this status.
                tv_start_time.setTextColor(mContext.getResources().getColor(R.color.color_7C7C7C));
                tv_end_time.setTextColor(mContext.getResources().getColor(R.color.color_7C7C7C));
                image_endtime.setVisibility(View.INVISIBLE);
                image_starttime.setVisibility(View.INVISIBLE);

            }
        }


    }


    @Override
    public void onGetUpdateUnitURLSuccess(BaseResponse response) {
        // Shows the saved tip, then leaves after 1500 ms so the tip stays visible. The Handler
        // posts to the looper of the thread that runs this callback.
        Tip.showSuccessTip(mContext,getString(R.string.course_detail_file_save_success));
        new Handler().postDelayed(this::onBackClick,1500);
    }


    @Override
    public void onGetUpdateUnitURLFailed(BaseResponse response) {
        // Shows the server's message when a response exists, and otherwise the generic save-failed
        // text.
        if(response!=null){
            Tip.showFailureTip(mContext,response.getErrmsg());
        }else{
            Tip.showFailureTip(mContext,getString(R.string.course_detail_file_save_failed));
        }
    }

    @Override
    public void getEventDetailFailed(BaseResponse<EventDetailBean> response) {
        // A failed load is only logged. If the detail never loaded, response stays null and the
        // room and time rows ignore taps.
        Timber.i("getEventDetailFailed---"+response.getErrmsg());
    }

    @Override
    public void onGetLiveAddressSuccess(GetLiveAddressBean response,String unitId) {
        // Opens the dialog activity for unitId only when a live address came back. The address
        // fields themselves are not read here.
        if(response!=null){
            CommonRouter.startDialogActivity(mContext, unitId);
        }
    }

    @Override
    public void onGetLiveAddressFailed(BaseResponse response) {
        showMessage(response.getErrmsg());
    }

    /**
     * Opens a picker for month, day, hour and minute, because the type flags turn off year and
     * seconds. On confirm, the tapped view gets yyyy-MM-dd HH:mm text and the matching field gets
     * the same moment with seconds. The view is compared by identity with tv_start_time, so any
     * other view counts as the end time.
     */
    private void setDate(TextView startTime) {
        TimePickerView pvTime = new TimePickerBuilder(mContext, (date, v) -> {
            startTime.setText(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd HH:mm")));
            if (startTime == tv_start_time){
                this.startTime =TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
            }else{
                endTime =TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
            }

        }).setType(new boolean[]{false, true, true, true, true, false})
                .setLabel("", "月", "日", "时", "分", "")
                .build();
        pvTime.show();
    }


    @Override
    public boolean onBackClick() {
        // Goes back through the page controller. Returning true marks the back press as handled.
        CommonFragmentPageController.back();
        return true;
    }

    private void initTopBar() {
        // The back arrow goes through onBackClick, so it leaves the page the same way cancel does.
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick());
        mTopBar.setTitle(getString(R.string.home_mine_item_setting));
        mTopBar.setTitleGravity(Gravity.CENTER);
    }

    /**
     * Opens this screen by its route path with the four values initData reads. Nothing happens
     * when title or courseId is empty, and unit_id is passed on unchecked. couresWhere 0 makes the
     * room rows editable and 1 makes them read-only.
     */
    public static void start(String courseId,String title,String unit_id,int couresWhere) {
        if(!(TextUtils.isEmpty(title)) && !(TextUtils.isEmpty(courseId))){
            Bundle bundle = new Bundle();
            bundle.putString("course_id",courseId);
            bundle.putString("course_title",title);
            bundle.putString("unit_id",unit_id);
            bundle.putInt("course_where",couresWhere);
            CommonFragmentPageController.startFragmentPage("/app/fragment/course/arrange_setting", bundle);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(EventMessage eventMessage) {
        // Receives results from the room pickers on the main thread, so views can be updated
        // directly. Tags other than these two are ignored.
        switch (eventMessage.getTag()) {
            case "app/course_create_select_main_class_room_tag":
                CourseClassRoomListBean.ListBean listBean = (CourseClassRoomListBean.ListBean)eventMessage.getData();
                if (listBean != null) {
                    // Only the main id and its label change here, and the merged rooms stay as
                    // they were.
                    main_classroom_id = listBean.getClassroom_id();

                    if(!TextUtils.isEmpty(listBean.getTitle())){
                        tv_classroom.setText(listBean.getTitle());
                    }

                }
                break;

            case "app/course_create_select_merge_class_room_tag":
                // A merge result replaces the whole selection. The holder, the label and both
                // lists are cleared first, then rebuilt from the picked rooms in their given
                // order.
                bingBanRoomBean.setList(null);
                tvMergers.setText("");
                mergeClassRoomBeans.clear();
                mergeClassRoomIds.clear();
                List<CourseClassRoomListBean.ListBean> mclassRoom = (List<CourseClassRoomListBean.ListBean>)eventMessage.getData();
                if(mclassRoom!=null && mclassRoom.size()>0){
                    StringBuffer sb = new StringBuffer();
                    for (int i=0;i<mclassRoom.size();i++){
                        // Titles are joined with " / ". Each room is also kept as a ListBean for
                        // the next picker and for saveModify, and its id goes into
                        // mergeClassRoomIds.
                        if(i==mclassRoom.size()-1){
                            sb.append(mclassRoom.get(i).getTitle());
                        }else{
                            sb.append(mclassRoom.get(i).getTitle()+" / ");
                        }
                        BingBanRoomBean.ListBean listRoomBean = new BingBanRoomBean.ListBean(mclassRoom.get(i).getClassroom_id(),mclassRoom.get(i).getTitle());
                        mergeClassRoomBeans.add(listRoomBean);
                        mergeClassRoomIds.add(mclassRoom.get(i).getClassroom_id());
                    }
                    tvMergerCls.setVisibility(View.INVISIBLE);
                    tvMergers.setVisibility(View.VISIBLE);
                    tvMergers.setText(sb.toString());
                    if(mergeClassRoomBeans!=null && mergeClassRoomBeans.size()>0){
                        bingBanRoomBean.setList(mergeClassRoomBeans);
                    }
                }else{
                    // An empty or null result shows the not-set label, and since the lists were
                    // cleared, saveModify then sends only the main id.
                    tvMergers.setText("");
                    tvMergers.setVisibility(View.GONE);
                    tvMergerCls.setText("未设置");
                    tvMergerCls.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
    private boolean isRemote=true;
    /**
     * Holds the ids from the last merge result and is rebuilt together with mergeClassRoomBeans.
     */
    private List<String> mergeClassRoomIds=new ArrayList<>();
    /**
     * Both room pickers receive this holder. Its list points at mergeClassRoomBeans once rooms are
     * loaded or picked, and it is set to null when a new merge result arrives.
     */
    private BingBanRoomBean bingBanRoomBean = new BingBanRoomBean();
    /**
     * Holds the merged rooms in order, without the main room. saveModify appends their ids after
     * main_classroom_id.
     */
    private List<BingBanRoomBean.ListBean> mergeClassRoomBeans = new ArrayList<>();
}
