/*
 * Shows one online-text course work and lets the student type and submit an answer. start() routes
 * here with a CourseWorkBean; initData() fills the header, wires the input counter and the submit
 * button, then Processinglogic() switches the layout by push_type. In the unsubmitted state the
 * editor shows, a submitted work shows the stored answer with avatar, nickname and time, and an
 * expired one hides the bottom bar and shows the overdue block. The submit button calls the
 * presenter's commitWork, and commitWorkSuccess swaps in the submitted layout using the server's
 * reply. accountService supplies the token, avatar and nickname.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.CourseWorkBean;
import com.jallanix.common.bean.CourseWorkStatusBean;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.common.utils.TimeUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerCourseComponent;
import com.jallanix.ss.mvp.course.contract.CourseContract;
import com.jallanix.ss.mvp.course.model.bean.CommitWorkBean;
import com.jallanix.ss.mvp.course.presenter.CoursePresenter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.TimeZone;

import timber.log.Timber;

/**
 * This route string is the one start() opens, so the two must change together.
 */
@Route(path = "/app/fragment/course/course_detail_online")
public class OnLineTextFragment extends BaseFragment<CoursePresenter> implements CourseContract.View, FragmentUtils.OnBackClickListener {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBarLayout;
    @Autowired(name = "/login/service/account")
    AccountService accountService;
    @BindView(R.id.tv_work_title)
    TextView tv_work_title;//作业名
    @BindView(R.id.tv_work_type)
    TextView tv_work_type;//类型
    @BindView(R.id.tv_work_date)
    TextView tv_work_date;//时间
    @BindView(R.id.tv_work_content)
    TextView tv_work_content;
    @BindView(R.id.edit_online)
    EditText edit_online;//答案
    @BindView(R.id.tv_getedit)
    TextView tv_getedit;//已输入xx字
    @BindView(R.id.btn_send_msg)
    TextView btn_send_msg;//提交按钮
    @BindView(R.id.tv_work_state)
    TextView tv_work_state;//状态

