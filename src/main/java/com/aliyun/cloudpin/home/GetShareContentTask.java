/*
 * Fetches home page info and promotion content at the same time and passes them to a callback as
 * one pair. execAndGet queues call() on a single-thread executor, then queues a waiter that blocks
 * on its Future; with one thread, the waiter starts only after call() has returned. call() starts
 * both requests and then waits on a latch that each request counts down when it finishes. cancel()
 * shuts the executor down and disposes both requests.
 */
package com.aliyun.cloudpin.home;

import android.util.Pair;

import com.aliyun.cloudpin.api.ApiCompose;
import com.aliyun.cloudpin.api.ApiEntity;
import com.aliyun.cloudpin.api.ApiFactory;
import com.aliyun.cloudpin.api.ApiFailure;
import com.aliyun.cloudpin.api.ApiParams;
import com.aliyun.cloudpin.api.ApiSuccess;
import com.aliyun.cloudpin.entity.HomePageInfo;
import com.aliyun.cloudpin.entity.Promotion;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

//获取分享需要的时候数据的异步任务
public class GetShareContentTask implements Callable<Pair<HomePageInfo,Promotion>> {

    /**
     * A single thread means the waiter task queued by execAndGet runs strictly after call().
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Counted down once per request, whether it succeeds or not. It is never reset, so each instance is good
     * for one run.
     */
    private final CountDownLatch latch = new CountDownLatch(2);
    private HomePageInfo homePageInfo;
    private Promotion promotion;
    private Disposable homepageDisposable;
    private Disposable promotionDisposable;

    @Override
    public Pair<HomePageInfo, Promotion> call() throws Exception {
        // A stream error counts down through doOnError, and a server error code through codeError,
        // so the wait ends even when a request fails.
        homepageDisposable = ApiFactory.getApi().homepage(ApiParams.getCommonParams())
                .compose(ApiCompose.applySchedulers())
                .doOnError(throwable -> latch.countDown())
                .subscribe(new ApiSuccess<HomePageInfo>() {
                    @Override
                    public void onSuccess(ApiEntity<HomePageInfo> response) {
                        // Written on the subscriber's thread and read in call() only after the
                        // latch has been released.
                        homePageInfo = response.getData();
                        latch.countDown();
                    }

                    @Override
                    public void codeError(ApiEntity<HomePageInfo> response) {
                        latch.countDown();
                    }
                }, new ApiFailure());
        promotionDisposable = ApiFactory.getApi().promotionContent(ApiParams.getCommonParams())
                .compose(ApiCompose.applySchedulers())
                .doOnError(throwable -> latch.countDown())
                .subscribe(new ApiSuccess<Promotion>() {
                    @Override
                    public void onSuccess(ApiEntity<Promotion> response) {
                        promotion = response.getData();
                        latch.countDown();
                    }

                    @Override
                    public void codeError(ApiEntity<Promotion> response) {
                        latch.countDown();
                    }
                }, new ApiFailure(null));
        try {
            // Blocks until both requests have finished. Interruption, e.g. from cancel(), returns
            // null instead.
            latch.await();
            // Either element is null if its request did not return data.
            return new Pair<>(homePageInfo,promotion);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Reached only on interruption, for example after cancel().
        return null;
    }

    public void execAndGet(GetResultCbk cbk) {
        // The Future lets the second task wait for call() without blocking the caller of
        // execAndGet.
        Future<Pair<HomePageInfo, Promotion>> future = executor.submit(this);
        executor.submit(() -> {
            try {
                Pair<HomePageInfo, Promotion> result = future.get();
                if (cbk != null && result != null && result.first != null) {
                    // Invoked on the executor thread, not the main thread, and only when the home
                    // page info has arrived.
                    cbk.onGetResult(result);
                }
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * shutdownNow interrupts a call() still waiting on the latch, so it returns null and no
     * callback fires; disposing stops later request callbacks.
     */
    public void cancel() {
        executor.shutdownNow();
        if (homepageDisposable != null && !homepageDisposable.isDisposed()) {
            homepageDisposable.dispose();
        }
        if (promotionDisposable != null && !promotionDisposable.isDisposed()) {
            promotionDisposable.dispose();
        }
    }

    /**
     * Receives the pair on the executor thread, and only when the home page info is present.
     */
    public interface GetResultCbk {
        void onGetResult(Pair<HomePageInfo, Promotion> result);
    }
}
