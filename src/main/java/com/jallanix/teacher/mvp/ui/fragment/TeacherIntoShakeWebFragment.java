/*
 * Shows a web page picked by unit, classroom and lottery ids inside an NDBaseWebView, with a
 * progress bar that tracks the load. The page is reached either through start, which opens it by
 * route path, or through getInstance. Both put the three ids under the keys that initData reads.
 * initData takes the token from accountService, installs the web view listener and then loads the
 * URL built by NDUtils.intoShakeUrl. When the page asks to close, the fragment pops itself the
 * same way a back press does.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.ui.View.NDBaseWebView;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.common.utils.NDUtils;
import com.jallanix.teacher.R;
import com.jallanix.teacher.di.component.DaggerMainComponent;
import com.jallanix.teacher.mvp.contract.MainContract;
import com.jallanix.teacher.mvp.presenter.MainPresenter;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.tencent.smtt.sdk.WebView;

/**
 * start passes this same path string to CommonFragmentPageController.
 */
@Route(path = "/teacher/fragment/action_teacher_shake_web_into")
public class TeacherIntoShakeWebFragment extends BaseFragment<MainPresenter> implements MainContract.View, FragmentUtils.OnBackClickListener {
	@BindView(R.id.webView)
	NDBaseWebView webView;
	@BindView(R.id.rectProgressBar)
	QMUIProgressBar mRectProgressBar; // 进度条
	@Autowired(name = "/login/service/account")
	AccountService accountService;
	private String token;
	private String unitId;
	private String classRoomId;
	private String lotteryId;

	public static TeacherIntoShakeWebFragment getInstance(String unitId, String classRoomId, String lotteryId) {
		Bundle bundle = new Bundle();
		bundle.putString("unit_id", unitId);
		bundle.putString("key_classroom_id", classRoomId);
		bundle.putString("key_lottery_id", lotteryId);
		TeacherIntoShakeWebFragment fragment = new TeacherIntoShakeWebFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void setupFragmentComponent(@NonNull AppComponent appComponent) {
		DaggerMainComponent
				.builder()
				.appComponent(appComponent)
				.view(this)
				.build()
				.inject(this);
		// ARouter fills accountService here. initData reads the token from it, so this has to run
		// first.
		ARouter.getInstance().inject(this);
	}

	@Override
	public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.teacher_fragment_create_shake_web, container, false);
	}

	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		token = accountService.getToken();
		unitId = getArguments().getString("unit_id");
		classRoomId = getArguments().getString("key_classroom_id");
		lotteryId = getArguments().getString("key_lottery_id");
		// The listener is installed before loadData so that the first onPageStarted already shows
		// the progress bar.
		initWebViewListener();
		loadData();
	}

	private void loadData() {
		// The arguments go in the order classroom, unit, token, lottery. When the method returns
		// null, nothing is loaded.
		String url = NDUtils.intoShakeUrl(classRoomId, unitId, token,lotteryId);
		if (url != null) {
			webView.loadUrl(url);
		}
	}

	private void initWebViewListener() {
		webView.setWebViewListener(new NDBaseWebView.BaseWebViewListener() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// These null checks cover callbacks that arrive after unbind has cleared the view
				// fields.
				if (mRectProgressBar != null) {
					mRectProgressBar.setProgress(newProgress);
				}
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				if (mRectProgressBar != null) {
					mRectProgressBar.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				if (mRectProgressBar != null) {
					mRectProgressBar.setVisibility(View.GONE);
				}
			}

			@Override
			public void onCloseShakeWebView(String json) {
				// A close request from the page is handled like a back press, which pops this
				// fragment.
				onBackClick();
			}
		});
	}

	@Override
	public void setData(@Nullable Object data) {
	}

	@Override
	public void showMessage(@NonNull String message) {
		ArmsUtils.snackbarText(message);
	}

	@Override
	public void showLoading() {
		Tip.showLoadingTip(mContext);
	}

	@Override
	public void hideLoading() {
		Tip.hideTip();
	}

	public static void start(String unitId, String classroomId, String lotteryId) {
		// Navigates only when all three ids are non-null. Otherwise the call does nothing, so the
		// page never opens with missing arguments.
		if (unitId != null&&classroomId!=null&&lotteryId!=null) {
			Bundle bundle = new Bundle();
			bundle.putString("unit_id", unitId);
			bundle.putString("key_classroom_id", classroomId);
			bundle.putString("key_lottery_id", lotteryId);
			CommonFragmentPageController.startFragmentPage("/teacher/fragment/action_teacher_shake_web_into", bundle);
		}
	}

	@Override
	public boolean onBackClick() {
		CommonFragmentPageController.back();
		return true;
	}
}
