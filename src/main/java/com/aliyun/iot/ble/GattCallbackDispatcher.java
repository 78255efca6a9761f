/*
 * Receives Android GATT events and passes each one on to every registered IBluetoothGattCallback
 * listener. Each event handler runs the same sequence. It logs, dumps the attribute or gatt object
 * when verbose dumping is on, starts a timer, takes a snapshot of the registry, calls the matching
 * method on each listener in turn, then reports the elapsed time. Listeners live in a lazily
 * created ConcurrentHashMap keyed by an increasing int counter, and addCallback and removeCallback
 * match them by object identity. Timing uses one mTime field written by setCurrentTime and then by
 * warnIfTakeTooLong, and is active only when Config.DEBUG_DISPATCH_MEASURE is set.
 */
package com.aliyun.iot.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import com.aliyun.iot.ble.util.BtUuid;
import com.aliyun.iot.ble.util.Log;
import com.aliyun.iot.ble.util.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * As a BluetoothGattCallback subclass, one instance can be given to the platform as a connection's
 * single callback, while any number of listeners attach through addCallback.
 */
public class GattCallbackDispatcher extends BluetoothGattCallback {
    private static final boolean DEBUG_LOCAL = false;
    public static final boolean DEBUG_THREAD = false;
    public static final boolean DEBUG_MULTI_INSTANCE = false;
    public static final String TAG = "GattCallbackDispatcher";
    /**
     * Stays null until the first non-null addCallback; getCallbacks, copyOfCallbacks and
     * removeAllCallbacks treat null as an empty registry.
     */
    private Map<Integer, IBluetoothGattCallback> mCallbacks = null;
    /**
     * Only incremented, never reset, even by removeAllCallbacks, so a key freed by removal is not
     * handed out again by later registrations.
     */
    private int mNextKey = 0;

    /**
     * Logs the raw arguments unconditionally, then runs exactly the onConnectionStateChange path,
     * so listeners cannot tell the two entry points apart.
     */
    public void onConnectionStateChangeFromLib(BluetoothGatt gatt, int status, int newState) {
        Log.d(TAG, "onConnectionStateChangeFromLib. status:" +
                Util.toGattConnectStatusString(status) + " newState:" +
                Util.toBtProfileStateString(newState) + " gatt:" + gatt);

        onConnectionStateChange(gatt, status, newState);
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        super.onConnectionStateChange(gatt, status, newState);

        // Successful events are logged only when Config.DEBUG_GATT is set, while failures are
        // always logged. Connection failures go out at error level; most other handlers use
        // warning level.
        if (Config.DEBUG_GATT || status != BluetoothGatt.GATT_SUCCESS) {
            String str = "onConnectionStateChange" + "\n" +
                    "status:" + Util.toGattConnectStatusString(status) +
                    " newState:" + Util.toBtProfileStateString(newState) +
                    " gatt:" + gatt;
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.d(TAG, str);
            } else {
                Log.e(TAG, str);
            }
        }

        // The timer starts before the snapshot is taken, so the measured time covers copying the
        // registry as well as every listener call.
        setCurrentTime("onConnectionStateChange");

        // A fresh snapshot is taken per event, so a listener registered during this loop first
        // hears the next event.
        List<IBluetoothGattCallback> callbacks = copyOfCallbacks();
        int size = callbacks.size();
        // Without listeners the event is simply dropped; this warning appears only when
        // Config.DEBUG_DISPATCH is set.
        if (Config.DEBUG_DISPATCH && size == 0) {
            Log.w(TAG, "no available callback to dispatch in onConnectionStateChange.");
        }
        for(int i = 0; i < size; i++) {
            IBluetoothGattCallback cb = callbacks.get(i);
            if(Config.DEBUG_DISPATCH) {
                Log.d(TAG, "  [" + (i + 1) + "/" + size + "]" +
                        "dispatch onConnectionStateChange to " + cb);
            }
            // Listeners run synchronously on the thread delivering the event. Nothing catches
            // exceptions here, so one thrown by a listener ends the loop, skipping the remaining
            // listeners and the timing report.
            cb.onConnectionStateChange(gatt, status, newState);
        }

