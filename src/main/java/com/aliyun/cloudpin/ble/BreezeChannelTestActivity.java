/*
 * Connects to a Breeze Bluetooth LE device and runs repeated tests against it, logging each status
 * line and each sent and received payload. onCreate reads the device from the intent as a
 * descriptor, a MAC extra or a mac query parameter, and opens a connection through BreezeClient.
 * ConnCbk then records the device and the connection state. Once the device is connected, the run
 * menu item starts or stops one of four tests picked by the spinner: pinface OTA, firmware OTA,
 * send with response, or send without response. Each run ends in a success or fail callback that
 * calls scheduleNextTestIfNeeded, which posts the next run on mUiHandler until mCurentCount
 * reaches mRepeatCount. Test state lives in fields read and written on the UI thread, and each log
 * line becomes a DataInfo in DataAdapter, which can show only error rows or be exported to text
 * files on a background executor.
 */
package com.aliyun.cloudpin.ble;

import android.Manifest;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.aliyun.cloudpin.R;
import com.aliyun.iot.ble.IChannel;
import com.aliyun.iot.ble.util.Util;
import com.aliyun.iot.breeze.Breeze;
import com.aliyun.iot.breeze.BreezeDevice;
import com.aliyun.iot.breeze.BreezeDeviceDescriptor;
import com.aliyun.iot.breeze.api.ConnectConfig;
import com.aliyun.iot.breeze.api.IBreeze;
import com.aliyun.iot.breeze.api.IBreezeDevice;
import com.aliyun.iot.breeze.api.SendConfig;
import com.aliyun.iot.breeze.ota.IOTAChannel;
import com.aliyun.iot.breeze.ota.OTAChannel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.apache.commons.lang3.tuple.Triple;

public class BreezeChannelTestActivity extends AppCompatActivity implements IBreezeDevice.OnMessageCallback {
    /**
     * TAG also prefixes the intent keys below, so each key reads as BreezeChannelTestActivity.
     * followed by its suffix.
     */
    private static final String TAG = BreezeChannelTestActivity.class.getSimpleName();

    /**
     * Local broadcast sent by ConnCbk on every connection state change, carrying the new
     * BluetoothProfile state under EXTRA_STATE.
     */
    public static final String ACTION_BREEZE_STATE_CHANGE = TAG + ".ACTION_BREEZE_STATE_CHANGE";
    /**
     * Read by parseIntent. Each start() factory fills just one of these two keys.
     */
    public static final String EXTRA_DESCRIPTOR = TAG + ".EXTEA_DESCRIPTOR";
    public static final String EXTRA_MAC = TAG + ".EXTEA_MAC";
    public static final String EXTRA_STATE = TAG + ".EXTRA_STATE";

    /**
     * Last BluetoothProfile state reported by ConnCbk or CloseCbk. It starts at 0, which is
     * STATE_DISCONNECTED, so the run menu refuses to start until the connection callback reports
     * STATE_CONNECTED.
     */
    int mConnectionState;

    String mMac;
    BreezeDeviceDescriptor mDeviceDescriptor;
    /**
     * Replaced by ConnCbk on every state change. It is the target of sendMessage and of each new
     * OTAChannel, and it stays null until the first connection callback.
     */
    IBreezeDevice mDevice;


    @BindView(R.id.mac)
    TextView mMacText;

    /**
     * Wrapper around mDataText. Its hint and visibility follow the selected test type.
     */
    @BindView((R.id.data_container))

