/*
 * Shows one teaching resource, an image or an MP4 video, and lets the main teacher push it to
 * classroom screens over the websocket or end that push. initData reads the bean and status from
 * the arguments, builds the view, and asks the presenter for the class messages; the success
 * callback marks the resource as already pushed when its URL is on screen. Tapping the push button
 * opens a fan menu of four screen choices, a choice sends the resource through select_spilt, and a
 * later long press sends the control-back message for the stored screen id. The fields
 * ispost_resourse, screens and isMenuOpen carry this state between the click handlers, the
 * animation listeners and the sticky event handler.
 */
package com.jallanix.teacher.mvp.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JzvdStd;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jallanix.common.arch.eventbus.EventMessage;
import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.bean.DateTypeBean;
import com.jallanix.common.tools.learningEnvCheck.LearningEnvChecker;
import com.jallanix.common.ui.CommonBackground;
import com.jallanix.common.ui.activity.CommonFragmentPageController;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.FragmentUtils;
import com.jallanix.common.utils.ResourceTypeUtils;
import com.jallanix.common.utils.Utils;
import com.jallanix.common.websocket.bean.WSMessage;
import com.jallanix.common.websocket.send.WSMessageSendUtil;
import com.jallanix.teacher.R;
import com.jallanix.teacher.di.component.DaggerMainComponent;
import com.jallanix.teacher.mvp.contract.MainContract;
import com.jallanix.teacher.mvp.model.bean.TeacherGetMessageBean;
import com.jallanix.teacher.mvp.model.bean.TeacherRescourceSenceAndCloudBean;
import com.jallanix.teacher.mvp.presenter.MainPresenter;
import com.jallanix.teacher.util.TeacherManager;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * The route path is the same string that start() passes to the page controller, so the two must
 * change together.
 */
