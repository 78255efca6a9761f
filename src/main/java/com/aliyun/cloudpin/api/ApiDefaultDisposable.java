/*
 * Disposable that does nothing: dispose has no effect and isDisposed always returns false.
 */
package com.aliyun.cloudpin.api;

import io.reactivex.disposables.Disposable;

public class ApiDefaultDisposable implements Disposable {
    @Override
    public void dispose() {

    }

    @Override
    public boolean isDisposed() {
        return false;
    }
}
