/*
 * Displays one courseware item in the live room and picks a panel by the resource type of its file
 * path. Documents appear as two linked horizontal lists of page images and pictures as a single
 * image, while video and audio play at once in Jzvd players. setCourseWareBean is the entry point:
 * it pauses whichever player the previous item started, releases all players, fills the chosen
 * panel and posts the current page on the event bus. The big paged list, the small thumbnail list
 * and sendEventMessage share the bean's page entries, whose isclick flags mark the current page,
 * and position_index, the last page reported.
 */
package com.jallanix.ss.mvp.course.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.jess.arms.integration.EventBusManager;
import com.jallanix.common.arch.eventbus.EventMessage;
import com.jallanix.common.arch.imgaEngine.ImageLoaderUtils;
import com.jallanix.common.bean.DateTypeBean;
import com.jallanix.common.ui.browser.JzvdStdMp3;
import com.jallanix.common.ui.recyclerView.BaseQuickAdapter;
import com.jallanix.common.utils.ResourceTypeUtils;
import com.jallanix.ss.R;
import com.jallanix.ss.mvp.course.model.bean.CourseWareStatusBean;
import com.jallanix.ss.mvp.course.model.bean.LivingRoomCourseWareBean;
import com.jallanix.ss.mvp.course.ui.adapter.CourseWareDetailHorzontalSmallListAdpter;
import com.jallanix.ss.mvp.course.ui.adapter.LivingRoomCourseWareBigListAdpter;

import java.util.List;

import timber.log.Timber;

public class LivingRoomCourseWareView extends RelativeLayout implements LifecycleObserver {
    private View mView;
    @BindView(R.id.recy_course_big_icon)
    RecyclerView recy_course_big_icon;
    @BindView(R.id.recy_course_small_icon)
    RecyclerView recy_course_small_icon;
    @BindView(R.id.ll_ppt)
    LinearLayout ll_ppt;
    @BindView(R.id.ll_image)
    LinearLayout ll_image;
    @BindView(R.id.ll_JzvdStd)
    JzvdStd ll_JzvdStd;
    @BindView(R.id.ll_audio)
    LinearLayout ll_audio;
    @BindView(R.id.rl_courseware)
    RelativeLayout rl_courseware;
    @BindView(R.id.course_ware_image)
    ImageView course_ware_image;
    @BindView(R.id.jzmp3)
    JzvdStdMp3 jzmp3;

    /**
     * Both adapters are given the same page list, so a flag changed through one shows in the other
     * after a notify.
     */
    private LivingRoomCourseWareBigListAdpter bigListAdpter;
    private CourseWareDetailHorzontalSmallListAdpter smallListAdpter;

    LivingRoomCourseWareViewListener clickListener;
    private Context context;
    private Unbinder unbinder;
    /**
     * Starts as a fresh bean so that the small list and the scroll listener have a bean to read
     * before any courseware is set.
     */
    public LivingRoomCourseWareBean courseWareBean = new LivingRoomCourseWareBean();

    /**
     * DRAWBOARD keeps this view visible with all four panels hidden.
     */
    public enum Type {
        DOCUMENT, PICTURE, DRAWBOARD, VIDEO, AUDIO
    }

    public LivingRoomCourseWareView(Context context) {
        super(context);
        this.context = context;
        initmView(context);
        // The adapters are created in these two calls, and mergedata and both list listeners use
        // them, so they must run before courseware is set.
        RecyclerViewsefirst(context);
        RecyclerViewsecond(context);
        bigListAdpter.notifyDataSetChanged();
        smallListAdpter.notifyDataSetChanged();
    }


