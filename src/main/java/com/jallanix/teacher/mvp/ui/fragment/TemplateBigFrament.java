/*
 * Shows one template image full-size in a zoomable photo view, with a top bar titled from the page
 * arguments and a bottom bar that applies the template. The static start method packs title, url,
 * style, the screen flag and the position into a Bundle and opens this page through the router
 * path. initData reads the same keys back, loads the image and wires the bottom bar. A tap on the
 * bottom bar acts only when the screen flag was passed as true. It then sends the url and style
 * over the websocket, posts the position on the event bus under the template tag and returns to
 * the previous page.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.jallanix.common.arch.eventbus.EventMessage;
import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.websocket.send.WSMessageSendUtil;
import com.jallanix.teacher.R;
import com.jallanix.teacher.di.component.DaggerMainComponent;
import com.jallanix.teacher.mvp.contract.MainContract;
import com.jallanix.teacher.mvp.model.bean.TeacherBoardEvenbusBean;
import com.jallanix.teacher.mvp.presenter.MainPresenter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.jalrovik.utils.TextUtils;

import uk.co.senab2.photoview2.PhotoView;

/**
 * This path must match the string passed to startFragmentPage in start, or navigation cannot find
 * this page.
 */
@Route(path = "/teacher/fragment/action_teacher_tempalte_big")
public class TemplateBigFrament extends BaseFragment<MainPresenter> implements MainContract.View {
    @BindView(R.id.img_big_phontoview)
    PhotoView mPhotoView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.tv_usening)
    TextView mTvUsening;
    @BindView(R.id.bottom_relative)
    RelativeLayout mBottomRelative;
    /**
     * title, url, style and isScreen are filled from the arguments in initData and are read later
     * by the top bar and the click listener.
     */
    private String title;
    private String url;
    private String style;

    private boolean isScreen;

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Dagger builds the component with this fragment as the view and injects the presenter
        // before any view code runs.
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.teacher_fragment_template_big, container, false);
    }

    private void initTopBar() {
         topbar.addLeftBackImageButton().setOnClickListener(v -> CommonFragmentPageController.back());
         topbar.setTitle(title);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Expects the Bundle built by start. getArguments is null when the page is opened without
        // one, and the first read would then throw.
        title = getArguments().getString("title");
        url = getArguments().getString("url");
        style = getArguments().getString("style");
        isScreen = getArguments().getBoolean("isScreen");
        // start stores the position as a boxed Integer under the key "postion", and getInt reads
        // it back. A missing key gives 0. The local is captured by the click listener below.
        int  positon=getArguments().getInt("postion");
        initTopBar();
        // A null or empty url skips loading and leaves the photo view blank.
        if (!TextUtils.isEmpty(url)) {
            ImageLoaderUtils.loadImage(getContext(), url, mPhotoView);
        }
        // Passing the same color for stroke and fill gives a solid yellow label.
        setViewBackground(mTvUsening, "#FEC727", "#FEC727");
        mBottomRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isScreen is false the tap does nothing, so the page stays open.
                if (isScreen) {
                    // The resource is sent first, then the event, and only then does the page go
                    // back. Listeners of the tag therefore get the position while the board update
                    // is already sent.
                    WSMessageSendUtil.setBoardModelResource(url, style);
                    TeacherBoardEvenbusBean  teacherBoardEvenbusBean=new TeacherBoardEvenbusBean();
                    teacherBoardEvenbusBean.setPostion(positon);
                    // Subscribers must use exactly this tag string to receive the position.
                    EventMessage<TeacherBoardEvenbusBean> eventMessage=new EventMessage<>("teacher/msg_teacher_Template", teacherBoardEvenbusBean);
                    EventBusManager.getInstance().post(eventMessage);
                    CommonFragmentPageController.back();
                }

            }
        });
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

   /**
    * type becomes the isScreen argument. Every value goes in through putSerializable, and
    * getString, getBoolean and getInt in initData read the boxed values back.
    */
   public static void  start(String title,String url ,String style, boolean type,int position){
       Bundle bundle=new Bundle();
       bundle.putSerializable("title",title);
       bundle.putSerializable("url",url);
       bundle.putSerializable("style",style);
       bundle.putSerializable("isScreen",type);
       bundle.putSerializable("postion",position);
       CommonFragmentPageController.startFragmentPage("/teacher/fragment/action_teacher_tempalte_big",bundle);
   }




    /**
     * Builds a normal-state background with a 2 radius and a 1-wide border, using the given stroke
     * and fill color strings.
     */
    private void setViewBackground(View view, String stroke, String color) {
        CommonBackground bg_key = new CommonBackground.Builder()
                .stateNormal(new CommonBackground.DrawableBuilder(mContext)
                        .borderRadius(2f)
                        .borderColor(stroke)
                        .borderWidth(1)
                        .solid(color)
                        .build())
                .build();
        view.setBackground(bg_key);
    }

}
