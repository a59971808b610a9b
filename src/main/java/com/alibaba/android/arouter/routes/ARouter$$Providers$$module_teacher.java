package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

/**
 * Provider index for module_teacher. It registers nothing; calling it leaves the map unchanged.
 */
public class ARouter$$Providers$$module_teacher implements IProviderGroup {
  /**
   * An empty body is valid here, because the loader simply adds nothing from this module.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
  }
}