@Route(path = "/teacher/fragment/action_teacher_rescource_details_img_video")
public class TeacherRescourceDetailsImgOrVideoFragment extends BaseFragment<MainPresenter> implements MainContract.View, FragmentUtils.OnBackClickListener,
							View.OnClickListener {
	/**
	 * True while the resource is shown on a screen; it blocks the menu on a short tap and enables
	 * the end-screen dialog on a long press.
	 */
	private boolean ispost_resourse = false;
	private boolean isteacher;
	private String status;
	private String tolowsubstring;
	private String filepath;
	@Autowired(name = "/login/service/account")
	AccountService accountService;
	/**
	 * Screen id of the current push, either "0" to "3" from select_spilt or the sid reported by
	 * the server or a sync event; it is sent back when the push ends.
	 */
	private String screens;
	private String uid;
	private String controlDomain;
	private String unit_id;
	private View view;
	/**
	 * Filled in initRescouceDetails in the order all, one, two, three; a button's index in this
	 * list sets its angle in both fan animations.
	 */
	private List<TextView> textViews = new ArrayList<>();
	private String token;
	private TeacherManager teacherManager = TeacherManager.getInstance();

	@BindView(R.id.relative_two)
	RelativeLayout relative_two;

	@BindView(R.id.icon_turn_left)
	ImageView icon_turn_left;

	@BindView(R.id.icon_turn_right)
	ImageView icon_turn_right;

	@BindView(R.id.text_push)
	TextView text_push;

	@BindView(R.id.text_all)
	TextView text_all;

	@BindView(R.id.text_one)
	TextView text_one;

	@BindView(R.id.text_two)
	TextView text_two;

	@BindView(R.id.text_three)
	TextView text_three;

	@BindView(R.id.image_image)
	ImageView image_image;

	@BindView(R.id.topbar_layout)
	QMUITopBarLayout topBarLayout;

	@BindView(R.id.video_playing)
	JzvdStd video_playing;

	@BindView(R.id.button_relative)
	RelativeLayout button_relative;

	/**
	 * Packs the bean and status under the keys initData reads back, and a null bean opens nothing.
	 * The status goes in as a Serializable and comes back through getString, which works because
	 * it is a String.
	 */
	public static void start(TeacherRescourceSenceAndCloudBean senceAndCloudBean, String status) {
		if (senceAndCloudBean == null) {
			return;
		}
		Bundle bundle = new Bundle();
		bundle.putSerializable("SenceAndCloudBean", senceAndCloudBean);
		bundle.putSerializable("key_data_status", status);
		CommonFragmentPageController.startFragmentPage("/teacher/fragment/action_teacher_rescource_details_img_video", bundle);
	}

	@Override
	public void setupFragmentComponent(@NonNull AppComponent appComponent) {
		DaggerMainComponent.builder()
				.appComponent(appComponent)
				.view(this)
				.build()
				.inject(this);
		// Fills accountService through the matching $$ARouter$$Autowired class; initData reads the
		// token and user id from it, so this must run first.
		ARouter.getInstance().inject(this);
	}

	@Override
	public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.teacher_fragment_rescource_img_detalis, container, false);
	}

	/**
	 * unit_id stays null when the bean has none, and then no class-message request is sent.
	 */
	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		senceAndCloudBean = (TeacherRescourceSenceAndCloudBean) getArguments().getSerializable("SenceAndCloudBean");
		if (!TextUtils.isEmpty(senceAndCloudBean.getUnit_id())) {
			unit_id = senceAndCloudBean.getUnit_id();
		}
		status = getArguments().getString("key_data_status");
		controlDomain = LearningEnvChecker.getLocalServerInfo().getControlDomain();
		token = accountService.getToken();
		isteacher = teacherManager.isMainTeacher();
		uid = accountService.getUserInfo().getUid();
		Timber.i("senceAndCloudBean---" + senceAndCloudBean);

		initTopBar();
		initRescouceDetails();
		// Without a unit id the server check is skipped, so only the status argument can mark the
		// resource as already pushed.
		if (!TextUtils.isEmpty(unit_id)) {
			mPresenter.getClassMessage(unit_id, token);
		}
		if (!TextUtils.isEmpty(status)) {
			// "key_screen" opens the page for a resource that is already on screen: the arrows
			// show, the label becomes the long-press hint, and the pushed flag is set.
			if (TextUtils.equals(status, "key_screen")) {
				icon_turn_left.setVisibility(View.VISIBLE);
				icon_turn_right.setVisibility(View.VISIBLE);
				text_push.setText(getString(R.string.teacher_rescource_long_press_to_remove));
				ispost_resourse = true;
			}
		}
	}

	/**
	 * Gives a view a rounded background with a 1-unit border. Colors are hex strings, and
	 * "#80F9BA00" is "#F9BA00" with an alpha byte of 80.
	 */
	private void setViewBackground(View text, String strokeColor, String solidColor) {
		Drawable drawable = new CommonBackground.Builder().stateNormal(
				new CommonBackground.DrawableBuilder(mContext)
						.borderRadius(200)
						.borderColor(strokeColor)
						.borderWidth(1)
						.solid(solidColor)
						.build()
		).build();
		text.setBackground(drawable);
	}

	private void initRescouceDetails() {
		textViews.add(text_all);
		textViews.add(text_one);
		textViews.add(text_two);
		textViews.add(text_three);

		setViewBackground(text_push, "#F9BA00", "#F9BA00");
		setViewBackground(text_all, "#80F9BA00", "#80F9BA00");
		setViewBackground(text_one, "#80F9BA00", "#80F9BA00");
		setViewBackground(text_two, "#80F9BA00", "#80F9BA00");
		setViewBackground(text_three, "#80F9BA00", "#80F9BA00");

		// Returning true consumes the long press, so no click follows it; returning false when
		// nothing is pushed lets the normal tap handling in onClick run.
		text_push.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View view) {
				if (ispost_resourse) {
					new QMUIDialog.MessageDialogBuilder(getActivity())
							.setTitle(R.string.teacher_tip)
							.setMessage(R.string.teacher_are_you_sure_you_want_to_end_the_screen)
							.addAction(R.string.teacher_cancel, new QMUIDialogAction.ActionListener() {
								@Override
								public void onClick(QMUIDialog dialog, int index) {
									dialog.dismiss();
								}
							})
							.addAction(R.string.teacher_ok, new QMUIDialogAction.ActionListener() {
								@Override
								public void onClick(QMUIDialog dialog, int index) {
									icon_turn_left.setVisibility(View.INVISIBLE);
									icon_turn_right.setVisibility(View.INVISIBLE);
									text_push.setText(getString(R.string.teacher_rescource_screening));
									ispost_resourse = false;
									// screens still holds the id used for the push, so the
									// control-back message targets that same screen.
									WSMessageSendUtil.sendControlBack(screens);
									dialog.dismiss();
								}
							})
							.create(com.qmuiteam.qmui.R.style.QMUI_Dialog).show();

					return true;
				}
				return false;
			}
		});
		filepath = senceAndCloudBean.getFilepath();
		// Gives the lower-cased extension with its dot, e.g. "lesson/Clip.MP4" yields ".mp4".
		tolowsubstring = filepath.substring(filepath.lastIndexOf("."), filepath.length()).toLowerCase();
		DateTypeBean dateTypeBean = ResourceTypeUtils.DateType(filepath);
		// Images are detected by ResourceTypeUtils on the path, but video only by the ".mp4"
		// extension; any other type leaves both views as the layout set them.
		if (dateTypeBean.getUseType() == ResourceTypeUtils.ResourceUsedType.PICTURE) {
			Log.i(TAG, "jpg: " + tolowsubstring);
			image_image.setVisibility(View.VISIBLE);
			video_playing.setVisibility(View.GONE);
			ImageLoaderUtils.loadRadiusImage(mContext, filepath, 2, image_image);
		} else if (tolowsubstring.equals(".mp4")) {
			Log.i(TAG, "mp4: " + tolowsubstring);
			video_playing.setVisibility(View.VISIBLE);
			image_image.setVisibility(View.GONE);
			video_playing.setUp(filepath, "");
		}
	}

	@OnClick({R.id.text_push, R.id.text_one, R.id.text_two, R.id.text_three, R.id.text_all, R.id.icon_turn_left, R.id.icon_turn_right})
	@Override
	public void onClick(View v) {
		int id = v.getId();
		// The tap toggles the menu only when the class has started, the user is the main teacher,
		// the bean has a file path and nothing is pushed yet.
		if (id == R.id.text_push) {
			if (teacherManager.isUnitStart()) {
				if (isteacher) {
					if (senceAndCloudBean.getFilepath() != null) {
						if (!ispost_resourse) {
							// isMenuOpen turns true only when an open animation ends, so a tap
							// during the animation still counts as closed.
							if (!isMenuOpen) {
								showOpenAnim(100);
								button_relative.setBackgroundResource(R.color.teacher_50000000);
								relative_two.setBackgroundResource(R.color.teacher_9A9A9A);
							} else {
								showCloseAnim(100);
								button_relative.setBackgroundResource(R.color.teacher_00FFFFFF);
								relative_two.setBackgroundResource(R.color.public_white);
								text_push.setText(getString(R.string.teacher_rescource_screening));
							}
						}
					} else {
						Toast.makeText(mContext,
								getString(R.string.teacher_rescource_no_push), Toast.LENGTH_SHORT).show();
					}
				} else {
					Tip.showFailureTip(mContext, getString(R.string.teacher_please_switch_speakers));
				}
			} else {
				Tip.showFailureTip(mContext, getString(R.string.teacher_please_start_class));

			}
		} else if (id == R.id.text_one) {
			// The flag is set before the message is sent, so the next short tap no longer opens
			// the menu and a long press offers to end the push.
			ispost_resourse = true;
			if (isMenuOpen) {
				showCloseAnim(100);
				backgroyund();
			}
			select_spilt("1");
		} else if (id == R.id.text_two) {
			ispost_resourse = true;
			if (isMenuOpen) {
				showCloseAnim(100);
				backgroyund();
			}
			select_spilt("2");
		} else if (id == R.id.text_three) {
			ispost_resourse = true;
			if (isMenuOpen) {
				showCloseAnim(100);
				backgroyund();
			}
			select_spilt("3");
		} else if (id == R.id.text_all) {
			ispost_resourse = true;
			if (isMenuOpen) {
				showCloseAnim(100);
				backgroyund();
			}
			select_spilt("0");
		} else if (id == R.id.icon_turn_left) {
			Tip.showFailureTip(mContext, getString(R.string.teacher_no_more));
		} else if (id == R.id.icon_turn_right) {
			Tip.showFailureTip(mContext, getString(R.string.teacher_no_more));
		}
	}

	/**
	 * Stores the split string as screens and then sends the resource description. Type and suffix
	 * come from the title, not the file path. The URL is built from the local control domain: for
	 * example, uid "u1", courseware id "c9" and suffix "mp4" give controlDomain +
	 * "file/0/u1/c9/source.mp4".
	 */
	private void select_spilt(String split) {
		screens = split;
		String courseware_id = senceAndCloudBean.getCourseware_id();
		String encrypt = senceAndCloudBean.getEncrypt();
		DateTypeBean dateTypeBean = ResourceTypeUtils.DateType(senceAndCloudBean.getTitle());
		String r_type = dateTypeBean.getPostType() + "";
		String suffix = dateTypeBean.getSuffix();
		String r_url = controlDomain + "file/0/" + uid + "/" + courseware_id + "/" + "source" + "." + suffix;
		Timber.i("NDWebsocketPackageSendMessageUtil: " + courseware_id + "---" + r_type + "----"
				+ r_url);
		// Cloud resources send their courseware id and encrypt value, while local ones send "-1"
		// and an empty encrypt value.
		if (senceAndCloudBean.getSource() == TeacherRescourceSenceAndCloudBean.ResourceSource.CLOUD) {
			//云资源
			WSMessageSendUtil.sendScreeningResource(split, courseware_id,
					r_type, "", r_url, encrypt);
		} else {
			//本地资源
			WSMessageSendUtil.sendScreeningResource(split, "-1",
					r_type, "", r_url, "");
		}
	}

	@Override
	public void setData(@Nullable Object data) {

	}


	/**
	 * Sticky, so the last matching event posted before registration is still delivered; it runs on
	 * the main thread.
	 */
	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void onEventMessage(EventMessage message) {
		final String tag = message.getTag();
		if ("teacher/msg_data_sync_resource_start".equals(tag)) {
			WSMessage.ScnModel scnM = (WSMessage.ScnModel) message.getData();
			// 需要根据 courseware_id 判断
			if (TextUtils.equals(scnM.getRid(), senceAndCloudBean.getCourseware_id())) {
				// Takes the sender's screen id so that a later long press ends the push on that
				// screen.
				screens = scnM.getSid();
				// This updates the UI and marks the resource as pushed.
				syncResource();
			} else {
				//当云资源不存在courseware_id就需要另外解决这个问题
				if (TextUtils.equals(scnM.getUrl(), senceAndCloudBean.getFilepath())) {
					screens = scnM.getSid();
					syncResource();
				}
			}
		}
	}

	/**
	 * Walks each list entry whose message kind is "res" and each ResourceCore screen entry inside
	 * it. A URL equal to this file path marks the resource as pushed, and when several entries
	 * match, the last one's sid ends up in screens.
	 */
	@Override
	public void onGetClassMessageSuccess(TeacherGetMessageBean bean) {
		if (bean.getList() != null) {
			List<TeacherGetMessageBean.ListBean> list = bean.getList();
			for (int listSize = 0; listSize < list.size(); listSize++) {
				if (TextUtils.equals(list.get(listSize).getMsg().getMn(), "res")) {
					List<TeacherGetMessageBean.ListBean.MsgBean.ScnBean> beanScn = list.get(listSize).getMsg().getScn();
					for (int ScnSize = 0; ScnSize < beanScn.size(); ScnSize++) {
						if (TextUtils.equals(beanScn.get(ScnSize).getProjectname(), "ResourceCore")) {
							String url = beanScn.get(ScnSize).getUrl();
							if (TextUtils.equals(senceAndCloudBean.getFilepath(), url)) {
								icon_turn_left.setVisibility(View.VISIBLE);
								icon_turn_right.setVisibility(View.VISIBLE);
								text_push.setText(getString(R.string.teacher_rescource_long_press_to_remove));
								ispost_resourse = true;
								screens = beanScn.get(ScnSize).getSid();
							}
						}
					}
				}
			}
		}
	}

	@Override
	public void onGetClassMessageFailed(BaseResponse response) {
		// An empty server message falls back to the generic retry text.
		if (TextUtils.isEmpty(response.getErrmsg())) {
			Tip.showFailureTip(mContext, getString(R.string.teacher_request_failed_please_try_again));
		} else {
			Tip.showFailureTip(mContext, response.getErrmsg());
		}
	}

	/**
	 * Applies the same pushed-state update as the "key_screen" path, posted to the UI thread.
	 */
	private void syncResource() {
		Utils.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				text_push.setText(getString(R.string.teacher_rescource_long_press_to_remove));
				icon_turn_left.setVisibility(View.VISIBLE);
				icon_turn_right.setVisibility(View.VISIBLE);
				ispost_resourse = true;
			}
		});
	}

	private void initTopBar() {
		topBarLayout.addLeftBackImageButton().setOnClickListener(v -> onBackClick());
		topBarLayout.setTitle(senceAndCloudBean.getTitle());
	}

	private TeacherRescourceSenceAndCloudBean senceAndCloudBean;

	@Override
	public boolean onBackClick() {
		CommonFragmentPageController.back();
		return true;
	}

	@Override
	public void showMessage(@NonNull String message) {
		ArmsUtils.snackbarText(message);
	}

	// 按钮关闭
	private void backgroyund() {
		// Restores the closed-menu colors and, unlike the close path in onClick, shows the
		// long-press hint, because a screen has just been chosen.
		button_relative.setBackgroundResource(R.color.teacher_00FFFFFF);
		relative_two.setBackgroundResource(R.color.public_white);
		text_push.setText(getString(R.string.teacher_rescource_long_press_to_remove));
		icon_turn_left.setVisibility(View.VISIBLE);
		icon_turn_right.setVisibility(View.VISIBLE);
	}

	//打开动画
	private boolean isMenuOpen = false;

	/**
	 * The radius is in dp and is converted by dip2px. Each button moves from 15% of its offset to
	 * the full offset while fading in; for example, an x offset of 200 px travels from 30 to 200.
	 */
	private void showOpenAnim(int radius) {
		text_push.setText("×");
		text_all.setVisibility(View.VISIBLE);
		text_one.setVisibility(View.VISIBLE);
		text_two.setVisibility(View.VISIBLE);
		text_three.setVisibility(View.VISIBLE);
		for (int i = 0; i < textViews.size(); i++) {
			AnimatorSet set = new AnimatorSet();
			double degree = (i + 1) / 3.5 * Math.PI + 49.6;
			double x = -Math.cos(degree) * dip2px(radius);
			double y = -Math.sin(degree) * dip2px(radius);
			Log.i(TAG, "-------" + x + "----" + y);
			ObjectAnimator ot1 = ObjectAnimator.ofFloat(textViews.get(i), "translationX", (float) (x * 0.15), (float) x);
			ObjectAnimator ot2 = ObjectAnimator.ofFloat(textViews.get(i), "translationY", (float) (y * 0.15), (float) y);
			ObjectAnimator ot3 = ObjectAnimator.ofFloat(textViews.get(i), "alpha", 0f, 1).setDuration(2000);
			set.playTogether(ot1, ot2, ot3);
			set.setInterpolator(new BounceInterpolator());
			// AnimatorSet.setDuration applies to every child, so translation and fade all run for
			// 500 ms, after a 100 ms delay.
			set.setDuration(500).setStartDelay(100);
			set.start();
			set.addListener(new Animator.AnimatorListener() {
				@Override
				public void onAnimationStart(Animator animation) {
				}

				@Override
				public void onAnimationEnd(Animator animation) {
					// Each of the four sets writes the flag when it ends, so it turns true as soon
					// as the first set finishes.
					isMenuOpen = true;
				}

				@Override
				public void onAnimationCancel(Animator animation) {

				}

				@Override
				public void onAnimationRepeat(Animator animation) {

				}
			});
		}
		// 给主按钮加上旋转动画
		ObjectAnimator rotation = ObjectAnimator.ofFloat(text_push, "rotation", 0f, 0f).setDuration(300);
		rotation.setInterpolator(new BounceInterpolator());
		rotation.start();
	}

	/*
	 * 关闭动画
	 */
	private void showCloseAnim(int radius) {
		// Reverses showOpenAnim: the same angles, moving from the full offset back to 15% while
		// fading out, with no delay and no bounce.
		for (int i = 0; i < textViews.size(); i++) {
			AnimatorSet set = new AnimatorSet();
			double degree = (i + 1) / 3.5 * Math.PI + 49.6;
			double x = -Math.cos(degree) * dip2px(radius);
			double y = -Math.sin(degree) * dip2px(radius);
			ObjectAnimator ot1 = ObjectAnimator.ofFloat(textViews.get(i), "translationX", (float) x, (float) (x * 0.15));
			ObjectAnimator ot2 = ObjectAnimator.ofFloat(textViews.get(i), "translationY", (float) y, (float) (y * 0.15));
			ObjectAnimator ot3 = ObjectAnimator.ofFloat(textViews.get(i), "alpha", 1f, 0f).setDuration(2000);
			set.playTogether(ot1, ot2, ot3);
			set.setDuration(500);
			set.start();
			set.addListener(new Animator.AnimatorListener() {
				@Override
				public void onAnimationStart(Animator animation) {

				}

				@Override
				public void onAnimationEnd(Animator animation) {
					// The buttons are hidden only once an animation finishes, and isMenuOpen
					// returns to false at the same moment.
					text_all.setVisibility(View.GONE);
					text_one.setVisibility(View.GONE);
					text_two.setVisibility(View.GONE);
					text_three.setVisibility(View.GONE);
					isMenuOpen = false;
				}

				@Override
				public void onAnimationCancel(Animator animation) {

				}

				@Override
				public void onAnimationRepeat(Animator animation) {

				}
			});
		}
	}

	/**
	 * Converts dp to pixels, rounded to nearest by adding 0.5 before truncating: at density 1.5,
	 * 100 gives 150.5, which becomes 150; at 2.0 it gives 200.
	 */
	private int dip2px(int amin) {
		final float scale = getResources().getDisplayMetrics().density;
		return (int) (amin * scale + 0.5f);
	}
}
