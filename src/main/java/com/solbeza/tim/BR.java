/*
 * Integer IDs of binding variables, which DataBinderMapperImpl maps back to their names.
 */
package com.solbeza.tim;

public class BR {
  public static final int _all = 0;

  public static final int clickListener = 1;
}
