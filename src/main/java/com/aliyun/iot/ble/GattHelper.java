/*
 * Wraps BluetoothGatt calls with a null check and a log line. disconnect, close and
 * discoverServices are posted to the main looper when called off the main thread. All other calls
 * run on the caller's thread. A static list of gatt string forms is shared by all calls:
 * incGattCount adds to it, doClose removes from it, and each change logs the count and warns when
 * it passes GATT_WARN_COUNT.
 */
package com.aliyun.iot.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;

import com.aliyun.iot.ble.util.BtUuid;
import com.aliyun.iot.ble.util.Log;
import com.aliyun.iot.ble.util.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * In this class, some operations of @link android.bluetooth.BluetoothGatt should be executed in main thread.
 * So will call BluetoothGatt APIs in main thread in this class.
 * 这里的Utility类帮你把线程切换做掉。
 */
public class GattHelper {
    private final static String TAG = GattHelper.class.getSimpleName();
    /**
     * Because this is true, whether disconnect, close and discoverServices hop threads depends
     * only on Util.isMainThread().
     */
    private static final boolean DO_GATT_OPERATION_IN_UI_THREAD = true;
    /**
     * Holds featureValue strings rather than the gatt objects; duplicates are kept, and remove()
     * drops one matching entry.
     */
    private static List<String> mGatts = new ArrayList<>();
    /**
     * The count must exceed this to warn, so with 1 the second recorded gatt triggers the warning.
     */
    private static int GATT_WARN_COUNT = 1;

