/*
 * Binds each background option to one list row: the title text and cover image come from the
 * model, and the selection marker shows only while the model's selected flag is set.
 */
package com.jallanix.common.ui.note;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jallanix.common.R;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;

import java.util.List;

public class NoteBackgroundAdapter extends BaseQuickAdapter<NoteBackgroundView.NoteBackgroundModel, BaseViewHolder> {

    public NoteBackgroundAdapter(int layoutResId, @Nullable List<NoteBackgroundView.NoteBackgroundModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoteBackgroundView.NoteBackgroundModel item) {
        TextView tv = helper.getView(R.id.tv_title);
        tv.setText(item.getTitle());
        ((ImageView) helper.getView(R.id.iv_cover)).setImageResource(item.getThum());
        ImageView iv_select = helper.getView(R.id.iv_select);
        if (item.isSelected()) {
            iv_select.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the marker's space, so rows keep their size when
            // the selection moves.
            iv_select.setVisibility(View.INVISIBLE);
        }

    }
}
