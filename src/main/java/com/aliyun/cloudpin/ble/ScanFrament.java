/*
 * Scans for Breeze BLE devices, lists each distinct address once, and hands a chosen device to the
 * hosting activity through OnDeviceClickCallback. Results arrive in onLeScan, which feeds the
 * adapter and checks a broadcast signature against values typed into the input box. After the
 * wait-connection menu item is chosen, it also connects on its own to a device whose extra data
 * starts with 0x01. When AUTO_START_SCAN is set, scanning follows onResume and onPause; the menu
 * can toggle it either way, and mScanStarted tracks the state and labels the menu item. A separate
 * debug panel runs up to three independent scans that only log what they see.
 */
package com.aliyun.cloudpin.ble;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.cloudpin.R;
import com.aliyun.iot.ble.util.Log;
import com.aliyun.iot.breeze.BreezeDeviceDescriptor;
import com.aliyun.iot.breeze.BreezeScanRecord;
import com.aliyun.iot.breeze.ScanRecord;
import com.aliyun.iot.breeze.api.IBreeze;
import com.aliyun.iot.breeze.util.Util;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class ScanFrament extends Fragment implements IBreeze.LeScanCallBack {

    /**
     * Chooses between scanning on every resume and stopping on every pause, or waiting for the
     * menu to start a scan; being static, it applies to all instances.
     */
    protected static boolean AUTO_START_SCAN = true;

    private static final int REQUEST_LOCATION_PERMISSION = 1;
    private static final String TAG = "ScanFrament";
    private static final String PREF_BREEZE = "pref_breeze_sample";
    private static final String PREF_KEY_MAC = "pref_key_mac";

    /**
     * Set before the scan request is made and kept even when BreezeClient refuses it, so the menu
     * label and checkExtraAndConnect follow the request, not the outcome.
     */
    private boolean mScanStarted = false;
    private DeviceAdapter mAdapter;
    private OnDeviceClickCallback mCallback;
    private Toolbar mToolbar;
    private View mInputContainer;
    private EditText mInput;
    /**
     * These three are filled from the single input box by their buttons and stay null until
     * pressed; validSignSeq skips its check unless all three are non-empty.
     */
    private String mDeviceMac;
    private String mDeviceName;
    private String mProductKey;
    /**
     * Created once on the first multi-scan request and unregistered in onDestroy; indexes 0 to 2
     * match the three start/stop button pairs.
     */
    private final List<IBreeze.LeScanCallBack> mMultiScanCallbacks = new ArrayList<>();

    /**
     * Static, so it is shared by every instance; it is cleared only in onCreate, so once set it
     * keeps auto-connect on until a new fragment is created.
     */
    public static boolean sWaitConnectionBroadcast;

    private RecyclerView mRecyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        sWaitConnectionBroadcast = false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Asks for fine location and storage only when fine location is missing, with the request
        // made through the activity; the location-service check runs whether or not permission is
        // granted.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE}
                    , REQUEST_LOCATION_PERMISSION);
        }
        checkLoactionService();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        // Unregisters directly: BreezeClient.stopScan acts only while its one scanning flag is set.
        for (IBreeze.LeScanCallBack callBack : mMultiScanCallbacks) {
            BreezeClient.get().getBreeze().stopLeScan(callBack);
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, "onStart");

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");
        if (AUTO_START_SCAN) {
            // startScan also installs a fresh adapter, so each resume begins with an empty list.
            startScan();
        } else {
            // Without auto scan the list is still emptied, and results arrive only after the menu
            // starts a scan.
            mAdapter = new DeviceAdapter();
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "onPause");
        if (AUTO_START_SCAN) {
            stopScan();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d(TAG, "onStop");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root layout parameters from the XML are not applied.
        View view = inflater.inflate(R.layout.breeze_fragment_scan, null);

        mToolbar = view.findViewById(R.id.toolbar);
        mToolbar.setTitle("扫描连接");
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
        mInputContainer = view.findViewById(R.id.input_container);
        mInput = view.findViewById(R.id.input);
        // Each button copies the current input text into one field, so one box serves the MAC,
        // device name and product key in turn.
        view.findViewById(R.id.device).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDeviceMac = mInput.getText().toString();
            }
        });

        view.findViewById(R.id.device_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDeviceName = mInput.getText().toString();
            }
        });
        view.findViewById(R.id.product).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mProductKey = mInput.getText().toString();
            }
        });
        mRecyclerView = view.findViewById(R.id.recyclerview);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.breeze_menu_scan, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.action_scan);
        // Runs again after invalidateOptionsMenu, so the label always names the action the next
        // tap will take.
        item.setTitle(mScanStarted ? "stop scan" : "start scan");
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_logcat) {
            // Consumed without any action.
            return true;
        } else if (itemId == R.id.action_scan) {
            // start or stop scan
            if (!mScanStarted) {
                startScan();
            } else {
                stopScan();
            }
            // Forces onPrepareOptionsMenu to run, so the scan item's label follows the new state.
            getActivity().invalidateOptionsMenu();
            return true;
        } else if (itemId == R.id.action_toggle) {
            if (mInputContainer.getVisibility() == View.GONE) {
                mInputContainer.setVisibility(View.VISIBLE);

                // The saved value is loaded only into an empty box, so text already typed is kept;
                // the default is the empty string when nothing is stored.
                if (TextUtils.isEmpty(mInput.getText())) {
                    mInput.setText(getActivity().getSharedPreferences(PREF_BREEZE, Context.MODE_PRIVATE)
                            .getString(PREF_KEY_MAC, ""));
                }
            } else {
                mInputContainer.setVisibility(View.GONE);
            }
        }
        // These checks run after the chain above, so every item that did not return earlier,
        // including the toggle, also reaches super.
        if (itemId == R.id.action_wait_connection) {
            sWaitConnectionBroadcast = true;
        }
        if (item.getItemId() == R.id.action_breeze_test) {
            BreezeTestActivity.start(getActivity());
        }

        if (item.getItemId() == R.id.action_mulit_scan) {
            enableMulitScan();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The three callbacks are made once; each call only sets the button listeners again, so a stop
     * button always reaches the callback that its start button registered.
     */
    private void enableMulitScan() {
        getView().findViewById(R.id.multi_scan).setVisibility(View.VISIBLE);
        if (mMultiScanCallbacks.isEmpty()) {
            mMultiScanCallbacks.add(new MutliScanCallback("scan 1"));
            mMultiScanCallbacks.add(new MutliScanCallback("scan 2"));
            mMultiScanCallbacks.add(new MutliScanCallback("scan 3"));
        }

        IBreeze.LeScanCallBack scan1 = mMultiScanCallbacks.get(0);
        getView().findViewById(R.id.start_scan_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MutliScanCallback) scan1).clearCache();
                BreezeClient.get().startScan(scan1);
            }
        });
        getView().findViewById(R.id.stop_scan_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BreezeClient.get().stopScan(scan1);
            }
        });

        IBreeze.LeScanCallBack scan2 = mMultiScanCallbacks.get(1);
        getView().findViewById(R.id.start_scan_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MutliScanCallback) scan2).clearCache();
                BreezeClient.get().startScan(scan2);
            }
        });
        getView().findViewById(R.id.stop_scan_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BreezeClient.get().stopScan(scan2);
            }
        });

        IBreeze.LeScanCallBack scan3 = mMultiScanCallbacks.get(2);
        getView().findViewById(R.id.start_scan_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MutliScanCallback) scan3).clearCache();
                BreezeClient.get().startScan(scan3);
            }
        });
        getView().findViewById(R.id.stop_scan_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BreezeClient.get().stopScan(scan3);
            }
        });

    }

    public class MutliScanCallback implements IBreeze.LeScanCallBack {

        private final String mName;
        /**
         * Holds each address once; clearCache swaps in a new list instead of clearing the old one.
         */
        private List<String> mMacs;
        private static final String TAG = "MutliScanCallback";

        public MutliScanCallback(String name) {
            this.mName = name;
            mMacs = new ArrayList<String>();
        }

        public void clearCache() {
            mMacs = new ArrayList<String>();
        }

        @Override
        public void onLeScan(BreezeDeviceDescriptor data, int rssi, byte[] scanRecord) {
            String mac = data.getBluetoothDevice().getAddress();
            // contains is a linear search, so skipping duplicates costs more as distinct devices
            // grow; the log line below still prints every result, repeats included.
            if (!mMacs.contains(mac)) {
                mMacs.add(mac);
            }
            Log.d(TAG, mName + " rcvd scan result:" + mac);
        }

        @Override
        public String toString() {
            // Gives the scan name, so logging the callback shows which of the three it is.
            return mName;
        }
    }

    public void startScan() {
        // A new adapter discards the previous list, so each start shows only devices seen from
        // then on.
        mAdapter = new DeviceAdapter();
        mRecyclerView.setAdapter(mAdapter);

        mScanStarted = true;
        // A false result only shows a toast and leaves mScanStarted true.
        if (!BreezeClient.get().startScan(this)) {
            Toast.makeText(getActivity(), "start scan fail !!!", Toast.LENGTH_SHORT).show();
        }
    }

    public void stopScan() {
        mScanStarted = false;
        // Clearing the flag first means checkExtraAndConnect ignores any results still delivered
        // after this call.
        BreezeClient.get().stopScan(this);
    }

    @Override
    public void onLeScan(final BreezeDeviceDescriptor data, int rssi, byte[] scanRecord) {
        Log.d(TAG, "onLeScan. device:" + data);
        if ("DB:DE:22:83:27:72".equalsIgnoreCase(data.getBluetoothDevice().getAddress())) {
        }

        // The adapter keeps the first result per address, so repeat results do not change the
        // list.
        mAdapter.add(data);

        // check sign
        validSignSeq(data);

        // check extra if device is in connectable state, if yes try to connect it
        if (sWaitConnectionBroadcast) {
            checkExtraAndConnect(data);
        }
    }

    void checkLoactionService() {
        final Context context = getActivity();
        // An exception from either provider query is swallowed and leaves that flag false, so an
        // unknown provider counts as disabled.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;

        try {
            gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }

        try {
            network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
        }

        // The dialog appears only when neither GPS nor network location is on; one enabled
        // provider is enough to skip it. Confirming opens the system location settings, and
        // cancelling does nothing.
        if (!gps_enabled && !network_enabled) {
            {
                // notify user
                AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                dialog.setMessage("打开位置服务");
                dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                        Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        context.startActivity(myIntent);
                    }
                });
                dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                    }
                });
                dialog.show();
            }
        }
    }

    private void validSignSeq(BreezeDeviceDescriptor data) {
        BreezeScanRecord seqRecord = data.getBreezeScanRecord();
        // The check runs only for secure broadcasts and only when all three input fields are set;
        // otherwise the result is listed without any signature log.
        if (seqRecord.secureBroadcast() && !TextUtils.isEmpty(mDeviceName) && !TextUtils.isEmpty(mDeviceMac) && !TextUtils.isEmpty(mProductKey)) {
            Log.d(TAG, "mDeviceMac:" + mDeviceMac);
            Log.d(TAG, "mProductKey  :" + mProductKey);
            Log.d(TAG, "seq:" + seqRecord.seq());

            // mDeviceMac is passed in the deviceSecret position, and the sequence is narrowed to
            // int before hashing.
            String calculate = secureBroadcast(mDeviceName, mDeviceMac, mProductKey, (int) seqRecord.seq());
            // The first 8 characters of the hex digest text are compared; secureBroadcast returns
            // an empty string if SHA-256 is unavailable, and substring would then throw.
            String calculatedSign = calculate.substring(0, 8);
            byte[] sign = seqRecord.sign();
            String bleSign = Util.toHexString(sign);
            // The first two characters of the hex text are dropped here as in secureBroadcast, so
            // both sides have the same form before the case-insensitive comparison.
            bleSign = bleSign.substring(2);
            Log.d(TAG, "calculate sign:" + calculatedSign);
            Log.d(TAG, "broadcast sign:" + bleSign);

            // A mismatch is only logged; the device stays in the list and can still be connected.
            if (calculatedSign.equalsIgnoreCase(bleSign)) {
                Log.i(TAG, "sign & seq check success");
            } else {
                Log.e(TAG, "sign & seq check failed");
            }

        }
    }

    String secureBroadcast(String deviceName, String deviceSecret, String productKey, int seq) {
        // The hash input joins fixed labels with the three values: deviceName d1, deviceSecret s1
        // and productKey p1 give deviceNamed1deviceSecrets1productKeyp1sequence, with the sequence
        // bytes appended after it.
        String psw = "deviceName" + deviceName + "deviceSecret" + deviceSecret + "productKey" + productKey + "sequence";
        try {
            android.util.Log.d(TAG, "input length:" + psw.length());
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            // The long is written little-endian, so its first four bytes match the int's own
            // little-endian bytes: seq 5 gives 05 00 00 00, and seq -1 gives FF FF FF FF, since
            // sign extension fills only the upper four.
            ByteBuffer byteBuffer = ByteBuffer.allocate(Long.BYTES).order(ByteOrder.LITTLE_ENDIAN).putLong(seq);
            // input text followed by the low 4 bytes of the little-endian sequence
            byte[] pswBytes = psw.getBytes();
            byte[] re = new byte[pswBytes.length + Integer.BYTES];
            System.arraycopy(pswBytes, 0, re, 0, pswBytes.length);
            // The offset is the encoded byte count of the input text.
            System.arraycopy(byteBuffer.array(), 0, re, pswBytes.length, Integer.BYTES);
            messageDigest.update(re);
            // The single update followed by digest() hashes the whole array once, giving 32 bytes.
            byte[] digest = messageDigest.digest();
            // This logs the array reference, not its contents.
            android.util.Log.d(TAG, "digest:" + digest);
            // The hex text with its first two characters removed is returned; validSignSeq uses
            // only its first 8 characters.
            psw = Util.toHexString(digest, 100);
            psw = psw.substring(2);
            return psw;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    void checkExtraAndConnect(BreezeDeviceDescriptor data) {
        byte[] xData = data.getBreezeScanRecord().extraData();
        // The length check guards against an empty array before the first byte is read; only a
        // first byte of exactly 0x01 triggers a connect.
        if (xData != null && xData.length >= 1 && xData[0] == 0x01) {
            // Requiring an active scan and stopping it before forwarding means only the first
            // matching result is passed on until a scan is started again.
            if (mScanStarted) {
                stopScan();

                onDeviceClick(data);
            }
        }
    }

    class DeviceAdapter extends RecyclerView.Adapter {
        private ArrayList<BreezeDeviceDescriptor> mDevices;

        public DeviceAdapter() {
            mDevices = new ArrayList<>();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with a null parent, as in onCreateView.
            View v = View.inflate(getContext(), R.layout.device_item_view_holder, null);
            return new DeviceVH(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            BreezeDeviceDescriptor data = mDevices.get(position);
            ((DeviceVH) holder).bind(data);
        }

        @Override
        public int getItemCount() {
            return mDevices.size();
        }

        public void add(BreezeDeviceDescriptor data) {
            int idx = -1;
            for (BreezeDeviceDescriptor d : mDevices) {
                // Addresses are compared case-insensitively, and the first match ends the search.
                if (data.getBluetoothDevice().getAddress().equalsIgnoreCase(d.getBluetoothDevice().getAddress())) {
                    idx = mDevices.indexOf(d);
                    break;
                }
            }
            // An address already listed is ignored, so its row keeps the RSSI and record from the
            // first sighting.
            if (idx < 0) {
                // add new node
                Log.d(TAG, "add new device scan record");
                mDevices.add(data);
                // The new row is the last index: with three rows listed, the device goes to index
                // 3, and only that row is inserted.
                notifyItemInserted(getItemCount() - 1);
            }
        }
    }


    class DeviceVH extends RecyclerView.ViewHolder {

        private final TextView mName;
        private final TextView mRssi;
        private final TextView mMac;
        private final TextView mScanRecord;

        BreezeDeviceDescriptor mData;

        public DeviceVH(View itemView) {
            super(itemView);
            // The listener is made once per holder and reads mData when tapped, so a recycled
            // holder acts on whichever device bind gave it last.
            itemView.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    Log.d(TAG, "onClick. data:" + mData);

                    // The record is parsed only for these log lines; nothing parsed affects the
                    // tap.
                    ScanRecord record = ScanRecord.parseFromBytes(mData.getScanRecord());
                    Log.d(TAG, "onClick scan record:" + record);
                    Log.d(TAG, "alibaba specific raw data:" + Util.toHexString(record.getManufacturerSpecificData(0x01A8)));

                    // Scanning stops before the device is handed on, so the list no longer grows
                    // while the connection is opened.
                    stopScan();

                    onDeviceClick(mData);
                }
            });

            // A long press logs the same details and stops scanning but does not connect;
            // returning true consumes the press so no ordinary click follows.
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    Log.d(TAG, "onClick. data:" + mData);

                    ScanRecord record = ScanRecord.parseFromBytes(mData.getScanRecord());
                    Log.d(TAG, "onClick scan record:" + record);
                    Log.d(TAG, "alibaba specific raw data:" + Util.toHexString(record.getManufacturerSpecificData(0x01A8)));

                    stopScan();
                    return true;
                }
            });

            mName = itemView.findViewById(R.id.name);
            mRssi = itemView.findViewById(R.id.rssi);
            mMac = itemView.findViewById(R.id.mac);
            mScanRecord = itemView.findViewById(R.id.scan_record);
        }

        public void bind(BreezeDeviceDescriptor data) {
            this.mData = data;
            mName.setText(data.getBluetoothDevice().getName() + "/" + Util.toBtDeviceTypeString(data.getBluetoothDevice().getType()));

            mRssi.setText("rssi:" + data.getRssi());
            mMac.setText(data.getBluetoothDevice().getAddress());

            BreezeScanRecord scanRecord = data.getBreezeScanRecord();
            mScanRecord.setText(Util.toHexString(data.getScanRecord()));
            // This second setText replaces the first, so the row shows the raw hex followed by the
            // parsed Breeze record.
            mScanRecord.setText(Util.toHexString(data.getScanRecord()) + "\n" + scanRecord.toString());
        }
    }

    public void setCallback(OnDeviceClickCallback callback) {
        this.mCallback = callback;
    }

    /**
     * mCallback must be set through setCallback first, which ScanActivity does in onCreate; both a
     * row tap and an automatic connect come through here.
     */
    protected void onDeviceClick(BreezeDeviceDescriptor data) {
        mCallback.onDeviceClick(data);
    }

    /**
     * Package-private, so only classes in this package can implement it.
     */
    interface OnDeviceClickCallback {
        void onDeviceClick(BreezeDeviceDescriptor data);
    }
}
