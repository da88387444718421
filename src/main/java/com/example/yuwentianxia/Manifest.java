/*
 * Holds the app's custom permission name as a Manifest.permission string constant.
 */
package com.example.yuwentianxia;

public final class Manifest {
  public static final class permission {
    public static final String yuwentianxia = "getui.permission.GetuiService.com.example.yuwentianxia";
  }
}
