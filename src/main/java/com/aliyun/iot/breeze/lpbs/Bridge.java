/*
 * Creates one Breeze instance plus the discovery and auth objects built on it, and hands them to
 * the platform through the IPalBridge getters. initBridge must run first; before it, the Breeze,
 * discovery and auth getters return null.
 */
package com.aliyun.iot.breeze.lpbs;

import android.util.Log;

import com.aliyun.alink.linksdk.alcs.lpbs.bridge.IPalAuthRegister;
import com.aliyun.alink.linksdk.alcs.lpbs.bridge.IPalBridge;
import com.aliyun.alink.linksdk.alcs.lpbs.bridge.IPalConnect;
import com.aliyun.alink.linksdk.alcs.lpbs.bridge.IPalDiscovery;
import com.aliyun.alink.linksdk.alcs.lpbs.bridge.IPalProbe;
import com.aliyun.alink.linksdk.alcs.lpbs.data.PalDeviceInfo;
import com.aliyun.alink.linksdk.alcs.lpbs.data.PalInitData;
import com.aliyun.iot.breeze.api.Config;
import com.aliyun.iot.breeze.api.Factory;
import com.aliyun.iot.breeze.api.IBreeze;

public class Bridge implements IPalBridge {

    private static final String TAG = Bridge.class.getSimpleName();
    private IBreeze             mBreeze = null;

    private Discovery           mDiscovery;

    private AuthRegister        mAuthRegister;

    Bridge() {
    }

    @Override
    public void initBridge(final PalInitData initData) {

        Plugin.logd(TAG, "initBridge");

        // Debug mode and verbose logging are switched on unconditionally.
        Config config = new Config.Builder().debug(true).log(true).logLevel(Log.VERBOSE).build();

        mBreeze = Factory.createBreeze(Plugin.APP);
        mBreeze.configure(config);

        // Discovery and every Connector share this one Breeze instance, and each Connector also
        // receives this same AuthRegister.
        mDiscovery = new Discovery(mBreeze);
        mAuthRegister = new AuthRegister();
        mAuthRegister.setBreeze(mBreeze);
    }

    public IBreeze getBreeze() {
        return mBreeze;
    }

    @Override
    public void deInitBridge() {

        // Only logs; the Breeze instance and its helpers stay in place.
        Plugin.logd(TAG, "deInitBridge");
    }

    @Override
    public IPalDiscovery getPalDiscovery() {

        return mDiscovery;
    }

    @Override
    public IPalConnect getPalConnect(final PalDeviceInfo info) {

        // A fresh Connector is built on each call, so connection state lives per Connector and
        // nothing is cached here.
        return new Connector(mBreeze, mAuthRegister, info);
    }

    @Override
    public IPalAuthRegister getPalAuthRegister() {

        return mAuthRegister;
    }

    @Override
    public IPalProbe getPalProbe() {
        return null;
    }
}
