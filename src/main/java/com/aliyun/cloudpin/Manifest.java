/*
 * Names of the app's custom permissions, held as constant strings in a nested permission class so
 * code can refer to them.
 */
package com.aliyun.cloudpin;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.aliyun.cloudpin.permission.C2D_MESSAGE";
    public static final String MESSAGE = "com.aliyun.cloudpin.push.permission.MESSAGE";
    public static final String MIPUSH_RECEIVE = "com.aliyun.cloudpin.permission.MIPUSH_RECEIVE";
  }
}
