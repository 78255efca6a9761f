/*
 * Records one timed tracking event. trackStart creates a fresh property map holding a start
 * timestamp. trackEnd adds the end time and error code, then passes the map to AUserTrack under
 * the event name.
 */
package com.aliyun.iot.breeze.ut;

import com.aliyun.alink.linksdk.tools.ut.AUserTrack;
import com.aliyun.iot.ble.util.Log;

import java.util.HashMap;
import java.util.Map;

public class BreezeUTPoint {
    private static final String TAG = BreezeUTPoint.class.getSimpleName();

    protected String mEventName;
    /**
     * Null until trackStart runs; each trackStart replaces it with a new map.
     */
    protected Map<String,String> mUtProperties;

    public static final int UNKNOWN_ERRORCODE  = -1;

    public BreezeUTPoint(String event) {
        this.mEventName = event;
    }

    public void trackStart() {
        // 记录 开始时间
        mUtProperties = new HashMap<String,String>();
        mUtProperties.put("startTime",String.valueOf(System.currentTimeMillis()));
    }

    public void trackEnd(int errorCode) {
        Log.d(TAG,"trackEnd errorCode:"+errorCode+" mUtProperties:"+mUtProperties+" mEventName:"+mEventName);
        // A trackEnd with no prior trackStart is only logged and records nothing.
        if (null == mUtProperties) {
            return;
        }

        mUtProperties.put("endTime",String.valueOf(System.currentTimeMillis()));
        mUtProperties.put("errorCode", String.valueOf(errorCode));
        AUserTrack.record(mEventName,mUtProperties);
    }

}
