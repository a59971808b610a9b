/*
 * Looks up another user by mobile number and opens that user's profile. The search key on the
 * input field checks the number, then searchFromPhone asks the backend through CommonNetWork for
 * the matching uid. That uid, prefixed with "ndm_", becomes the IM identifier. The profile comes
 * from the IM SDK's local data when present and is otherwise fetched from the server, and either
 * way UserInfoActivity opens with the self flag false.
 */
package com.solbeza.tim.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.solbeza.tim.R;
import com.solbeza.tim.base.BaseActivity;
import com.solbeza.tim.databinding.ActivitySerchFriendLayoutBinding;
import com.jallanix.common.TencentImInterface;
import com.jallanix.common.bean.BaseResponse;
import com.jallanix.common.bean.CheckUserInfoBean;
import com.jallanix.common.presenter.CommonNetWork;
import com.jallanix.common.ui.tips.Tip;
import com.jallanix.common.utils.RegexUtils;
import com.socks.library.KLog;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class SearchActivity extends BaseActivity<ActivitySerchFriendLayoutBinding> {

    /**
     * Starts this screen with an empty Bundle, since it reads no extras.
     */
    public static void startActivity() {
        ActivityUtils.startActivity(new Bundle(), SearchActivity.class);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_serch_friend_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mBinding.returnUppage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //搜索栏输入监听
        mBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a lookup, and other editor actions
                // are ignored.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Timber.i("开始搜索:" + v.getText().toString().trim());
                    String phoneNumber = v.getText().toString().trim();

                    // Input that is not an exact mobile number shows a failure tip and makes no
                    // network call.
                    if (RegexUtils.isMobileExact(phoneNumber)) {
                        searchFromPhone(phoneNumber);
                    } else {
                        Tip.showFailureTip(mContext, getString(R.string.home_enter_phone_number));
                    }

                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // for it still runs.
                return false;
            }
        });
    }

    private void searchFromPhone(String phone) {
        // Each search builds its own CommonNetWork instance and callback.
        CommonNetWork comm = new CommonNetWork(this);
        comm.netGetUidFromPhoneNumber(phone);
        comm.setCallback(new TencentImInterface() {
            @Override
            public void onGetUidFromPhoneNumberSuccess(BaseResponse<CheckUserInfoBean> checkUserInfoBeanBaseResponse) {
                Timber.i("请求成功 " + checkUserInfoBeanBaseResponse.getData().getUid());

                // IM identifiers are the backend uid with the "ndm_" prefix; for example, uid 1024
                // becomes ndm_1024.
                String strUid = "ndm_" + checkUserInfoBeanBaseResponse.getData().getUid();
                // A non-null profile already held by the SDK skips the network request below.
                TIMUserProfile timUserProfile = TIMFriendshipManager.getInstance().queryUserProfile(strUid);
                //本地有数据
                if (timUserProfile != null) {
                    UserInfoActivity.startActivity(timUserProfile.getIdentifier(), false);
                    return;
                }

                //网络获取用户资料
                TIMFriendshipManager.getInstance().getUsersProfile(Collections.singletonList(strUid), true, new TIMValueCallBack<List<TIMUserProfile>>() {
                    @Override
                    public void onError(int code, String desc) {
                        KLog.e("getUsersProfile failed: " + code + " desc");
                    }

                    @Override
                    public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                        // Only one identifier was requested, so the first returned profile is the
                        // searched user.
                        UserInfoActivity.startActivity(timUserProfiles.get(0).getIdentifier(), false);
                    }
                });

            }

            @Override
            public void onGetUidFromPhoneNumberFailed() {
                // A failed uid lookup is only logged, and nothing is shown to the user.
                Timber.i("请求失败 ");
            }
        });


    }
}