    /**
     * @param gatt
     * @link BluetoothGatt#disconnect()
     */
    public static void disconnect(final BluetoothGatt gatt) {
        if (Config.DEBUG_GATT) {
            Log.d(TAG, "try disconnect gatt:" + gatt);
        }
        // Off the main thread the call is posted and this method returns at once, before
        // disconnect() has run.
        if (DO_GATT_OPERATION_IN_UI_THREAD && !Util.isMainThread()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    doDisconnect(gatt);
                }
            });
        } else {
            doDisconnect(gatt);
        }
    }

    /**
     * With a null gatt nothing is disconnected, but the debug log still runs.
     */
    private static void doDisconnect(BluetoothGatt gatt) {
        if (null != gatt) {
            gatt.disconnect();
        }
        if (Config.DEBUG_GATT) {
            Log.d(TAG, "disconnect gatt: "+gatt+ "  gatt: "+gatt);
        }
    }

    /**
     * @param gatt
     * @link BluetoothGatt#close()
     */
    public static void close(final BluetoothGatt gatt) {
        if (Config.DEBUG_GATT) {
            Log.d(TAG, "try close gatt:" + gatt);
        }
        if (DO_GATT_OPERATION_IN_UI_THREAD && !Util.isMainThread()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    doClose(gatt);
                }
            });
        } else {
            doClose(gatt);
        }
    }

    private static void doClose(BluetoothGatt gatt) {
        if (gatt != null) {
            gatt.close();
        }
        // 从容器中删掉gatt。无论gatt是否为null，都需要执行此操作。
        mGatts.remove(featureValue(gatt));
        // Runs after the removal, so the logged count is what remains; closing a null gatt removes
        // one "null" entry added by incGattCount(null).
        warnIfExceed();
        if (Config.DEBUG_GATT) {
            Log.d(TAG, "close gatt: "+gatt+ "  gatt: "+gatt);
        }
    }

    /**
     * @param gatt
     * @return
     * @link BluetoothGatt#discoverServices()
     */
    public static boolean discoverServices(final BluetoothGatt gatt) {
        // Returns true when the call is posted; its real result then only shows up in the log. On
        // the main thread the result of discoverServices() is returned.
        if (Config.DEBUG_GATT) {
            Log.d(TAG, "try discoverServices gatt:" + gatt);
        }
        // On the posted path, doDiscoverServices' result is dropped and the method falls through
        // to return true.
        if (DO_GATT_OPERATION_IN_UI_THREAD && !Util.isMainThread()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    doDiscoverServices(gatt);
                }
            });
        } else {
            return doDiscoverServices(gatt);
        }
        return true;
    }

    /**
     * Returns false for a null gatt, and that false is logged as a warning like any other failure.
     */
    private static boolean doDiscoverServices(BluetoothGatt gatt) {
        boolean ret = false;
        if (null != gatt) {
            ret = gatt.discoverServices();
        }
        // Parses as (ret && DEBUG_GATT) || !ret, so failures are always logged at warn level and
        // successes only at debug level when DEBUG_GATT is on; the same pattern recurs below.
        if (ret && Config.DEBUG_GATT || !ret) {
            StringBuilder builder = new StringBuilder();
            builder.append("[").append(ret).append("]");
            builder.append("discoverServices ");
            if (ret) {
                Log.d(TAG, builder.toString());
            } else {
                Log.w(TAG, builder.toString());
            }
        }

        return ret;
    }

    /**
     * @param gatt
     * @param descriptor
     * @link BluetoothGatt#writeDescriptor(BluetoothGattDescriptor)
     */
    public static boolean writeDescriptor(BluetoothGatt gatt, BluetoothGattDescriptor descriptor) {

        // Unlike discoverServices, this runs on the caller's thread with no main-thread hop.
        boolean ret = false;
        if (null != gatt) {
            ret = gatt.writeDescriptor(descriptor);
        }
        if (ret && Config.DEBUG_GATT || !ret) {
            StringBuilder builder = new StringBuilder();
            builder.append("[").append(ret).append("]");
            // The log reads the descriptor's UUID and value even when gatt was null, because ret
            // is then false and the warning branch is taken.
            builder.append("writeDescriptor uuid:").append(BtUuid.toShortUuid(descriptor.getUuid()))
                    .append(" data: ")
                    .append(Util.toHexString(descriptor.getValue(), 4));
            if (ret) {
                Log.d(TAG, builder.toString());
            } else {
                Log.w(TAG, builder.toString());
            }
        }

        return ret;
    }

    /**
     * @param gatt
     * @param characteristic
     * @param enable
     * @link BluetoothGatt#setCharacteristicNotification(BluetoothGattCharacteristic, boolean)
     */
    public static boolean setCharacteristicNotification(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, boolean enable) {

        boolean ret = false;
        if (null != gatt) {
            // Runs on the caller's thread; a null gatt gives false and a warning naming the
            // characteristic and the enable flag.
            ret = gatt.setCharacteristicNotification(characteristic, enable);
        }
        if (ret && Config.DEBUG_GATT || !ret) {
            StringBuilder builder = new StringBuilder();
            builder.append("[").append(ret).append("]");
            builder.append("setCharacteristicNotification uuid:")
                    .append(BtUuid.toShortUuid(characteristic.getUuid()))
                    .append(" enable:").append(enable);
            if (ret) {
                Log.d(TAG, builder.toString());
            } else {
                Log.w(TAG, builder.toString());
            }
        }

        return ret;
    }


    /**
     * @param gatt
     * @param uuid
     * @link BluetoothGatt#getService(UUID)
     */
    public static BluetoothGattService getService(BluetoothGatt gatt, UUID uuid) {
        // Returns null both for a null gatt and for a service gatt does not report; debug logging
        // does not tell the two apart.
        BluetoothGattService service = null;
        if (null != gatt) {
            service = gatt.getService(uuid);
        }
        if (Config.DEBUG_GATT) {
            StringBuilder builder = new StringBuilder();
            builder.append("getService.");
            builder.append(" uuid:").append(BtUuid.toShortUuid(uuid));
            builder.append(" service:").append(service);
            Log.d(TAG, builder.toString());
        }
        return service;
    }

    /**
     * @param gatt
     * @link BluetoothGatt#getServices()
     */
    public static List<BluetoothGattService> getServices(BluetoothGatt gatt) {
        // A null gatt yields null here, not an empty list, so callers must check for null before
        // iterating.
        List<BluetoothGattService> services = null;
        if (null != gatt) {
            services = gatt.getServices();
        }
        if (Config.DEBUG_GATT) {
            StringBuilder builder = new StringBuilder();
            builder.append("getServices.");
            builder.append(" services:").append(services);
            Log.d(TAG, builder.toString());
        }
        return services;
    }


    /**
     * @param gatt
     * @param characteristic
     * @link BluetoothGatt#writeCharacteristic(BluetoothGattCharacteristic)
     */
    public static boolean writeCharacteristic(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        boolean ret = false;
        if (null != gatt) {
            ret = gatt.writeCharacteristic(characteristic);
        }
        if (ret && Config.DEBUG_GATT || !ret) {
            StringBuilder builder = new StringBuilder();
            builder.append("[").append(ret).append("]");
            builder.append("writeCharacteristic.");
            builder.append(" uuid:").append(BtUuid.toShortUuid(characteristic.getUuid()));
            builder.append(" data:").append(Util.toHexString(characteristic.getValue(), 4));
            if (ret) {
                Log.d(TAG, builder.toString());
            } else {
                Log.w(TAG, builder.toString());
            }
        }
        // This trace is separate from DEBUG_GATT and is logged whatever ret was, under the tag
        // "GattCallbackDispatcher" instead of TAG.
        if( Config.DEBUG_SENT_RCVD) {
            StringBuilder builder = new StringBuilder();
            builder.append("C--->-P:");
            builder.append(Util.toHexString(characteristic.getValue()));
            builder.append(" uuid:" + BtUuid.toShortUuid(characteristic.getUuid()));
            Log.d("GattCallbackDispatcher", builder.toString());
        }
        return ret;
    }

    /**
     * @param gatt
     * @param characteristic
     * @link BluetoothGatt#readCharacteristic(BluetoothGattCharacteristic)
     */
    public static boolean readCharacteristic(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        boolean ret = false;
        if (null != gatt) {
            ret = gatt.readCharacteristic(characteristic);
        }
        if (ret && Config.DEBUG_GATT || !ret) {
            StringBuilder builder = new StringBuilder();
            builder.append("[").append(ret).append("]");
            builder.append("readCharacteristic.");
            builder.append(" uuid:").append(BtUuid.toShortUuid(characteristic.getUuid()));
            if (ret) {
                Log.d(TAG, builder.toString());
            } else {
                Log.w(TAG, builder.toString());
            }
        }
        return ret;
    }

    /**
     * @param gatt
     * @param connectionPriority
     * @link BluetoothGatt#requestConnectionPriority(int)
     */
    public static boolean requestConnectionPriority(BluetoothGatt gatt, int connectionPriority) {
        boolean ret = false;
        if (null != gatt) {
            // Runs on the caller's thread; the failure log shows the priority converted by
            // Util.toConnectionPriority.
            ret = gatt.requestConnectionPriority(connectionPriority);
        }
        if (ret && Config.DEBUG_GATT || !ret) {
            StringBuilder builder = new StringBuilder();
            builder.append("[").append(ret).append("]");
            builder.append("requestConnectionPriority.");
            builder.append(" connectionPriority:").append(Util.toConnectionPriority(connectionPriority));
            if (ret) {
                Log.d(TAG, builder.toString());
            } else {
                Log.w(TAG, builder.toString());
            }
        }
        return ret;
    }

    /**
     * @param gatt
     * @param mtu
     * @link BluetoothGatt#requestMtu(int)
     */
    public static boolean requestMtu(BluetoothGatt gatt, int mtu) {
        boolean ret = false;
        if (null != gatt) {
            // Runs on the caller's thread; ret only reports whether the request was issued.
            ret = gatt.requestMtu(mtu);
        }
        if (ret && Config.DEBUG_GATT || !ret) {
            StringBuilder builder = new StringBuilder();
            builder.append("[").append(ret).append("]");
            builder.append("requestMtu mtu:").append(mtu);
            if (ret) {
                Log.d(TAG, builder.toString());
            } else {
                Log.w(TAG, builder.toString());
            }
        }
        return ret;
    }

    /**
     * Unlike every other member this is an instance method, so recording a gatt needs a GattHelper
     * object, while the list itself is static.
     */
    public void incGattCount(BluetoothGatt gatt) {
        mGatts.add(featureValue(gatt));
        warnIfExceed();
    }

    /**
     * Two gatt objects whose toString() values match count as the same entry, and null maps to the
     * literal "null".
     */
    private static String featureValue(BluetoothGatt gatt) {
        return gatt == null ? "null" : gatt.toString();
    }

    /**
     * Logs the count at debug level on every call, regardless of DEBUG_GATT. For example, with two
     * entries it warns "[2]" and lists them as [0] and [1]. Any exception is caught and printed so
     * bookkeeping never breaks a close.
     */
    private static void warnIfExceed() {
        try {
            int gattCount = mGatts.size();
            Log.d(TAG, "total gatt count:" + gattCount);
            if (gattCount > GATT_WARN_COUNT) {
                StringBuilder builder = new StringBuilder();
                builder.append("may be too many gatt instances");
                builder.append("[").append(gattCount).append("]. remember to close it.");
                for (int i = 0; i < gattCount; i++) {
                    builder.append("\n[").append(i).append("]").append(" ").append(mGatts.get(i));
                }
                Log.w(TAG, builder.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
