/*
 * Hosts the scan fragment, asks for location and storage permissions, and opens a connection to
 * the device the fragment reports. onCreate registers the activity as the fragment's click
 * callback. When the connection callback reports STATE_CONNECTED, the application time sync runs
 * and the activity closes.
 */
package com.aliyun.cloudpin.ble;

import android.Manifest;
import android.bluetooth.BluetoothProfile;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.aliyun.cloudpin.CloudPinApplication;
import com.aliyun.cloudpin.R;
import com.aliyun.iot.ble.util.Util;
import com.aliyun.iot.breeze.BreezeDeviceDescriptor;
import com.aliyun.iot.breeze.api.ConnectConfig;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class ScanActivity extends AppCompatActivity implements
        ScanFrament.OnDeviceClickCallback {

    private static final String TAG = "ScanActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.breeze_activity_scan);

        RxPermissions rxPermissions = new RxPermissions(this);
        // A denial only shows a toast; the screen stays usable, and the fragment makes its own
        // permission request when it attaches.
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE).
                subscribe(granted -> {
                    if (!granted) {
                        Toast.makeText(getApplicationContext(), "未授权权限，部分功能不能使用", Toast.LENGTH_SHORT).show();
                    }
                });

        ((ScanFrament) getSupportFragmentManager().findFragmentById(R.id.scanFragment)).setCallback(this);
    }

    @Override
    public void onDeviceClick(BreezeDeviceDescriptor data) {
        // Every state change from the connection shows its number and name, so intermediate states
        // appear as toasts before the connected one.
        BreezeClient.get().open(false, data, (device, state, extra) -> {
            Toast.makeText(getApplicationContext(), "" + state + " " + Util.toBtProfileStateString(state), Toast.LENGTH_SHORT).show();
            // 2 = connected
            if (state == BluetoothProfile.STATE_CONNECTED) {
                CloudPinApplication.instance().syncTime();
                finish();
            }
        }, new ConnectConfig());
    }
}
