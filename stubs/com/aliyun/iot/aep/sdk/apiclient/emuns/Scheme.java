// Stand-in for the API client's URL scheme choice.
package com.aliyun.iot.aep.sdk.apiclient.emuns;

/**
 * Stand-in for the API client's URL scheme choice. The in-process cloud answers either the same way.
 */
public enum Scheme {
    HTTP,
    HTTPS
}
