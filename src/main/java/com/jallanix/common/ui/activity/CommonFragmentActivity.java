/*
 * Routed activity that hosts fragment pages in a single container. The extras of the launching
 * intent, and of any later intent delivered to the same instance, go to
 * CommonFragmentPageController, which adds a page or goes back one page. Back presses go to the
 * fragments first, and the activity handles them only when no fragment does.
 */
package com.jallanix.common.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jallanix.common.R;
import com.jallanix.common.R2;

@Route(path = "/common/activity/common")
public class CommonFragmentActivity extends BaseActivity {
    @BindView(R2.id.page_container)
    FrameLayout page_container;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_common;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Only on a fresh start; after recreation the fragment manager restores the existing
        // pages, and showing the page again would add a duplicate.
        if (savedInstanceState == null) {
            showFragmentPage(getIntent().getExtras());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A new intent to an existing instance stacks another page in the same container instead
        // of opening a new activity.
        super.onNewIntent(intent);
        showFragmentPage(intent.getExtras());
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    private void showFragmentPage(Bundle bundle) {
        CommonFragmentPageController.showFragmentPage(this, bundle, page_container.getId());
    }

    @Override
    public void onBackPressed() {
        // The activity's own back behaviour runs only when dispatchBackPress reports that no
        // fragment consumed the press.
        boolean isBackPress = CommonFragmentPageController.handleBackPressed(getSupportFragmentManager());
        if (!isBackPress) {
            super.onBackPressed();
        }
    }
}
