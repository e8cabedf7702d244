/*
 * Assigns fixed integer ids to binding variable names. DataBinderMapperImpl's InnerBrLookup maps
 * the same numbers back to the same names, so the two must change together.
 */
package com.example.zhou.garbageclassification;

public class BR {
  public static final int _all = 0;

  public static final int appInfo = 4;

  public static final int appManageActivity = 3;

  public static final int appManageFragment = 5;

  public static final int app_manage_activity = 7;

  public static final int app_manage_fragment = 2;

  public static final int junkFilesActivity = 6;

  public static final int listHandle = 1;

  public static final int resultFragment = 8;
}
