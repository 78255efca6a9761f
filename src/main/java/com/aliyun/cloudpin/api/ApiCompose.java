/*
 * Supplies RxJava transformers for API observables: applySchedulers subscribes on the I/O
 * scheduler and delivers on the Android main thread, applyLoadingView shows and hides an
 * ApiLoading around the request, and applyScheLoading chains them in that order, so dismissLoading
 * runs on the main thread.
 */
package com.aliyun.cloudpin.api;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

public class ApiCompose {
    public static ObservableTransformer applySchedulers() {
        return (ObservableTransformer<ApiEntity, ApiEntity>) observable ->
                observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
    }

    public static ObservableTransformer applyLoadingView(ApiLoading apiLoading) {
        // The view is held weakly so a pending request does not keep it alive; each callback
        // re-reads the reference and skips the call once it is cleared.
        WeakReference loadingViewWeakReference = new WeakReference(apiLoading);
        return (ObservableTransformer<ApiEntity, ApiEntity>) observable ->
                observable
                        .doOnTerminate(() -> { ApiLoading v = (ApiLoading) loadingViewWeakReference.get(); if (v != null) v.dismissLoading(); })
                        .doOnSubscribe(o -> { ApiLoading v = (ApiLoading) loadingViewWeakReference.get(); if (v != null) v.showLoading(); });
    }

    public static ObservableTransformer applyScheLoading(ApiLoading apiLoading) {
        return observable -> observable
                .compose(applySchedulers())
                .compose(applyLoadingView(apiLoading));
    }

}
