/*
 * Binds course circle message history rows: the sender's avatar, name and relative time, a
 * thumbnail or text preview of the message referred to, and then a text, like, reply or voice body
 * chosen by the entry type. Voice bodies are built by getView, which fills the row's voice layout
 * with an icon, a progress bar and a duration label. Tapping the icon starts playback through the
 * shared AudioPlayer. It then polls the playback position on an io thread and pushes it to the bar
 * on the main thread. Each bar is kept by adapter position in voiceProgressArray, so all bars can
 * be reset when playback ends.
 */
package com.jallanix.ss.mvp.coursecircle.ui.adpater;

import android.app.Activity;
import android.media.MediaPlayer;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solbeza.tim.tuikit.component.AudioPlayer;
import com.solbeza.tim.tuikit.component.face.FaceManager;
import com.solbeza.tim.widget.CommentsView;
import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.ui.recyclerView.BaseViewHolder;
import com.jallanix.common.utils.NDUtils;
import com.jallanix.common.utils.SizeUtils;
import com.jallanix.common.utils.TimeUtils;
import com.jallanix.common.utils.time.DateUtils;
import com.jallanix.common.widget.roundimageutils.RoundedImageView;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.coursecircle.bean.MessageHistoryBean;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * des:课程圈消息adapter
 */
public class CourseCircleMessageHistoryAdapter extends BaseQuickAdapter<MessageHistoryBean.ListBean, BaseViewHolder> {

    /**
     * Holds the player returned by playPrepare only while getView reads its duration; it is set
     * back to null right after.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Progress bar of each voice row, keyed by adapter position. A later bind at the same position
     * replaces the entry, and onComplete resets every stored bar to zero.
     */
    Map<Integer,ProgressBar> voiceProgressArray = new HashMap<>();

