/*
 * Scans, connects and closes through BreezeImpl, and holds what every connection shares.
 * getInstance creates the SDK once from the first context it receives, and later calls reuse it.
 * Two handlers run posted work: one on the main looper and one on a background thread started when
 * the class loads. The auth callback and debugger are only stored here for other code to read.
 * PreferenceAuthKeyStorage keeps each AuthKey as a JSON string, with byte arrays in hex, and drops
 * any entry that no longer parses.
 */
package com.aliyun.iot.breeze;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.aliyun.iot.breeze.api.Config;
import com.aliyun.iot.breeze.api.ConnectConfig;
import com.aliyun.iot.breeze.api.IAuthCallback;
import com.aliyun.iot.breeze.api.IBreeze;
import com.aliyun.iot.breeze.fragment.BreezeMessage;
import com.aliyun.iot.breeze.impl.BreezeImpl;
import com.aliyun.iot.breeze.util.Util;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/**
 * The Breeze SDK of the process: one instance, created with the first context given to
 * getInstance. It scans and connects through BreezeImpl and keeps what the connections share: the
 * handlers, the source of session keys and the store of offline auth keys.
 */
public class Breeze implements IBreeze {
    /**
     * Where session keys come from: 1 picks by the SDKs present (link SDK, API gateway, MQTT
     * gateway, in this order), 2 link SDK, 3 API gateway, 4 MQTT gateway.
     */
    public static int NETWORK_ENV = 1;

    /**
     * Every UI helper below goes through this one handler, so removeUiHandler cancels only
     * runnables posted here that have not run yet.
     */
    public static final Handler UI_HANDLER = new Handler(Looper.getMainLooper());
    public static final Handler WORK_HANDLER;

    static {
        // Runnables posted with runOnWorkHandler run one after another, in posting order, on this
        // single background thread.
        HandlerThread thread = new HandlerThread("breeze-work");
        thread.start();
        WORK_HANDLER = new Handler(thread.getLooper());
    }

    /**
     * Written only by getInstance and read by assureHasInitilized, both under the class lock, so
     * two threads cannot create two instances.
     */
    private static Breeze sInstance;

    private final Context mContext;
    private final BreezeImpl mImpl;
    private IAuthCallback mAuthCallback;
    private final IAUthKeyStorage mAuthKeyStorage;
    public Debugger mDebugger;

    private Breeze(Context context) {
        // The application context lives as long as the process, so the SDK does not keep an
        // Activity alive; the given context is used only when getApplicationContext returns null.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mImpl = new BreezeImpl(mContext);
        mAuthKeyStorage = new PreferenceAuthKeyStorage(mContext);
    }

    /**
     * @param context needed by the first call only; later calls may pass null
     */
    public static synchronized Breeze getInstance(Context context) {
        // Only the first call's context is used; later contexts are ignored, so a null context
        // throws only while no instance exists yet.
        if (sInstance == null) {
            if (context == null) {
                throw new IllegalStateException("Breeze has not been initialized with a context.");
            }
            sInstance = new Breeze(context);
        }
        return sInstance;
    }

    /**
     * Checks that the SDK exists without creating it; it fails with the same message as
     * getInstance.
     */
    public static synchronized void assureHasInitilized() {
        if (sInstance == null) {
            throw new IllegalStateException("Breeze has not been initialized with a context.");
        }
    }

    public static boolean isMainThread() {
        return Util.isMainThread();
    }

    public static void runOnUiHandler(Runnable runnable) {
        UI_HANDLER.post(runnable);
    }

    public static void postDelayed2UiHandler(Runnable runnable, long delayMillis) {
        UI_HANDLER.postDelayed(runnable, delayMillis);
    }

    public static void removeUiHandler(Runnable runnable) {
        UI_HANDLER.removeCallbacks(runnable);
    }

