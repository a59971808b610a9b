/*
 * Renders a list of comment beans as stacked vertical rows. setList stores the data and the
 * current user's id, and notifyDataSetChanged rebuilds every row from scratch. Each comment
 * becomes either a text row, made of clickable name spans and its content, or a voice row, made of
 * an icon, a progress bar and a duration label, whose playback goes through the shared
 * AudioPlayer. Clicks on names, content and voice rows go to the onItemClickListener, except that
 * a comment whose uid matches the stored userId opens a delete popup instead. voiceProgressArray
 * keeps each voice row's progress bar by position, so that when any playback ends, every bar is
 * reset.
 */
package com.solbeza.tim.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.solbeza.tim.tuikit.component.AudioPlayer;
import com.solbeza.tim.tuikit.component.face.FaceManager;
import com.jallanix.common.R;
import com.jallanix.common.bean.CourseCircleMessageListBean;
import com.jallanix.common.utils.SizeUtils;
import com.jallanix.common.widget.CircleMovementMethod;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class CommentsView extends LinearLayout {

    /**
     * Context used to build child views and read resources; the voice click handler casts it to
     * Activity, so this view must be created with an Activity context.
     */
    private Context mContext;
    /**
     * 数据源
     */
    private List<CourseCircleMessageListBean.ListBean.CommentBean> mDatas;

    /**
     * ItemView的点击事件
     */
    private onItemClickListener listener;

    /**
     * Compared as a string against uid + "", so a comment counts as the user's own only when the
     * digits match exactly.
     */
    private String userId;//用于判断删除权限
    private Activity topActivity;
    private MediaPlayer mediaPlayer;
    private final int VOICE_TYPE = 0;
    private final int TEXT_TYPE = 1;

    public CommentsView(Context context) {
        this(context, null);
    }

    public CommentsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 方向为垂直布局
        setOrientation(LinearLayout.VERTICAL);
        mContext = context;
    }

    /**
     * 获取数据源的大小
     *
     * @return 数据源的大小
     */
    private int getDataSize() {
        return mDatas != null ? mDatas.size() : 0;
    }


    /**
     * 通知数据源改变
     */
    public void notifyDataSetChanged() {
        // Old rows are removed first so repeated calls never duplicate rows; every row shares the
        // same params with an 8dp bottom margin.
        this.removeAllViews();
        if (mDatas != null && mDatas.size() > 0) {
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, SizeUtils.dp2px(8));
            for (int i = 0; i < mDatas.size(); i++) {
                // getView returns null for a comment with empty content, so any such comment in
                // the list makes this loop throw.
                final View view = getView(i);

                if (view == null) {
                    throw new NullPointerException(
                            "listview item layout is null, please check getView()...");
                }
                // Adding at index i keeps child order equal to list order, which removeItem
                // depends on.
                addView(view, i, params);
            }
        }
    }

    /**
     * Removes the data entry and the child at the same index; this only lines up when the children
     * were built by notifyDataSetChanged from this same list.
     */
    public void removeItem(int position) {
        mDatas.remove(position);
        removeViewAt(position);
    }

    /**
     * Holds one voice row's progress bar per data position, filled while rows are built;
     * onComplete walks all of the bars.
     */
    Map<Integer, ProgressBar> voiceProgressArray = new HashMap<>();
    /**
     * 获取数据类型索引对应的视图
     *
     * @param pos 数据位置索引
     * @return 对应的视图
     */
    @SuppressLint("CheckResult")
    private View getView(int pos) {
        CourseCircleMessageListBean.ListBean.CommentBean item = mDatas.get(pos);
        // A puid of 0 marks a top-level comment, and any other value makes it a reply; for
        // example, puid 17 yields "name 回复 name17 : ...".
        boolean isReply = (!TextUtils.isEmpty(item.getPuid() + "") && !TextUtils.equals("0", item.getPuid() + ""));
        boolean isText;
        if(!TextUtils.isEmpty(item.getContent())){
            // isText is false only when content ends in ".m4a" and type is "2", which selects the
            // voice branch below.
            isText = !(item.getContent().contains(".m4a") && item.getContent().endsWith(".m4a") && TextUtils.equals(item.getType(), "2"));
        }else{
            // A comment with no content gets no row, which notifyDataSetChanged turns into an
            // exception.
            return null;
        }

        if (isText) {
            // Builds "user 回复 target : content", or "user : content" when it is not a reply; each
            // name is its own clickable span that reports its uid.
            SpannableStringBuilder spannableStr = new SpannableStringBuilder();
            final TextView textView = new TextView(mContext);
            textView.setTextSize(14);
            textView.setTextColor(mContext.getResources().getColor(R.color.course_normal_color));
            if (isReply) {//回复
                spannableStr.append(setClickableSpan(item.getUsername(), item.getUid()));  //回复或者回复谁
                spannableStr.append(" 回复 ");
                spannableStr.append(setClickableSpan(item.getPusername(), item.getPuid()));
            } else {
                spannableStr.append(setClickableSpan(item.getUsername(), item.getUid()));
            }
            spannableStr.append(" : ");
            spannableStr.append(setClickableSpanContent(item, pos, textView));
            textView.setText(spannableStr);
            // ClickableSpan clicks only reach the spans when the TextView has a movement method,
            // so the name and content spans depend on this line.
            textView.setMovementMethod(new CircleMovementMethod(Color.LTGRAY, Color.LTGRAY));
            //长按删除
            textView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The long press always highlights the row and is always consumed, but the
                    // popup opens only for the current user's own comment.
                    textView.setBackgroundResource(R.drawable.selector_view_name_state);
                    if (TextUtils.equals(userId, item.getUid() + "")) {
                        showDeletePop(textView, item);
                    }
                    return true;
                }
            });
            return textView;
        } else {
            SpannableStringBuilder spannableStr = new SpannableStringBuilder();
            final LinearLayout voiceLinear = new LinearLayout(mContext);
            voiceLinear.setOrientation(LinearLayout.HORIZONTAL);
            voiceLinear.setGravity(Gravity.CENTER_VERTICAL);
            final TextView textView = new TextView(mContext);
            textView.setTextSize(14);
            textView.setTextColor(mContext.getResources().getColor(R.color.course_normal_color));
            if (isReply) {//回复
                // Voice rows shorten names longer than five characters to the first char, "...",
                // and the last char: "Alexander" becomes "A...r", while a five-letter name stays
                // whole.
                if (item.getUsername().length() > 5) {
                    spannableStr.append(setClickableSpan(item.getUsername().charAt(0) + "..." + item.getUsername().charAt(item.getUsername().length() - 1), item.getUid())); //回复或者回复谁
                } else {
                    spannableStr.append(setClickableSpan(item.getUsername(), item.getUid())); //回复或者回复谁
                }

                spannableStr.append(" 回复 ");
                if (item.getPusername().length() > 5) {
                    spannableStr.append(setClickableSpan(item.getPusername().charAt(0) + "..." + item.getPusername().charAt(item.getPusername().length() - 1), item.getPuid()));
                } else {
                    spannableStr.append(setClickableSpan(item.getPusername(), item.getPuid()));
                }
            } else {
                spannableStr.append(setClickableSpan(item.getUsername(), item.getUid()));
            }
            spannableStr.append(" : ");
            textView.setText(spannableStr);
            textView.setMovementMethod(new CircleMovementMethod(Color.LTGRAY, Color.LTGRAY));

            ImageView imageView = new ImageView(mContext);
            imageView.setImageResource(R.drawable.voice_icon);
            // A horizontal bar is registered under pos so that onComplete can reset it later along
            // with the others.
            final ProgressBar progressBar = new ProgressBar(mContext, null, android.R.attr.progressBarStyleHorizontal);
            voiceProgressArray.put(pos,progressBar);
            progressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progress_bg));
            LayoutParams layoutParams = new LinearLayout.LayoutParams(SizeUtils.dp2px(65), SizeUtils.dp2px(3));
            layoutParams.setMargins(SizeUtils.dp2px(8), 0, SizeUtils.dp2px(4), 0);
            progressBar.setLayoutParams(layoutParams);
            // Pattern "s" formats a millisecond count as the seconds field of a time, so a
            // duration of 7300 ms displays as "7".
            final SimpleDateFormat formatter = new SimpleDateFormat("s");
            TextView voiceTimeTextView = new TextView(mContext);
            try {
                // The prepared player is used only to read the duration for the label and the
                // bar's maximum, and the field is cleared right after; any failure is just logged,
                // which leaves the label empty.
                mediaPlayer = AudioPlayer.getInstance().playPrepare(item.getContent());
                voiceTimeTextView.setText(formatter.format(mediaPlayer.getDuration()) + "’’");
                voiceTimeTextView.setTextColor(getResources().getColor(R.color.course_selected_color));
                voiceTimeTextView.setTextSize(14);
                progressBar.setMax(mediaPlayer.getDuration());
                mediaPlayer = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
            progressBar.setVisibility(View.VISIBLE);
            // Each tap starts a new stream. An io-thread loop emits the player's position for as
            // long as it is playing, and the main thread moves this row's bar with each value.
            imageView.setOnClickListener(v -> {

                Flowable.create((FlowableOnSubscribe<Integer>) e -> {
                    // If the activity is finishing, the loop is skipped and the stream completes
                    // at once, which still resets all bars.
                    if (!((Activity) (mContext)).isFinishing()) {
                        // The loop polls without sleeping; the BUFFER strategy queues every
                        // position until the subscriber requests it.
                        while (AudioPlayer.getInstance().isPlaying()) {
                            e.onNext(AudioPlayer.getInstance().getCurrentPosition());
                        }
                    }

                    e.onComplete();
                }, BackpressureStrategy.BUFFER)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<Integer>() {
                            private Subscription mSub;

                            @Override
                            public void onSubscribe(Subscription s) {
                                // With RxJava 2, onSubscribe runs on the tapping thread before the
                                // io loop is scheduled, so playback below has started by the time
                                // the loop first checks isPlaying.
                                mSub = s;
                                // Any clip already playing is paused before this comment's audio
                                // is resumed or started, so only one clip plays at a time.
                                if (AudioPlayer.getInstance().isPlaying()){
                                    AudioPlayer.getInstance().pausePlay();
                                }
                                AudioPlayer.getInstance().resumeOrStartPlay(item.getContent());
                                // Values are requested one at a time, and each onNext asks for the
                                // next one.
                                mSub.request(1);
                            }

                            @Override
                            public void onNext(Integer duration) {
                                // Only positive positions are applied, so a zero reading never
                                // moves the bar back.
                                if (duration > 0) {
                                    progressBar.setProgress(duration);
                                }
                                mSub.request(1);
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {
                                // Completion resets every registered bar, not only this row's, so
                                // when playback ends all voice rows show empty.
                                Iterator iterator = voiceProgressArray.entrySet().iterator();
                                while (iterator.hasNext()) {
                                    Map.Entry entry = (Map.Entry) iterator.next();
                                    ((ProgressBar)entry.getValue()).setProgress(0); //重置所有语音进度条
                                }
                            }
                        });
            });
            voiceLinear.removeAllViews();
            voiceLinear.addView(textView);
            voiceLinear.addView(imageView);
            voiceLinear.addView(progressBar);
            voiceLinear.addView(voiceTimeTextView);
            // A tap on the voice row does nothing without a listener; with one, it opens the
            // delete popup for the user's own comment and reports onItemClick otherwise.
            voiceLinear.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        if (TextUtils.equals(userId, item.getUid() + "")) {
                            showDeletePop(voiceLinear, item);
                        } else {
                            listener.onItemClick(pos, item);
                        }
                    }
                }
            });
            return voiceLinear;
        }
    }

    /**
     * Shows a focusable popup holding a delete action near anchorView. The position comes from the
     * anchor's measured size: an anchor at x=40, y=800, measured 600 by 60, puts the popup at x =
     * 40 + 300 - 300 = 40 and y = 800 - 120 = 680.
     */
    private void showDeletePop(View anchorView, CourseCircleMessageListBean.ListBean.CommentBean item) {
        View popupView = LayoutInflater.from(mContext).inflate(R.layout.comment_view_delete_layout, null);
        TextView tv_delete = popupView.findViewById(R.id.comment_delete_tv);
        final PopupWindow mPopWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setFocusable(true);
        mPopWindow.setTouchable(true);
        mPopWindow.setOutsideTouchable(false);
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popupWidth = anchorView.getMeasuredWidth();    //  获取测量后的宽度
        int popupHeight = anchorView.getMeasuredHeight();  //获取测量后的高度
        int[] location = new int[2]; //获取在屏幕上的绝对坐标
        anchorView.getLocationOnScreen(location);
        mPopWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, location[0] + anchorView.getWidth() / 2 - popupWidth / 2, location[1] - popupHeight * 2);

        // The popup is dismissed before onDeletedClick reports the item; this method removes
        // nothing from the list or the layout itself.
        tv_delete.setOnClickListener(view1 -> {
            mPopWindow.dismiss();
            if (listener != null) {
                listener.onDeletedClick(item);
            }
        });
        // The touch is consumed in all cases; releasing above the top of ll_pop inside the popup
        // view closes it.
        popupView.setOnTouchListener(new OnTouchListener() { // popwindow外面点击消失
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int height = popupView.findViewById(R.id.ll_pop).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        mPopWindow.dismiss();
                    }
                }
                return true;
            }
        });
    }

    /**
     * The list is stored as given, so removeItem changes the caller's list; nothing is redrawn
     * until notifyDataSetChanged is called.
     */
    public void setList(List<CourseCircleMessageListBean.ListBean.CommentBean> list, String userId) {
        mDatas = list;
        this.userId = userId;
    }

    /**
     * 设置每一条Item的点击事件
     *
     * @param listener
     */
    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * onItemClick is for taps on other users' comments, onItemUserClick for taps on a name span,
     * and onDeletedClick for the popup's delete action.
     */
    public interface onItemClickListener {
        void onItemClick(int pos, CourseCircleMessageListBean.ListBean.CommentBean commentBean);

        void onItemUserClick(int uid);

        void onDeletedClick(CourseCircleMessageListBean.ListBean.CommentBean commentBean);
    }

    //设置文字点击事件
    public SpannableString setClickableSpanContent(final CourseCircleMessageListBean.ListBean.CommentBean bean, final int pos, final View contentView) {
        // Content containing both '[' and ']' goes through FaceManager's emoji handling; any other
        // content is used as plain text.
        SpannableString clickableFaceSpan = null;
        if (bean.getContent().contains("[")&&bean.getContent().contains("]")){
            clickableFaceSpan = FaceManager.handlerEmojiTextCircle(bean.getContent());
        }else{
            clickableFaceSpan = new SpannableString(bean.getContent());
        }
        // One span covers the whole content. A tap on the user's own comment opens the delete
        // popup anchored at contentView, and a tap on any other comment reports onItemClick;
        // nothing happens without a listener.
        clickableFaceSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(final View view) {
                if (listener != null) {
                    if (TextUtils.equals(userId, bean.getUid() + "")) {
                        showDeletePop(contentView, bean);
                    } else {
                        listener.onItemClick(pos, bean);
                    }

                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mContext.getResources().getColor(R.color.course_normal_color));
                ds.setUnderlineText(false);
            }
        }, 0, clickableFaceSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return clickableFaceSpan;
    }

    //设置文字点击事件
    public SpannableString setClickableSpan(String content, final int uid) {
        // The span reports only the uid to onItemUserClick and draws the name in the praise color
        // with no underline.
        final SpannableString clickableFaceSpan = new SpannableString(content);
        clickableFaceSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(final View view) {
                if (listener != null) {
                    listener.onItemUserClick(uid);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mContext.getResources().getColor(R.color.course_circle_praise_bg));
                ds.setUnderlineText(false);
            }
        }, 0, clickableFaceSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return clickableFaceSpan;
    }

    //静态方法
    public static SpannableString setClickableSpan(String content, final Context mContext) {
        // Styles a name like the instance method above, but its click does nothing, so it can be
        // used without a CommentsView instance.
        final SpannableString clickableFaceSpan = new SpannableString(content);
        clickableFaceSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(final View view) {

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mContext.getResources().getColor(R.color.course_circle_praise_bg));
                ds.setUnderlineText(false);
            }
        }, 0, clickableFaceSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return clickableFaceSpan;
    }
}
