/*
 * Integer ids for the bindable names _all and clickListener, counting from zero.
 */
package com.jallanix.ss;

public class BR {
  public static final int _all = 0;

  public static final int clickListener = 1;
}
