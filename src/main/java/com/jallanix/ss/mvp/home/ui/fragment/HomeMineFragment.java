/*
 * Builds an account tab: a pull-to-refresh list of six fixed rows under a header showing the
 * user's nickname, phone and avatar. On setup, initData reads the token, inflates the header,
 * fills it from cached user info and asks for the wallet balance. The balance reply, or a "0.00"
 * fallback, goes to packageData, which rebuilds the rows and calls initList to attach the adapter,
 * header, click handler and divider decoration. Pull-to-refresh and a user-info-modified event
 * both refetch user info and redraw only the header, while header and row taps open other screens
 * and the clear-cache row empties the disk cache after a confirmation dialog.
 */
package com.jallanix.ss.mvp.home.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jallanix.common.arch.eventbus.EventMessage;
import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.arch.service.AccountService;
import com.jallanix.common.bean.UserInfo;
import com.jallanix.common.callback.FetchUserInfoCallback;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.utils.FileUtils;
import com.jallanix.common.utils.NDFileUtils;
import com.jallanix.common.utils.NDUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.di.component.DaggerHomeComponent;
import com.jallanix.ss.mvp.home.contract.HomeContract;
import com.jallanix.ss.mvp.home.presenter.HomePresenter;
import com.jallanix.ss.mvp.home.ui.adapter.MineFragmentAdapter;
import com.jallanix.ss.mvp.usercenter.model.bean.UserWalletBalanceBean;
import com.jallanix.ss.mvp.usercenter.ui.activity.LocalFileActivity;
import com.jallanix.ss.mvp.usercenter.ui.fragment.MineCodeFragment;
import com.jallanix.ss.mvp.usercenter.ui.fragment.MineEvaluateFragment;
import com.jallanix.ss.mvp.usercenter.ui.fragment.MineOrderFragment;
import com.jallanix.ss.mvp.usercenter.ui.fragment.MineSettingFragment;
import com.jallanix.ss.mvp.usercenter.ui.fragment.MineStudyRecordFragment;
import com.jallanix.ss.mvp.usercenter.ui.fragment.ModifyMineInfoFragment;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Implements the home contract's view so the presenter can report the wallet balance, and serves
 * as the click listener for the three header buttons.
 */
public class HomeMineFragment extends BaseFragment<HomePresenter> implements HomeContract.View, View.OnClickListener {
    @BindView(R.id.pullRefreshLayout)
    SwipeRefreshLayout pullRefreshLayout;
    @BindView(R.id.rv_mine)
    RecyclerView mRecyclerView;
    private View headerView;

