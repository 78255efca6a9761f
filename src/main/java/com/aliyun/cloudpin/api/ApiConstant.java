package com.aliyun.cloudpin.api;

public class ApiConstant {
    // The setting cloudpin.api.host points the app at another server (e.g. the stand-in in stubs/apiserver).
    public static final String HOST_URL = System.getProperty("cloudpin.api.host", "https://api.example");

    /**
     * All three timeouts are seconds; ApiFactory applies them with TimeUnit.SECONDS.
     */
    public static final int CONNECT_TIMEOUT = 10;
    public static final int READ_TIMEOUT  = 15;
    public static final int WRITE_TIMEOUT = 15;

}
