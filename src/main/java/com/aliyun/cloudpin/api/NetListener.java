/*
 * Tracks network connectivity through one shared instance from the Singleton helper. register
 * picks a ListenManager once, using ConnectivityManager network callbacks on Lollipop and later
 * and a CONNECTIVITY_ACTION broadcast receiver before that, then forwards changes to one
 * ListenCallback; each implementation uses an isFirst flag to drop the first event after register.
 * netConnected polls the active network directly.
 */
package com.aliyun.cloudpin.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;

import com.aliyun.cloudpin.CloudPinApplication;
import com.aliyun.cloudpin.basiclib.utils.Singleton;

public class NetListener {

    private static final Singleton<NetListener> instance = new Singleton<NetListener>() {
        @Override
        protected NetListener create() {
            return new NetListener();
        }
    };

    public static NetListener getInstance(){
        return instance.get();
    }


    /**
     * Created on the first register and kept afterwards, so a later register re-registers the same
     * object with the new callback, replacing the previous one.
     */
    private ListenManager listenManager;

    public void register(Context context, ListenCallback listenCallback){
        if (listenManager == null){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                listenManager = new NetworkCallback();
            } else {
                listenManager = new NetReceiver();
            }
        }
        listenManager.register(context, listenCallback);
    }

    /**
     * Does nothing before the first register; the manager stays set, so register can be called
     * again later.
     */
    public void unregister(Context context){
        if (null != listenManager){
            listenManager.unRegister(context);
        }
    }

    public boolean netConnected(){
        ConnectivityManager connectivityManager = (ConnectivityManager) CloudPinApplication.instance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // Requires an active network that reports both connected and available; no active network
        // gives false.
        return (info != null && info.isConnected() && info.isAvailable());
    }

    private class NetReceiver extends BroadcastReceiver implements ListenManager{

        private ListenCallback listenCallback;
        /**
         * True right after register; the next connectivity broadcast only clears it, so the state
         * at registration time is not reported.
         */
        private boolean isFirst;

        @Override
        public void register(Context context, ListenCallback listenCallback) {
            isFirst = true;
            this.listenCallback = listenCallback;
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            context.registerReceiver(this, filter);
        }

        @Override
        public void unRegister(Context context) {
            listenCallback = null;
            context.unregisterReceiver(this);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())){
                //获取联网状态的NetworkInfo对象
                NetworkInfo info = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
                if (info != null) {
                    //如果当前的网络连接成功并且网络连接可用
                    if (NetworkInfo.State.CONNECTED == info.getState() && info.isAvailable()) {
                        // Connected networks other than Wi-Fi or mobile are ignored and leave
                        // isFirst unchanged.
                        if (info.getType() == ConnectivityManager.TYPE_WIFI
                                || info.getType() == ConnectivityManager.TYPE_MOBILE) {
                            // The else branch also runs when no callback is set, clearing isFirst
                            // without notifying.
                            if (listenCallback != null && !isFirst){
                                listenCallback.onConnected();
                            } else {
                                isFirst = false;
                            }
                        }
                    } else {
                        if (listenCallback != null && !isFirst){
                            listenCallback.onDisconnected();
                        } else {
                            isFirst = false;
                        }
                    }
                }
            }

        }

    }

    private class NetworkCallback extends ConnectivityManager.NetworkCallback implements  ListenManager {

        private NetworkRequest networkRequest;
        private ConnectivityManager connectivityManager;
        private ListenCallback listenCallback;
        /**
         * Starts true only if the device is online at register, so the first onAvailable or onLost
         * is swallowed; offline at register it starts false and the first onAvailable is reported.
         */
        private boolean isFirst;

        {
            // Built once per instance with no extra conditions set, and reused by every register.
            networkRequest = new NetworkRequest.Builder().build();
        }

        @Override
        public void register(Context context, ListenCallback listenCallback) {
            isFirst = netConnected();
            this.listenCallback = listenCallback;
            if (connectivityManager == null){
                connectivityManager =(ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            }
            connectivityManager.registerNetworkCallback(networkRequest, this);
        }

        @Override
        public void unRegister(Context context) {
            listenCallback = null;
            if (connectivityManager != null){
                connectivityManager.unregisterNetworkCallback(this);
            }
        }

        @Override
        public void onAvailable(Network network) {
            // Reads the field once so an unRegister that nulls it in between cannot turn the
            // checked callback into a null call.
            ListenCallback callback = listenCallback;
            if (callback != null && !isFirst){
                callback.onConnected();
            } else {
                isFirst = false;
            }

        }

        @Override
        public void onLost(Network network) {
            ListenCallback callback = listenCallback;
            if (callback != null && !isFirst){
                // Re-checks the active network: losing one network while another stays connected,
                // e.g. mobile dropping with Wi-Fi up, reports nothing.
                if (!netConnected()) {
                    callback.onDisconnected();
                }
            } else {
                isFirst = false;
            }
        }
    }

    public interface ListenCallback{
        void onConnected();
        void onDisconnected();
    }

    private interface ListenManager {
        void register(Context context, ListenCallback listenCallback);
        void unRegister(Context context);
    }

}
