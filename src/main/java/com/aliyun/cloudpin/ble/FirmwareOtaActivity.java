/*
 * Drives a manual firmware upgrade of the connected BLE device, using the parent test activity's
 * device and log view. The "prepare" menu item creates an OTA business object and reads the
 * firmware version from the device. It then chains getDeviceInfo, bind and reportDeviceVerson;
 * each step starts the next only on success and stores its result in a field (version, device
 * info, iotId). The cloud-version menu item needs both the business object and the iotId from that
 * chain, and when the cloud reports an upgrade it runs an OtaTester that writes each progress
 * notification to the log. onDestroy releases the business object and the local broadcast receiver
 * registered in onCreate.
 */
package com.aliyun.cloudpin.ble;

import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.aliyun.cloudpin.R;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.ble.util.Log;
import com.aliyun.iot.breeze.BreezeDevice;
import com.aliyun.iot.breeze.BreezeDeviceDescriptor;
import com.aliyun.iot.breeze.api.IBreezeDevice;
import com.aliyun.iot.breeze.biz.BreezeHelper;
import com.aliyun.iot.breeze.ota.LinkOTABusiness;
import com.aliyun.iot.breeze.ota.OtaError;
import com.aliyun.iot.breeze.ota.api.Factory;
import com.aliyun.iot.breeze.ota.api.ILinkOTABusiness;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

public class FirmwareOtaActivity extends BreezeChannelTestActivity {
    private static final boolean DEBUG_LOCAL = true;
    final private static String TAG = FirmwareOtaActivity.class.getSimpleName();

    /**
     * Created by prepareForOta, or by doStartUpgrade if prepare never ran. It is shared by the
     * version read, cloud inquiry, upgrade and stop, and deInit is called on it before it is
     * replaced and in onDestroy.
     */
    private ILinkOTABusiness mBusiness;
    private BreezeHelper.DeviceInfo mDeviceInfo;
    /**
     * Set only when the device returns a non-empty version; reportDeviceVerson later sends this
     * value to the cloud.
     */
    private String mDeviceFirmwareVersion;
    /**
     * Stays null until a bind succeeds, and while it is empty the cloud-version menu item does
     * nothing.
     */
    private String mIotId;
    private BroadcastReceiver mStateReceiver;


    /**
     * Passes the descriptor as an extra under the parent activity's descriptor key.
     */
    public static void start(Context ctx, BreezeDeviceDescriptor descriptor) {
        Intent starter = new Intent(ctx, FirmwareOtaActivity.class);
        starter.putExtra(BreezeChannelTestActivity.EXTRA_DESCRIPTOR, descriptor);
        ctx.startActivity(starter);
    }