    TextInputLayout mDataTextParent;
    @BindView(R.id.data)
    TextInputEditText mDataText; //测试数据值
    @BindView(R.id.repeat_count)
    TextInputEditText mRepeatCountText; //循环测试次数
    @BindView(R.id.repeat_peroid)
    TextInputEditText mRepeatPeroidText; //循环测试间隔
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.test_type)
    Spinner mTestTypeSpinner;
    @BindView(R.id.status)
    TextView mStatusText;
    @BindView(R.id.fileter_error)
    Button mFileterError;
    @BindView(R.id.export_log)
    Button mExportLog;

    /**
     * One worker thread for log export, so file writes stay off the UI thread and two exports run
     * one after the other.
     */
    Executor mExecutor = Executors.newSingleThreadExecutor();


    @OnClick(R.id.fileter_error)
    public void onFileterErrorClick() {
        // Switches the list between all rows and only the rows marked as errors.
        if (mAdapter != null) {
            mAdapter.toggleErrorMode();
        }
    }

    @OnClick(R.id.export_log)
    public void onExportLogClick() {
        // The button stays disabled until the permission answer arrives or the export finishes, so
        // a second tap can't start a parallel export.
        mExportLog.setEnabled(false);
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                if (mAdapter != null) {
                    // The copies are taken on the UI thread, so rows added while the background
                    // write runs don't change the lists being written.
                    List<DataInfo> datas = new ArrayList<>(mAdapter.getDatas());
                    List<DataInfo> datasError = new ArrayList<>(mAdapter.getDatasError());

                    // With no rows at all, nothing is written and the button is enabled again at
                    // once.
                    if (datas == null || datas.isEmpty()) {
                        mExportLog.setEnabled(true);
                        Toast.makeText(getApplicationContext(), "无数据可导出", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // The error file is planned only when at least one row is an error. Both names
                    // carry the current time down to the second, and an existing file with the
                    // same name is overwritten by FileOutputStream.
                    String logPath = createAndGetLogDir() + "log_" + DateFormat.format("yyyyMMddkkmmss", new Date()) + ".txt";
                    String errpath = null;
                    if (datasError != null && !datasError.isEmpty()) {
                        errpath = createAndGetLogDir() + "log_err_" + DateFormat.format("yyyyMMddkkmmss", new Date()) + ".txt";
                    }
                    final String errLogPath = errpath;
                    mExecutor.execute(() -> {
                        // The error log, if any, is written only once the main log is written;
                        // the export succeeds only if every file it needs is written.
                        boolean exported = writeLogToFile(logPath, datas)
                                && (TextUtils.isEmpty(errLogPath) || writeLogToFile(errLogPath, datasError));
                        // The toast and the button are handled back on the UI thread, because the
                        // write runs on mExecutor.
                        runOnUiThread(() -> {
                            mExportLog.setEnabled(true);
                            Toast.makeText(getApplicationContext(), exported ? "日志文件已导出" : "日志文件导出失败", Toast.LENGTH_SHORT).show();
                        });
                    });

                }
            } else {
                mExportLog.setEnabled(true);
                Toast.makeText(getApplicationContext(), "未授权权限，无法导出日志", Toast.LENGTH_SHORT).show();
            }
        });


    }

    /**
     * Builds external storage/app name/Log/ with a trailing separator, so callers can append a
     * file name directly. Returns null if getCanonicalPath throws. If mkdirs fails, the later
     * FileOutputStream throws and writeLogToFile reports false.
     */
    String createAndGetLogDir() {
        String logDirPath = null;
        try {
            logDirPath = Environment.getExternalStorageDirectory().
                    getCanonicalPath() + File.separator + getString(R.string.app_name) + File.separator + "Log" + File.separator;
            File logDir = new File(logDirPath);
            if (!logDir.exists()) {
                logDir.mkdirs();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return logDirPath;
    }

    /**
     * Writes one UTF-8 line per entry through convertToLog, in list order. That order is newest
     * first, because the adapter inserts at index 0. Returns true once every line is written, and
     * false on any exception, which is printed.
     */
    boolean writeLogToFile(String path, List<DataInfo> logInfos) {
        FileOutputStream out = null;
        OutputStreamWriter outwriter = null;
        BufferedWriter writer = null;
        try {
            out = new FileOutputStream(new File(path));
            outwriter = new OutputStreamWriter(out, "UTF-8");
            writer = new BufferedWriter(outwriter);
            for (DataInfo dataInfo : logInfos) {
                String log = dataInfo.convertToLog();
                writer.write(log);
                writer.newLine();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (Exception e) {
                }
            }
            try {
                if (outwriter != null) {
                    outwriter.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (Exception e) {
            }

        }
        return false;
    }

    /**
     * Used in onDestroy. ButterKnife's unbind clears the bound view fields, which is what the
     * mStatusText null check in showStatus relies on.
     */
    Unbinder mUnbinder;

    DataAdapter mAdapter;


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.breeze_menu_channel_test, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The run item's title changes only while connected. Before that it keeps the title from
        // the menu resource.
        if (mConnectionState == BluetoothProfile.STATE_CONNECTED) {
            MenuItem runMenu = menu.findItem(R.id.action_run);
            runMenu.setTitle(mTestHasStarted ? "stop run" : "start run");
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_run) {
            if (mConnectionState == BluetoothProfile.STATE_CONNECTED) {
                // The spinner position picks the test: 0 pinface OTA, 1 firmware OTA, 2 send with
                // response, 3 send without response. The same mapping is used in validateInput,
                // the spinner listener and scheduleNextTestIfNeeded. mTestHasStarted decides
                // whether the tap starts or stops.
                int type = mTestTypeSpinner.getSelectedItemPosition();
                if (validateInput(type)) {
                    if (type == 0) {
                        if (!mTestHasStarted) {
                            startPinfaceOta(true);
                        } else {
                            stopPinfaceOta();
                        }
                    } else if (type == 1) {
                        if (!mTestHasStarted) {
                            startFirmwareOta(true);
                        } else {
                            stopFirmwareOta();
                        }
                    } else if (type == 2) {
                        if (!mTestHasStarted) {
                            startSendData(true);
                        } else {
                            stopSendData();
                        }
                    } else if (type == 3) {
                        if (!mTestHasStarted) {
                            startSendDataNoResp(true);
                        } else {
                            stopSendDataNoResp();
                        }
                    }
                    // Makes onPrepareOptionsMenu run again, so the title flips between start run
                    // and stop run.
                    invalidateOptionsMenu();
                }
            } else {
                Toast.makeText(getApplicationContext(), "waiting for device to connect", Toast.LENGTH_SHORT).show();
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Besides checking, this stores the trimmed data, repeat count and period in mData,
     * mRepeatCount and mRepeatPeroid, which the testers and the scheduler read later. A missing
     * field shows a toast and returns false. A count or period that isn't a number makes parseInt
     * or parseLong throw NumberFormatException, which isn't caught here.
     */
    boolean validateInput(int type) {
        mData = mDataText.getText().toString().trim();
        if (TextUtils.isEmpty(mData)) {
            if (type == 0) {
                Toast.makeText(getApplicationContext(), "Pinface Version Required", Toast.LENGTH_SHORT).show();
            } else if (type == 1) {
                Toast.makeText(getApplicationContext(), "Ota Version Required", Toast.LENGTH_SHORT).show();
            } else if (type == 2 || type == 3) {
                Toast.makeText(getApplicationContext(), "Data Sent Required", Toast.LENGTH_SHORT).show();
            }
            return false;
        }
        String countStr = mRepeatCountText.getText().toString().trim();
        if (TextUtils.isEmpty(countStr)) {
            Toast.makeText(getApplicationContext(), "Repeat Count Required", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Parsed as an int, then widened into the long field.
        mRepeatCount = Integer.parseInt(mRepeatCountText.getText().toString().trim());
        String peroidStr = mRepeatPeroidText.getText().toString().trim();
        if (TextUtils.isEmpty(peroidStr)) {
            Toast.makeText(getApplicationContext(), "Repeat Period Required", Toast.LENGTH_SHORT).show();
            return false;
        }
        // The period is in milliseconds: it is the delay passed to postDelayed between runs.
        mRepeatPeroid = Long.parseLong(mRepeatPeroidText.getText().toString().trim());
        return true;
    }

    /**
     * The views are unbound in onDestroy, so a UI update that a device callback posts later is
     * dropped.
     */
    private void runOnUiThreadWhileAlive(Runnable action) {
        runOnUiThread(() -> {
            if (!isDestroyed()) {
                action.run();
            }
        });
    }

    /**
     * Locks the test inputs while a run is active and unlocks them at a stop or a finish. The work
     * is posted, so the OTA threads may call it too.
     */
    void enableActionIfNeeded(boolean enable) {
        runOnUiThreadWhileAlive(() -> {
            mTestTypeSpinner.setEnabled(enable);
            mDataText.setEnabled(enable);
            mRepeatCountText.setEnabled(enable);
            mRepeatPeroidText.setEnabled(enable);
        });
    }

    /**
     * Sets the status line and also logs the message as an op row through appendOpData. Errors are
     * shown in red (0xffff0000) and other messages in black. The mStatusText null check skips the
     * text update once the views are unbound.
     */
    void showStatus(String statusMsg, boolean issOngoing/*是否需要特殊显示,进度,进度结束后正常*/, boolean isError) {
        runOnUiThread(() -> {
            if (mStatusText != null) {
                mStatusText.setText(statusMsg);
                mStatusText.setTextColor(isError ? 0xffff0000 : 0xff000000);
                Log.i(TAG, "showStatus:" + statusMsg);
            }
        });
        appendOpData(statusMsg.getBytes(), issOngoing, isError);
    }

    /**
     * The row is built inside the posted runnable, so mTestId and mCurentCount are read when the
     * runnable runs on the UI thread, not when this method was called.
     */
    void appendOpData(byte[] data, boolean issOngoing, boolean isError) {
        runOnUiThreadWhileAlive(() -> {
            if (!issOngoing) {
                DataInfo dataInfo = new DataInfo(mTestId, mCurentCount, true, DataInfo.DIRECTION_NONE, data);
                dataInfo.isError = isError;
                // add() refreshes the whole list. With the reversed layout, position 0, which is
                // the newest entry, sits at the bottom.
                mAdapter.add(dataInfo);
                mRecyclerView.scrollToPosition(0);
            } else {
                // Each test id has at most one progress row. The first ongoing message creates it,
                // and later ones overwrite its payload, text, time and error flag. For example,
                // transf:10% followed by transf:20% leaves a single row reading transf:20%.
                Triple<Boolean, Integer, DataInfo> tripleIdx = mAdapter.getProgressDataTriple(mTestId);
                if (tripleIdx != null && tripleIdx.getMiddle() != -1 && tripleIdx.getRight() != null) {
                    tripleIdx.getRight().payload = data;
                    tripleIdx.getRight().payloadStr = new String(data);
                    tripleIdx.getRight().time = System.currentTimeMillis();
                    tripleIdx.getRight().isError = isError;
                    // The index in the triple belongs to the full list. The row is refreshed only
                    // if the adapter shows that same list.
                    if (tripleIdx.getLeft() == mAdapter.isErrorMode()) {
                        mAdapter.notifyItemChanged(tripleIdx.getMiddle());
                    }
                } else {
                    DataInfo dataInfo = new DataInfo(mTestId, mCurentCount, true, DataInfo.DIRECTION_NONE, data);
                    dataInfo.isProgress = true;
                    dataInfo.isError = isError;
                    mAdapter.add(dataInfo);
                    mRecyclerView.scrollToPosition(0);
                }
            }
        });
    }

    /**
     * Logs a received payload as a DIRECTION_IN row, which is shown as rcvd.
     */
    void appendInData(byte[] data) {
        runOnUiThreadWhileAlive(() -> {
            DataInfo dataInfo = new DataInfo(mTestId, mCurentCount, false, DataInfo.DIRECTION_IN, data);
            mAdapter.add(dataInfo);
            mRecyclerView.scrollToPosition(0);
        });
    }

    /**
     * Logs an outgoing payload as a DIRECTION_OUT row. The auth debugger in prepareThread uses
     * this path too.
     */
    void appendOutData(byte[] data) {
        runOnUiThreadWhileAlive(() -> {
            DataInfo dataInfo = new DataInfo(mTestId, mCurentCount, false, DataInfo.DIRECTION_OUT, data);
            mAdapter.add(dataInfo);
            mRecyclerView.scrollToPosition(0);
        });
    }

    /**
     * mUiHandler runs on the main looper and carries the delayed next-run posts, so a stop can
     * cancel them. mWorkHandler runs on its own HandlerThread and carries the steps started once a
     * transfer reaches 100%.
     */
    Handler mUiHandler;
    Handler mWorkHandler;

    /**
     * Starts the activity for a device given as a scan descriptor. open() then connects with that
     * descriptor.
     */
    public static void start(Context context, BreezeDeviceDescriptor descriptor) {
        Intent it = new Intent(context, BreezeChannelTestActivity.class);
        it.putExtra(EXTRA_DESCRIPTOR, descriptor);
        context.startActivity(it);
    }

    /**
     * Starts the activity with only a MAC address. open() then goes through openWithMac.
     */
    public static void start(Context context, String mac) {
        Intent it = new Intent(context, BreezeChannelTestActivity.class);
        it.putExtra(EXTRA_MAC, mac);
        context.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_breeze_channel_test);
        mUnbinder = ButterKnife.bind(this);
        // The intent is parsed before setupView, which shows its MAC, and before open(), which
        // chooses between descriptor and MAC.
        parseIntent();
        setupView();
        prepareThread();
        open();
    }

    /**
     * A descriptor extra takes priority. The MAC comes from the extra, or, when both extras are
     * missing, from the mac query parameter of the intent's data URI.
     */
    private void parseIntent() {
        mDeviceDescriptor = (BreezeDeviceDescriptor) getIntent().getParcelableExtra(EXTRA_DESCRIPTOR);
        mMac = getIntent().getStringExtra(EXTRA_MAC);
        if (mDeviceDescriptor == null && TextUtils.isEmpty(mMac)) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                mMac = uri.getQueryParameter("mac");
            }
        }
    }

    void setupView() {
        mToolbar.setTitle(null);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // The title shows mMac, or the descriptor's Bluetooth address when no MAC was given.
        String title = mMac;
        if (TextUtils.isEmpty(title)) {
            if (mDeviceDescriptor != null) {
                title = mDeviceDescriptor.getBluetoothDevice().getAddress();
            }
        }

        mMacText.setText(" mac:" + title);

        mAdapter = new DataAdapter();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
        // The reverse layout puts adapter position 0, the newest row, at the bottom, so the list
        // reads from oldest to newest going down.
        layoutManager.setReverseLayout(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.test_type,
                R.layout.spinner_dropdown_item);
        mTestTypeSpinner.setAdapter(adapter);

        // Picking a type fills the data field with that type's default value, replacing any typed
        // text. Positions above 3 hide the field.
        mTestTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View selectedView, int position, long id) {
                if (position == 0) {
                    mDataTextParent.setVisibility(View.VISIBLE);
                    mDataTextParent.setHint("Pinface Version");
                    mDataText.setText("PC01");
                } else if (position == 1) {
                    mDataTextParent.setVisibility(View.VISIBLE);
                    mDataTextParent.setHint("Ota Version");
                    mDataText.setText("9.9.9");
                } else if (position == 2 || position == 3) {
                    mDataTextParent.setVisibility(View.VISIBLE);
                    mDataTextParent.setHint("Data Sent");
                    mDataText.setText("1234567890abcedf");
                } else {
                    mDataTextParent.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * The HandlerThread's looper lives until onDestroy calls quitSafely on it.
     */
    private void prepareThread() {
        this.mUiHandler = new Handler(Looper.getMainLooper());
        HandlerThread thread = new HandlerThread("ota handler");
        thread.start();
        this.mWorkHandler = new Handler(thread.getLooper());

        // Messages from the client's auth debugger are logged as outgoing rows, so they appear as
        // sent in the list and in exported logs.
        BreezeClient.get().setAuthDebugger(new Breeze.Debugger() {
            @Override
            public void onDebugMessage(String info) {
                runOnUiThread(() -> appendOutData(info.getBytes()));
            }
        });

    }

    /**
     * Connects with the descriptor if the intent had one, otherwise by MAC. With neither, nothing
     * is opened and the run menu keeps refusing. ConnCbk receives every state change of this
     * connection.
     */
    void open() {
        if (mDeviceDescriptor != null) {
            ConnectConfig config = new ConnectConfig();
            BreezeClient.get().open(false, mDeviceDescriptor, new ConnCbk(), config);
        } else if (!TextUtils.isEmpty(mMac)) {
            openWithMac();
        }
    }

    /**
     * Falls back to the descriptor's address when mMac is empty, although open() only calls this
     * method with a non-empty mMac.
     */
    void openWithMac() {
        String mac = mMac;
        if (TextUtils.isEmpty(mac)) {
            if (mDeviceDescriptor != null) {
                mac = mDeviceDescriptor.getBluetoothDevice().getAddress();
            }
        }
        ConnectConfig config = new ConnectConfig();
        BreezeClient.get().open(false, mac, new ConnCbk(), config);
    }

    /**
     * The message callback is removed before closing, so no further unsolicited payloads reach the
     * list. The close goes through the same descriptor or MAC that open() used, and CloseCbk only
     * records the resulting state.
     */
    void close() {
        if (mDevice != null) {
            mDevice.removeOnMessageCallback(this);
        }
        CloseCbk cbk = new CloseCbk();
        if (mDeviceDescriptor != null) {
            BreezeClient.get().close(mDeviceDescriptor, cbk);
        } else if (!TextUtils.isEmpty(mMac)) {
            BreezeClient.get().close(mMac, cbk);
        }
    }

    IBreezeDevice getDevice() {
        return mDevice;
    }

    /**
     * Messages the device sends on its own, outside a sendMessage response, arrive here through
     * the registration that ConnCbk makes on connect.
     */
    @Override
    public void onMessage(byte[] data) {
        Log.d(TAG, "rcvd unsolicited message from device.");
        onRcvdMessage(data);
    }

    void onRcvdMessage(byte[] data) {
        if (mTestHasStarted && mTestHasFinished) {
            return;
        }
        appendInData(data);
    }

    /**
     * Keeps two lists, newest first: mData holds every row, and mDataError holds the rows that
     * were errors when added. mErrorMode picks which list the RecyclerView shows. Both lists share
     * the same DataInfo objects.
     */
    class DataAdapter extends RecyclerView.Adapter {
        /**
         * Bound used by add(): once a list grows past it, its oldest entry is dropped.
         */
        private final int LIMIT = Integer.MAX_VALUE;
        private ArrayList<DataInfo> mData = new ArrayList<>();
        private ArrayList<DataInfo> mDataError = new ArrayList<>();
        private boolean mErrorMode;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new DataVH(View.inflate(getApplicationContext(), R.layout.data_item_view_holder, null));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Uses the same list choice as getItemCount, so positions match the visible list.
            DataInfo data = (!mErrorMode ? mData : mDataError).get(position);
            ((DataVH) holder).bind(data);
        }

        @Override
        public int getItemCount() {
            return (!mErrorMode ? mData : mDataError).size();
        }

        /**
         * Inserts at index 0 and refreshes the whole list. An error row goes into both lists. A
         * row whose isError changes later, as a progress row's can, stays in the lists it was
         * first added to.
         */
        public void add(DataInfo data) {
            mData.add(0, data);
            if (data.isError) {
                mDataError.add(0, data);
            }
            if (mData.size() > LIMIT) {
                mData.remove(LIMIT);
            }
            if (data.isError && mDataError.size() > LIMIT) {
                mDataError.remove(LIMIT);
            }
            notifyDataSetChanged();
        }

        /**
         * Called at the first run of a test, so each test starts with an empty log.
         */
        public void clear() {
            if (mData != null) {
                mData.clear();
            }
            if (mDataError != null) {
                mDataError.clear();
            }
            notifyDataSetChanged();
        }


        /**
         * Searches the full list from the newest entry and returns the first progress row of
         * testId, together with false (the full list's mode) and its index. Returns null for an
         * empty list or when there is no match.
         */
        public Triple<Boolean, Integer, DataInfo> getProgressDataTriple(String testId) {
            ArrayList<DataInfo> datas = mData;

            if (datas == null || datas.isEmpty()) {
                return null;
            }
            int size = datas.size();
            for (int i = 0; i < size; i++) {
                DataInfo data = datas.get(i);
                if (TextUtils.equals(testId, data.testId) && data.isProgress) {
                    // The index refers to mData, the full list, which is why the mode returned is
                    // false.
                    return Triple.of(false, i, data);
                }
            }
            return null;
        }

        public boolean isErrorMode() {
            return mErrorMode;
        }

        /**
         * Refreshes the list only when the mode actually changes.
         */
        public void setErrorMode(boolean errorMode) {
            if (mErrorMode != errorMode) {
                mErrorMode = errorMode;
                notifyDataSetChanged();
            }
        }

        public void toggleErrorMode() {
            setErrorMode(!isErrorMode());
        }

        /**
         * Returns the live lists. The export copies them before handing them to another thread.
         */
        public ArrayList<DataInfo> getDatas() {
            return mData;
        }

        public ArrayList<DataInfo> getDatasError() {
            return mDataError;
        }
    }

    /**
     * Shows one DataInfo. Data rows get their direction and text as the title, and their byte
     * count and hex as the subtitle. Op rows get the run number as the title and the message as
     * the subtitle. A click only logs the bound row.
     */
    class DataVH extends RecyclerView.ViewHolder {
        private DataInfo mData;
        private final TextView mTitle;
        private final TextView mSubTitle;
        private final TextView mTime;
        private final SimpleDateFormat FORMAT;

        public DataVH(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d(TAG, "onClick. data:" + mData);
                }
            });
            mTitle = itemView.findViewById(R.id.title);
            mSubTitle = itemView.findViewById(R.id.sub_title);
            mTime = itemView.findViewById(R.id.time);
            // Each holder keeps its own formatter. The yy-MM-dd HH:mm:ss:SSS pattern puts the
            // milliseconds after a colon.
            FORMAT = new SimpleDateFormat("yy-MM-dd HH:mm:ss:SSS");
        }

        public void bind(DataInfo data) {
            this.mData = data;
            if (!data.isOp) {
                mTitle.setText((data.direction == DataInfo.DIRECTION_OUT ? "sent" : "rcvd") + ":" + data.payloadStr);
                mSubTitle.setText("rawdata[" + data.payload.length + "]:" + Util.toHexString(data.payload));
            } else {
                // testNum 0, as in rows logged before the first run is counted, shows just op.
                mTitle.setText(data.testNum > 0 ? "op:#" + data.testNum + " test" : "op");
                mSubTitle.setText(data.payloadStr);
            }
            mTime.setText("time:" + FORMAT.format(new Date(data.time)));
        }
    }

    //断开连接回调
    class CloseCbk implements IBreeze.ConnectionCallback {

        @Override
        public void onConnectionStateChange(IBreezeDevice device, int state, int status) {
            Log.d(TAG, "CloseCb onConnectionStateChange state:" + Util.toBtProfileStateString(state)
                    + " status:" + Util.toGattConnectStatusString(status));
            // After close(), this only records the state and refreshes the menu. Nothing is
            // logged.
            mConnectionState = state;
            invalidateOptionsMenu();
        }
    }

    //建立连接回调
    class ConnCbk implements IBreeze.ConnectionCallback {
        @Override
        public void onConnectionStateChange(IBreezeDevice device, int state, int status) {
            Log.d(TAG, "OpenCb onConnectionStateChange state:" + Util.toBtProfileStateString(state)
                    + " status:" + Util.toGattConnectStatusString(status));
            // mDevice is replaced on every callback, including a disconnect. On STATE_CONNECTED
            // the activity registers for unsolicited messages.
            mDevice = device;
            if (state == BluetoothProfile.STATE_CONNECTED) {
                mDevice.addOnMessageCallback(BreezeChannelTestActivity.this);
            }
            mConnectionState = state;

            // Logs the numeric state followed by its name, for example 2 for STATE_CONNECTED. A
            // disconnect is logged as an error row.
            showStatus(state + " " + Util.toBtProfileStateString(state), false, state == BluetoothProfile.STATE_DISCONNECTED);

            invalidateOptionsMenu();

            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
            Intent it = new Intent(ACTION_BREEZE_STATE_CHANGE);
            it.putExtra(EXTRA_STATE, state);
            localBroadcastManager.sendBroadcast(it);
        }
    }

    /*
    ----------------------------------------------------------------------------------------
    start --单条自动测试相关逻辑start
     */
    long mCurentCount; //当前已执行测试数
    long mRepeatCount; //需要测试的总数
    long mRepeatPeroid; //每次测试间隔的毫秒数
    long mFailCount; //失败的统计
    String mData; //ota 升级的版本值或发送的数据
    String mTestId; // 每次测试执行分配的一个唯一值
    /**
     * While a test runs, started is true and finished is false (set by setFirstStartStatus). A
     * stop or the last run sets started to false and finished to true. Results and failures check
     * these flags so they are ignored after a stop.
     */
    boolean mTestHasStarted;
    boolean mTestHasFinished;

    //总日志的统计,运行状态,当前为第几次测试,总共多少次测试,失败几次
    void showAutoTestStatistics() {
        // For example, [test statistics] cur:2,fail:1,total:5,period:1000.
        showStatus("[test statistics] cur:" + mCurentCount + ",fail:" + mFailCount + ",total:" + mRepeatCount + ",period:" + mRepeatPeroid, false, false);
    }

    //判断继续往下执行测试任务
    void scheduleNextTestIfNeeded(boolean first) {
        // Worked example with mRepeatCount 3: the runs are numbered 1, 2 and 3. After run 3's
        // result, 3 < 3 is false, so the test ends: the flags flip, the inputs unlock and the menu
        // title returns to start run. With a repeat count of 0, the start method leaves the count
        // at 0, one run still happens, and its result ends the test.
        runOnUiThreadWhileAlive(() -> {
            if (mCurentCount < mRepeatCount) {
                if (mTestHasStarted && !mTestHasFinished) {
                    int type = mTestTypeSpinner.getSelectedItemPosition(); //type为指定执行的某个方法
                    // The type is read when the next run is scheduled, and the spinner is disabled
                    // while a run is active. The pending runnable is dropped at a stop
                    // (setStopAfterStatus) and in onDestroy, through mUiHandler.
                    mUiHandler.postDelayed(() -> {
                        if (type == 0) {
                            startPinfaceOta(false);
                        } else if (type == 1) {
                            startFirmwareOta(false);
                        } else if (type == 2) {
                            startSendData(false);
                        } else if (type == 3) {
                            startSendDataNoResp(false);
                        }
                    }, first ? 5000 : mRepeatPeroid);
                }
            } else {
                mTestHasStarted = false;
                mTestHasFinished = true;
                enableActionIfNeeded(true);
                invalidateOptionsMenu();
            }
        });
    }

    // 发送指令结果判断,并根据结果,包含错误信息的日志 统计
    void autoRecordFail() {
        // Failures are counted only while a test runs, so a result that arrives after a stop
        // changes no count.
        runOnUiThread(() -> {
            if (mTestHasStarted && !mTestHasFinished) {
                mFailCount++;

                showStatus("run #" + mCurentCount + " test fail", false, true);

                showAutoTestStatistics();
            }
        });
    }

    //点击 start run 后 或者 重复执行 第一次开始时 对状态 值的处理
    void setFirstStartStatus() {
        // The start methods call this from the UI thread, where runOnUiThread runs the action at
        // once. The log is therefore cleared and the counters reset before the start messages that
        // follow are added.
        runOnUiThread(() -> {
            mAdapter.clear();
            mCurentCount = 0;
            mFailCount = 0;
            mTestHasStarted = true;
            mTestHasFinished = false;
        });
    }

    //点击stop run 状态处理
    void setStopAfterStatus() {
        runOnUiThread(() -> {
            // Removing every pending post on the main handler cancels a scheduled next run. A
            // result still in flight then finds mTestHasStarted false and schedules nothing.
            mUiHandler.removeCallbacksAndMessages(null);
            enableActionIfNeeded(true);
            mTestId = null;
            mCurentCount = 0;
            mFailCount = 0;
            mTestHasStarted = false;
            mTestHasFinished = true;
        });
    }

    //生成本次测试的id,保证记录总log的唯一性,避免和上次测试的重复
    String genTestId() {
        return UUID.randomUUID().toString();
    }


    /**
     * A new tester is created for each run, because a Thread can be started only once.
     */
    IOtaTester mPinfaceOtaChannelTester;

    void startPinfaceOta(boolean first) { //first : true-点击 start run时的第一次调用 false-重复执行的时候调用
        runOnUiThread(() -> {
            // A device that reports no OTA support ends the start with a toast, before any test
            // state changes.
            if (mDevice != null && !((BreezeDevice) mDevice).supportOta()) {
                Toast.makeText(getApplicationContext(), "ble device do not support ota!!!", Toast.LENGTH_LONG).show();
                return;
            }

            mTestId = genTestId();  //随机生成测试日志的id,保证每条日志的唯一性

            if (first) {
                setFirstStartStatus();
                showStatus("start pinface ota test", false, false);
            }

            // The count is capped at mRepeatCount, so the run number shown never exceeds the
            // total.
            if (mCurentCount < mRepeatCount) {
                mCurentCount++;
            }

            showStatus("start run #" + mCurentCount + " test", false, false);

            showAutoTestStatistics();

            // When not connected, the run only logs an error and calls open(). No tester starts,
            // and nothing here schedules another run.
            if (mConnectionState != BluetoothProfile.STATE_CONNECTED) {
                showStatus("waiting for device to connect", false, true);
                open();
            } else {
                // The inputs are locked for the run, so the spinner position and field values read
                // later stay as they were validated.
                enableActionIfNeeded(false);
                mPinfaceOtaChannelTester = new PinfaceOtaChannelTester();
                mPinfaceOtaChannelTester.startOta();
            }
        });
    }

    void stopPinfaceOta() {
        runOnUiThread(() -> {
            // The stop is logged first, then the state is reset, then the tester is halted. A
            // result the tester reports later still logs status lines but neither counts as a
            // failure nor schedules a run.
            showStatus("stop pinface ota test", false, false);
            setStopAfterStatus();
            if (mPinfaceOtaChannelTester != null) {
                mPinfaceOtaChannelTester.stopOta();
            }
        });
    }

    IOtaTester mFirmwareOtaChannelTester;

    /**
     * Follows the same steps as startPinfaceOta, with FirmwareOtaChannelTester doing the transfer.
     */
    void startFirmwareOta(boolean first) {
        runOnUiThread(() -> {
            if (mDevice != null && !((BreezeDevice) mDevice).supportOta()) {
                Toast.makeText(getApplicationContext(), "ble device do not support ota!!!", Toast.LENGTH_LONG).show();
                return;
            }

            mTestId = genTestId();
            if (first) {
                setFirstStartStatus();
                showStatus("start firmware ota test", false, false);
            }

            if (mCurentCount < mRepeatCount) {
                mCurentCount++;
            }

            showStatus("start run #" + mCurentCount + " test", false, false);
            showAutoTestStatistics();

            if (mConnectionState != BluetoothProfile.STATE_CONNECTED) {
                showStatus("waiting for device to connect", false, true);
                open();
            } else {
                enableActionIfNeeded(false);
                mFirmwareOtaChannelTester = new FirmwareOtaChannelTester();
                mFirmwareOtaChannelTester.startOta();
            }
        });
    }

    void stopFirmwareOta() {
        runOnUiThread(() -> {

            showStatus("stop firmware ota test", false, false);
            setStopAfterStatus();
            if (mFirmwareOtaChannelTester != null) {
                mFirmwareOtaChannelTester.stopOta();
            }
        });
    }


    /**
     * Each run sends the field's bytes once and waits for the device's response in sendData.
     */
    void startSendData(boolean first) {
        runOnUiThread(() -> {
            mTestId = genTestId();
            if (first) {
                setFirstStartStatus();
                showStatus("start send data test", false, false);
            }
            if (mCurentCount < mRepeatCount) {
                mCurentCount++;
            }

            showStatus("start run #" + mCurentCount + " test", false, false);
            showAutoTestStatistics();

            if (mConnectionState != BluetoothProfile.STATE_CONNECTED) {
                showStatus("waiting for device to connect", false, true);
                open();
            } else {
                enableActionIfNeeded(false);

                String data = mDataText.getText().toString().trim();
                // Text starting with 0x, in any case, is converted with Util.toByteArray. Any
                // other text goes through Util.toBreezeByte.
                byte[] bytes = (data.toLowerCase().startsWith("0x")) ? Util.toByteArray(data) : Util.toBreezeByte(data);
                sendData(bytes);
            }
        });
    }

    void stopSendData() {
        runOnUiThread(() -> {

            // Only a pending run can be cancelled here. A response still on its way is logged but
            // neither counted nor scheduled.
            showStatus("stop send data test", false, false);
            setStopAfterStatus();
        });
    }

    /**
     * The sent bytes are logged before sendMessage, and a non-null response is logged as a rcvd
     * row. Code 1 leads to comparing the response with the sent data; any other code counts as a
     * failure. Every branch calls scheduleNextTestIfNeeded, so the loop continues either way.
     */
    void sendData(byte[] data) {
        SendConfig config = new SendConfig();

        if (mDevice == null) {
            return;
        }

        appendOutData(data);
        mDevice.sendMessage(data, new IBreezeDevice.ResponseCallback() {
            @Override
            public void onResponse(int code, byte[] response) {
                if (response != null) {
                    appendInData(response);
                }
                if (1 == code) {
                    // The masking is done on copies because the logged rows hold these same arrays
                    // and build their text later on the UI thread. Example: sending abc1 and
                    // receiving abc9 turns both copies into abc0, so the run passes. A response of
                    // a different length never matches, because Arrays.equals compares lengths
                    // too.
                    byte[] rcvdTemp = Arrays.copyOfRange(response, 0, response.length);
                    byte[] dataTemp = Arrays.copyOfRange(data, 0, data.length);

                    // the last byte is ignored when comparing
                    dataTemp[dataTemp.length - 1] = '0';
                    rcvdTemp[rcvdTemp.length - 1] = '0';

                    if (!Arrays.equals(dataTemp, rcvdTemp)) {
                        Log.e(TAG, "unwanted data rcvd.");
                        Log.e(TAG, "expected:" + Util.toHexString(dataTemp));
                        Log.e(TAG, "actual  :" + Util.toHexString(response));
                        showStatus("unwanted data rcvd >> expected:" + Util.toHexString(dataTemp) + ",actual:" + Util.toHexString(response), false, true);
                        autoRecordFail();
                        scheduleNextTestIfNeeded(false);
                    } else {
                        showStatus("run #" + mCurentCount + " test success", false, false);
                        showAutoTestStatistics();
                        scheduleNextTestIfNeeded(false);
                    }
                } else {
                    Log.d(TAG, "sendMessage fail error:" + code);
                    showStatus("send data error:" + code, false, true);
                    autoRecordFail();
                    scheduleNextTestIfNeeded(false);
                }
            }
        }, config);

    }

    /**
     * Same steps as startSendData, but success means only that the write completed.
     */
    void startSendDataNoResp(boolean first) {
        runOnUiThread(() -> {
            mTestId = genTestId();
            if (first) {
                setFirstStartStatus();
                showStatus("start send data no resp test", false, false);
            }
            if (mCurentCount < mRepeatCount) {
                mCurentCount++;
            }

            showStatus("start run #" + mCurentCount + " test", false, false);
            showAutoTestStatistics();

            if (mConnectionState != BluetoothProfile.STATE_CONNECTED) {
                showStatus("waiting for device to connect", false, true);
                open();
            } else {
                enableActionIfNeeded(false);

                String data = mDataText.getText().toString().trim();
                byte[] bytes = (data.toLowerCase().startsWith("0x")) ? Util.toByteArray(data) : Util.toBreezeByte(data);
                sendDataNoResp(bytes);
            }
        });
    }

    void stopSendDataNoResp() {
        runOnUiThread(() -> {

            showStatus("stop send data no resp test", false, false);
            setStopAfterStatus();
        });
    }

    /**
     * No payload is compared: onOpSuccess counts as a passed run and onOpError as a failed one,
     * and both continue the loop.
     */
    void sendDataNoResp(byte[] data) {
        SendConfig config = new SendConfig();

        if (mDevice == null) {
            return;
        }

        appendOutData(data);
        mDevice.sendMessage(data, new IChannel.OperationCallback() {
            @Override
            public void onOpSuccess() {
                Log.d(TAG, "send message success");
                showStatus("run #" + mCurentCount + " test success", false, false);
                showAutoTestStatistics();
                scheduleNextTestIfNeeded(false);
            }


            @Override
            public void onOpError(int code, String message) {
                Log.d(TAG, "send message faild code:" + code);
                showStatus("send data no resp error>>code:" + code + ",message:" + message, false, true);
                autoRecordFail();
                scheduleNextTestIfNeeded(false);
            }
        }, config);
    }


    @Override
    protected void onDestroy() {
        // Shutdown order: the testers are halted, the views unbound, pending posts removed and the
        // worker looper quit, then the connection is closed. Callbacks that arrive later skip the
        // views through runOnUiThreadWhileAlive and the mStatusText check.
        if (mPinfaceOtaChannelTester != null) {
            mPinfaceOtaChannelTester.stopOta();
        }
        if (mFirmwareOtaChannelTester != null) {
            mFirmwareOtaChannelTester.stopOta();
        }
        mUnbinder.unbind();

        mUiHandler.removeCallbacksAndMessages(null);
        mWorkHandler.removeCallbacksAndMessages(null);
        mWorkHandler.getLooper().quitSafely();

        close();

        super.onDestroy();
    }

    /**
     * Sequence: startOta builds the channel and starts the thread. run copies the asset file and
     * asks the device for its version, then sends the file under mPinfaceName. At 100% progress,
     * the ota handler thread starts waiting for the device checksum, and onResult or a later
     * onTransmitRes ends the run.
     */
    class PinfaceOtaChannelTester extends Thread implements IOtaTester, IOTAChannel.ITransmitPackCallback, IOTAChannel.IChecksumCallback {
        private File mPinfaceFile;
        private String mPinfaceName;
        private OTAChannel mChannel;

        public PinfaceOtaChannelTester() {
            super("pinface-ota-tester");
        }

        @Override
        public void startOta() {
            if (this.mChannel == null) {
                this.mChannel = new OTAChannel(mDevice);
            }
            // The default PC01 is replaced by mData, which validateInput has already required to
            // be non-empty.
            this.mPinfaceName = "PC01";
            if (!TextUtils.isEmpty(mData)) {
                this.mPinfaceName = mData;
            }
            start();
        }

        /**
         * Copies the pinface.jpg asset into the Breeze data directory in 1024-byte chunks, first
         * deleting any old copy. On IOException the file may be missing or partial, and run checks
         * only that it exists.
         */
        private File extractOtaFileFromAsset() {
            File tmpFile = null;
            try {
                tmpFile = new File(Breeze.getInstance(null).getDataDir(), "pinface.jpg");
                if (tmpFile.exists()) {
                    tmpFile.delete();
                }
                FileOutputStream writer = new FileOutputStream(tmpFile);
                InputStream inAsset = getAssets().open("pinface.jpg");
                byte[] buffer = new byte[1024];
                int len;
                while ((len = inAsset.read(buffer)) != -1) {
                    writer.write(buffer, 0, len);
                }
                writer.flush();
                writer.close();
                inAsset.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return tmpFile;
        }

        @Override
        public void stopOta() {
            if (this.mChannel != null) {
                this.mChannel.stopTransmitPackage();
            }
            // stopTransmitPackage halts the channel's transfer. interrupt only sets this thread's
            // interrupt flag.
            interrupt();
        }

        public void run() {
            // This call does nothing, because the Thread was built without a Runnable.
            super.run();
            this.mPinfaceFile = extractOtaFileFromAsset();
            if (mPinfaceFile.exists()) {
                showStatus("get sys ver", false, false);
                // The version the device returns isn't compared. Its arrival only triggers the
                // transfer.
                this.mChannel.getCurrentVersion(new IOTAChannel.IVersionCallback() {
                    @Override
                    public void onVersion(String version) {
                        showStatus("start transf", false, false);
                        showStatus("{version=" + mPinfaceName + ",otaFilePath=" + mPinfaceFile.getPath() + "}", false, false);
                        mChannel.startTransmitPackage(mPinfaceFile.getPath(), mPinfaceName, PinfaceOtaChannelTester.this);
                    }
                });
                return;
            }
            showStatus("ota pinface file does not existed.", false, true);
        }

        @Override
        public void onTransmitProgress(int prog) {
            showStatus("transf:" + prog + "%", true, false);
            Log.d(TAG, "onTransmitProgress. progress:" + prog);
            // The checksum wait is started on the ota handler thread rather than inside this
            // progress callback.
            if (prog == 100) {
                mWorkHandler.post(() -> {
                    Log.d(TAG, "startWaitDeviceCheckSum in thread:" + Thread.currentThread().getName());
                    mChannel.startWaitDeviceChecksum(PinfaceOtaChannelTester.this); //校验设备端与原ota文件一致
                });
            }
        }

        /**
         * The first onTransmitRes call is skipped. Only later calls decide success or failure.
         */
        boolean mHasOnTransmitResMethodCalled;

        @Override
        public void onTransmitRes(int code, String result) {
            Log.d(TAG, "onTransmitRes. code:" + code + " thread:" + Thread.currentThread().getName());
            if (mHasOnTransmitResMethodCalled) { //the first onTransmitRes callback is ignored
                if (code == 0) {
                    showStatus("transf success", false, false);
                    showStatus("run #" + mCurentCount + " test success", false, false);
                    showAutoTestStatistics();
                    scheduleNextTestIfNeeded(false);
                    return;
                }
                mChannel.stopWaitDeviceChecksum();
                showStatus("transf error", false, true);
                autoRecordFail();
                scheduleNextTestIfNeeded(false);
            }
            mHasOnTransmitResMethodCalled = true;
        }

        /**
         * Reports the device checksum. Code 0 passes the run; any other code stops the wait and
         * counts a failure.
         */
        @Override
        public void onResult(int code, String result) {
            Log.d(TAG, "onUpgradeRes. code:" + code);
            boolean success = code == 0;
            showStatus("checksum " + (success ? "success" : (" fail:" + result)), false, !success);
            if (success) {
                showStatus("run #" + mCurentCount + " test success", false, false);
                showAutoTestStatistics();
                scheduleNextTestIfNeeded(false);
                return;
            }
            mChannel.stopWaitDeviceChecksum();
            autoRecordFail();
            scheduleNextTestIfNeeded(false);
        }
    }

    /**
     * Sequence: the device version arrives, then preCheckUpgrade runs with mOtaVersion, and
     * onCheckRes code 0 starts the transfer. At 100% progress, startUpgrade runs on the ota
     * handler thread, and onUpgradeRes ends the run.
     */
    class FirmwareOtaChannelTester extends Thread implements IOtaTester, IOTAChannel.IPreCheckUpgrade, IOTAChannel.ITransmitPackCallback, IOTAChannel.IUpgradeCallback {
        private File mOtaFile;
        private OTAChannel mChannel;
        private String mOtaVersion;

        public FirmwareOtaChannelTester() {
            super("firmware-ota-tester");
        }

        @Override
        public void startOta() {
            // Each start builds its channel on the current mDevice. The version defaults to 9.9.9
            // unless mData is set.
            this.mChannel = new OTAChannel(mDevice);
            this.mOtaVersion = "9.9.9";
            String data = mData;
            if (!TextUtils.isEmpty(data)) {
                this.mOtaVersion = data;
            }

            Log.i(TAG, "mock ota version:" + mOtaVersion);

            start();
        }

        private File extractOtaFileFromAsset() {
            File tmpFile = null;
            try {
                tmpFile = new File(Breeze.getInstance(null).getDataDir(), "local_ota_from_asset.bin");
                if (tmpFile.exists()) {
                    tmpFile.delete();
                }
                FileOutputStream writer = new FileOutputStream(tmpFile);

                // The asset name is fixed, and it is copied to local_ota_from_asset.bin in the
                // Breeze data directory.
                String apkName = "bluetooth.breezeapp@pca10056_ota.bin";

                Log.d(TAG, "ota asset file name:" + apkName);

                InputStream inAsset = getAssets().open(apkName);
                byte[] buffer = new byte[1024];
                int len;
                while ((len = inAsset.read(buffer)) != -1) {
                    writer.write(buffer, 0, len);
                }
                writer.flush();
                writer.close();
                inAsset.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return tmpFile;
        }


        @Override
        public void stopOta() {
            if (this.mChannel != null) {
                this.mChannel.stopTransmitPackage();
            }
            this.interrupt();
        }

        public void run() {
            super.run();
            Log.d(TAG, "get ota firmware from apk");
            mOtaFile = extractOtaFileFromAsset();

            Log.d(TAG, "pinfaceFile:" + mOtaFile);

            if (!mOtaFile.exists()) {
                showStatus("ota firmware file does not existed.", false, true);
                return;
            }

            showStatus("get sys ver", false, false);

            mChannel.getCurrentVersion(new IOTAChannel.IVersionCallback() {
                @Override
                public void onVersion(String version) {
                    // Only a non-empty version moves on to the upgrade pre-check.
                    if (!TextUtils.isEmpty(version)) {
                        showStatus("pre check upgrade", false, false);
                        showStatus("{sysVer=" + version + ",otaVer=" + mOtaVersion + "}", false, false);
                        mChannel.preCheckUpgrade(mOtaVersion, FirmwareOtaChannelTester.this);
                    }
                }
            });
        }

        @Override
        public void onCheckRes(int code, String result) {
            Log.d(TAG, "onCheckRes. code:" + code);
            if (code == 0) {
                showStatus("start transf:[" + mOtaFile.length() + "]", false, false);
                showStatus("{version=" + mOtaVersion + ",otaFilePath=" + mOtaFile.getPath() + "}", false, false);
                mChannel.startTransmitPackage(mOtaFile.getPath(), mOtaVersion, this);
                return;
            }
            showStatus("check error", false, true);
            autoRecordFail();
            scheduleNextTestIfNeeded(false);
        }

        @Override
        public void onTransmitProgress(int prog) {
            showStatus("transf:" + prog + "%", true, false);
            Log.d(TAG, "onTransmitProgress. progress:" + prog);
            if (prog == 100) {
                mWorkHandler.post(() -> {
                    Log.d(TAG, "startUpgrade in thread:" + Thread.currentThread().getName());
                    mChannel.startUpgrade(FirmwareOtaChannelTester.this);
                });
            }
        }

        private boolean mHasOnTransmitResMethodCalled;

        @Override
        public void onTransmitRes(int code, String result) {
            Log.d(TAG, "onTransmitRes. code:" + code + " thread:" + Thread.currentThread().getName());
            // After the first call, success only logs start upgrade, because onUpgradeRes reports
            // the end of the run. Failure counts and schedules the next run.
            if (mHasOnTransmitResMethodCalled) {
                if (code == 0) {
                    showStatus("start upgrade", false, false);
                    return;
                }
                showStatus("transf error", false, true);
                autoRecordFail();
                scheduleNextTestIfNeeded(false);
            }
            mHasOnTransmitResMethodCalled = true;
        }

        @Override
        public void onUpgradeRes(int code, String result) {
            Log.d(TAG, "onUpgradeRes. code:" + code);
            boolean success = code == 0;
            showStatus("upgrade " + (success ? "success" : " fail"), false, !success);
            if (success) {
                showStatus("run #" + mCurentCount + " test success", false, false);
                showAutoTestStatistics();
                scheduleNextTestIfNeeded(false);
            } else {
                autoRecordFail();
                scheduleNextTestIfNeeded(false);
            }
        }
    }

    /**
     * One log row. Op rows hold status text, and data rows hold a payload with its direction.
     * payloadStr is decoded with the default charset, and time is set at construction;
     * appendOpData later updates both for progress rows.
     */
    public static class DataInfo {
        public static final int DIRECTION_NONE = 0;
        public static final int DIRECTION_OUT = 1;
        public static final int DIRECTION_IN = 2;
        public String testId;
        public long testNum;
        public boolean isError;
        public boolean isProgress;
        public boolean isOp;
        public int direction;
        public byte[] payload;
        public String payloadStr;
        public long time;

        public DataInfo(String testId, long testNum, boolean isOp, int direction, byte[] payload) {
            this.testId = testId;
            this.testNum = testNum;
            this.isOp = isOp;
            this.direction = direction;
            this.payload = payload;
            this.payloadStr = new String(payload);
            this.time = System.currentTimeMillis();
        }

        public String convertToLog() {
            // Example lines: time >> op #2 test : start run #2 test, and for a 16-byte payload,
            // time >> sent : text rawdata[16]:hex followed by a space.
            String ret = new SimpleDateFormat("yy-MM-dd HH:mm:ss:SSS").format(new Date(this.time)) + " >> ";
            if (isOp) {
                ret += (this.testNum > 0 ? ("op #" + testNum + " test : ") : "op : ") + this.payloadStr;
            } else {
                ret += (this.direction == DIRECTION_OUT ? "sent" : "rcvd") + " : " + this.payloadStr + " rawdata[" + this.payload.length + "]:" + Util.toHexString(this.payload) + " ";
            }
            return ret;
        }
    }

    /**
     * startOta begins a run on the tester's own thread. stopOta halts the channel's transfer and
     * interrupts that thread.
     */
    public interface IOtaTester {
        void startOta();

        void stopOta();
    }

    /*
     ----------------------------------------------------------------------------------------
     end --单条自动测试相关逻辑end
     */

}
