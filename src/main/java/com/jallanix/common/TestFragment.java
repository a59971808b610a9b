/*
 * Shows one TextView built in code, so the fragment needs no layout resource.
 */
package com.jallanix.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 路由测试页（/common/fragment/test）
 */
@Route(path = "/common/fragment/test")
public class TestFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built from the inflater's context and returned unattached. container is not
        // used, so attaching the view is left to the fragment manager.
        TextView textView = new TextView(inflater.getContext());
        textView.setText("测试");
        return textView;
    }
}