    public static void runOnWorkHandler(Runnable runnable) {
        WORK_HANDLER.post(runnable);
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Private directory of the SDK's files (firmware, test files).
     */
    public File getDataDir() {
        // The result of mkdirs is not checked, so the returned directory is "breeze" under the
        // app's files dir and may not exist if it could not be created.
        File dir = new File(mContext.getFilesDir(), "breeze");
        dir.mkdirs();
        return dir;
    }

    public IAuthCallback getAuthCallback() {
        return mAuthCallback;
    }

    public IAUthKeyStorage getAuthKeyStoreagePolicy() {
        return mAuthKeyStorage;
    }

    /**
     * Receives a line for every step of the authentication.
     */
    public void setAuthDebugger(Debugger debugger) {
        mDebugger = debugger;
    }

    @Override
    public void configure(Config config) {
        mImpl.configure(config);
    }

    @Override
    public boolean startLeScan(LeScanCallBack callback) {
        return mImpl.startLeScan(callback);
    }

    @Override
    public void stopLeScan(LeScanCallBack callback) {
        mImpl.stopLeScan(callback);
    }

    @Override
    public void open(boolean autoConnect, String mac, ConnectionCallback callback) {
        // The overloads without a ConnectConfig pass null to BreezeImpl.
        mImpl.open(autoConnect, mac, callback, null);
    }

    @Override
    public void open(boolean autoConnect, String mac, ConnectionCallback callback, ConnectConfig config) {
        mImpl.open(autoConnect, mac, callback, config);
    }

    @Override
    public void open(boolean autoConnect, BreezeDeviceDescriptor descriptor, ConnectionCallback callback) {
        mImpl.open(autoConnect, descriptor, callback, null);
    }

    @Override
    public void open(boolean autoConnect, BreezeDeviceDescriptor descriptor, ConnectionCallback callback, ConnectConfig config) {
        mImpl.open(autoConnect, descriptor, callback, config);
    }

    @Override
    public void close(String mac, ConnectionCallback callback) {
        mImpl.close(mac, callback);
    }

    @Override
    public void close(BreezeDeviceDescriptor descriptor, ConnectionCallback callback) {
        mImpl.close(descriptor, callback);
    }

    @Override
    public void setAuthCallback(IAuthCallback callback) {
        // Replaces any earlier callback; null is stored as is.
        mAuthCallback = callback;
    }

    public interface OnMessageCallback {
        void onMessage(BreezeMessage message);
    }

    public interface Debugger {
        void onDebugMessage(String message);
    }

    /**
     * Keeps the auth keys of devices so that a later connection can authenticate offline.
     */
    public interface IAUthKeyStorage {
        AuthKey get(String key);

        void save(String key, AuthKey authKey);

        void remove(String key);
    }

    /**
     * The session key a device accepted, with the id (8 bytes) that names it to the device.
     */
    public static class AuthKey {
        /**
         * Plain public fields; PreferenceAuthKeyStorage writes and reads every one of them.
         */
        public String mac;
        public String productKey;
        public String deviceName;
        public byte[] id;
        public byte[] key;
        /**
         * When the key was obtained, in milliseconds.
         */
        public long timestamp;

        @Override
        public String toString() {
            // Leaves out key, so printing an AuthKey does not expose the session key.
            return "mac:" + mac + " productKey:" + productKey + " deviceName:" + deviceName
                    + " id:" + Util.toHexString(id) + " timestamp:" + timestamp;
        }
    }

    /**
     * Auth keys in the app's private preferences, one JSON entry per storage key.
     */
    static class PreferenceAuthKeyStorage implements IAUthKeyStorage {
        private final SharedPreferences mPreferences;

        PreferenceAuthKeyStorage(Context context) {
            // One private preferences file holds the entries for all storage keys.
            mPreferences = context.getSharedPreferences("breeze_auth_key", Context.MODE_PRIVATE);
        }

        @Override
        public AuthKey get(String key) {
            // No entry for the key means no auth key, so get returns null.
            String json = mPreferences.getString(key, null);
            if (json == null) {
                return null;
            }
            try {
                JSONObject o = new JSONObject(json);
                AuthKey authKey = new AuthKey();
                authKey.mac = o.optString("mac", null);
                authKey.productKey = o.optString("productKey", null);
                authKey.deviceName = o.optString("deviceName", null);
                // id, key and timestamp use the getters that throw when a field is missing, so an
                // entry without them counts as corrupt; mac, productKey and deviceName fall back
                // to null.
                authKey.id = Util.toByteArray(o.getString("id"));
                authKey.key = Util.toByteArray(o.getString("key"));
                authKey.timestamp = o.getLong("timestamp");
                return authKey;
            } catch (JSONException | IllegalArgumentException e) {
                // An entry that fails to parse is deleted and reported as absent, so later reads
                // find nothing instead of failing on it again.
                remove(key);
                return null;
            }
        }

        @Override
        public void save(String key, AuthKey authKey) {
            try {
                JSONObject o = new JSONObject();
                // With org.json, a null mac, productKey or deviceName leaves the field out, and
                // get reads it back as null.
                o.put("mac", authKey.mac);
                o.put("productKey", authKey.productKey);
                o.put("deviceName", authKey.deviceName);
                // id and key are stored as hex and turned back into bytes with Util.toByteArray in
                // get.
                o.put("id", Util.toHexString(authKey.id));
                o.put("key", Util.toHexString(authKey.key));
                o.put("timestamp", authKey.timestamp);
                // apply writes to disk in the background, but the in-memory preferences change at
                // once, so a get right after sees the new entry.
                mPreferences.edit().putString(key, o.toString()).apply();
            } catch (JSONException e) {
                // The checked JSONException is rethrown unchecked, so save declares no exception.
                throw new IllegalArgumentException(e);
            }
        }

        @Override
        public void remove(String key) {
            // Removing a key that has no entry changes nothing.
            mPreferences.edit().remove(key).apply();
        }
    }
}
