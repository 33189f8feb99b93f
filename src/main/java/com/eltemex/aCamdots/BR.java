/*
 * Data-binding variable ids, matching com.chad.library.BR value for value.
 */
package com.eltemex.aCamdots;

public class BR {
  public static final int _all = 0;
  public static final int hint1 = 1;
  public static final int show = 2;
  public static final int show2 = 3;
  public static final int show3 = 4;
}
