/*
 * Holds the custom MIPUSH_RECEIVE permission name as a string constant.
 */
package com.jallanix.ss;

public final class Manifest {
  public static final class permission {
    public static final String MIPUSH_RECEIVE = "com.example.android.new_nds_study.permission.MIPUSH_RECEIVE";
  }
}
