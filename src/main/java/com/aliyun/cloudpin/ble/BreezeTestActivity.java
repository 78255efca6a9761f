/*
 * Runs a repeated connect test against one BLE device chosen by its address, and shows each step
 * in an on-screen log list. Each round flows from start, or from a delayed handler message, into
 * doStart, which scans. onLeScan then stops scanning on the first matching address and opens a
 * connection. onConnectionStateChange counts the round as a success or a failure and calls
 * nextTry. nextTry closes the device, logs the success rate and, until mTestTimes reaches mTimes,
 * posts message 0 to begin the next round after mInterval milliseconds. The address, round count
 * and interval are kept in private preferences and can be changed from the text field.
 */
package com.aliyun.cloudpin.ble;

import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aliyun.cloudpin.R;
import com.aliyun.iot.ble.util.Log;
import com.aliyun.iot.breeze.BreezeDeviceDescriptor;
import com.aliyun.iot.breeze.api.ConnectConfig;
import com.aliyun.iot.breeze.api.IBreeze;
import com.aliyun.iot.breeze.api.IBreezeDevice;
import com.aliyun.iot.breeze.biz.BreezeHelper;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BreezeTestActivity extends AppCompatActivity implements IBreeze.LeScanCallBack, IBreeze.ConnectionCallback {
    private static final String TAG = BreezeTestActivity.class.getSimpleName();

    @BindView(R.id.logs)
    RecyclerView mlogs;
    @BindView(R.id.value)
    EditText mValue;
    @BindView(R.id.start)
    Button mStart;
    @BindView(R.id.stop)
    Button mStop;
    @BindView(R.id.set_mac)
    Button mSetMac;
    @BindView(R.id.set_times)
    Button mSetTimes;
    @BindView(R.id.set_interval)
    Button mSetInterval;

    private LogAdapter mLogAdapter;

    private Handler mUiHander;

    private boolean mOpened; //正在连接其中一个

    /**
     * Rounds whose connection reached the connected state; nextTry divides this by mTestTimes for
     * the logged rate.
     */
    private int mSuccessTimes;

    /**
     * Rounds started so far. doStart increments it after logging, so the first round is logged as
     * 0 and the count reads 1 by the time nextTry runs.
     */
    private int mTestTimes;

    private int mInterval; //间隔
    private int mTimes; // 测试次数
    private String mMac; // 测试设备

    private SharedPreferences mPref;

    /**
     * Set when a round connects, so the disconnect that follows is not counted as a failure;
     * doStart clears it for each round.
     */
    private boolean mConnectSuccess;
    /**
     * Descriptor of the most recently matched device, kept so that nextTry and onDestroy can close
     * it.
     */
    private BreezeDeviceDescriptor mTestDesc;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_breeze_test);
        // The preferences must exist before the stored values are read further down.
        mPref = getSharedPreferences(TAG, Context.MODE_PRIVATE);
        // Binding must happen before mlogs is configured below.
        ButterKnife.bind(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        //正着显示
        layoutManager.setStackFromEnd(false);
        mlogs.setLayoutManager(layoutManager);
        mLogAdapter = new LogAdapter();
        mlogs.setAdapter(mLogAdapter);

        mMac = "54:6C:0E:83:42:F7";
        mMac = "CA:F9:A6:CE:13:0D";
        mMac = "C3:68:5D:D4:45:8B";
        mMac = "00:00:00:8C:47:C9";
        mMac = "F7:6E:A9:2C:3B:4A";

        // 次数
        mTimes = 100;
        // 间隔时间
        mInterval = 1000 * 20;

        // Stored values take priority over the defaults above, which apply only while a key has
        // never been saved; for example, the interval stays at 20000 ms until setInterval saves a
        // new one.
        mMac = mPref.getString("mac", mMac);
        mTimes = mPref.getInt("times", mTimes);
        mInterval = mPref.getInt("interval", mInterval);


        setSupportActionBar(toolbar);

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });

        try {
            new ProcessBuilder("adb shell dumpsys bluetooth_manager > /sdcard/bt_hci.log").start();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Any message on this main-looper handler starts a new round. nextTry and stop use only
        // what 0, so hasMessages(0) and removeMessages(0) cover every scheduled round.
        mUiHander = new android.os.Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                doStart();
            }
        };
    }

    @OnClick(R.id.set_mac)
    public void setMac() {
        // The text is saved exactly as typed, with no format check; onLeScan later compares it
        // without regard to case.
        mMac = mValue.getText().toString();
        mPref.edit().putString("mac", mMac).commit();
        cleanValue();

    }

    @OnClick(R.id.set_times)
    public void setTimes() {
        String value = mValue.getText().toString();
        // Empty or non-numeric text is ignored: nothing is saved and the text stays.
        try {
            mTimes = Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return;
        }
        mPref.edit().putInt("times", mTimes).commit();
        cleanValue();

    }

    private void cleanValue() {
        mValue.setText("");
    }

    /**
     * Handled the same way as setTimes; the number is taken as milliseconds, the unit that nextTry
     * passes to sendEmptyMessageDelayed.
     */
    @OnClick(R.id.set_interval)
    public void setInterval() {
        String value = mValue.getText().toString();
        try {
            mInterval = Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return;
        }
        mPref.edit().putInt("interval", mInterval).commit();

        cleanValue();
    }

    @OnClick(R.id.start)
    public void start() {
        // The counters are reset only here, so rounds scheduled by nextTry keep adding to the same
        // totals.
        mTestTimes = 0;
        mSuccessTimes = 0;
        doStart();
    }

    public void doStart() {
        // Cleared before scanning so that onLeScan can accept a match in this round.
        mOpened = false;
        BreezeClient.get().startScan(this);
        log("开始测试" + "MAC:" + mMac + " 次数:" + mTimes + " 间隔:" + mInterval);
        log("第" + mTestTimes + "次");
        log("开始扫描");
        mTestTimes++;
        mConnectSuccess = false;
    }


    @OnClick(R.id.stop)
    public void stop() {
        log("停止测试");
        // Setting the target to zero makes any later nextTry return before it schedules, even if a
        // connection is still in progress.
        mTimes = 0;
        mUiHander.removeMessages(0);
        BreezeClient.get().stopScan(this);
    }

    @Override
    public void onLeScan(BreezeDeviceDescriptor desc, int rssi, byte[] scanRecord) {
        String mac = desc.getBluetoothDevice().getAddress();
        Log.d(TAG, "onLeScan rssi:" + rssi + " mac:" + mac);

        // Only the first advertisement from the target address acts; mOpened blocks repeat results
        // that arrive before the scan has stopped.
        if (!mOpened && mac.equalsIgnoreCase(mMac)) {
            log("扫描到设备 " + mac);
            mTestDesc = desc;
            BreezeClient.get().stopScan(this);
            mOpened = true;
            ConnectConfig config = new ConnectConfig();
            // Each open waits up to 60 s and retries up to 10 times.
            config.connectTimeout = 60 * 1000;
            config.connectRetryCount = 10;
            BreezeClient.get().open(false, desc, this, config);
            log("连接 ... ... ");
        }
    }

    @Override
    public void onConnectionStateChange(IBreezeDevice device, int state, int status) {
        // State 2 is counted as a success. State 0 counts as a failure only while
        // mConnectSuccess is false, so the disconnect after a success is not counted a second
        // time.
        if (state == BluetoothProfile.STATE_CONNECTED) {
            mConnectSuccess = true;
            mSuccessTimes++;
            log("连接成功");
            log("关闭连接 ");
            // nextTry waits for the device-info read, so the connection stays open until this
            // callback arrives.
            BreezeHelper.getDeviceInfo(device, new BreezeHelper.IDeviceInfoCallback() {
                @Override
                public void onDeviceInfo(BreezeHelper.DeviceInfo deviceInfo) {
                    nextTry();
                }
            });
        } else if (state == BluetoothProfile.STATE_DISCONNECTED && !mConnectSuccess) {
            log("~~");
            log("连接失败");
            log("~~");
            Log.e(TAG, "连接失败");
            nextTry();
        }
    }

    /** Closes the connection to the test device; the result is only logged. */
    private void closeTestDevice() {
        BreezeClient.get().close(mTestDesc,
                new IBreeze.ConnectionCallback() {
                    @Override
                    public void onConnectionStateChange(IBreezeDevice iBreezeDevice, int state, int status) {
                        Log.d(TAG, "close onConnectionStateChange state:" + state + " status:" + status);
                    }
                });
    }

    /**
     * Ends a round and decides on the next one. The rate is computed as a float; for example, 3
     * successes over 4 rounds logs 0.75.
     */
    void nextTry() {

        closeTestDevice();
        mOpened = false;

        log("完成次数:" + mTestTimes + " 成功次数:" + mSuccessTimes + " 成功率:" + ((float) mSuccessTimes / (float) mTestTimes));

        // With mTimes at 100, the nextTry that follows the round which raised mTestTimes to 100
        // stops here.
        if (mTestTimes >= mTimes) {
            return;
        }

        // If a round is already pending, it is left as it is, so at most one next round is queued.
        if (mUiHander.hasMessages(0)) {
            log("下一个连接调度已经开始！");
        } else {
            log("等待 " + mInterval + "毫秒");
            mUiHander.sendEmptyMessageDelayed(0, mInterval);
        }
    }

    private class LogViewHolder extends RecyclerView.ViewHolder {
        public TextView log;

        public LogViewHolder(View itemView) {
            super(itemView);
            log = (TextView) itemView.findViewById(R.id.text);
        }
    }

    /**
     * Holds every logged line in order; each list item shows one line.
     */
    private class LogAdapter extends RecyclerView.Adapter {

        List<String> mLogs = new ArrayList<>();

        public void addLog(String log) {
            mLogs.add(log);
            // Index of the new last entry; for example, 2 after the third line.
            notifyItemInserted(mLogs.size() - 1);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View root = View.inflate(BreezeTestActivity.this, R.layout.activity_breeze_test_viewholder, null);
            LogViewHolder viewHolder = new LogViewHolder(root);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            String s = mLogs.get(position);
            LogViewHolder log = (LogViewHolder) holder;
            log.log.setText(s);
        }

        @Override
        public int getItemCount() {
            return mLogs.size();
        }
    }


    /**
     * Writes the text to logcat and to the on-screen list, then scrolls toward the end of the
     * list.
     */
    void log(String text) {
        Log.d(TAG, "test:" + text);
        mLogAdapter.addLog(text);
        mlogs.smoothScrollToPosition(mLogAdapter.getItemCount());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Zeroing the target makes any nextTry still in flight return without scheduling a round.
        mTimes = 0;
        mUiHander.removeMessages(0);
        // Unregisters directly: BreezeClient.stopScan would clear its one scanning flag, which by now
        // may belong to the scan screen's own scan, resumed before this screen is destroyed.
        BreezeClient.get().getBreeze().stopLeScan(this);
        // mTestDesc is set only once a device has matched, so nothing is closed if no device ever
        // matched.
        if (mTestDesc != null) {
            closeTestDevice();
        }
    }

    public static void start(FragmentActivity context) {
        context.startActivity(new Intent(context, BreezeTestActivity.class));
    }
}
