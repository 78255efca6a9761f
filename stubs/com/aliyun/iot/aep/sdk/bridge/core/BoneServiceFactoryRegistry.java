// Stand-in for the bone JS bridge's registry of native service factories.
package com.aliyun.iot.aep.sdk.bridge.core;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the bone JS bridge's registry of native service factories. It keeps the factories
 * in the order they were registered, each once.
 */
public class BoneServiceFactoryRegistry {
    private static final CopyOnWriteArrayList<Object> FACTORIES = new CopyOnWriteArrayList<>();

    public static void register(Object factory) {
        if (factory != null) {
            FACTORIES.addIfAbsent(factory);
        }
    }
}
