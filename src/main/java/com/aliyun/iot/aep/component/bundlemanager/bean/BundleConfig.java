/*
 * Static size limits and a mutable environment string; MAX_CACHE equals 20 MiB.
 */
package com.aliyun.iot.aep.component.bundlemanager.bean;

public class BundleConfig {


    public  static final long MAX_SIZE = 200L;

    public static final long MAX_CACHE = 20L * 1024 * 1024L;

    public static String Env = "test";

}
