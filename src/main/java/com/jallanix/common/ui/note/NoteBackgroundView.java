/*
 * Slide-in panel that lets the user pick one of six note backgrounds from a horizontal list, then
 * confirm or cancel. The list is built from fixed resource arrays and shown through
 * NoteBackgroundAdapter. A row tap calls setSelectNum, which moves the single selected flag and
 * reports the model to the listener with sure false. tempIndex holds the pending pick and
 * currentIndex the confirmed one: cancel reselects currentIndex, and confirm commits tempIndex and
 * reports it with sure true. showBackgroundView slides the panel by animating translationY between
 * its offset and zero.
 */
package com.jallanix.common.ui.note;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jallanix.common.R;
import com.jallanix.common.R2;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.utils.SizeUtils;

import java.util.ArrayList;
import java.util.List;

public class NoteBackgroundView extends LinearLayout {
    Context mContext;
    NoteBackgroundAdapter mListAdapter;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    private List<NoteBackgroundModel> dataList = new ArrayList<>();
    private LinearLayout backgroundView;
    private Unbinder unbinder;
    private int translationY;//控件需要移动的定满距离
    /**
     * Index of the last confirmed background. Opening the panel also copies tempIndex into it, and
     * cancel returns to it.
     */
    private int currentIndex;
    /**
     * Index most recently passed to setSelectNum, which may not be confirmed yet.
     */
    private int tempIndex;

    public NoteBackgroundView(Context context) {
        super(context);
        mContext = context;
        // Inflate the layout and bind views before initList uses mRecyclerView.
        backgroundView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.fragment_note_background_view, this, true);
        unbinder = ButterKnife.bind(this);
        initList();
    }


    public NoteBackgroundView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        backgroundView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.fragment_note_background_view, this, true);
        unbinder = ButterKnife.bind(this);
        this.mContext = context;
        initList();
        // The panel starts shifted 248dp below its resting place, and showBackgroundView(true)
        // brings it back to 0.
        translationY = SizeUtils.dp2px(248);
        setTranslationY(translationY);

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Binding already happens in the constructor, so this only rebinds after a detach has
        // cleared the unbinder. That way a reattached view gets its bindings back.
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unbinding clears mRecyclerView and the button listeners, and nulling the field tells
        // onAttachedToWindow to bind again.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Receives the chosen model. sure is true only when the confirm button committed it, and false
     * for row taps and cancel.
     */
    public interface NoteBackgroundClickListener {
        void onClick(NoteBackgroundModel item, boolean sure);
    }

    private NoteBackgroundClickListener clickListener;

    public void setClickListener(NoteBackgroundClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Clears every selected flag, sets it on dataList[selectNum], redraws all rows and notifies
     * the listener. selectNum must be 0 to 5, or dataList.get throws.
     */
    public void setSelectNum(int selectNum, boolean sure) {
        tempIndex = selectNum;
        for (NoteBackgroundModel model : dataList) {
            if (model.isSelected()) {
                model.setSelected(false);
            }
        }
        NoteBackgroundModel model = dataList.get(selectNum);
        model.setSelected(true);
        mListAdapter.notifyDataSetChanged();
        if (clickListener != null) {
            clickListener.onClick(model, sure);
        }
    }

    /**
     * 显示或者隐藏白板页面
     */
    public void showBackgroundView(boolean isShow) {
        if (isShow) {
            // Opening takes the pending index as the confirmed one, so a later cancel returns to
            // the choice in place when the panel opened.
            currentIndex = tempIndex;
        }
        // Showing animates from translationY to 0, and hiding from 0 to translationY.
        ObjectAnimator transAnim = ObjectAnimator.ofFloat(this, "translationY", new float[]{isShow ? translationY : 0, isShow ? 0 : translationY});
        //设置动画时长
        transAnim.setDuration(400);
        //执行动画
        transAnim.start();
    }

    private void initList() {
        initData();
        // The adapter works on dataList itself, so flag changes made in setSelectNum appear after
        // notifyDataSetChanged.
        mListAdapter = new NoteBackgroundAdapter(R.layout.fragment_note_background_item, dataList);
        //能设置出横向方向即可
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mListAdapter.bindToRecyclerView(mRecyclerView);
        mListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row tap only previews the choice: sure is false, and currentIndex stays
                // unchanged until confirm.
                setSelectNum(position, false);
            }
        });
    }

    @OnClick({R2.id.tv_cancel, R2.id.tv_sure})
    public void onClick(View view) {
        int viewId = view.getId();
        // Cancel hides the panel and reselects currentIndex, reporting it with sure false.
        if (viewId == R.id.tv_cancel) {
            showBackgroundView(false);
            setSelectNum(currentIndex, false);
        }
        if (viewId == R.id.tv_sure) {
            showBackgroundView(false);
            // Confirm makes the pending tempIndex the confirmed index before reporting it with
            // sure true.
            currentIndex = tempIndex;
            setSelectNum(currentIndex, true);
        }
    }

    private void initData() {
        int[] thum_res = {R.drawable.icon_note_backgrounp_thum1, R.drawable.icon_note_backgrounp_thum2, R.drawable.icon_note_backgrounp_thum3,
                R.drawable.icon_note_backgrounp_thum4, R.drawable.icon_note_backgrounp_thum5, R.drawable.icon_note_backgrounp_thum6};
        int[] picture_res = {R.drawable.icon_note_backgrounp_pic1, R.drawable.icon_note_backgrounp_pic2, R.drawable.icon_note_backgrounp_pic3,
                R.drawable.icon_note_backgrounp_pic4, R.drawable.icon_note_backgrounp_pic5, R.drawable.icon_note_backgrounp_pic6};
        String[] str_res = {mContext.getString(R.string.note_bg1), mContext.getString(R.string.note_bg2), mContext.getString(R.string.note_bg3),
                mContext.getString(R.string.note_bg4), mContext.getString(R.string.note_bg5), mContext.getString(R.string.note_bg6)};
        // The three arrays are parallel: entry i of each forms model i, and the bound of 6 must
        // match their length.
        for (int i = 0; i < 6; i++) {
            NoteBackgroundModel m = new NoteBackgroundModel();
            m.setPicture(picture_res[i]);
            m.setThum(thum_res[i]);
            m.setTitle(str_res[i]);
            m.setSelected(false);
            m.setIndex(i);
            dataList.add(m);
        }


    }

    /**
     * Being an inner non-static class, it can only be created through a NoteBackgroundView
     * instance. index mirrors the model's position in dataList.
     */
    public class NoteBackgroundModel {

        private int picture;//资源id
        private int thum;//缩略图资源
        private String title;//标题
        private boolean selected;//是否被选中
        private int index;//索引

        public int getPicture() {
            return picture;
        }

        public void setPicture(int picture) {
            this.picture = picture;
        }

        public int getThum() {
            return thum;
        }

        public void setThum(int thum) {
            this.thum = thum;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }

}
