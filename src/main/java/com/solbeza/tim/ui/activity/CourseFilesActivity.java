package com.solbeza.tim.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solbeza.tim.R;
import com.solbeza.tim.base.BaseActivity;
import com.solbeza.tim.databinding.ActivityCourseFilesBinding;

/**
 * 课程群里发送课程文件：课程id由extra "course_id"传入
 */
public class CourseFilesActivity extends BaseActivity<ActivityCourseFilesBinding> {

    private String courseId;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        courseId = getIntent().getStringExtra("course_id");
        return R.layout.activity_course_files;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mBinding.topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        mBinding.topbar.setTitle("课程文件");
        mBinding.rvFileList.setLayoutManager(new LinearLayoutManager(this));
    }
}
