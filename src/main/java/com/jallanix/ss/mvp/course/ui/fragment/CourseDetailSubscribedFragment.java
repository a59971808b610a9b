/*
 * Route target for the subscribed course detail. Its only behaviour is the static start(), which
 * opens OfficialAccountsActivity with the course id prefixed by "course_". The lifecycle methods
 * are empty, and initView returns no view.
 */
package com.jallanix.ss.mvp.course.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.solbeza.tim.ui.activity.OfficialAccountsActivity;
import com.jallanix.ss.mvp.course.presenter.CoursePresenter;

@Route(path = "/app/fragment/course/course_detail_subscribed")
public class CourseDetailSubscribedFragment extends BaseFragment<CoursePresenter> {

    public static void start(String originalSourceId) {
        // For an id of 42, the activity receives "course_42" along with the fixed arguments false,
        // true and 1.
        OfficialAccountsActivity.startActivity(false, true, 1, "course_" + originalSourceId);
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }
}
