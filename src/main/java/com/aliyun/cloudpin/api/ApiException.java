/*
 * Wraps any Throwable from a request and records whether it counts as a network failure, which
 * callers read through isNetException.
 */
package com.aliyun.cloudpin.api;

import android.accounts.NetworkErrorException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

public class ApiException extends Exception{
    private boolean isNetException = false;

    /**
     * ConnectException, SocketTimeoutException and UnknownHostException are all IOException
     * subclasses, so any IOException sets the flag; TimeoutException and NetworkErrorException are
     * checked on their own.
     */
    public ApiException(Throwable throwable) {

        super(throwable);
         // 网络异常
        isNetException = (throwable instanceof ConnectException)
                || (throwable instanceof TimeoutException)
                || (throwable instanceof SocketTimeoutException)
                || (throwable instanceof NetworkErrorException)
                || (throwable instanceof UnknownHostException)
                || (throwable instanceof IOException);
    }

    public boolean isNetException() {
        return isNetException;
    }
}