    public LivingRoomCourseWareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initmView(context);
        RecyclerViewsefirst(context);
        RecyclerViewsecond(context);
    }

    public LivingRoomCourseWareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initmView(context);
    }

    public LivingRoomCourseWareBean getCourseWareBean() {
        return courseWareBean;
    }

    private void initmView(Context context) {
        mView = LayoutInflater.from(context).inflate(R.layout.livingeroom_courseware, this, true);
        unbinder = ButterKnife.bind(this);
    }

    /**
     * Each of the five types shows this view and only its matching panel, if it has one. The final
     * branch is reached only with null, since every constant is matched; it releases the players
     * and hides the whole view.
     */
    private void showUIWithType(Type type) {
        if (type == Type.DOCUMENT) {
            setVisibility(VISIBLE);
            ll_ppt.setVisibility(VISIBLE);
            ll_image.setVisibility(GONE);
            ll_JzvdStd.setVisibility(GONE);
            ll_audio.setVisibility(GONE);
        } else if (type == Type.PICTURE) {
            setVisibility(VISIBLE);
            ll_image.setVisibility(VISIBLE);
            ll_ppt.setVisibility(GONE);
            ll_JzvdStd.setVisibility(GONE);
            ll_audio.setVisibility(GONE);
        } else if (type == Type.DRAWBOARD) {
            setVisibility(VISIBLE);
            ll_image.setVisibility(GONE);
            ll_ppt.setVisibility(GONE);
            ll_JzvdStd.setVisibility(GONE);
            ll_audio.setVisibility(GONE);
        } else if (type == Type.VIDEO) {
            setVisibility(VISIBLE);
            ll_image.setVisibility(GONE);
            ll_ppt.setVisibility(GONE);
            ll_JzvdStd.setVisibility(VISIBLE);
            ll_audio.setVisibility(GONE);
        } else if (type == Type.AUDIO) {
            setVisibility(VISIBLE);
            ll_image.setVisibility(GONE);
            ll_ppt.setVisibility(GONE);
            ll_JzvdStd.setVisibility(GONE);
            ll_audio.setVisibility(VISIBLE);
        } else {
            closeVideoOrAudio();
            setVisibility(GONE);
        }
    }

    public void closeVideoOrAudio() {
        // The static call releases every Jzvd player, the video player and the audio player alike.
        Jzvd.releaseAllVideos();
    }

    @SuppressLint("SetTextI18n")
    public void setCourseWareBean(LivingRoomCourseWareBean courseWareBean) {
        this.courseWareBean = courseWareBean;
        // Pausing has to come before mergedata, which sets the playing flags anew for the new
        // item.
        videoOrAudio();
        mergedata(this.courseWareBean);
    }


    private void mergedata(LivingRoomCourseWareBean courseWareBean) {
        // A null bean is stored but leaves the screen unchanged.
        if (courseWareBean != null) {
            // Players are released before any panel switch, so a document or a picture is never
            // shown while leftover sound plays.
            closeVideoOrAudio();
            // A type other than document, picture, video or music leaves the panels as they were
            // and posts nothing.
            DateTypeBean typeBean = ResourceTypeUtils.DateType(courseWareBean.getFilepath());
            if (typeBean.getUseType() == ResourceTypeUtils.ResourceUsedType.DOCUMENT) {
                // Resets the selection so that only the first page is marked; an empty page list
                // is left with nothing marked.
                for (int i = 0; i < courseWareBean.getRescourceDetailsBeans().size(); i++) {
                    courseWareBean.getRescourceDetailsBeans().get(i).setIsclick(false);
                }
                if (!courseWareBean.getRescourceDetailsBeans().isEmpty()) {
                    courseWareBean.getRescourceDetailsBeans().get(0).setIsclick(true);
                }
                // Both lists get the same list instance. Scrolling to 0 matches the first page
                // marked above, and the event reports page 1.
                bigListAdpter.setNewData(courseWareBean.getRescourceDetailsBeans());
                smallListAdpter.setNewData(courseWareBean.getRescourceDetailsBeans());
                recy_course_big_icon.scrollToPosition(0);
                recy_course_small_icon.scrollToPosition(0);
                showUIWithType(Type.DOCUMENT);
                sendEventMessage(0);
            } else if (typeBean.getUseType() == ResourceTypeUtils.ResourceUsedType.PICTURE) {
                // Loads the file into the image panel with a corner radius of 2.
                ImageLoaderUtils.loadRadiusImage(context, courseWareBean.getFilepath(), 2, course_ware_image);
                showUIWithType(Type.PICTURE);
                sendEventMessage(0);
            } else if (typeBean.getUseType() == ResourceTypeUtils.ResourceUsedType.VIDEO) {
                ll_JzvdStd.setUp(courseWareBean.getFilepath(), "");
                ll_JzvdStd.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                showUIWithType(Type.VIDEO);
                ll_JzvdStd.startButton.performClick();
                ll_JzvdStd.startVideo();
                sendEventMessage(0);
                ll_JzvdStd.fullscreenButton.setVisibility(GONE);
                // The flag tells videoOrAudio to pause this player when the next item is set.
                videoIsPlaying = true;
            } else if (typeBean.getUseType() == ResourceTypeUtils.ResourceUsedType.MUSIC) {
                jzmp3.setUp(courseWareBean.getFilepath(), "");
                // Audio uses a fixed drawable as the player's thumbnail.
                Glide.with(this).asDrawable().load(R.drawable.mp3).into(jzmp3.thumbImageView);
                showUIWithType(Type.AUDIO);
                jzmp3.startButton.performClick();
                jzmp3.startVideo();
                sendEventMessage(0);
                audioIsPlaying = true;
            }
        }
    }


    /**
     * These flags record which player mergedata started; videoOrAudio reads them and clears them.
     */
    private boolean audioIsPlaying = false;
    private boolean videoIsPlaying = false;


    /**
     * Pauses only a player whose flag is set and then clears that flag, so a following item that
     * has no playback does not trigger another pause.
     */
    private void videoOrAudio() {
        if (audioIsPlaying) {
            jzmp3.onStatePause();
            audioIsPlaying = false;
        }
        if (videoIsPlaying) {
            ll_JzvdStd.onStatePause();
            videoIsPlaying = false;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // After a detach, which unbinds, a reattach binds the views anew; the first attach reuses
        // the binding made in initmView.
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * The big list scrolls horizontally and snaps one page at a time through PagerSnapHelper.
     */
    private void RecyclerViewsefirst(Context context) {
        LinearLayoutManager showlistmanager = new LinearLayoutManager(context);
        showlistmanager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recy_course_big_icon.setLayoutManager(showlistmanager);
        bigListAdpter = new LivingRoomCourseWareBigListAdpter(R.layout.livingroom_courseware_details_big_adapter_item);
        recy_course_big_icon.setAdapter(bigListAdpter);
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(recy_course_big_icon);
        recy_course_big_icon.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // onScrolled fires many times per gesture, so the comparison with position_index
                // limits the marking and the event to one per page change.
                int firstItemPosition = showlistmanager.findFirstVisibleItemPosition();
                List<LivingRoomCourseWareBean.RescourceDetailsBean> objectList = courseWareBean.getRescourceDetailsBeans();
                if (position_index != firstItemPosition) {
                    for (int i = 0; i < objectList.size(); i++) {
                        objectList.get(i).setIsclick(false);
                    }
                    // Example: swiping from page 2 to page 3 clears all flags, marks entry 3,
                    // scrolls the thumbnails to 3 and posts page "4".
                    objectList.get(firstItemPosition).setIsclick(true);
                    position_index = firstItemPosition;
                    //滚动小图标联动
                    recy_course_small_icon.scrollToPosition(position_index);
                    smallListAdpter.notifyDataSetChanged();
                    sendEventMessage(position_index);
                    Timber.i("上面 " + position_index);
                }
            }
        });
    }


    /**
     * The small list shows horizontal thumbnails, and tapping one makes the big list jump to that
     * page.
     */
    private void RecyclerViewsecond(Context context) {
        LinearLayoutManager secondshowmanaget = new LinearLayoutManager(context);
        secondshowmanaget.setOrientation(LinearLayoutManager.HORIZONTAL);
        recy_course_small_icon.setLayoutManager(secondshowmanaget);
        smallListAdpter = new CourseWareDetailHorzontalSmallListAdpter(R.layout.livingroom_courseware_details_small_adapter_item);
        recy_course_small_icon.setAdapter(smallListAdpter);
        smallListAdpter.setNewData(courseWareBean.getRescourceDetailsBeans());
        smallListAdpter.setNewData(courseWareBean.getRescourceDetailsBeans());
        smallListAdpter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<LivingRoomCourseWareBean.RescourceDetailsBean> objectList = courseWareBean.getRescourceDetailsBeans();
                // Only taps on this child view count; other child clicks leave the selection
                // alone.
                if (view.getId() == R.id.horizontal_item_relative) {
                    for (int i = 0; i < objectList.size(); i++) {
                        objectList.get(i).setIsclick(false);
                    }
                    objectList.get(position).setIsclick(true);
                    smallListAdpter.notifyDataSetChanged();
                    recy_course_big_icon.scrollToPosition(position);
                    // Setting position_index to the tapped page means the big list's scroll
                    // listener finds the same index after the jump and does not mark or post the
                    // page again.
                    position_index = position;
                    Timber.i("下面 " + position_index);
                    sendEventMessage(position_index);
                }

            }
        });
    }


    public void setClickListener(LivingRoomCourseWareViewListener clickListener) {
        this.clickListener = clickListener;
    }

    private void sendEventMessage(int position) {
        String encrypt = courseWareBean.getEncrypt();
        String courseware_id = courseWareBean.getCourseware_id();
        String filepath = courseWareBean.getFilepath();
        CourseWareStatusBean courseWareStatusBean = new CourseWareStatusBean();
        courseWareStatusBean.setCoursewareId(courseware_id);
        courseWareStatusBean.setEncrypt(encrypt);
        courseWareStatusBean.setFilepath(filepath);
        // The page number is one-based and sent as text, so position 0 is posted as "1".
        courseWareStatusBean.setPg("" + (position + 1));
        EventMessage<CourseWareStatusBean> eventMessage = new EventMessage<CourseWareStatusBean>("app/msg_data_courseware_status", courseWareStatusBean);
        EventBusManager.getInstance().post(eventMessage);
    }

    /**
     * When this view is registered on a lifecycle, releasing all players on its destroy stops
     * playback that would otherwise outlive the screen.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onActivityDestroy(LifecycleOwner owner) {
        Jzvd.releaseAllVideos();
    }

    /**
     * Index of the page last reported from the lists. Starting at -1 means the first scroll
     * callback counts as a change, even at page 0.
     */
    private int position_index = -1;
}
