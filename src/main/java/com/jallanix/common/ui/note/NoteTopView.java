/*
 * Inflates the fragment_note_top_view layout into this RelativeLayout, binds its three text fields
 * with ButterKnife and shows a formatted save time. Taps on tv_down go to a NoteTopListener that
 * the owner sets. The bindings are dropped on detach and recreated on the next attach.
 */
package com.jallanix.common.ui.note;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jallanix.common.R;
import com.jallanix.common.R2;
import com.jallanix.common.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class NoteTopView extends RelativeLayout {
    private Context mContext;
    private View topView;
    private NoteTopListener noteTopListener;


    /**
     * The annotations take R2 ids because the library's R ids are not compile-time constants. The
     * generated binding and onClick compare against R ids at run time.
     */
    @BindView(R2.id.tv_save_time)
    TextView tvSaveTime;
    @BindView(R2.id.tv_post)
    TextView tvPost;
    @BindView(R2.id.tv_down)
    TextView tvDown;

    private Unbinder unbinder;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The constructor has already bound the views, so the first attach skips binding. An
        // attach binds again only after a detach has cleared unbinder.
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this);
        }
    }

    /**
     * The views are unbound on detach and bound again when this view is attached again.
     * While detached the bound fields are null.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public NoteTopView(Context context) {
        super(context);
        initView(context);
    }

    public NoteTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void setNoteTopListener(NoteTopListener noteTopListener) {
        this.noteTopListener = noteTopListener;
    }

    private void initView(Context context) {
        mContext = context;
        // Passing this with attachToRoot true puts the layout's views under this view, where
        // ButterKnife.bind then looks for them.
        topView = LayoutInflater.from(context).inflate(R.layout.fragment_note_top_view, this,  true);
        unbinder = ButterKnife.bind(this);
    }

    /**
     * visibility is a View constant such as View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    public void setTvPostVisiable(int visibility){
        tvPost.setVisibility(visibility);
    }

    public void setTvDownVisiable(int visibility){
        tvDown.setVisibility(visibility);
    }


    public void setSaveTime(String time){
        // TextUtils.isEmpty treats null and empty alike. Either one hides the label with
        // INVISIBLE, which keeps its layout space.
        if(!TextUtils.isEmpty(time)){
            // The stored string is parsed and reformatted as 24-hour hour:minute followed by
            // month/day. It is then shown after the note_save_at text and a colon.
            String saveTime= TimeUtils.date2String(TimeUtils.string2Date(time),
                    new SimpleDateFormat("HH:mm MM/dd", Locale.getDefault()));
            tvSaveTime.setVisibility(View.VISIBLE);
            tvSaveTime.setText(mContext.getString(R.string.note_save_at) + ":" + saveTime);
        }else{
            tvSaveTime.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick({R2.id.tv_post, R2.id.tv_down})
    public void onClick(View view) {
        int id = view.getId();
        // Both annotated ids arrive here, and only tv_down reaches the listener.
        if (id == R.id.tv_post) {
            //完成
        } else if (id == R.id.tv_down) {
            //下移
            noteTopListener.downClick();
        }
    }

}
