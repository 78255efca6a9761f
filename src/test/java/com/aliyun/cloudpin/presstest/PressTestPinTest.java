package com.aliyun.cloudpin.presstest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.api.ApiFactory;
import com.aliyun.cloudpin.api.ApiParams;
import com.aliyun.cloudpin.home.settings.SettingsFragment;
import com.aliyun.cloudpin.linkdev.PinNearby;
import com.aliyun.cloudpin.verify.AccountSteps;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.TreeSet;

/** The press test from Home's Settings tab, with the user's pin nearby (the pin stand-in). */
@RunWith(RobolectricTestRunner.class)
public class PressTestPinTest {
    private PinNearby nearby;

    @After
    public void tearDown() {
        nearby.pin.powerOff();
    }

    /**
     * Two groups: each fetches the unlocked faces (1-3), sends each to the pin, sets it there and
     * reports it to the server; the log ends with the counts per group and in total.
     */
    @Test
    public void twoGroupsSendSetAndReportEveryUnlockedFace() throws Exception {
        AccountSteps.freshStart();
        nearby = new PinNearby();
        SettingsFragment settings = AccountSteps.settingsTab(nearby.name());
        PinNearby.waitFor(() -> nearby.pin.isConnected());
        AccountSteps.clickRow(settings.getView(), R.string.settings_press_test);
        PressTestActivity screen = AccountSteps.next(settings.getActivity(), PressTestActivity.class);
        TextView log = screen.findViewById(R.id.textview);

        AccountSteps.findView(screen.findViewById(android.R.id.content), EditText.class).setText("2");
        AccountSteps.findView(screen.findViewById(android.R.id.content), Button.class).performClick();
        PinNearby.waitFor(() -> log.getText().toString().contains("全组执行完毕"));

        String text = log.getText().toString();
        assertTrue(text, text.contains("第1组 成功 3 失败 0\n第2组 成功 3 失败 0\n总 成功 6 失败 0"));
        assertEquals(new TreeSet<>(Arrays.asList(1, 2, 3)), nearby.pin.storedPinfaces());
        assertEquals(3, nearby.pin.pinface());
        assertEquals(3, ApiFactory.getApi().userPinface(ApiParams.getCommonParams()).blockingFirst().getData()
                .getPinfaceId());
    }
}
