/*
 * Chooses one BLE scanning back end when constructed: Scanner21 on BluetoothLeScanner, or
 * Scanner18 on the older BluetoothAdapter.startLeScan for releases before Lollipop, for the listed
 * device models, or when Config.USE_LOW_SCANN_API is set. Start and stop requests go either
 * straight to that back end or through a SingleScanner that shares one native scan among many
 * callbacks, depending on Config.SINGLE_SCANNER. Each back end wraps a caller's callback and
 * reports each device address once until onNewScanner clears its seen set. Results pass through
 * invoke, which parses them with fromScanRecord and posts only valid Breeze records to the
 * callback on the UI handler.
 */
package com.aliyun.iot.breeze;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.aliyun.iot.ble.util.BtUuid;
import com.aliyun.iot.ble.util.Log;
import com.aliyun.iot.breeze.api.Config;
import com.aliyun.iot.breeze.api.IBreeze;
import com.aliyun.iot.breeze.api.IBreeze.LeScanCallBack;
import com.aliyun.iot.breeze.util.Util;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * wrapper of BluetoothAdapter API.
 *
 */
public class BreezeScanner {
    private final static String TAG = BreezeScanner.class.getSimpleName();
    private final Handler   mUiHandler;

    /**
     * The back end is chosen once, here, so later changes to Config.USE_LOW_SCANN_API do not
     * affect this object. SingleScanner is always built over that back end, even with
     * Config.SINGLE_SCANNER off, so doStartLeScan can pick a path per call.
     */
    public  BreezeScanner() {
        // True forces Scanner18 even on Lollipop and later; the model checks compare
        // case-insensitively against Build.MODEL.
        final boolean is_lowband = Config.USE_LOW_SCANN_API
                || Build.MODEL.equalsIgnoreCase("MI 4LTE")
                || Build.MODEL.equalsIgnoreCase("vivo X21i A");

        if (is_lowband) {
            Log.w(TAG, "force use older(18) scanner model:" + Build.MODEL + " USE_LOW_SCANN_API:" + Config.USE_LOW_SCANN_API);
        }

        // Example: SDK 23 with the flag off on any other model gives Scanner21; SDK 19 gives
        // Scanner18 whatever the model.
        if (  android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP
                && !is_lowband) {
            mScannerImpl = new Scanner21();
        } else {
            mScannerImpl = new Scanner18();
        }

        mUiHandler = new Handler(Looper.getMainLooper());
        mSingle = new SingleScanner(mScannerImpl);
    }

