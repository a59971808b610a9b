/*
 * Binds each LoginResponse row of a platform list: a logo and a name, then a selection mark whose
 * visibility depends on the row position, the stored "plat_replace_set" preference, whether
 * ApiManager holds both an app name and an app logo, and ApiManager's env type. Taps on rl_parent
 * go through the adapter's child-click mechanism and are not handled here.
 */
package com.jallanix.login.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallanix.common.arch.http.ApiManager;
import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.common.utils.SPUtils;
import com.jallanix.login.R;
import com.jallanix.login.mvp.model.bean.LoginResponse;

import java.util.List;

public class PlatSeetingAdapter extends BaseQuickAdapter<LoginResponse, BaseViewHolder> {

    public PlatSeetingAdapter(int layoutResId, List<LoginResponse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LoginResponse item) {
        int position = helper.getLayoutPosition();
        ImageView ivLogo = helper.getView(R.id.iv_logo);
        TextView tvPlatName = helper.getView(R.id.tv_plat_name);
        ImageView ivSelected = helper.getView(R.id.iv_selected);
        // A scope of "0" or "1" gets the built-in logo drawable. Any other non-empty scope is
        // loaded as an image source. The name always comes from expires_in.
        if ("0".equals(item.getScope())) {
            ivLogo.setImageResource(R.drawable.logoapp);
            tvPlatName.setText(item.getExpires_in());
        } else if ("1".equals(item.getScope())) {
            ivLogo.setImageResource(R.drawable.logoapp);
            tvPlatName.setText(item.getExpires_in());
        } else {
            // An empty scope or expires_in leaves that view untouched, so it keeps whatever it
            // showed before this bind.
            if (!TextUtils.isEmpty(item.getScope())) {
                ImageLoaderUtils.loadImage(mContext, item.getScope(), ivLogo);
            }
            if (!TextUtils.isEmpty(item.getExpires_in())) {
                tvPlatName.setText(item.getExpires_in());
            }
        }
        // The mark only follows env type for the positions listed below. In every branch, position
        // 0 is marked when env type is 0.
        String replaceSet = SPUtils.getInstance().getString("plat_replace_set");
        // With app name and logo set and replaceSet "2", positions 0, 1 and 2 match env types 0, 1
        // and 2. Otherwise, position 1 matches env type 2. For example, env type 2 with no "2"
        // setting hides the mark on row 0 and shows it on row 1.
        if (!TextUtils.isEmpty(ApiManager.getInstance().getAPPName()) && !TextUtils.isEmpty(ApiManager.getInstance().getAppLogo())) {
            if (!TextUtils.isEmpty(replaceSet) && "2".equals(replaceSet)) {
                if (position==0){
                    if (ApiManager.getInstance().getEnvType()==0){
                        ivSelected.setVisibility(View.VISIBLE);
                    }else {
                        ivSelected.setVisibility(View.GONE);
                    }
                }else if (1==position){
                    if (1==ApiManager.getInstance().getEnvType()){
                        ivSelected.setVisibility(View.VISIBLE);
                    }else {
                        ivSelected.setVisibility(View.GONE);
                    }
                }else if (2==position){
                    if (2==ApiManager.getInstance().getEnvType()){
                        ivSelected.setVisibility(View.VISIBLE);
                    }else {
                        ivSelected.setVisibility(View.GONE);
                    }
                }
            }else {
                if (position==0){
                    if (ApiManager.getInstance().getEnvType()==0){
                        ivSelected.setVisibility(View.VISIBLE);
                    }else {
                        ivSelected.setVisibility(View.GONE);
                    }
                }else if (1==position){
                    if (2==ApiManager.getInstance().getEnvType()){
                        ivSelected.setVisibility(View.VISIBLE);
                    }else {
                        ivSelected.setVisibility(View.GONE);
                    }
                }
            }
        }else {
            // Without app name or logo, replaceSet "2" covers positions 0 and 1 (env types 0 and
            // 1). Otherwise only position 0 is decided. On any row not covered, ivSelected keeps
            // its previous visibility.
            if (!TextUtils.isEmpty(replaceSet) && "2".equals(replaceSet)){
                if (position==0){
                    if (ApiManager.getInstance().getEnvType()==0){
                        ivSelected.setVisibility(View.VISIBLE);
                    }else {
                        ivSelected.setVisibility(View.GONE);
                    }
                }else if (1==position){
                    if (1==ApiManager.getInstance().getEnvType()){
                        ivSelected.setVisibility(View.VISIBLE);
                    }else {
                        ivSelected.setVisibility(View.GONE);
                    }
                }
            }else {
                if (position==0){
                    if (ApiManager.getInstance().getEnvType()==0){
                        ivSelected.setVisibility(View.VISIBLE);
                    }else {
                        ivSelected.setVisibility(View.GONE);
                    }
                }
            }
        }
        helper.addOnClickListener(R.id.rl_parent);
    }
}
