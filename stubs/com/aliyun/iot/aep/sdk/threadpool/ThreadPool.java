// Stand-in for the SDK's thread pool.
package com.aliyun.iot.aep.sdk.threadpool;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the SDK's thread pool: a background executor and a handler on the main looper.
 */
public class ThreadPool {

    /**
     * Runs tasks on background (daemon) threads, made as needed and reused.
     */
    public static class DefaultThreadPool {
        private static final DefaultThreadPool INSTANCE = new DefaultThreadPool();
        private final ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
            private final AtomicInteger count = new AtomicInteger();

            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "aep-pool-" + count.incrementAndGet());
                thread.setDaemon(true);
                return thread;
            }
        });

        public static DefaultThreadPool getInstance() {
            return INSTANCE;
        }

        public Future<?> submit(Runnable task) {
            return executor.submit(task);
        }
    }

    /**
     * Posts tasks to the main looper's queue.
     */
    public static class MainThreadHandler {
        private static final MainThreadHandler INSTANCE = new MainThreadHandler();

        public static MainThreadHandler getInstance() {
            return INSTANCE;
        }

        public boolean post(Runnable task) {
            return handler().post(task);
        }

        public boolean post(Runnable task, int delayMillis) {
            return handler().postDelayed(task, delayMillis);
        }

        // Taken per call, so the handler always serves the current main looper.
        private static Handler handler() {
            return new Handler(Looper.getMainLooper());
        }
    }
}
