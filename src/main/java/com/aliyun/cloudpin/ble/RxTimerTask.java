/*
 * Wraps an RxJava interval as a repeating timer that delivers tick counts on the Android main
 * thread, and holds the subscription so cancel can dispose it.
 */
package com.aliyun.cloudpin.ble;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class RxTimerTask {
  private Disposable mDisposable;

  private RxTimerTask() {

  }

  public static RxTimerTask newInstance() {
    return new RxTimerTask();
  }

  /**
   * The initial delay is 0, so the first tick (value 0) fires at once and then one follows every
   * delay units, with values 0, 1, 2 and so on. The returned Disposable is also kept for cancel.
   */
  public Disposable schedule(long delay, TimeUnit unit, Consumer<Long> listener) {
    mDisposable = Flowable.interval(0, delay, unit).observeOn(AndroidSchedulers.mainThread())
        .subscribe(aLong -> {
          if (listener != null) {
            listener.accept(aLong);
          }
        }, throwable -> {

        }, () -> {

        });
    return mDisposable;
  }

  public void cancel() {
    // Does nothing if nothing was scheduled or the subscription is already disposed; the field is
    // cleared afterwards.
    if (mDisposable != null && !mDisposable.isDisposed()) {
      mDisposable.dispose();
      mDisposable = null;
    }
  }
}