    /**
     * Holds the six rows in display order. packageData clears and refills it, the adapter reads
     * it, and the item click handler and modifyCacheText index into it, so a row's type equals its
     * index.
     */
    private List<MineItemBean> itemBeans = new ArrayList<>();
    private MineFragmentAdapter mListAdapter;
    /**
     * Filled by ARouter.inject in setupFragmentComponent, not by Dagger. initData and the header
     * code read it, so that injection must run first.
     */
    @Autowired(name = "/login/service/account")
    AccountService accountService;
    /**
     * Set in packageData and reused by clearCache, which can only be reached once packageData has
     * built the cache row.
     */
    private String diskCacheDir;
    /**
     * Read once in initData, so a later token change is not seen until initData runs again.
     */
    private String token;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Dagger supplies mPresenter, and the ARouter call right after fills accountService. Both
        // must finish before initData, which uses the service and the presenter.
        DaggerHomeComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_mine, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        token = accountService.getToken();
        // Clearing the field makes initHeaderView inflate a new header and bind its listeners for
        // the current view, instead of returning the previous one.
        headerView = null;
        initHeaderView();
        // The list is built only when this path reaches packageData, either at once or from the
        // presenter's callback. The header is filled on the next line from cached info.
        getWalletBalance();
        setDataToHeaderView(accountService.getUserInfo());
        pullRefreshLayout.setColorSchemeColors(
                Color.parseColor("#1e88e5"),
                Color.parseColor("#43a047"),
                Color.parseColor("#fdd835"));
        pullRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Only user info is refetched here; the balance and the rows stay as they were.
                updateUserInfo();
            }
        });
    }

    /**
     * 查询钱包余额
     */
    private void getWalletBalance() {
        // Without a token or a uid there is nothing to query, so the rows are built at once with a
        // zero balance. Otherwise the list appears only after getWalletBalanceSuccess or
        // getWalletBalanceFailed runs.
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(accountService.getUserInfo().getUid())) {
            packageData("0.00");
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("token", token);
            // member_id is the uid with a "u_" prefix; for example, uid 123 gives "u_123".
            params.put("member_id", "u_" + accountService.getUserInfo().getUid());
            params.put("type", 1);
            mPresenter.getWalletBalance(params);
        }
    }

    /**
     * Both callbacks stop the refresh spinner, but only a success rewrites the header.
     */
    private void updateUserInfo() {
        accountService.fetchUserInfo(new FetchUserInfoCallback() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                pullRefreshLayout.setRefreshing(false);
                setDataToHeaderView(userInfo);
            }

            @Override
            public void onFailed() {
                pullRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        // Only the "app/user_info_modified" tag is handled; any other event message is ignored.
        if (TextUtils.equals(eventMessage.getTag(), "app/user_info_modified")) {
            Timber.i("onEvent , update user info...");
            updateUserInfo();
        }
    }

    @Override
    public void onClick(View v) {
        // The ids belong to the header views wired in initHeaderView; any other id does nothing.
        switch (v.getId()) {
            case R.id.fl_background:
                //个人信息修改
                ModifyMineInfoFragment.start();
                break;
            case R.id.iv_recording:
                //学习档案
                MineStudyRecordFragment.start();
                break;
            case R.id.iv_code:
                //我的二维码
                MineCodeFragment.start();
                break;
        }
    }

    private void setDataToHeaderView(UserInfo userInfo) {
        // Returns early on null info or a null service, leaving the header as it was.
        if (userInfo == null || accountService == null) return;
        String nickName = userInfo.getNickname();
        String label;
        if (TextUtils.isEmpty(userInfo.getSignature())) {
            label = getString(R.string.home_mine_modify_no_your_label);
        } else {
            label = userInfo.getSignature();
        }
        String account = userInfo.getPhone();
        // The avatar URL comes from the account service, not from userInfo, and the 50x50 variant
        // from NDUtils is the one loaded.
        String headerUrl = accountService.getAvatarUrl();
        String newUrl = NDUtils.imageUrl50x50(headerUrl);
        // headerView must already be inflated; initData calls initHeaderView before anything
        // reaches this point.
        TextView tvNickname = headerView.findViewById(R.id.tv_nickname);
        TextView tvAccount = headerView.findViewById(R.id.tv_account);
        ImageView ivHeader = headerView.findViewById(R.id.iv_avatar);

        tvNickname.setText(nickName);
        tvAccount.setText(getString(R.string.home_account_id) + account);
        Context context = ivHeader.getContext();
        // The empty check is on the raw URL, so with no avatar the image view keeps whatever it
        // showed before.
        if (!TextUtils.isEmpty(headerUrl)) {
            ImageLoaderUtils.loadCircleNoCacheImage(context, newUrl, ivHeader);
        }
    }

    /**
     * This inflates the header only once per view setup. Repeated calls return the same view, so its click
     * listeners are bound only once.
     */
    private View initHeaderView() {
        if (headerView == null) {
            // The RecyclerView's parent only supplies layout params because attachToRoot is false.
            // initList attaches the view later as the adapter header.
            headerView = LayoutInflater.from(mContext).inflate(R.layout.fragment_home_mine_header, (ViewGroup) mRecyclerView.getParent(), false);
            RelativeLayout rlBg = headerView.findViewById(R.id.fl_background);
            ImageView ivRecording = headerView.findViewById(R.id.iv_recording);
            ImageView ivCode = headerView.findViewById(R.id.iv_code);
            rlBg.setOnClickListener(this);
            ivRecording.setOnClickListener(this);
            ivCode.setOnClickListener(this);
        }
        return headerView;
    }

    /**
     * Creates the adapter over itemBeans with the header on top, binds it to the recycler view,
     * and installs the row click handler and the divider decoration. It runs each time packageData
     * does.
     */
    private void initList() {
        mListAdapter = new MineFragmentAdapter(R.layout.fragment_home_mineitem, itemBeans);
        mListAdapter.addHeaderView(headerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mListAdapter.bindToRecyclerView(mRecyclerView);
        // Width in pixels of the white block under the icon column.
        int offset52 = QMUIDisplayHelper.dp2px(mContext, 52);
        Paint paint = new Paint();
        int colorF7f7f7 = mContext.getResources().getColor(R.color.color_F7F7F7);
        int colorWhite = mContext.getResources().getColor(R.color.public_white);
        mListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // type equals the row's index in packageData, so 0 to 5 map to order, balance,
                // evaluation, local file, clear cache and setting. The balance row (1) does
                // nothing.
                int type = itemBeans.get(position).getType();
                switch (type) {
                    case 0:
                        // 我的订单
                        MineOrderFragment.start();
                        break;
                    case 1:
                        // 账户余额
                        break;
                    case 2:
                        // 我评价的
                        MineEvaluateFragment.start();
                        break;
                    case 3:
                        // Opens the local file screen with the extra "show_check" set to
                        // "noShowCheck".
                        startActivity(new Intent(mContext, LocalFileActivity.class).putExtra("show_check", "noShowCheck"));
                        break;
                    case 4:
                        // 清除缓存
                        clearCache();
                        break;
                    case 5:
                        MineSettingFragment.start();
                        break;
                }
            }
        });
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            // Reused across draws. onDraw empties it before each getItemOffsets call so that no
            // offset from a previous child carries over.
            private Rect outRect = new Rect();

            @Override
            public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDraw(canvas, parent, state);
                int childCount = parent.getChildCount();
                // The loop stops one short of childCount, so no strip is drawn under the last
                // attached child.
                for (int i = 0; i < childCount - 1; i++) {
                    View child = parent.getChildAt(i);
                    int position = parent.getChildAdapterPosition(child);
                    // Adapter positions 0 and 2 get no drawn strip. getItemOffsets gives them gaps
                    // of 0dp and 10dp, so those gaps show only the background.
                    if (position == 0 || position == 2) {
                        // 这两个位置不画分隔线
                    } else {
                        outRect.setEmpty();
                        // Reuses this decoration's own offsets. For the positions drawn here, top
                        // stays 0 and bottom is 1dp, so the strip runs from the child's bottom
                        // edge to 1dp below it.
                        getItemOffsets(outRect, child, parent, state);
                        int top = outRect.top;
                        int bottom = outRect.bottom;
                        //左侧图标部分
                        float leftX = 0;
                        float rightX = offset52;
                        // Example: if 1dp is 3px and the child's bottom is at 300px, both rects
                        // span y 300 to 303.
                        float topY = child.getBottom() + top;
                        float bottomY = child.getBottom() + bottom;
                        paint.setColor(colorWhite);
                        // The left part, from x 0 to 52dp, is white, so the visible divider starts
                        // after the icon column.
                        canvas.drawRect(leftX, topY, rightX, bottomY, paint);

                        //文字部分，宽度是屏幕的宽度减去padding
                        leftX = offset52;
                        // The right part runs from 52dp to the recycler's width minus its right
                        // padding, in color F7F7F7.
                        rightX = parent.getWidth() - parent.getPaddingRight();
                        topY = child.getBottom() + top;
                        bottomY = child.getBottom() + bottom;
                        paint.setColor(colorF7f7f7);
                        canvas.drawRect(leftX, topY, rightX, bottomY, paint);
                    }
                }
            }

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Sets the gap below each row: 10dp at position 2, none at 0, and 1dp elsewhere.
                // onDraw paints the 1dp gaps.
                int position = parent.getChildAdapterPosition(view);
                if (position == 2) {
                    outRect.bottom = QMUIDisplayHelper.dp2px(parent.getContext(), 10);
                } else if (position == 0) {
                    outRect.bottom = QMUIDisplayHelper.dp2px(parent.getContext(), 0);
                } else {
                    outRect.bottom = QMUIDisplayHelper.dp2px(parent.getContext(), 1);
                }
            }

        });
    }

    /**
     * Row 4 is the clear-cache row. This assumes packageData has filled all six rows and created
     * the adapter.
     */
    private void modifyCacheText(String text) {
        itemBeans.get(4).setSubTitle(text);
        mListAdapter.notifyDataSetChanged();
    }

    /**
     * 拼装数据
     */
    private void packageData(String balance) {
        // 获取缓存目录位置
        diskCacheDir = NDFileUtils.getDiskCacheDir(mContext);
        // The cache size is measured on every rebuild and shown as row 4's subtitle, in whatever
        // string form FileUtils returns.
        String catheSize = FileUtils.getDirSize(diskCacheDir);
        Timber.i("缓存目录：%s-------%s", diskCacheDir, catheSize);
        // titles and icons are parallel arrays of resource ids. They must keep the same length and
        // order, because the loop reads icons[i] for each title.
        int[] titles = {
                R.string.home_mine_item_order,
                R.string.home_mine_item_account_balance,
                R.string.home_mine_item_evaluation,
                R.string.home_mine_item_localfile,
                R.string.home_mine_item_clearcache,
                R.string.home_mine_item_setting
        };
        int[] icons = {
                R.drawable.mine_icon_order,
                R.drawable.mine_icon_wallet,
                R.drawable.main_icon_disscuss,
                R.drawable.mine_icon_file,
                R.drawable.mine_icon_clear_cache,
                R.drawable.mine_icon_setting
        };
        // Clearing first keeps the list at exactly six rows when packageData runs again.
        itemBeans.clear();
        for (int i = 0; i < titles.length; i++) {
            int title = titles[i];
            int icon = icons[i];
            MineItemBean itemBean = new MineItemBean();
            itemBean.setTitle(title);
            itemBean.setIcon(icon);
            // The index also serves as the type that the click handler switches on.
            itemBean.setType(i);
            // Row 1 shows the balance with a "元" suffix (for example, "0.00" becomes "0.00元") and
            // row 4 shows the cache size. Both drop the arrow; the other rows show an arrow and no
            // subtitle.
            if (i == 1) {
                itemBean.setShowSubTitle(true);
                itemBean.setShowArrow(false);
                itemBean.setSubTitle(balance + "元");
            } else if (i == 4) {
                itemBean.setShowSubTitle(true);
                itemBean.setShowArrow(false);
                itemBean.setSubTitle(catheSize);
            } else {
                itemBean.setShowSubTitle(false);
                itemBean.setShowArrow(true);
            }
            itemBean.setShowIcon(true);
            itemBean.setShowSubIcon(false);
            itemBeans.add(itemBean);
        }
        initList();
    }

    /**
     * 清除缓存
     */
    private void clearCache() {
        // The dialog has two actions. Cancel only dismisses it; confirm, styled as negative,
        // empties diskCacheDir, measures the folder again and writes that size into row 4.
        new QMUIDialog.MessageDialogBuilder(getActivity())
                .setTitle(getString(R.string.home_mine_dialog_clear_cache_title))
                .setMessage(getString(R.string.home_mine_dialog_clear_cache_message))
                .addAction(getString(R.string.home_mine_dialog_clear_cache_cancel), new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0, getString(R.string.home_mine_dialog_clear_cache_confirm), QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        //清除缓存
                        boolean result1 = FileUtils.deleteAllInDir(diskCacheDir);
                        String catheSize2 = FileUtils.getDirSize(diskCacheDir);
                        Timber.i("缓存目录2：%s-------%s:", result1, catheSize2);
                        modifyCacheText(catheSize2);
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void getWalletBalanceSuccess(UserWalletBalanceBean[] userWalletBalanceBeans) {
        // Only the first element's balance is used. A null or empty array, or an empty balance
        // string, falls back to "0.00" so the list still gets built.
        if (userWalletBalanceBeans != null && userWalletBalanceBeans.length > 0) {
            String balance = userWalletBalanceBeans[0].getBalance();
            if (!TextUtils.isEmpty(balance)) {
                packageData(balance);
            } else {
                packageData("0.00");
            }
        } else {
            packageData("0.00");
        }
    }

    @Override
    public void getWalletBalanceFailed() {
        // A failed request still builds the rows, with a zero balance.
        packageData("0.00");
    }

    /**
     * One list row. packageData sets title and icon to string and drawable resource ids, sets the
     * show flags per row, and sets type to the row's index for the click handler.
     */
    public static class MineItemBean {
        /**
         * title : string
         * icon : int
         * showIcon : bool
         * type : int
         * showSubTitle : bool
         * subTitle : string
         * showSubIcon : bool
         * subIcon : int
         * subIconUrl : string
         * showArrow : bool
         */

        private int title;
        private int icon;
        private boolean showIcon;
        private int type;
        private boolean showSubTitle;
        private String subTitle;
        private boolean showSubIcon;
        private int subIcon;
        private String subIconUrl;
        private boolean showArrow;

        public int getTitle() {
            return title;
        }

        public void setTitle(int title) {
            this.title = title;
        }

        public int getIcon() {
            return icon;
        }

        public void setIcon(int icon) {
            this.icon = icon;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public boolean isShowIcon() {
            return showIcon;
        }

        public void setShowIcon(boolean showIcon) {
            this.showIcon = showIcon;
        }

        public boolean isShowSubTitle() {
            return showSubTitle;
        }

        public void setShowSubTitle(boolean showSubTitle) {
            this.showSubTitle = showSubTitle;
        }

        public boolean isShowSubIcon() {
            return showSubIcon;
        }

        public void setShowSubIcon(boolean showSubIcon) {
            this.showSubIcon = showSubIcon;
        }

        public boolean isShowArrow() {
            return showArrow;
        }

        public void setShowArrow(boolean showArrow) {
            this.showArrow = showArrow;
        }

        public String getSubIconUrl() {
            return subIconUrl;
        }

        public void setSubIconUrl(String subIconUrl) {
            this.subIconUrl = subIconUrl;
        }

        public int getSubIcon() {
            return subIcon;
        }

        public void setSubIcon(int subIcon) {
            this.subIcon = subIcon;
        }
    }
}