        // Pairs with the setCurrentTime call above; both must run for the same event, in this
        // order, for the elapsed value to mean anything.
        warnIfTakeTooLong("onConnectionStateChange");
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        super.onCharacteristicRead(gatt, characteristic, status);

        // Same rule as connection changes, but read failures are logged at warning level rather
        // than error level.
        if (Config.DEBUG_GATT || status != BluetoothGatt.GATT_SUCCESS) {
            String str = "onCharacteristicRead" + "\n" +
                    "status:" + Util.toGattOperateStatusString(status) +
                    " value:" + Util.toHexString(characteristic.getValue(), 4) +
                    " gatt:" + gatt;
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.d(TAG, str);
            } else {
                Log.w(TAG, str);
            }
        }

        // Controlled at runtime by dumpVerbose and independent of every Config flag, so it can be
        // switched on in a build with all debug flags off.
        if(mDumpVerbosely) {
            StringBuilder sb = new StringBuilder();
            Util.dump(sb, 0, characteristic);
            Log.d(TAG, sb.toString());
        }

        setCurrentTime("onCharacteristicRead");

        List<IBluetoothGattCallback> callbacks = copyOfCallbacks();
        int size = callbacks.size();
        if (Config.DEBUG_DISPATCH && size == 0) {
            Log.w(TAG, "no available callback to dispatch in onCharacteristicRead.");
        }
        for(int i = 0; i < size; i++) {
            IBluetoothGattCallback cb = callbacks.get(i);
            if(Config.DEBUG_DISPATCH) {
                Log.d(TAG, "  [" + (i + 1) + "/" + size + "]" +
                        "dispatch onCharacteristicRead to " + cb);
            }
            cb.onCharacteristicRead(gatt, characteristic, status);
        }

        warnIfTakeTooLong("onCharacteristicRead");
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        super.onCharacteristicChanged(gatt, characteristic);

        // Notifications carry no status, so unlike the other handlers they are never logged unless
        // Config.DEBUG_GATT is set.
        if (Config.DEBUG_GATT) {
            String str = "onCharacteristicChanged" + "\n" +
                    "characteristic:" + characteristic +
                    " value:" + Util.toHexString(characteristic.getValue(), 4) +
                    " gatt:" + gatt;
            Log.d(TAG, str);
        }

        if(mDumpVerbosely) {
            StringBuilder sb = new StringBuilder();
            Util.dump(sb, 0, characteristic);
            Log.d(TAG, sb.toString());
        }

        // Traffic trace enabled by Config.DEBUG_SENT_RCVD. The arrow pointing toward C marks data
        // received here, mirroring the C--->-P lines printed by onCharacteristicWrite.
        if (Config.DEBUG_SENT_RCVD) {
            if (characteristic != null) {
                Log.d(TAG,
                        "C-<---P:" + Util.toHexString(characteristic.getValue())
                                + " uuid:" + BtUuid.toShortUuid(characteristic.getUuid()));
            }
        }

        setCurrentTime("onCharacteristicChanged");

        List<IBluetoothGattCallback> callbacks = copyOfCallbacks();
        int size = callbacks.size();
        if (Config.DEBUG_DISPATCH && size == 0) {
            Log.w(TAG, "no available callback to dispatch in onCharacteristicChanged.");
        }
        for(int i = 0; i < size; i++) {
            IBluetoothGattCallback cb = callbacks.get(i);
            if(Config.DEBUG_DISPATCH) {
                Log.d(TAG, "  [" + (i + 1) + "/" + size + "]" +
                        "dispatch onCharacteristicChanged to " + cb);
            }
            cb.onCharacteristicChanged(gatt, characteristic);
        }

        warnIfTakeTooLong("onCharacteristicChanged");
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        super.onCharacteristicWrite(gatt, characteristic, status);

        if (Config.DEBUG_GATT || status != BluetoothGatt.GATT_SUCCESS) {
            String str = "onCharacteristicWrite" + "\n" +
                    "status:" + Util.toGattOperateStatusString(status) +
                    " value:" + Util.toHexString(characteristic.getValue(), 4) +
                    " gatt:" + gatt;
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.d(TAG, str);
            } else {
                Log.w(TAG, str);
            }
        }

        if(mDumpVerbosely) {
            StringBuilder sb = new StringBuilder();
            Util.dump(sb, 0, characteristic);
            Log.d(TAG, sb.toString());
        }

        // The write trace is printed on failure even when Config.DEBUG_SENT_RCVD is off, so a
        // rejected write always leaves its payload in the log.
        if (Config.DEBUG_SENT_RCVD || status != BluetoothGatt.GATT_SUCCESS) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.d(TAG,
                        "C--->-P:"
                                + Util.toHexString(characteristic.getValue()) + " has write.");
            } else {
                Log.w(TAG,
                        "C--->-P:"
                                + Util.toHexString(characteristic.getValue()) + " has not write.");
            }
        }

        setCurrentTime("onCharacteristicWrite");

        List<IBluetoothGattCallback> callbacks = copyOfCallbacks();
        int size = callbacks.size();
        if (Config.DEBUG_DISPATCH && size == 0) {
            Log.w(TAG, "no available callback to dispatch in onCharacteristicWrite.");
        }
        for(int i = 0; i < size; i++) {
            IBluetoothGattCallback cb = callbacks.get(i);
            if(Config.DEBUG_DISPATCH) {
                Log.d(TAG, "  [" + (i + 1) + "/" + size + "]" +
                        "dispatch onCharacteristicWrite to " + cb);
            }
            cb.onCharacteristicWrite(gatt, characteristic, status);
        }

        warnIfTakeTooLong("onCharacteristicWrite");
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        super.onDescriptorWrite(gatt, descriptor, status);

        // Same log, dump and dispatch sequence as onCharacteristicWrite, with the descriptor's
        // value shown instead of a characteristic's.
        if (Config.DEBUG_GATT || status != BluetoothGatt.GATT_SUCCESS) {
            String str = "onDescriptorWrite" + "\n" +
                    "status:" + Util.toGattOperateStatusString(status) +
                    " value:" + Util.toHexString(descriptor.getValue(), 4) +
                    " gatt:" + gatt;
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.d(TAG, str);
            } else {
                Log.w(TAG, str);
            }
        }

        if(mDumpVerbosely) {
            StringBuilder sb = new StringBuilder();
            Util.dump(sb, 0, descriptor);
            Log.d(TAG, sb.toString());
        }

        setCurrentTime("onDescriptorWrite");

        List<IBluetoothGattCallback> callbacks = copyOfCallbacks();
        int size = callbacks.size();
        if (Config.DEBUG_DISPATCH && size == 0) {
            Log.w(TAG, "no available callback to dispatch in onDescriptorWrite.");
        }
        for(int i = 0; i < size; i++) {
            IBluetoothGattCallback cb = callbacks.get(i);
            if(Config.DEBUG_DISPATCH) {
                Log.d(TAG, "  [" + (i + 1) + "/" + size + "]" +
                        "dispatch onDescriptorWrite to " + cb);
            }
            cb.onDescriptorWrite(gatt, descriptor, status);
        }

        warnIfTakeTooLong("onDescriptorWrite");
    }

    @Override
    public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        super.onDescriptorRead(gatt, descriptor, status);

        // Failures are logged at warning level with the descriptor's current value.
        if (Config.DEBUG_GATT || status != BluetoothGatt.GATT_SUCCESS) {
            String str = "onDescriptorRead" + "\n" +
                    "status:" + Util.toGattOperateStatusString(status) +
                    " value:" + Util.toHexString(descriptor.getValue(), 4) +
                    " gatt:" + gatt;
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.d(TAG, str);
            } else {
                Log.w(TAG, str);
            }
        }

        if(mDumpVerbosely) {
            StringBuilder sb = new StringBuilder();
            Util.dump(sb, 0, descriptor);
            Log.d(TAG, sb.toString());
        }

        setCurrentTime("onDescriptorRead");

        List<IBluetoothGattCallback> callbacks = copyOfCallbacks();
        int size = callbacks.size();
        if (Config.DEBUG_DISPATCH && size == 0) {
            Log.w(TAG, "no available callback to dispatch in onDescriptorRead.");
        }
        for(int i = 0; i < size; i++) {
            IBluetoothGattCallback cb = callbacks.get(i);
            if(Config.DEBUG_DISPATCH) {
                Log.d(TAG, "  [" + (i + 1) + "/" + size + "]" +
                        "dispatch onDescriptorRead to " + cb);
            }
            cb.onDescriptorRead(gatt, descriptor, status);
        }

        warnIfTakeTooLong("onDescriptorRead");
    }

    @Override
    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        super.onMtuChanged(gatt, mtu, status);

        // The MTU is logged as the raw int passed in. There is no attribute object here, so this
        // handler has no verbose dump.
        if (Config.DEBUG_GATT || status != BluetoothGatt.GATT_SUCCESS) {
            String str = "onMtuChanged" + "\n" +
                    "mtu:" + mtu + " status:" + Util.toGattOperateStatusString(status) + " gatt:" + gatt;
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.d(TAG, str);
            } else {
                Log.w(TAG, str);
            }
        }

        setCurrentTime("onMtuChanged");

        List<IBluetoothGattCallback> callbacks = copyOfCallbacks();
        int size = callbacks.size();
        if (Config.DEBUG_DISPATCH && size == 0) {
            Log.w(TAG, "no available callback to dispatch in onMtuChanged.");
        }
        for(int i = 0; i < size; i++) {
            IBluetoothGattCallback cb = callbacks.get(i);
            if(Config.DEBUG_DISPATCH) {
                Log.d(TAG, "  [" + (i + 1) + "/" + size + "]" +
                        "dispatch onMtuChanged to " + cb);
            }
            cb.onMtuChanged(gatt, mtu, status);
        }

        warnIfTakeTooLong("onMtuChanged");
    }

    @Override
    public void onPhyRead(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {
        super.onPhyRead(gatt, txPhy, rxPhy, status);

        // PHY values are logged as raw ints, with no conversion to names.
        if (Config.DEBUG_GATT || status != BluetoothGatt.GATT_SUCCESS) {
            String str = "onPhyRead" + "\n" +
                    "txPhy:" + txPhy + " rxPhy:" + rxPhy + " status:" + Util.toGattOperateStatusString(status) + " gatt:" + gatt;
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.d(TAG, str);
            } else {
                Log.w(TAG, str);
            }
        }

        setCurrentTime("onPhyRead");

        List<IBluetoothGattCallback> callbacks = copyOfCallbacks();
        int size = callbacks.size();
        if (Config.DEBUG_DISPATCH && size == 0) {
            Log.w(TAG, "no available callback to dispatch in onPhyRead.");
        }
        for(int i = 0; i < size; i++) {
            IBluetoothGattCallback cb = callbacks.get(i);
            if(Config.DEBUG_DISPATCH) {
                Log.d(TAG, "  [" + (i + 1) + "/" + size + "]" +
                        "dispatch onPhyRead to " + cb);
            }
            cb.onPhyRead(gatt, txPhy, rxPhy, status);
        }

        warnIfTakeTooLong("onPhyRead");
    }

    @Override
    public void onPhyUpdate(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {
        super.onPhyUpdate(gatt, txPhy, rxPhy, status);

        // Same handling as onPhyRead; only the event name passed to logging and timing differs.
        if (Config.DEBUG_GATT || status != BluetoothGatt.GATT_SUCCESS) {
            String str = "onPhyUpdate" + "\n" +
                    "txPhy:" + txPhy + " rxPhy:" + rxPhy + " status:" + Util.toGattOperateStatusString(status) + " gatt:" + gatt;
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.d(TAG, str);
            } else {
                Log.w(TAG, str);
            }
        }

        setCurrentTime("onPhyUpdate");

        List<IBluetoothGattCallback> callbacks = copyOfCallbacks();
        int size = callbacks.size();
        if (Config.DEBUG_DISPATCH && size == 0) {
            Log.w(TAG, "no available callback to dispatch in onPhyUpdate.");
        }
        for(int i = 0; i < size; i++) {
            IBluetoothGattCallback cb = callbacks.get(i);
            if(Config.DEBUG_DISPATCH) {
                Log.d(TAG, "  [" + (i + 1) + "/" + size + "]" +
                        "dispatch onPhyUpdate to " + cb);
            }
            cb.onPhyUpdate(gatt, txPhy, rxPhy, status);
        }

        warnIfTakeTooLong("onPhyUpdate");
    }

    @Override
    public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
        super.onReadRemoteRssi(gatt, rssi, status);

        // The RSSI value is logged as received, without any conversion.
        if (Config.DEBUG_GATT || status != BluetoothGatt.GATT_SUCCESS) {
            String str = "onReadRemoteRssi" + "\n" +
                    "rssi:" + rssi + " status:" + Util.toGattOperateStatusString(status) + " gatt:" + gatt;
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.d(TAG, str);
            } else {
                Log.w(TAG, str);
            }
        }

        setCurrentTime("onReadRemoteRssi");

        List<IBluetoothGattCallback> callbacks = copyOfCallbacks();
        int size = callbacks.size();
        if (Config.DEBUG_DISPATCH && size == 0) {
            Log.w(TAG, "no available callback to dispatch in onReadRemoteRssi.");
        }
        for(int i = 0; i < size; i++) {
            IBluetoothGattCallback cb = callbacks.get(i);
            if(Config.DEBUG_DISPATCH) {
                Log.d(TAG, "  [" + (i + 1) + "/" + size + "]" +
                        "dispatch onReadRemoteRssi to " + cb);
            }
            cb.onReadRemoteRssi(gatt, rssi, status);
        }

        warnIfTakeTooLong("onReadRemoteRssi");
    }

    @Override
    public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
        super.onReliableWriteCompleted(gatt, status);

        // Only the status is available here, so the log line carries status and gatt alone.
        if (Config.DEBUG_GATT || status != BluetoothGatt.GATT_SUCCESS) {
            String str = "onReliableWriteCompleted" + "\n" +
                    "status:" + Util.toGattOperateStatusString(status) + " gatt:" + gatt;
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.d(TAG, str);
            } else {
                Log.w(TAG, str);
            }
        }

        setCurrentTime("onReliableWriteCompleted");

        List<IBluetoothGattCallback> callbacks = copyOfCallbacks();
        int size = callbacks.size();
        if (Config.DEBUG_DISPATCH && size == 0) {
            Log.w(TAG, "no available callback to dispatch in onReliableWriteCompleted.");
        }
        for(int i = 0; i < size; i++) {
            IBluetoothGattCallback cb = callbacks.get(i);
            if(Config.DEBUG_DISPATCH) {
                Log.d(TAG, "  [" + (i + 1) + "/" + size + "]" +
                        "dispatch onReliableWriteCompleted to " + cb);
            }
            cb.onReliableWriteCompleted(gatt, status);
        }

        warnIfTakeTooLong("onReliableWriteCompleted");
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        super.onServicesDiscovered(gatt, status);

        // Failed discovery is logged at error level, as connection failures are.
        if (Config.DEBUG_GATT || status != BluetoothGatt.GATT_SUCCESS) {
            String str = "onServicesDiscovered" + "\n" +
                    "status:" + Util.toGattOperateStatusString(status) + " gatt:" + gatt;
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.d(TAG, str);
            } else {
                Log.e(TAG, str);
            }
        }

        // Dumps the whole gatt object rather than a single attribute, which can produce far more
        // text than the other handlers.
        if(mDumpVerbosely) {
            final StringBuilder sb = new StringBuilder();
            Util.dump(sb, 0, gatt);
            // long dumps are logged in blocks of BLOCK_LEN characters
            final int BLOCK_LEN = 4000;
            // The test is strictly greater, so a dump of exactly 4000 characters takes the
            // single-line branch at the end.
            if (sb.length() > BLOCK_LEN) {
                // Ceiling division: a 9000-character dump gives (9000 + 3999) / 4000 = 3 blocks.
                int blockCount = (sb.length() + BLOCK_LEN - 1) / BLOCK_LEN;
                for (int block = 0; block < blockCount; block++) {
                    final String headline = "(" + (block + 1) + "/" + blockCount + ") ";
                    String logLine = headline;
                    // The min() clips the last block. For 9000 characters the blocks span 0-4000,
                    // 4000-8000 and 8000-9000, prefixed "(1/3) " to "(3/3) ".
                    logLine += sb.substring(block * BLOCK_LEN, Math.min(sb.length(), (block + 1) * BLOCK_LEN));
                    Log.d(TAG, logLine);
                }
            } else if (sb.length() == 0) {
                // An empty dump means Util.dump wrote nothing for this gatt, and it is reported at
                // error level instead of being logged as a blank line.
                Log.e(TAG, "empty service");
            } else {
                Log.d(TAG, sb.toString());
            }
        }

        setCurrentTime("onServicesDiscovered");

        List<IBluetoothGattCallback> callbacks = copyOfCallbacks();
        int size = callbacks.size();
        if (Config.DEBUG_DISPATCH && size == 0) {
            Log.w(TAG, "no available callback to dispatch in onServicesDiscovered.");
        }
        for(int i = 0; i < size; i++) {
            IBluetoothGattCallback cb = callbacks.get(i);
            if(Config.DEBUG_DISPATCH) {
                Log.d(TAG, "  [" + (i + 1) + "/" + size + "]" +
                        "dispatch onServicesDiscovered to " + cb);
            }
            cb.onServicesDiscovered(gatt, status);
        }

        warnIfTakeTooLong("onServicesDiscovered");
    }

    /**
     * Takes effect from the next event onward, for every handler that has a verbose dump block.
     */
    public void dumpVerbose(boolean dumpVerbose) {
        mDumpVerbosely = dumpVerbose;
    }
    /**
     * Starts from DEBUG_LOCAL, so verbose dumping is off until dumpVerbose(true) is called.
     */
    private boolean mDumpVerbosely = DEBUG_LOCAL;


    /**
     * Null is ignored. The method is synchronized, so the duplicate check and the put cannot
     * interleave with another add or remove on this instance.
     */
    public synchronized void addCallback(IBluetoothGattCallback callback) {
        if(callback == null) {
            return;
        }
        // The map is created on first use, under the same lock as the duplicate check.
        if(mCallbacks == null) {
            mCallbacks = new ConcurrentHashMap<Integer, IBluetoothGattCallback>();
        }
        // Entries are keyed by a per-registration counter and compared by identity: adding the
        // same object twice keeps one entry, and distinct callbacks never replace each other.
        for (IBluetoothGattCallback cb : mCallbacks.values()) {
            if (cb == callback) {
                return;
            }
        }
        // Post-increment: the first listener gets key 0, the next key 1, and so on.
        mCallbacks.put(mNextKey++, callback);
    }
    /**
     * Null is ignored. The identity comparison means an equal but distinct listener object stays
     * registered.
     */
    public synchronized void removeCallback(IBluetoothGattCallback callback) {
        if(callback == null) {
            return;
        }
        if(mCallbacks != null) {
            // Removes only the entry holding this very object.
            for (Map.Entry<Integer, IBluetoothGattCallback> entry : mCallbacks.entrySet()) {
                if (entry.getValue() == callback) {
                    // ConcurrentHashMap iterators tolerate removal during iteration, so deleting
                    // the entry while walking entrySet does not throw
                    // ConcurrentModificationException.
                    mCallbacks.remove(entry.getKey());
                }
            }
        } else {
            // Reached only when no listener was ever added, because the map is never set back to
            // null.
            Log.w(TAG, "no callback to removed.");
        }
    }
    /**
     * Builds a new list on each call, so changing the returned list does not alter the registry.
     * The result is the same as copyOfCallbacks.
     */
    public List<IBluetoothGattCallback> getCallbacks() {
        List<IBluetoothGattCallback> ret = new ArrayList<IBluetoothGattCallback>();
        if (mCallbacks != null) {
            for (Map.Entry<Integer, IBluetoothGattCallback> entry : mCallbacks.entrySet()) {
                ret.add(entry.getValue());
            }
        }
        return ret;
    }
    /**
     * Empties the map but keeps it, and leaves mNextKey untouched, so later registrations continue
     * from the previous key.
     */
    public void removeAllCallbacks() {
        Log.d(TAG, "" + "removeAllCallbacks");
        if (mCallbacks != null) {
            mCallbacks.clear();
        } else {
            Log.w(TAG, "no callback to removed.");
        }
    }

    /**
     * Dispatch iterates over this snapshot, so a callback that adds or removes callbacks while
     * being notified does not change the current loop. The order follows the map's iteration, so
     * no callback can rely on being notified first.
     */
    List<IBluetoothGattCallback> copyOfCallbacks() {
        List<IBluetoothGattCallback> copy = new ArrayList<IBluetoothGattCallback>();
        if (mCallbacks != null) {
            for (Map.Entry<Integer, IBluetoothGattCallback> entry : mCallbacks.entrySet()) {
                copy.add(entry.getValue());
            }
        }
        return copy;
    }

    /**
     * Formats a thread as name@id; for example, a thread named "worker" with id 12 gives
     * "worker@12".
     */
    public static String threadInfo(Thread th) {
        return th.getName() + "@" + th.getId();
    }

    /*package*/ void setCurrentTime(String prefix) {
        // When measuring is off, both timing methods return at once and mTime is never written.
        if(!Config.DEBUG_DISPATCH_MEASURE) {
            return;
        }
        // At this point mTime holds the wall-clock start time in milliseconds.
        mTime = System.currentTimeMillis();
        Log.d(TAG, "begin dispatch " + prefix);
    }
    /*package*/ void warnIfTakeTooLong(String prefix) {
        if(!Config.DEBUG_DISPATCH_MEASURE) {
            return;
        }
        // mTime is overwritten with the elapsed time, so warnIfTakeTooLong must not run twice for
        // one setCurrentTime.
        mTime = System.currentTimeMillis() - mTime;
        Log.d(TAG, "dispatch " + prefix + " elapse time:" + mTime);

        // Example: a start of 1000 and an end of 1075 give 75, which exceeds 50 and logs the
        // warning; exactly 50 does not.
        if(mTime > DISPATCH_THRESHOLD) {
            Log.w(TAG, "dispatch " + prefix + " exceed:" + DISPATCH_THRESHOLD);
        }
    }
    /**
     * Limit in milliseconds, because both timestamps come from System.currentTimeMillis.
     */
    private static final int  DISPATCH_THRESHOLD  = 50;
    /**
     * Reused by the timing pair: first the start timestamp, then the elapsed time of the last
     * measured dispatch.
     */
    private long mTime;
}
