/*
 * Adds the student module's three routes, one activity and two fragments, to the route table the
 * router passes in, each under its path key with group "student".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.jallanix.student.mvp.ui.activity.MainActivity;
import com.jallanix.student.mvp.ui.fragment.ShowBigImageFragment;
import com.jallanix.student.mvp.ui.fragment.StudentTestDetailFragment;

import java.util.Map;

public class ARouter$$Group$$student implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This MainActivity is the student package's class, not the login one, and sits under
    // /student/activity/main, so the two same-named classes occupy separate keys.
    atlas.put("/student/activity/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/student/activity/main", "student", null, -1, -2147483648));
    atlas.put("/student/fragment/action_student_show_big_pic", RouteMeta.build(RouteType.FRAGMENT, ShowBigImageFragment.class, "/student/fragment/action_student_show_big_pic", "student", null, -1, -2147483648));
    atlas.put("/student/fragment/action_student_show_test_detail", RouteMeta.build(RouteType.FRAGMENT, StudentTestDetailFragment.class, "/student/fragment/action_student_show_test_detail", "student", null, -1, -2147483648));
  }
}
