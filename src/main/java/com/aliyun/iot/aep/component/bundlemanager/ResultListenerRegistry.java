/*
 * Holds one-shot listeners per url. notifyListeners calls every listener registered for the url,
 * in insertion order, with the same Result, then drops the whole list, so a later addListener
 * starts a new round. addListener and notifyListeners are synchronized on the registry.
 */
package com.aliyun.iot.aep.component.bundlemanager;

import com.aliyun.iot.aep.component.bundlemanager.bean.Result;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 一次性监听者模型，一旦通知，便会自动销毁监听者数组
 *
 */
public class ResultListenerRegistry {
    private Map<String, List<OnResultListener>> listenerMap = new ConcurrentHashMap<>();

    public synchronized void addListener(String url, OnResultListener<String> listener) {
        List<OnResultListener> listeners = listenerMap.get(url);
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        // Listeners equal to one already in the list are skipped, so registering the same instance
        // twice still gets it called only once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        listenerMap.put(url, listeners);
    }

    /**
     * True only between the first addListener for a url and the notification that clears it.
     */
    public boolean hasListener(String url) {
        return listenerMap.containsKey(url);
    }

    public synchronized void notifyListeners(String url, Result result) {
        List<OnResultListener> listeners = listenerMap.get(url);
        if (listeners == null) {
            return;
        }

        for (OnResultListener listener : listeners) {
            listener.onResult(result);
        }

        listenerMap.remove(url);
    }
}
