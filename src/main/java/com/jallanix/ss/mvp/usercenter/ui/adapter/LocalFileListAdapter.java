/*
 * Binds one row per local file in a BaseQuickAdapter list. The showCheck mode string given at
 * construction decides whether the checkbox column is shown, and the check icon follows the bean's
 * selection flag. The type icon and suffix label come from ResourceTypeUtils.DateType applied to
 * the file path. Taps on the edit, delete, row-body and checkbox views are registered through the
 * view holder, so the host code handles them rather than this class.
 */
package com.jallanix.ss.mvp.usercenter.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallanix.common.bean.DateTypeBean;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.common.utils.ResourceTypeUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.usercenter.model.bean.LocalFileDataBean;

import timber.log.Timber;

/**
 * 文件：本地文件列表适配器
 */

public class LocalFileListAdapter extends BaseQuickAdapter<LocalFileDataBean, BaseViewHolder> {

    /**
     * Compared in convert: "isShowCheck" shows the checkbox column and "noShowCheck" hides it. Any
     * other value, including null, matches neither.
     */
    private String showCheck;

    public LocalFileListAdapter(int layoutResId, String showCheck) {
        super(layoutResId);
        this.showCheck = showCheck;
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalFileDataBean bean) {
        ImageView iv_file_type = helper.getView(R.id.iv_file_type);
        ImageView iv_check = helper.getView(R.id.iv_check);
        LinearLayout ll_iv_check = helper.getView(R.id.ll_iv_check);

        helper.addOnClickListener(R.id.btn_edit);
        helper.addOnClickListener(R.id.btn_delete);
        helper.addOnClickListener(R.id.ll_localdate);

        // When neither string matches, no branch runs and the row keeps the layout's default
        // visibility.
        if (TextUtils.equals(showCheck, "isShowCheck")) {
            ll_iv_check.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(showCheck, "noShowCheck")) {
            ll_iv_check.setVisibility(View.GONE);
        }

        // Selection is read from the bean on every bind, so changing isSelect and notifying the
        // adapter is enough to redraw the box.
        if (bean.isSelect()) {
            iv_check.setBackgroundResource(R.drawable.qmui_icon_checkbox_checked);
        } else {
            iv_check.setBackgroundResource(R.drawable.qmui_icon_checkbox_normal);
        }

        helper.addOnClickListener(R.id.ll_iv_check);

        //文件后缀
        String fileName = bean.getFileName();
        // lastIndexOf takes the final dot, so "a.tar.gz" logs ".gz". With no dot it returns -1 and
        // nothing is logged; this suffix is only logged and never displayed.
        int dotIndex = fileName.lastIndexOf(".");
        if (dotIndex >= 0) {
            Timber.i("文件名称3：%s", fileName.substring(dotIndex));
        }

        TextView tv_suffix = helper.getView(R.id.tv_suffix);
        // The type lookup uses the full file path, not the displayed name, to pick both the small
        // placeholder icon and the suffix text.
        DateTypeBean dateTypeBean = ResourceTypeUtils.DateType(bean.getFilePath());
        iv_file_type.setBackgroundResource(dateTypeBean.getSmallPlaceHolderImage());
        tv_suffix.setText(dateTypeBean.getSuffix());

        ((TextView) helper.getView(R.id.tv_title)).setText(bean.getFileName());
        TextView tvFileSize = helper.getView(R.id.tv_file_size);
        // Size text is set only when the bean carries one.
        if (bean.getFileSize() != null)
            tvFileSize.setText(bean.getFileSize());
        ((TextView) helper.getView(R.id.tv_time)).setText(bean.getFileChannelTime());
    }

}
