/*
 * Hosts the main screen, which uses the activity_main layout and does no setup in initData.
 */
package com.solbeza.tim.ui.activity;

import android.os.Bundle;

import com.solbeza.tim.R;
import com.solbeza.tim.base.BaseActivity;
import com.solbeza.tim.databinding.ActivityMainBinding;

public class MainActivity extends BaseActivity<ActivityMainBinding> {
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }
}
