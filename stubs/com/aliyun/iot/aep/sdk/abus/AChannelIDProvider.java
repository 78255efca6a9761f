// Stand-in for the SDK's bus channel id source.
package com.aliyun.iot.aep.sdk.abus;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the SDK's bus channel id source: ids count up from 1, one provider at a time.
 */
public class AChannelIDProvider implements IChannelIDProvider {
    private final AtomicInteger lastId = new AtomicInteger();

    @Override
    public int generateChannelID() {
        return lastId.incrementAndGet();
    }
}
