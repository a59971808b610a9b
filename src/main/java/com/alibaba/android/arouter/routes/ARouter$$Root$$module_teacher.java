/*
 * Adds one entry to the router's root table, mapping the group name teacher to the class that
 * holds that group's routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root index for module_teacher: it maps the group name to the class that loads that group's routes.
 */
public class ARouter$$Root$$module_teacher implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Map.put replaces any class already registered under "teacher".
    routes.put("teacher", ARouter$$Group$$teacher.class);
  }
}
