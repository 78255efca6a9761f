package com.aliyun.cloudpin.basiclib.utils;

/**
 * 单例: create() runs once, on the first get(), however many threads call get() at the same time.
 */
public abstract class Singleton<T> {
    private volatile T instance;

    protected abstract T create();

    public final T get() {
        T result = instance;
        if (result == null) {
            synchronized (this) {
                result = instance;
                if (result == null) {
                    result = create();
                    instance = result;
                }
            }
        }
        return result;
    }
}