    @BindView(R.id.relate_online)
    RelativeLayout relate_online;//隐藏的布局
    @BindView(R.id.linear_outtime)
    LinearLayout linear_outtime;
    @BindView(R.id.image_icon)
    ImageView image_icon;//头像
    @BindView(R.id.tv_work_nickname)
    TextView tv_work_nickname;//名字
    @BindView(R.id.tv_work_time)
    TextView tv_work_time;//日期
    @BindView(R.id.online_body)
    TextView online_body;//内容
    /**
     * These defaults give Processinglogic() a non-null bean when no argument arrives; a passed-in
     * bean replaces them.
     */
    CourseWorkStatusBean courseWorkStatusBean=new CourseWorkStatusBean();
    private CourseWorkBean courseWorkBeans = new CourseWorkBean();
    /**
     * content holds the latest untrimmed text for the counter only; the submit handler reads the
     * EditText again and trims its own copy.
     */
    private String content;
    @BindView(R.id.ll_bottom_layout)
    LinearLayout ll_bottom_layout;
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCourseComponent
                .builder()
                .view(this)
                .appComponent(appComponent)
                .build()
                .inject(this);
        // Sets accountService, which the submit handler and the submitted views read, so it has to
        // run before either is used.
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_onlinetext, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar();
        courseWorkBeans.setCourseWorkStatusBean(courseWorkStatusBean);
        Bundle bundle=getArguments();
        // The header is filled only when a CourseWorkBean was passed; otherwise the views keep
        // their layout values.
        if (null != bundle.getSerializable("CourseWorkBean")) {
            courseWorkBeans = (CourseWorkBean) bundle.getSerializable("CourseWorkBean");
            tv_work_title.setText(courseWorkBeans.getName());
            topBarLayout.setTitle(courseWorkBeans.getName());
            tv_work_content.setText(courseWorkBeans.getName());
            tv_work_type.setText(mContext.getString(R.string.course_worktype_online));
            // A missing start or end time shows the unlimited-period text; with both present, the
            // text is the label followed by "S-E".
            if (courseWorkBeans.getStarttime()==null||courseWorkBeans.getEndtime()==null){
                tv_work_date.setText(mContext.getString(R.string.course_worktype_effective_time_unlimited_time));
            }else {
                String startTime = courseWorkBeans.getStarttime();
                String endTime = courseWorkBeans.getEndtime();
                tv_work_date.setText(mContext.getString(R.string.course_worktype_effective_time) + startTime + "-" + endTime);
            }
        }
        // The listeners are attached first; the state pass after it may hide the editor or the
        // bottom bar that holds the button.
        Click_event();
        Processinglogic();
    }

    private void Click_event() {
        //监听输入框,确定output
        edit_online.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The EditText and s hold the same text here, so the counter shows the new full
                // length, e.g. typing "abc" shows 3.
                content=edit_online.getText().toString();
                tv_getedit.setText("已输入"+content.length()+"字");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //发送按钮
        btn_send_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes an answer of only spaces count as empty, which shows the toast
                // and sends no request.
                String content = edit_online.getText().toString().trim();
                if (content.equals("")) {
                    Toast.makeText(mContext, "请输入答案", Toast.LENGTH_SHORT).show();
                } else {
                    // Concatenating with "" and String.valueOf both turn the ids into strings,
                    // whatever their numeric type.
                    String id = courseWorkBeans.getId() + "";
                    String course_id = String.valueOf(courseWorkBeans.getCourse_id());
                    // The token is read at each click, not cached, so the current value goes with
                    // every commit.
                    String token = accountService.getToken();
                    Timber.i("id----" + id + "course_id---" + course_id);
                    String kind = "online_text_entry";
                    // The trimmed answer is sent under the fixed kind above; a success comes back
                    // through commitWorkSuccess, and commitWorkFailed leaves the screen as it is.
                    mPresenter.commitWork(course_id, id, kind, token, content);
                }
            }
        });
    }

    private void Processinglogic() {
        // A null or empty push_type, or any value other than the three below, leaves every view as
        // initData left it.
        if (!TextUtils.isEmpty(courseWorkBeans.getPush_type())) {
            String push_type = courseWorkBeans.getPush_type();
            if (push_type.equals("unsubmitted")) {

                tv_work_state.setText("待完成");
                tv_work_state.setBackgroundResource(R.drawable.course_icon_done);

                // Unsubmitted is the only branch that shows the editor and the bottom bar; the
                // other two branches hide the bar.
                edit_online.setVisibility(View.VISIBLE);
                ll_bottom_layout.setVisibility(View.VISIBLE);

            }else if (push_type.equals("submitted")){

                tv_work_state.setText("已完成");
                tv_work_state.setBackgroundResource(R.drawable.course_icon_readier);

                edit_online.setVisibility(View.GONE);
                ll_bottom_layout.setVisibility(View.GONE);
                // This reveals the answer block that commitWorkSuccess also fills, here from the
                // stored status bean.
                relate_online.setVisibility(View.VISIBLE);

                String img_url=accountService.getAvatarUrl();
                ImageLoaderUtils.loadCircleImage(image_icon.getContext(), img_url, image_icon);
                String username=accountService.getUserInfo().getNickname();
                tv_work_nickname.setText(username);
                // The body comes from the status bean inside the passed-in bean, since that bean
                // replaced the default one that initData had linked.
                online_body.setText(courseWorkBeans.getCourseWorkStatusBean().getBody());

                // The submission time is formatted with the pattern in the GMT+8 zone, whatever
                // the device's zone is.
                String time_ti= TimeUtils.converTime(courseWorkBeans.getCourseWorkStatusBean().getSubmitted_at().toString(), "yyyy年MM月dd日 HH:mm:ss", TimeZone.getTimeZone("GMT+8"));
                tv_work_time.setText(time_ti);


            }else if (push_type.equals("expired")){
                tv_work_state.setText(mContext.getString(R.string.course_detail_textview_expired));
                tv_work_state.setBackgroundResource(R.drawable.course_icon_past);
                // The expired branch hides the bottom bar but leaves the editor's visibility as
                // the layout sets it, and shows the overdue block.
                ll_bottom_layout.setVisibility(View.GONE);
                linear_outtime.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initTopBar() {
        topBarLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_00000000));
        topBarLayout.addLeftBackImageButton().setOnClickListener(v -> onBackClick());
        topBarLayout.addLeftBackImageButton().setOnClickListener(v -> onBackClick());
        topBarLayout.setTitleGravity(Gravity.CENTER);
        topBarLayout.setBottomDividerAlpha(0);

    }
    /**
     * 提交成功
     */
    @Override
    public void commitWorkSuccess(CommitWorkBean commitWorkBean) {
        // The presenter calls this after commitWork succeeds. It mirrors the submitted branch of
        // Processinglogic(), but takes the body and time from the server reply rather than the
        // status bean, so the screen turns into the submitted view without a reload.
        Timber.i("commitWorkBean__%s",commitWorkBean);
        String body=commitWorkBean.getBody();
        // The same pattern and GMT+8 zone as the stored-answer path, so both show the time in the
        // same format.
        String submitted_time= TimeUtils.converTime(commitWorkBean.getSubmitted_at(), "yyyy年MM月dd日 HH:mm:ss", TimeZone.getTimeZone("GMT+8"));
        edit_online.setVisibility(View.GONE);
        ll_bottom_layout.setVisibility(View.GONE);
        relate_online.setVisibility(View.VISIBLE);

        String img_url=accountService.getAvatarUrl();
        ImageLoaderUtils.loadCircleImage(image_icon.getContext(), img_url, image_icon);

        tv_work_state.setText("已完成");
        tv_work_state.setBackgroundResource(R.drawable.course_icon_readier);

        String username=accountService.getUserInfo().getNickname();
        tv_work_nickname.setText(username);
        tv_work_time.setText(submitted_time);
         online_body.setText(body);

    }

    @Override
    public void commitWorkFailed() {

    }

    @Override
    public boolean onBackClick() {
        CommonFragmentPageController.back();
        return true;
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    /**
     * 启动方法
     */
    public static void start(CourseWorkBean courseWorkBean) {
        // With a null bean nothing opens, so this entry point never starts the page without its
        // argument.
        if (null == courseWorkBean) {
            return;
        }
        Bundle bundle = new Bundle();
        // initData reads the bean back under this same key.
        bundle.putSerializable("CourseWorkBean", courseWorkBean);
        CommonFragmentPageController.startFragmentPage("/app/fragment/course/course_detail_online", bundle);
    }

}