    public CourseCircleMessageHistoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageHistoryBean.ListBean bean) {
        RelativeLayout mRelative = helper.getView(R.id.relative);
        RoundedImageView mIconSingleImg = helper.getView(R.id.img_single_icon);
        LinearLayout mMultipleImage = helper.getView(R.id.ri_multiple_image);
        TextView mTitle = helper.getView(R.id.tv_comment_name);
        TextView mContentTv = helper.getView(R.id.tv_comment_content);
        TextView mTimeTv = helper.getView(R.id.tv_comment_time);
        RelativeLayout mCourseCircleIconRel = helper.getView(R.id.rl_course_circle_icon);
        ImageView mCourseCircleListIconImg = helper.getView(R.id.img_course_circle_icon);
        ImageView mCourseCircleListVideoTypeImg = helper.getView(R.id.img_video_type);
        TextView mCourseCircleListTitleTv = helper.getView(R.id.tv_course_circle_message_title);
        LinearLayout mVoiceLayout = helper.getView(R.id.ll_have_voice);

        // The avatar URL is looked up from the uid; an empty result leaves the image view as it
        // was.
        String icon = NDUtils.getAvatarByUid(bean.getUid());
        if (!TextUtils.isEmpty(icon)) {
            ImageLoaderUtils.loadImage(mContext, icon, mIconSingleImg);
        }
        // Registers the avatar, the multi-image area and the course icon for child-view click
        // callbacks.
        helper.addOnClickListener(R.id.img_single_icon);
        helper.addOnClickListener(R.id.ri_multiple_image);
        helper.addOnClickListener(R.id.rl_course_circle_icon);
        mTitle.setText(bean.getUsername());
        String time = bean.getCreated_at();
        // dateTimes is the month-day form of the creation time that the parsing below reads; the
        // visible label uses the friendly span relative to now instead.
        String dateTimes = DateUtils.getTodayDateTimes(time);
        mTimeTv.setText(TimeUtils.getFriendlyTimeSpanByNow(time));
        // dayIndex points at the last "月", so daySuffix holds "月" plus the day digits once the final
        // character is dropped.
        int dayIndex = dateTimes.lastIndexOf("月");
        String daySuffix = dateTimes.substring(dayIndex, dateTimes.length() - 1);
        // Example: for "3月15日" the last "月" is at index 1, daySuffix is "月15" and day is 15. The
        // text must contain "月" with digits around it, or substring or parseInt throws.
        int day = Integer.parseInt(daySuffix.substring(1, daySuffix.length()));
        int currentMonthIndex = dateTimes.indexOf("月");
        // The digits before the first "月" give the month, 3 in the example above.
        int currentMonth = Integer.parseInt(dateTimes.substring(0, currentMonthIndex));
        if (bean != null && bean.getMessage() != null) {
            // With a thumbnail, the referenced message shows as a rounded image with 4 as the
            // radius argument; otherwise it shows as its emoji-rendered description.
            if (!TextUtils.isEmpty(bean.getMessage().getThumb_url())) {
                String thumb_url = bean.getMessage().getThumb_url();
                mCourseCircleListIconImg.setVisibility(View.VISIBLE);
                ImageLoaderUtils.loadRadiusImage(helper.itemView.getContext(), thumb_url, 4, mCourseCircleListIconImg);
                mCourseCircleListTitleTv.setVisibility(View.GONE);
                // Message types "3" and "6" get the video badge over the thumbnail.
                if ((bean.getMessage() != null && !TextUtils.isEmpty(bean.getMessage().getType()) && TextUtils.equals("3", bean.getMessage().getType())) || TextUtils.equals("6", bean.getMessage().getType())) {
                    mCourseCircleListVideoTypeImg.setVisibility(View.VISIBLE);
                } else {
                    mCourseCircleListVideoTypeImg.setVisibility(View.GONE);
                }
            } else {
                mCourseCircleListIconImg.setVisibility(View.GONE);
                mCourseCircleListVideoTypeImg.setVisibility(View.GONE);
                if (bean != null && bean.getMessage() != null && !TextUtils.isEmpty(bean.getMessage().getDescription())) {
                    SpannableString description = FaceManager.handlerEmojiTextCircle(bean.getMessage().getDescription());
                    // If handlerEmojiTextCircle returns null, the earlier text stays, but the view
                    // is still made visible.
                    if (description != null) {
                        mCourseCircleListTitleTv.setText(description);
                    }
                    mCourseCircleListTitleTv.setVisibility(View.VISIBLE);
                }

            }
        }
        // The entry type selects the body: 1 is a text comment, 2 a voice comment, -1 a like, and
        // -2 a reply that can be text or voice.
        if (bean.getType()==1) {
            if (!TextUtils.isEmpty(bean.getContent())) {
                SpannableString content = FaceManager.handlerEmojiTextCircle(bean.getContent());
                if (content != null) {
                    mContentTv.setText(content);
                }
                mContentTv.setVisibility(View.VISIBLE);
                mVoiceLayout.setVisibility(View.GONE);
            }
        } else if (bean.getType()==2) {
            mContentTv.setVisibility(View.GONE);
            mVoiceLayout.setVisibility(View.VISIBLE);
            getView(bean, mVoiceLayout, helper);
        } else if (bean.getType()==-1) {
            mContentTv.setText(mContext.getString(R.string.liked_your_activity));
            mContentTv.setVisibility(View.VISIBLE);
            mVoiceLayout.setVisibility(View.GONE);
        } else if (bean.getType()==-2) {
            if (!TextUtils.isEmpty(bean.getContent())) {
                // A reply whose content ends in ".m4a" is treated as a voice clip URL and built
                // like type 2.
                if (bean.getContent().contains(".m4a") && bean.getContent().endsWith(".m4a")) {
                    mContentTv.setVisibility(View.GONE);
                    mVoiceLayout.setVisibility(View.VISIBLE);
                    getView(bean, mVoiceLayout, helper);
                } else {
                    // The reply text is "回复了", then the replied user's name as a clickable span
                    // followed by "：", then the emoji-rendered content.
                    SpannableStringBuilder textCircle = new SpannableStringBuilder();
                    textCircle.append("回复了");
                    if (!TextUtils.isEmpty(bean.getPusername())) {
                        SpannableString username = CommentsView.setClickableSpan(bean.getPusername() + "：", mContext);
                        textCircle.append(username);
                    }
                    SpannableString content = FaceManager.handlerEmojiTextCircle(bean.getContent());
                    if (content != null) {
                        textCircle.append(content);
                    }
                    mContentTv.setText(textCircle);
                    mContentTv.setVisibility(View.VISIBLE);
                    mVoiceLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Rebuilds the voice row inside mVoiceLayout and returns that same layout. The duration label
     * and the bar maximum come from a player prepared from the bean's content, so progress is
     * measured in milliseconds of playback.
     */
    public View getView(MessageHistoryBean.ListBean bean, LinearLayout mVoiceLayout, BaseViewHolder helper) {
        mVoiceLayout.setOrientation(LinearLayout.HORIZONTAL);
        mVoiceLayout.setGravity(Gravity.CENTER_VERTICAL);

        ImageView voiceIcon = new ImageView(mContext);
        voiceIcon.setImageResource(R.drawable.voice_icon);

        final ProgressBar line_process_bar = new ProgressBar(mContext, null,
                android.R.attr.progressBarStyleHorizontal);
        // Registered under the adapter position so that onComplete can later reset it to zero.
        voiceProgressArray.put(helper.getAdapterPosition(),line_process_bar);
        line_process_bar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progress_bg));

        // The bar is 65dp by 3dp, with an 8dp left margin and a 4dp right margin between the icon
        // and the duration label.
        LinearLayout.LayoutParams line_params = new LinearLayout.LayoutParams(SizeUtils.dp2px(65),
                SizeUtils.dp2px(3));
        line_params.setMargins(SizeUtils.dp2px(8), 0, SizeUtils.dp2px(4), 0);
        line_process_bar.setLayoutParams(line_params);
        // Pattern "s" prints the seconds field of the duration taken as milliseconds: 7300 ms
        // gives "7".
        SimpleDateFormat countdown = new SimpleDateFormat("s");

        TextView voiceLenth = new TextView(mContext);
        // If preparing the clip throws, the stack trace is printed and the label and bar maximum
        // stay unset.
        try {
            mediaPlayer = AudioPlayer.getInstance().playPrepare(bean.getContent());
            voiceLenth.setText(countdown.format(mediaPlayer.getDuration()) + "’’");
            voiceLenth.setTextColor(mContext.getResources().getColor(R.color.course_selected_color));
            voiceLenth.setTextSize(14);
            line_process_bar.setMax(mediaPlayer.getDuration());
            mediaPlayer = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        line_process_bar.setVisibility(View.VISIBLE);


        // Each tap creates a new polling stream that pauses any current clip, starts this one and
        // moves the bar until playback stops.
        voiceIcon.setOnClickListener(v -> {
            // Polls the playback position while audio is playing
            Flowable.create((FlowableOnSubscribe<Integer>) emitter -> {
                // mContext must be an Activity for this cast. If it is finishing, the loop is
                // skipped and the stream completes at once.
                if (!((Activity) mContext).isFinishing()) {
                    // Polls the player on the io thread and emits every position read. BUFFER
                    // keeps the values the main thread has not yet requested.
                    while (AudioPlayer.getInstance().isPlaying()) {
                        emitter.onNext(AudioPlayer.getInstance().getCurrentPosition());
                    }
                }
                emitter.onComplete();
            }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Integer>() {

                        private Subscription mSub;

                        @Override
                        public void onSubscribe(Subscription s) {
                            // Called from the subscribing thread before the loop is scheduled on
                            // the io thread, so this clip is started here ahead of polling.
                            mSub = s;
                            if (AudioPlayer.getInstance().isPlaying()) {
                                AudioPlayer.getInstance().pausePlay();
                            }
                            AudioPlayer.getInstance().resumeOrStartPlay(bean.getContent());
                            // Requests one value at a time; onNext asks for the next value after
                            // each bar update.
                            mSub.request(1);
                        }

                        @Override
                        public void onNext(Integer integer) {
                            // Only positive positions move the bar.
                            if (integer > 0) {
                                line_process_bar.setProgress(integer);
                            }
                            mSub.request(1);
                        }

                        @Override
                        public void onError(Throwable t) {
                            t.printStackTrace();
                        }

                        @Override
                        public void onComplete() {
                            // When polling ends, every registered bar goes back to zero, not only
                            // the one that played.
                            for (Map.Entry entry : voiceProgressArray.entrySet()) {
                                ((ProgressBar)entry.getValue()).setProgress(0);
                            }
                        }
                    });
        });
        // Children are cleared first so a recycled row does not gain a second icon, bar and label.
        mVoiceLayout.removeAllViews();
        mVoiceLayout.addView(voiceIcon);
        mVoiceLayout.addView(line_process_bar);
        mVoiceLayout.addView(voiceLenth);
        return mVoiceLayout;
    }
}
