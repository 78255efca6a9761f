/*
 * One-method interface whose realRequest returns a Disposable; ApiSuccess accepts one in its
 * constructor.
 */
package com.aliyun.cloudpin.api;

import io.reactivex.disposables.Disposable;

public interface ApiDisposableRequest {
    Disposable realRequest();
}