    /**
     * Returns false only when there is no adapter or Bluetooth is off. On the model whose start is
     * posted to Breeze's work handler it returns true before the start has run, so a later false
     * from the back end, such as for a duplicate callback, never reaches the caller.
     */
    public boolean startLeScan(final LeScanCallBack callback) {
        BluetoothManager bluetoothManager = (BluetoothManager) Breeze.getInstance(null).getContext().getSystemService(Context.BLUETOOTH_SERVICE);
        final BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            Log.e(TAG, "bluetooth is NOT enabled.");
            return false;
        }
        if("M6 Note".equalsIgnoreCase(Build.MODEL)){
            Breeze.runOnWorkHandler(new Runnable() {
                @Override
                public void run() {
                    doStartLeScan(callback);
                }
            });
            return true;
        } else {
            return doStartLeScan(callback);
        }
    }

    /**
     * Holds mLock so a start and a stop never reach the back end at the same time.
     * Config.SINGLE_SCANNER is read again on every call and again in stopLeScan, so a scan must be
     * stopped under the same setting it was started with, or the stop goes to the other path.
     */
    boolean doStartLeScan(LeScanCallBack callback){
        synchronized (mLock) {
            if (Config.SINGLE_SCANNER)  {
                return mSingle.startLeScan(callback);
            } else {
                return mScannerImpl.startLeScan(callback);
            }
        }
    }

    public void stopLeScan(final LeScanCallBack callback) {
        // On the model whose start is posted, the stop is posted too so both keep their order;
        // elsewhere it runs at once. Results already posted may still arrive after this returns.
        Runnable stop = new Runnable() {
            @Override
            public void run() {
                synchronized (mLock) {
                    if (Config.SINGLE_SCANNER) {
                        mSingle.stopLeScan(callback);
                    } else {
                        mScannerImpl.stopLeScan(callback);
                    }
                }
            }
        };
        if ("M6 Note".equalsIgnoreCase(Build.MODEL)) {
            Breeze.runOnWorkHandler(stop);
        } else {
            stop.run();
        }
    }

    /**
     * Serialises every back-end start and stop made through doStartLeScan and stopLeScan, whether
     * run directly or posted.
     */
    private final Object  mLock = new Object();
    /*scan implement*/
    private BaseScanner   mScannerImpl;
    private SingleScanner mSingle;
    /**
     * Static, so shared by every scanner instance: sCount totals all results passed to invoke and
     * sLastLogTime limits the debug count log to once per second.
     */
    private  static  long         sLastLogTime ;
    private  static  int          sCount;

    /**
     * Called by each back end's wrapper, once per address between onNewScanner calls. It counts
     * the result and drops it when the callback is null. It parses the raw advertisement and posts
     * callback.onLeScan through Breeze.runOnUiHandler only when the parsed record passes
     * dataValid. So the callback runs from the UI handler rather than on the thread that delivered
     * the result; unparsable or invalid records get at most a debug log.
     */
    static void invoke(final LeScanCallBack callback, final BreezeDeviceDescriptor device){
        sCount++;

        long current = System.currentTimeMillis();
        // Example: results 400 ms and 1,200 ms after the last log print only at 1,200 ms, showing
        // the running total.
        if (Config.DEBUG_SCAN && current - sLastLogTime > 1000) {
            sLastLogTime = current;
            Log.d(TAG, "onLeScan:" + sCount);
        }

        if (callback == null) {
            return;
        }
        final int rssi = device.getRssi();
        final byte[] scanRecord = device.getScanRecord();
        if (Config.DEBUG_SCAN) {
            Log.v(TAG, "onLeScan. address    :" + device.getBluetoothDevice().getAddress() + " name:" + (device == null ? "" : device.getBluetoothDevice().getName()) + " rssi:" + rssi);
        }
        if (Config.DEBUG_SCAN_VERBOSE) {
            Log.v(TAG, "onLeScan. scanRecord:" + Util.toHexString(scanRecord));
        }
        // Null when the bytes are null or carry no matching Breeze data; such results stop here.
        BreezeScanRecord breezeScanRecord = BreezeScanner.fromScanRecord(scanRecord);
        if (breezeScanRecord == null) {
            String mac =  device.getBluetoothDevice().getAddress();
            if (Config.DEBUG_SCAN_VERBOSE) {
                Log.d(TAG, "empty breeze scan record, ignore. mac:" + mac);
            }
            return;
        }

        // Used only by the verbose log in the invalid-record branch below.
        final String mac = device.getBreezeScanRecord().getMacWithColon();

        if (breezeScanRecord.dataValid()) {
            if (Config.DEBUG_SCAN_VERBOSE) {
                breezeScanRecord.toString();
            }

            // rssi and scanRecord are captured final, so the posted runnable delivers this call's
            // values even if it runs later.
            Breeze.runOnUiHandler(new Runnable() {
                @Override
                public void run() {
                    callback.onLeScan(device, rssi, scanRecord);
                }
            });

        } else {
            if (Config.DEBUG_SCAN_VERBOSE) {
                Log.d(TAG, "device is not a @breeze ble device. mac:" + mac);
            }
        }
    }


    /**
     * 根据 BLE scan record， 拿到Breeze scan record 自定义部分。
     */
    public static  BreezeScanRecord fromScanRecord(byte[] record) {
        // Null input returns null before any parsing.
        if (record == null) {
            if (Config.DEBUG_SCAN) {
                Log.w(TAG, "scanRecord is empty");
            }
            return null;
        }

        byte[] msd = null;

        ScanRecord scanRecord = ScanRecord.parseFromBytes(record);

        // Returns null when there is no manufacturer-specific data at all, even if the
        // advertisement carries matching service data.
        if (scanRecord == null || scanRecord.getManufacturerSpecificData() == null) {
            if (Config.DEBUG_SCAN_VERBOSE) {
                Log.w(TAG, "null scan record.");
            }
            return null;
        }


        // 424: taobao manufacturer id
        msd = scanRecord.getManufacturerSpecificData(BreezeScanRecord.COMPANY_ID_TAOBAO);
        if (Config.DEBUG_SCAN_VERBOSE) {
            if (msd != null && msd.length > 0)  {
                Log.d(TAG, "taobao msd:" + Util.toHexString(msd));
            }
        }

        // Manufacturer data under the BreezeScanRecord company id is tried first; only when parse
        // yields null is the service data under the BtUuid service UUID tried. Example: an
        // advertisement with manufacturer data for another id plus that service data is parsed
        // from the service data.
        BreezeScanRecord breezeScanRecord = BreezeScanRecord.parse(msd);
        if (breezeScanRecord == null) {
            msd = scanRecord.getServiceData(new android.os.ParcelUuid(BtUuid.SERVICE_ALI));
            if (msd != null && msd.length > 0) {
                if (Config.DEBUG_SCAN) {
                    Log.d(TAG, "ali serviceData:" + Util.toHexString(msd));
                }
                breezeScanRecord = BreezeScanRecord.parse(msd);
            }
        }

        // Null when neither source parsed.
        return breezeScanRecord;
    }


    /**
     * Shares one native scan on the delegate among many callbacks: the first start begins it,
     * later starts join it, and the native scan stops only once the list is empty. Each native
     * scan is cut after MAX_SCAN_DURATION and, if callbacks remain, restarted DELEY_BWTWEEN_2_SCAN
     * later. Results come back through this class's own onLeScan, which fans them out to a
     * snapshot of the list.
     */
    static class SingleScanner implements IBreeze.LeScanCallBack{
        private final static String TAG = SingleScanner.class.getSimpleName();

        // mini state machine.
        private static final int STATE_NONE                = 0;
        private static final int STATE_SCAN                = 1;
        /**
         * Set between a timeout stop and the delayed restart.
         */
        private static final int STATE_WAIT_RESCAN         = 2;

        /**
         * 60,000 ms: the longest a single native scan runs before the timeout action stops it.
         */
        private static final int  MAX_SCAN_DURATION    = 6 * 10 * 1000 ;
        /**
         * 10,000 ms: a stop arriving sooner than this after the first start removes the callback
         * but leaves the native scan running.
         */
        private static final int  MIN_START_STOP_WINDOW = 10 * 1000 ;
        /**
         * 1,000 ms gap between a timeout stop and the restart.
         */
        private static final int   DELEY_BWTWEEN_2_SCAN   = 1000;
        private static final boolean DEBUG_MEASURE = true;

        /**
         * Written only through changeState; read by tryStart and tryStop to decide whether a
         * native start or stop is needed.
         */
        private       int    mState;
        private       Object mLock;
        private final BaseScanner mDelegate;
        /**
         * Joined callbacks, each at most once; read and changed under synchronized(this).
         */
        List<IBreeze.LeScanCallBack> mCallbacks;
        /**
         * Set only when a start leaves STATE_NONE, not on rescans, so tryStop measures from the
         * first start of the current session.
         */
        private long                   mStartScanTimestamp;
        private       Handler               mUiHandler;
        private       Runnable              mScanTimeoutAction;
        private       Runnable              mReScanAction;

        public SingleScanner(BaseScanner delegate) {
            mDelegate = delegate;
            mCallbacks = new ArrayList<IBreeze.LeScanCallBack>();
            changeState(STATE_NONE);
            mLock = new Object();
            mUiHandler = new Handler(Looper.getMainLooper());

            // Runs on the main looper MAX_SCAN_DURATION after each doStartScan. With callbacks
            // left it stops the native scan and schedules a restart; with none it ends the
            // session.
            mScanTimeoutAction = new Runnable() {
                @Override
                public void run() {
                    Log.i(TAG, "scan  timeout");
                    synchronized (SingleScanner.this) {
                        if (mCallbacks.size() != 0) {
                            Log.i(TAG, "has pending scans rescan after " + DELEY_BWTWEEN_2_SCAN + "ms");
                            changeState(STATE_WAIT_RESCAN);
                            doStopScan();
                            // Posted after doStopScan because doStopScan removes any pending
                            // mReScanAction; the reverse order would cancel this restart.
                            mUiHandler.postDelayed(mReScanAction, DELEY_BWTWEEN_2_SCAN);
                        } else {
                            Log.i(TAG, "no pending scan");
                            changeState(STATE_NONE);
                            doStopScan();
                        }
                    }
                }
            };

            // Restarts only when callbacks remain after the 1 s gap; doStartScan posts a fresh 60
            // s timeout, so the stop-and-restart cycle repeats for as long as anyone is listening.
            mReScanAction = new Runnable() {
                @Override
                public void run() {
                    Log.i(TAG, "wait rescan  timeout");
                    synchronized (SingleScanner.this) {
                        if (mCallbacks.size() != 0) {
                            Log.i(TAG, "has pending scans");
                            changeState(STATE_SCAN);
                            doStartScan();
                        } else {
                            Log.i(TAG, "no pending scan");
                        }
                    }
                }
            };
        }

        /**
         * Returns false with no change for a callback already joined. Otherwise it adds the
         * callback and, through tryStart, either begins the native scan or, if one is running or
         * waiting to restart, asks the delegate to clear every seen-address set. That way devices
         * already reported are reported again, to the new listener as well.
         */
        public boolean startLeScan(LeScanCallBack callback) {
            Log.i(TAG, "startLeScan callback:" + callback);

            synchronized (this) {
                if (mCallbacks.contains(callback)) {
                    Log.w(TAG, "scan has started");
                    return false;
                } else {
                    mCallbacks.add(callback);
                }
                tryStart();
            }
            return true;
        }

        /**
         * An unknown callback only logs. A known one is always removed from the list, but tryStop
         * decides whether the native scan actually stops.
         */
        public void stopLeScan(LeScanCallBack callback) {
            Log.i(TAG, "stopLeScan callback:" + callback);
            synchronized (this) {
                if (!mCallbacks.contains(callback)) {
                    Log.w(TAG, "scan has stopped");
                } else {
                    mCallbacks.remove(callback);
                    tryStop();
                }
            }
        }

        private void tryStart() {
            if (mState == STATE_NONE) {
                changeState(STATE_SCAN);
                mStartScanTimestamp = System.currentTimeMillis();
                doStartScan();
            } else {
                mDelegate.onNewScanner();
            }
        }

        /**
         * Example: start at t=0 and stop at t=4 s removes the callback but, since 4,000 < 10,000,
         * keeps the native scan and its timeout running. The timeout later finds an empty list and
         * goes to STATE_NONE. A stop at t=15 s that empties the list stops the native scan at once
         * and also clears the seen-address sets.
         */
        private void tryStop() {
            long scanDuration = System.currentTimeMillis() - mStartScanTimestamp;

            if (scanDuration < MIN_START_STOP_WINDOW) {
                Log.w(TAG, "stopscan after " + scanDuration + "ms of last startscan. ignore");

            } else {
                mDelegate.onNewScanner();
                if (  (mState == STATE_SCAN|| mState== STATE_WAIT_RESCAN)
                        && mCallbacks.size() == 0) {
                    changeState(STATE_NONE);
                    doStopScan();
                }
            }
        }

        /**
         * do native scan
         */
        void doStartScan() {
            changeState(STATE_SCAN);
            Log.i(TAG, "mDelegate.startLeScan callback:"+this + " auto stop after "+ MAX_SCAN_DURATION+ "ms");
            long start = System.currentTimeMillis();
            // Passes itself as the delegate's callback, so the delegate holds one wrapper for this
            // SingleScanner however many callbacks have joined.
            mDelegate.startLeScan(this);
            long end = System.currentTimeMillis();
            long delta = end - start;
            if (DEBUG_MEASURE) {
                Log.d(TAG, "startLeScan elapse time:" + delta);
            }
            // Each start posts the timeout anew; only doStopScan removes it.
            mUiHandler.postDelayed(mScanTimeoutAction, MAX_SCAN_DURATION);
        }

        /**
         * do native scan
         */
        void doStopScan() {
            synchronized (mLock)  {
                Log.i(TAG, "mDelegate.stopLeScan callback:"+this);
                long start = System.currentTimeMillis();
                mDelegate.stopLeScan(this);
                long end = System.currentTimeMillis();
                long delta = end - start;
                if (DEBUG_MEASURE) {
                    Log.d(TAG, "stopLeScan elapse time:" + delta);
                }

                // Cancels both timers, so after any stop neither a timeout nor a queued restart
                // fires; a restart wanted after a stop must be posted afterwards.
                mUiHandler.removeCallbacks(mScanTimeoutAction);
                mUiHandler.removeCallbacks(mReScanAction);
            }
        }

        /**
         * Only records and logs the state; callers perform the matching native start or stop
         * themselves.
         */
        void changeState(int newState) {
            Log.i(TAG, "changeState state:" + newState);
            mState = newState;
        }

        /**
         * Receives every result the delegate passes for this SingleScanner and forwards it to each
         * joined callback, on the thread this call arrives on.
         */
        @Override
        @TargetApi(Build.VERSION_CODES.KITKAT)
        public void onLeScan(final BreezeDeviceDescriptor device, final int rssi, byte[] scanRecord) {
            Log.i(TAG, "onLeScan mac:" + device.getBreezeScanRecord().getMacWithColon());

            // clone a list to avoid ConcurrentModificationException
            // since caller may invoke startLeScan or stopLeScan
            // inside onLeScan.
            List<LeScanCallBack> cbs= new ArrayList<LeScanCallBack>();
            synchronized (this) {
                for (int i = 0; i < mCallbacks.size(); i++) {
                    cbs.add(mCallbacks.get(i));
                }
            }
            // A callback removed during this loop still gets the current result, since the
            // snapshot was taken first.
            for(final LeScanCallBack callBack : cbs){
                callBack.onLeScan(device, rssi, scanRecord);
            }
        }
    }


    /**
     * Back end on BluetoothLeScanner. It keeps one ScanWrapper per callback, matched by identity,
     * in a copy-on-write list so the loops here can iterate while entries are added or removed.
     */
    static  class Scanner21 extends BaseScanner{
        private static final String TAG =  BreezeScanner.TAG + ".Scanner21";
        /**
         * Shared across instances: incremented per native start and decremented per stop; shown
         * only in debug logs.
         */
        private static  int sCOUNT = 0;
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        private BluetoothLeScanner mScanner;
        private List<ScanWrapper> mScanners;

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public Scanner21() {
            mScanners = new CopyOnWriteArrayList<ScanWrapper>();
            // The scanner may be null here; startLeScan tries getBluetoothLeScanner again on each
            // call while it is.
            mScanner = mAdapter != null ? mAdapter.getBluetoothLeScanner() : null;
        }

        @Override
        public boolean startLeScan(LeScanCallBack callback) {
            ScanWrapper  find = null;
            for(ScanWrapper wrapper : mScanners) {
                if (wrapper.callback == callback){
                    find = wrapper;
                }
            }
            if (find != null) {
                Log.w(TAG, "a scan has started.");
                return false;
            }
            find = new ScanWrapper(callback);
            mScanners.add(find);


            // KIW-TL00H uses the plain startScan(callback) overload without filters and settings.
            boolean tl00h = Build.MODEL.equalsIgnoreCase("KIW-TL00H");

            // The filter list is left empty, so the filtered call still reports every
            // advertisement; it only adds low-latency settings.
            boolean filter = !tl00h;

            try {
                if (mScanner == null) {
                    mScanner = mAdapter.getBluetoothLeScanner();
                }
                if (filter) {
                    List<ScanFilter> filters = new ArrayList<ScanFilter>();
                    ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();

                    if (mScanner != null) {
                        sCOUNT++;
                        if (Config.DEBUG_SCAN_VERBOSE) {
                            Log.d(TAG, "startScan[" + sCOUNT + "]: filters:" + filters + " settings:" + settings + " callback:" + find);
                        }
                        ScanThrottler.startScan();
                        mScanner.startScan(filters, settings, find);
                    } else {
                        Log.w(TAG, "startScan: scanner is null.");
                    }
                } else {
                    if (mScanner != null) {
                        sCOUNT++;
                        if (Config.DEBUG_SCAN_VERBOSE) {
                            Log.d(TAG, "startScan[" + sCOUNT + "]: callback:" + find);
                        }
                        ScanThrottler.startScan();
                        mScanner.startScan(find);
                    } else {
                        Log.w(TAG, "startScan: scanner is null.");
                    }
                }
            } catch (Exception e) {
                Log.w(TAG, "startScan e: " + e.toString());
                return false;
            } catch (Throwable t) {
                Log.w(TAG, "startScan Throwable t: " + t.toString());
                return false;
            }
            return true;
        }

        /**
         * Does nothing for an unknown callback. The wrapper is removed before stopScan, so even
         * when stopScan throws, which is only printed, the callback is unregistered and a later
         * start creates a fresh wrapper.
         */
        @Override
        public void stopLeScan(LeScanCallBack callback) {
            ScanWrapper  find = null;
            for(ScanWrapper wrapper : mScanners){
                if(wrapper.callback == callback){
                    find = wrapper;
                    break;
                }
            }
            if(find != null){
                mScanners.remove(find);
                if(mScanner != null){

                    try {
                        sCOUNT--;
                        if (Config.DEBUG_SCAN_VERBOSE) {
                            Log.d(TAG, "stopScan: callback:" + find);
                        }
                        mScanner.stopScan(find);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } catch (Error e) {
                        e.printStackTrace();
                    }
                } else {
                    Log.w(TAG, "stopScan: scanner is null.");
                }
            }
        }

        /**
         * Makes every wrapper forget the addresses it has seen, so each device is reported again.
         */
        @Override
        public void onNewScanner() {
            for(ScanWrapper wrapper : mScanners){
                if(wrapper != null){
                    wrapper.onNewScanner();
                }
            }

        }

        /**
         * Adapts ScanCallback to LeScanCallBack and reports each address at most once until
         * onNewScanner; the seen set is concurrent because clearing and result delivery are not
         * tied to one thread.
         */
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        class ScanWrapper extends ScanCallback {
            LeScanCallBack callback;
            Set<String> mDeviceList;
            ScanWrapper(LeScanCallBack callback){
                this.callback = callback;
                mDeviceList = new CopyOnWriteArraySet<String>();
            }

            public void onNewScanner(){
                mDeviceList.clear();
            }

            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                super.onScanResult(callbackType, result);
                if (result == null) {
                    return;
                }

                // Example: two results from one address after an onNewScanner reach invoke once;
                // the second is dropped here even if its RSSI or data changed.
                String address = result.getDevice().getAddress();
                if (mDeviceList.contains(address)){
                    return;
                }
                mDeviceList.add(address);

                // A result without a scan record still reaches invoke with null bytes, where
                // fromScanRecord returns null and it is dropped.
                android.bluetooth.le.ScanRecord record = result.getScanRecord() ;
                byte[] scanRecord = null;
                if (record != null) {
                    scanRecord = record.getBytes();
                }
                BreezeScanner.invoke(callback, new BreezeDeviceDescriptor(result.getDevice(), result.getRssi(), scanRecord));
            }

            @Override
            public void onScanFailed(int errorCode) {
                super.onScanFailed(errorCode);
                // Only logs; the wrapped callback is not told about the failure.
                Log.w(TAG, "onScanFailed. errorCode:" + Util.toScanFailedReason(errorCode) + " bluetoothAdapter:" + android.bluetooth.BluetoothAdapter.getDefaultAdapter());
            }
        }
    }


    /**
     * Back end on BluetoothAdapter.startLeScan with the same one-wrapper-per-callback rule as
     * Scanner21, kept in a plain ArrayList and started without filters.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    static  class Scanner18 extends BaseScanner{
        private static final String TAG =  BreezeScanner.TAG + ".Scanner18";
        private static  int sCOUNT = 0;

        private List<ScanWrapper> mScanners;

        public Scanner18() {
            mScanners = new ArrayList<ScanWrapper>();
        }

        /**
         * Returns false for a callback that already has a wrapper; otherwise returns what the
         * adapter's startLeScan reports.
         */
        @Override
        public boolean startLeScan(LeScanCallBack callback) {
            ScanWrapper  find = null;
            for(ScanWrapper wrapper : mScanners) {
                if (wrapper.callback == callback){
                    find = wrapper;
                }
            }
            if (find != null) {
                Log.w(TAG, "a scan has started.");
                return false;
            }

            find = new ScanWrapper(callback);

            mScanners.add(find);
            sCOUNT++;
            if (Config.DEBUG_SCAN_VERBOSE) {
                Log.d(TAG, "startLeScan[" + sCOUNT + "]: callback:" + find);
            }
            ScanThrottler.startScan();
            return mAdapter.startLeScan(find);
        }

        /**
         * Ignores unknown callbacks; removes the wrapper before stopping, and exceptions or errors
         * from the adapter are only printed.
         */
        @Override
        public void stopLeScan(LeScanCallBack callback) {
            ScanWrapper  find = null;
            for(ScanWrapper wrapper : mScanners){
                if(wrapper.callback == callback){
                    find = wrapper;
                    break;
                }
            }
            if(find != null){
                if (Config.DEBUG_SCAN_VERBOSE) {
                    Log.d(TAG, "stopLeScan: callback:" + find);
                }
                    mScanners.remove(find);
                    try {
                        sCOUNT--;
                        mAdapter.stopLeScan(find);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } catch (Error e) {
                        e.printStackTrace();
                    }
            }
        }

        @Override
        public void onNewScanner() {
            for(ScanWrapper wrapper : mScanners){
                if(wrapper != null){
                    wrapper.onNewScanner();
                }
            }
        }

        /**
         * Adapts BluetoothAdapter.LeScanCallback, which delivers raw advertisement bytes directly,
         * so no record conversion is needed.
         */
        @TargetApi(Build.VERSION_CODES.KITKAT)
        class ScanWrapper implements BluetoothAdapter.LeScanCallback {
            LeScanCallBack callback;
            private Set<String> mDeviceList;

            ScanWrapper(LeScanCallBack callback){
                this.callback = callback;
                mDeviceList = new CopyOnWriteArraySet<String>();
            }
            public void onNewScanner(){
                mDeviceList.clear();
            }
            @Override
            public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
                // Same once-per-address rule as Scanner21, kept in a concurrent set.
                if ( mDeviceList.contains(device.getAddress())){
                    return;
                }
                mDeviceList.add(device.getAddress());
                invoke(callback, new BreezeDeviceDescriptor(device, rssi, scanRecord));
            }
        }
    }

    /**
     * Each back end takes the default adapter when built, null on hardware without Bluetooth. In
     * both subclasses startLeScan returns false for a duplicate callback, stopLeScan ignores
     * unknown ones, and onNewScanner makes every active wrapper forget the addresses it has seen.
     */
    abstract static  class BaseScanner{
        protected  BluetoothAdapter mAdapter;
        public  BaseScanner(){
            mAdapter = BluetoothAdapter.getDefaultAdapter();
        }

        public abstract boolean startLeScan(LeScanCallBack callback);
        public abstract void stopLeScan(LeScanCallBack callback);
        public abstract void onNewScanner();
    }

}
