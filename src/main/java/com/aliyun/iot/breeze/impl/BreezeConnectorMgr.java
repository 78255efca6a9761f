/*
 * Keeps BLE connectors in two maps keyed by a device string, which is logged as a MAC. Connectors
 * of the persistence keep type go into one map and every other type goes into the dynamic map.
 * Each put runs the matching adjust step. Once that map holds more than its configured limit, the
 * step picks the connector with the oldest last-used time and asks the owning BreezeImpl to close
 * it. Lookups check the dynamic map first, then the persistence map.
 */
package com.aliyun.iot.breeze.impl;

import android.text.TextUtils;

import com.aliyun.iot.ble.util.Log;
import com.aliyun.iot.breeze.api.Config;
import com.aliyun.iot.breeze.api.ConnectConfig;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 *  BLE连接管理器(长连接和按需连接)
 *  数量超过上限(可配置)时, 关闭最长时间未使用的连接
 */
public class BreezeConnectorMgr {

    private static final String TAG = "BreezeConnectorMgr";

    private Map<String, Connector> mDynamicConnectors = new ConcurrentHashMap<>();          //按需连接缓存管理(数量有限制，需要清理)
    private Map<String, Connector> mPersistenceConnectors = new ConcurrentHashMap<>();      //持久连接缓存管理(数量有限制，需要清理)

    /**
     * Held weakly so this manager does not keep the BreezeImpl alive; the adjust methods skip
     * trimming once it has been cleared.
     */
    private WeakReference<BreezeImpl> mBreezeImplRef;

    public BreezeConnectorMgr(BreezeImpl breezeImpl) {
        mBreezeImplRef = new WeakReference<>(breezeImpl);
    }

    /**
     * When a key is in both maps the dynamic entry wins; a key in neither gives null.
     */
    public Connector getConnector(String key) {
        Connector ret = mDynamicConnectors.get(key);
        if(ret == null){
            ret = mPersistenceConnectors.get(key);
        }
        Log.d(TAG, "getConnector mac:" + key + " connector:" + ret + " mDynamicConnectors:" + mDynamicConnectors + " mPersistenceConnectors:" + mPersistenceConnectors);

        return ret;
    }

    public void putConnector(String key, Connector connector) {
        // A null connector or a null or empty key is dropped with an error log, and both maps are
        // left unchanged.
        if (connector == null || TextUtils.isEmpty(key)) {
            Log.e(TAG, "putConnector empty putConnector:" + key + " connector:" + connector);
            return;
        }

        int connectorStrategy = connector.getConnectKeepType();
        Log.d(TAG, "putConnector mac:" + key + " connectStrategy:" + connectorStrategy + " connector:" + connector + " mDynamicConnectors:" + mDynamicConnectors + " mPersistenceConnectors:" + mPersistenceConnectors);

        // A key already held in the other map is not removed from it here, so the same key can sit
        // in both maps; removeConnector clears both.
        if (connectorStrategy == ConnectConfig.CONNECT_KEEP_TYPE_PERSISTENCE) {
            mPersistenceConnectors.put(key, connector);
            adjustPersistenceConnector();
        } else {
            mDynamicConnectors.put(key, connector);
            adjustDynamicConnector();
        }
    }

    public boolean containsConnector(String key) {
        return getConnector(key) != null;
    }

    public void removeConnector(String key) {
        Log.d(TAG, "removeConnector mac:" + key);

        // Removes the key from both maps, so the caller need not know which map holds it.
        mDynamicConnectors.remove(key);
        mPersistenceConnectors.remove(key);
    }

    protected void adjustPersistenceConnector() {
        // A negative limit turns trimming off. Example: with a limit of 2, a third put makes the
        // size 3, and 3 > 2, so one connector is closed. At most one connector is closed per call,
        // and this method does not remove it from the map.
        if (Config.MAX_PERSISTENCE_CONNECT_NUM >= 0 && mPersistenceConnectors.size() > Config.MAX_PERSISTENCE_CONNECT_NUM) {

            BreezeImpl breezeImpl = mBreezeImplRef.get();
            if (breezeImpl == null) {
                Log.d(TAG, "findLastUsedConnector breeze empty");
                return;
            }

            Connector connector = findLeastRecentlyUsedConnector(mPersistenceConnectors);
            if (connector == null) {
                Log.d(TAG, "findLastUsedConnector connector empty");
                return;
            }

            Log.d(TAG, "adjustPersistenceConnector size:"+mPersistenceConnectors.size() + " closed:"+connector);
            // Passing a null callback means the outcome of this close is not reported from here.
            breezeImpl.close(connector.getDeviceDescriptor(), null);
        } else {
            Log.d(TAG, "adjustPersistenceConnector not nesscery mPersistenceConnectors:" + mPersistenceConnectors);
        }
    }

    protected void adjustDynamicConnector() {
        // Same rule as the persistence case, applied to the dynamic map and the
        // MAX_NYNAMIC_CONNECT_NUM limit.
        if (Config.MAX_NYNAMIC_CONNECT_NUM >= 0 && mDynamicConnectors.size() > Config.MAX_NYNAMIC_CONNECT_NUM) {

            BreezeImpl breezeImpl = mBreezeImplRef.get();
            if (breezeImpl == null) {
                Log.d(TAG, "findLastUsedConnector breeze empty");
                return;
            }

            Connector connector = findLeastRecentlyUsedConnector(mDynamicConnectors);
            if (connector == null) {
                Log.d(TAG, "findLastUsedConnector connector empty");
                return;
            }

            Log.d(TAG, "adjustDynamicConnector size:"+mDynamicConnectors.size() + " closed:"+connector);
            // Closes only the least recently used dynamic connector; the map is not changed here.
            breezeImpl.close(connector.getDeviceDescriptor(), null);
        } else {
            Log.d(TAG, "adjustDynamicConnector not nesscery");
        }
    }

    /**
     * 查找指定connectorMap中最长时间未使用的connector
     * (==null时, 表示empty, 调用处需要进行null判断, 否则会出现NPE)
     */
    protected Connector findLeastRecentlyUsedConnector(Map<String, Connector> connectorMap) {

        Connector ret = null;

        if (connectorMap == null || connectorMap.isEmpty()) {
            Log.d(TAG, "findLastUsedConnector empty");
            return null;
        }

        // A single linear pass that keeps the connector with the smallest
        // getLastConnectorUsedTime.
        Set<Map.Entry<String, Connector>> entries = connectorMap.entrySet();
        for (Map.Entry<String, Connector> entryEach : entries) {
            if (ret == null) {
                ret = entryEach.getValue();
            } else {
                Connector connectorCandidate = entryEach.getValue();
                long lastUsedTimeCurrent = ret.getLastConnectorUsedTime();
                long lastUsedTimeCandidate = connectorCandidate.getLastConnectorUsedTime();
                // Only a strictly smaller candidate time replaces the current one, so on ties the
                // entry seen first in the map's iteration order stays. Example: times 50, 30, 30
                // pick the first 30 seen.
                if (lastUsedTimeCurrent > lastUsedTimeCandidate) {
                    ret = connectorCandidate;
                }
            }
        }

        Log.d(TAG, "findLastUsedConnector connector:" + ret + " connectorMap:" + connectorMap);

        return ret;
    }
}