    /**
     * Same as the descriptor variant, but identifies the device by MAC under the parent's MAC key.
     */
    public static void start(Context ctx, String mac) {
        Intent starter = new Intent(ctx, FirmwareOtaActivity.class);
        starter.putExtra(BreezeChannelTestActivity.EXTRA_MAC, mac);
        ctx.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // LocalBroadcastManager delivers only in-process broadcasts of ACTION_BREEZE_STATE_CHANGE;
        // the receiver is kept in mStateReceiver so onDestroy can unregister it.
        LocalBroadcastManager
                .getInstance(this)
                .registerReceiver(mStateReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        // A missing state extra reads as 0, which never equals STATE_CONNECTED
                        // (2).
                        int state = intent.getIntExtra(BreezeChannelTestActivity.EXTRA_STATE, 0);
                        // 2: 已连接
                        if (BluetoothProfile.STATE_CONNECTED == state) {
                            BreezeDevice device = (BreezeDevice) FirmwareOtaActivity.this.getDevice();
                        }
                    }
                }, new IntentFilter(BreezeChannelTestActivity.ACTION_BREEZE_STATE_CHANGE));
    }

    /**
     * Calls deInit on any earlier business object before creating a new one, so repeated taps do
     * not leave two attached to the device; init is called before the version request.
     */
    private void prepareForOta(IBreezeDevice device) {
        if (mBusiness != null) {
            mBusiness.deInit();
        }
        mBusiness = Factory.create(device);

        mBusiness.init();

        mBusiness.getVersionFromDevice(new ILinkOTABusiness.IDeviceVersionCallback() {
            @Override
            public void onResult(String versionName, ILinkOTABusiness.IOtaError error) {
                // Only the version string decides success here; the error argument is not read,
                // and a null or empty version ends the chain.
                if (!TextUtils.isEmpty(versionName)) {
                    mDeviceFirmwareVersion = versionName;
                    appendOpData(("debug:OTA:version:" + mDeviceFirmwareVersion).getBytes(), false, false);
                    // A successful version read starts the device-info step, which in turn leads
                    // to bind and the version report.
                    getDeviceInfo();
                } else {
                    appendOpData("debug:OTA:获取设备OTA版本失败..".getBytes(), false, true);
                    com.aliyun.iot.ble.util.Log.w(TAG, "get version fail parse device.");
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mStateReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mStateReceiver);
        }
        if (mBusiness != null) {
            mBusiness.deInit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The prepare item has order 0 and the cloud item order 1, so prepare is listed first.
        menu.add(Menu.NONE, R.id.action_prepare_ota, 0, "准备固件升级");
        menu.add(1, R.id.action_get_version_from_cloud, 1, "获取版本(云端)");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This branch does not return, so after preparing, control falls past the cloud check to
        // super.onOptionsItemSelected.
        if (item.getItemId() == R.id.action_prepare_ota) {
            // getDevice may return null when no device is held, in which case nothing happens.
            BreezeDevice device = (BreezeDevice) FirmwareOtaActivity.this.getDevice();
            if (device != null) {
                prepareForOta(device);
            }
        }
        if (item.getItemId() == R.id.action_get_version_from_cloud) {
            //从云端获取固件信息
            if (mBusiness != null && !TextUtils.isEmpty(mIotId)) {
                mBusiness.inquiryNewVersion(mIotId, new ILinkOTABusiness.IInquiryNewVersionCallback() {
                    @Override
                    public void onResult(boolean needUpgrade, String error, String info) {
                        com.aliyun.iot.ble.util.Log.d(TAG, "needUpgrade:" + needUpgrade + " error:" + error + " result:" + info);
                        appendOpData(("debug:inquiryNewVersion:"
                                + "needUpgrade:" + needUpgrade
                                + " error:" + error
                                + " result:" + info)
                                .getBytes(), false, false);
                        // Each positive answer starts a new OtaTester, and every tester shares the
                        // activity's mBusiness.
                        if (needUpgrade) {
                            //需要升级,开始升级...
                            new OtaTester().startOta();
                        }
                    }
                });
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * 获取设备信息(device name, product key, random, sign), 成功后绑定
     */
    void getDeviceInfo() {
        // Runs only after the version read succeeded; on success it calls bind, which needs the
        // mDeviceInfo stored here.
        com.aliyun.iot.ble.util.Log.d(TAG, "getDeviceInfo");
        FirmwareOtaActivity.this.appendOpData("debug:OTA:获取设备信息".getBytes(), false, false);
        final BreezeDevice device = (BreezeDevice) getDevice();
        BreezeHelper.getDeviceInfo(device, new BreezeHelper.IDeviceInfoCallback() {
            @Override
            public void onDeviceInfo(BreezeHelper.DeviceInfo deviceInfo) {
                //获取设备信息结果
                if (deviceInfo == null || TextUtils.isEmpty(deviceInfo.deviceName)|| TextUtils.isEmpty(deviceInfo.productKey)){
                    FirmwareOtaActivity.this.appendOpData("debug:OTA:获取设备信息 失败".getBytes(), false, true);
                }
                else {
                    // Stored in a field because bind reads mDeviceInfo instead of taking a
                    // parameter.
                    mDeviceInfo = deviceInfo;
                    com.aliyun.iot.ble.util.Log.d(TAG, "deviceName:" + mDeviceInfo.deviceName);
                    com.aliyun.iot.ble.util.Log.d(TAG, "productKey:" + mDeviceInfo.productKey);
                    com.aliyun.iot.ble.util.Log.d(TAG, "random    :" + mDeviceInfo.random);
                    com.aliyun.iot.ble.util.Log.d(TAG, "sign      :" + mDeviceInfo.sign);
                    com.aliyun.iot.ble.util.Log.d(TAG, "modelid   :" + device.getScanRecord().getModelIdHexStr());
                    FirmwareOtaActivity.this.appendOpData(("debug:OTA:productKey:" + deviceInfo.productKey).getBytes(), false, false);
                    FirmwareOtaActivity.this.appendOpData(("debug:OTA:deviceName:" + deviceInfo.deviceName).getBytes(), false, false);
                    bind();
                }
            }
        });
    }

    /**
     * Uses mDeviceInfo, so it must run only after getDeviceInfo has succeeded.
     */
    void bind() {
        FirmwareOtaActivity.this.appendOpData("debug:OTA:bind".getBytes(), false, false);
        BreezeHelper.bindBreezeDevice(getDevice(), mDeviceInfo, new BreezeHelper.BindCallback() {
            @Override
            public void onBindResult(BreezeHelper.BindResult result, int errCode) {
                // A null result is the only failure test; errCode is not consulted.
                if (result == null){
                    FirmwareOtaActivity.this.appendOpData("debug:OTA:bind 失败".getBytes(), false, true);
                }else {
                    // Storing the iotId is what enables the cloud-version menu item.
                    mIotId = result.iotId;
                    com.aliyun.iot.ble.util.Log.d(TAG, "iotId:" + mIotId);
                    FirmwareOtaActivity.this.appendOpData("debug:OTA:bind 成功".getBytes(), false, false);
                    reportDeviceVerson(mIotId);
                }
            }
        });
    }

    /**
     * 上报版本号
     * @param iotId
     */
    void reportDeviceVerson(String iotId) {
        // Sends the mDeviceFirmwareVersion read at the start of the chain, together with the iotId
        // from bind.
        FirmwareOtaActivity.this.appendOpData("debug:OTA:bind上报版本".getBytes(), false, false);
        reportVersion(
                iotId,
                mDeviceFirmwareVersion,
                new IoTCallback() {
                    @Override
                    public void onFailure(IoTRequest ioTRequest, Exception e) {
                        com.aliyun.iot.ble.util.Log.w(TAG, "reportDeviceVerson onFailure");
                        FirmwareOtaActivity.this.appendOpData("debug:OTA:bind上报版本 失败".getBytes(), false, true);
                    }

                    @Override
                    public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                        int code = ioTResponse.getCode();
                        // Only HTTP 200 counts as success; for example, a code of 401 is logged as
                        // a failure line ending in "code:401".
                        if (HttpURLConnection.HTTP_OK == code) {
                            com.aliyun.iot.ble.util.Log.d(TAG, "reportDeviceVerson onResponse success");
                            FirmwareOtaActivity.this.appendOpData(("debug:OTA:上报版本 成功:" + mDeviceFirmwareVersion).getBytes(), false, false);
                        } else {
                            com.aliyun.iot.ble.util.Log.w(TAG, "reportDeviceVerson onResponse faile");
                            FirmwareOtaActivity.this.appendOpData(("debug:OTA:bind上报版本 失败 code:" + code).getBytes(), false, true);
                        }
                    }
                });
    }

    /**
     * Builds a request to the version-report path with API version 1.0.1 and iotAuth, carrying
     * iotId and version as parameters; the result arrives asynchronously on the callback.
     */
    static void reportVersion(String iotId, String version, IoTCallback callback) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("iotId", iotId);
        params.put("version", version);

        IoTRequest request = new IoTRequestBuilder()
                .setApiVersion("1.0.1")
                .setAuthType("iotAuth")
                .setPath("/thing/ota/version/reportByUser")
                .setParams(params)
                .build();

        new IoTAPIClientFactory().getClient().send(request, callback);
    }

    /**
     * 实现单次的升级
     */
    class OtaTester implements BreezeChannelTestActivity.IOtaTester {
        BreezeDevice device;
        @Override
        public void startOta() {
            device = (BreezeDevice) getDevice();
            //调用linkOta升级
            doStartUpgrade(mIotId);
        }

        /**
         * Falls back to creating a business object from the current device when prepare was never
         * run.
         */
        private void doStartUpgrade(String iotId) {
            if (mBusiness == null) {
                mBusiness = Factory.create(getDevice());
            }
            mBusiness.startUpgrade(iotId, false, "ble", new ILinkOTABusiness.IOtaListener() {
                // otaType: 1 check, 2 download, 3 transmit, 4 reboot, 5 finish
                @Override
                public void onNotification(int otaType, ILinkOTABusiness.IOtaError error) {
                    // Builds a first log line from the stage name plus either the progress data
                    // (code 0) or an error text. For example, type 2 with code 0 and data "45"
                    // gives the stage name followed by " 45%".
                    com.aliyun.iot.ble.util.Log.d(TAG, "onNotification type:" + otaType + " error:" + error);
                    String log = LinkOTABusiness.toOtaTypeStr(otaType);
                    if (error!=null && error.getCode()==0 ){
                        log = log + " "+error.getData();
                        // Only the download and transmit stages get a percent sign, because their
                        // data is treated as progress (0 is start, 100 is complete).
                        if (otaType==2||otaType==3){
                            log = log + "%";
                        }
                    }
                    if (error !=null && error.getCode()!=0){
                        log = log + " "+ OtaError.toCodeString(error.getCode());
                    }
                    // At the finish stage the whole line is replaced by "OTA success" or "OTA
                    // fail", depending only on the error code.
                    if (otaType==5){
                        if (error.getCode()==0){
                            log = "OTA success";
                        }else {
                            log = "OTA fail";
                        }
                    }
                    FirmwareOtaActivity.this.appendOpData(log.getBytes(), false, false);
                    // A second, per-stage line is built here. The try block catches any exception
                    // from these branches, including the String casts of getData, and prints it,
                    // so the listener keeps receiving later notifications.
                    try {
                        String msg="";
                        if (otaType==1){
                            msg="debug:OTA:Check";
                            if (error.getCode()==0){
                                msg="debug:OTA:Check:"+log;
                            }
                        }
                        else if (otaType==2){
                            msg="";
                            // Only data "0" and "100" produce a line; intermediate progress such
                            // as "45" leaves msg empty, so no second line is written for it.
                            if (error.getCode()==0 && "0".equalsIgnoreCase((String) error.getData())) {
                                msg = "debug:OTA:Download:start";
                            }
                            if (error.getCode()==0 && "100".equalsIgnoreCase((String) error.getData())) {
                                msg = "debug:OTA:Download:complete";
                            }
                            if (error.getCode()!=0){
                                // On error msg is still empty at this point, so the result is the
                                // prefix followed by the first log line.
                                msg=msg+"debug:OTA:Download:"+log;
                            }
                        }
                        else if (otaType==3){
                            msg="";
                            if (error.getCode()==0 && "0".equalsIgnoreCase((String) error.getData())) {
                                msg = "debug:OTA:Transmit:start";
                            }
                            if (error.getCode()==0 && "100".equalsIgnoreCase((String) error.getData())) {
                                msg = "debug:OTA:Transmit:complete";
                            }
                            if (error.getCode()!=0){
                                msg=msg+"debug:OTA:Transmit:"+log;
                            }
                        }
                        else if (otaType==4){
                            msg="debug:OTA:Reboot";
                            if (error.getCode()==0){
                                msg="debug:OTA:Reboot:"+log;
                            }
                        }
                        else if (otaType==5){
                            // Success writes the plain finish marker; failure appends log, which
                            // the earlier type-5 block has already set to "OTA fail".
                            msg="debug:OTA:Finish";
                            if (error.getCode()!=0){
                                msg="debug:OTA:Finish:"+log;
                            }
                        }
                        // An empty msg means this notification produces no second log line.
                        if (!TextUtils.isEmpty(msg)) {
                            FirmwareOtaActivity.this.appendOpData(msg.getBytes(), false, false);
                        }
                    }catch (Exception e){e.printStackTrace();}
                }
            });
        }

        /**
         * 中断升级
         */
        @Override
        public void stopOta() {
            //停止升级
            if (mBusiness != null) {
                mBusiness.stopUpgrade();
            }
        }
    }
}
