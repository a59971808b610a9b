/*
 * Registers the common module's eleven navigation targets (four activities, then seven fragments)
 * into a route table supplied by the router, keyed by path. loadInto only adds entries and keeps
 * no state, so its whole effect lands in the caller's map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.jallanix.common.TestFragment;
import com.jallanix.common.ui.activity.CommonFragmentActivity;
import com.jallanix.common.ui.activity.PicVideoShowActivitys;
import com.jallanix.common.ui.activity.SplashActivity;
import com.jallanix.common.ui.browser.BrowserActivity;
import com.jallanix.common.ui.fragment.AgreementWebFragment;
import com.jallanix.common.ui.fragment.CourseIntroduceFragment;
import com.jallanix.common.ui.fragment.CourseSettingFragment;
import com.jallanix.common.ui.note.NoteFragment;
import com.jallanix.common.ui.note.NoteHistoryListFragment;
import com.jallanix.common.ui.note.NoteRemarkFragment;

import java.util.Map;

public class ARouter$$Group$$common implements IRouteGroup {
  /**
   * Each key repeats the path passed as the third argument of RouteMeta.build. The group argument
   * "common" matches the first path segment of every key, so keep all three in step when editing a
   * route.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Map.put replaces any earlier value under the same key, so a repeated path would keep only
    // its last entry; every path in this method is distinct. The trailing null, -1 and
    // Integer.MIN_VALUE arguments are identical across all entries.
    atlas.put("/common/activity/browser", RouteMeta.build(RouteType.ACTIVITY, BrowserActivity.class, "/common/activity/browser", "common", null, -1, -2147483648));
    atlas.put("/common/activity/common", RouteMeta.build(RouteType.ACTIVITY, CommonFragmentActivity.class, "/common/activity/common", "common", null, -1, -2147483648));
    atlas.put("/common/activity/splash", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/common/activity/splash", "common", null, -1, -2147483648));
    atlas.put("/common/activity/pic_video_show_activity", RouteMeta.build(RouteType.ACTIVITY, PicVideoShowActivitys.class, "/common/activity/pic_video_show_activity", "common", null, -1, -2147483648));
    // From here on the entries pass RouteType.FRAGMENT instead of ACTIVITY, marking the target
    // class as a fragment destination.
    atlas.put("/common/fragment/common_fragment_agreement_web", RouteMeta.build(RouteType.FRAGMENT, AgreementWebFragment.class, "/common/fragment/common_fragment_agreement_web", "common", null, -1, -2147483648));
    atlas.put("/common/fragment/course_introduce", RouteMeta.build(RouteType.FRAGMENT, CourseIntroduceFragment.class, "/common/fragment/course_introduce", "common", null, -1, -2147483648));
    atlas.put("/common/fragment/course_set", RouteMeta.build(RouteType.FRAGMENT, CourseSettingFragment.class, "/common/fragment/course_set", "common", null, -1, -2147483648));
    atlas.put("/common/fragment/note", RouteMeta.build(RouteType.FRAGMENT, NoteFragment.class, "/common/fragment/note", "common", null, -1, -2147483648));
    // Although this path and the remark path extend /common/fragment/note, each is its own exact
    // key in the map, not a child of the note entry.
    atlas.put("/common/fragment/note/history/list", RouteMeta.build(RouteType.FRAGMENT, NoteHistoryListFragment.class, "/common/fragment/note/history/list", "common", null, -1, -2147483648));
    atlas.put("/common/fragment/note/remark", RouteMeta.build(RouteType.FRAGMENT, NoteRemarkFragment.class, "/common/fragment/note/remark", "common", null, -1, -2147483648));
    atlas.put("/common/fragment/test", RouteMeta.build(RouteType.FRAGMENT, TestFragment.class, "/common/fragment/test", "common", null, -1, -2147483648));
  }
}
