/*
 * Lists pending friend requests fetched through TIMHelper and shows an empty-state placeholder
 * when there are none. initData wires the click listener, prepares the placeholder and attaches
 * the adapter to mList. onResume then reloads the requests each time the screen becomes visible.
 * The adapter and the network callback share mList, which is refilled in place rather than
 * replaced.
 */
package com.solbeza.tim.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solbeza.tim.R;
import com.solbeza.tim.base.BaseActivity;
import com.solbeza.tim.databinding.ActivityNewFriendBinding;
import com.solbeza.tim.ui.adapter.NewFriendListAdapter;
import com.solbeza.tim.util.TIMHelper;
import com.jallanix.common.utils.fastempty.FEmptyViewUtils;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriendPendencyItem;
import com.tencent.imsdk.friendship.TIMFriendPendencyResponse;

import java.util.ArrayList;
import java.util.List;

public class NewFriendActivity extends BaseActivity<ActivityNewFriendBinding> implements View.OnClickListener {

    /**
     * Handed to the adapter at creation and refilled in place by initPendency.
     */
    private List<TIMFriendPendencyItem> mList = new ArrayList<>();
    private NewFriendListAdapter mAdapter;

    /**
     * Starts this screen from any Context with no extras.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, NewFriendActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_new_friend;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mBinding.setClickListener(this);
        initEmptyView();
        mAdapter = new NewFriendListAdapter(this, mList);
        mBinding.newFriendList.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.newFriendList.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so the list is refreshed each time the user returns to this
        // screen.
        initPendency();
    }

    private void initPendency() {
        TIMHelper.getInstance().getPendencyList(true,
                new TIMValueCallBack<TIMFriendPendencyResponse>() {
                    @Override
                    public void onError(int i, String s) {
                        // On failure the placeholder is shown again, and whatever mList already
                        // held is left as it was.
                        initEmptyView();
                    }

                    @Override
                    public void onSuccess(TIMFriendPendencyResponse timFriendPendencyResponse) {
                        // A null item list leaves both the list and the current view state
                        // untouched.
                        if (timFriendPendencyResponse.getItems() != null) {
                            mList.clear();
                            mList.addAll(timFriendPendencyResponse.getItems());
                            mAdapter.notifyDataSetChanged();
                            // After the refill, a non-empty result hides the placeholder and an
                            // empty one shows it. For example, 0 items shows layout_empty and 2
                            // items dismisses it.
                            if (timFriendPendencyResponse.getItems().size() > 0) {
                                mBinding.emptyLayout.dismissEmptyView();
                            } else {
                                mBinding.emptyLayout.showOtherView(R.layout.layout_empty);
                            }

                        }
                    }
                });
    }

    /**
     * Registers the callback that fills in the placeholder's image and text whenever the empty
     * layout inflates it. It then shows the placeholder at once, so the screen starts empty until
     * requests arrive.
     */
    private void initEmptyView() {
        mBinding.emptyLayout.setEmptyViewListener(new FEmptyViewUtils.EmptyViewListener() {
            @Override
            public void getEmptyView(ViewGroup view, int type) {
                ImageView mImagEmptyImage = view.findViewById(R.id.imagEmptyImage);
                mImagEmptyImage.setImageResource(R.drawable.img_empty_wujilu);

                TextView tvEmptyText = view.findViewById(R.id.tvEmptyText);
                tvEmptyText.setText(getString(R.string.no_live_events));
            }
        });

        mBinding.emptyLayout.showOtherView(R.layout.layout_empty);
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is handled, and other clicks routed through the binding's listener
        // are ignored.
        if (v.getId() == R.id.iv_back) {
            finish();
        }

    }
}
