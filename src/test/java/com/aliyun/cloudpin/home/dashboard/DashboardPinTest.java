package com.aliyun.cloudpin.home.dashboard;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.api.ApiFactory;
import com.aliyun.cloudpin.api.ApiParams;
import com.aliyun.cloudpin.entity.HomePageInfo;
import com.aliyun.cloudpin.firmwareup.FirmwareUpActivity;
import com.aliyun.cloudpin.home.HomeActivity;
import com.aliyun.cloudpin.linkdev.PinNearby;
import com.aliyun.cloudpin.pinlibrary.PinLibraryActivity;
import com.aliyun.cloudpin.share.ShareActivity;
import com.aliyun.cloudpin.verify.AccountSteps;
import com.aliyun.iot.aep.sdk.apiclient.cloud.DeviceRecord;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The Dashboard tab with the user's pin connected (the pin stand-in); and Home's prompt of the
 * firmware the cloud offers for that pin.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardPinTest {
    private PinNearby nearby;

    @After
    public void tearDown() {
        nearby.pin.powerOff();
    }

    /**
     * The tab shows the pin's step total and uploads it when it has changed, uploads the friends
     * exchanged on the pin (all at first, then those the pin tells of) and shows the home page.
     */
    @Test
    public void showsAndUploadsTheStepsAndFriendsOfThePin() throws Exception {
        AccountSteps.freshStart();
        nearby = new PinNearby();
        nearby.record.availableFirmware = new DeviceRecord.Firmware("1.0.1", new byte[300], "faster");
        nearby.pin.walk(1234);
        nearby.pin.meet(40001);
        nearby.pin.meet(40002);
        AccountSteps.signUp();
        AccountSteps.saveProfile("Dee");
        AccountSteps.bindDevice(nearby.name());
        HomeActivity home = AccountSteps.route(HomeActivity.class);

        // connected, the cloud offers newer firmware: Home prompts it
        PinNearby.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && home.getString(R.string.firmware_update_title).equals(text(ShadowDialog.getLatestDialog(), R.id.title)));
        Dialog firmware = ShadowDialog.getLatestDialog();
        firmware.findViewById(R.id.confirm).performClick();
        assertEquals(FirmwareUpActivity.class.getName(), AccountSteps.nextIntent(home).getComponent().getClassName());

        home.findViewById(R.id.homeTabStoreboard).performClick();
        PinNearby.waitFor(() -> "1,234".equals(text(home, R.id.dashboardStepNum)) && "2".equals(text(home, R.id.dashboardFriendNum))
                && homePage().getSteps() == 1234 && homePage().getFriends() == 2);
        assertEquals(home.getString(R.string.rookie), text(home, R.id.dashboardAchievementContent));
        assertEquals("3", text(home, R.id.dashboardPinNum));

        // the pin tells of a new exchange: only that one is read and uploaded
        nearby.pin.meet(40003);
        PinNearby.waitFor(() -> "3".equals(text(home, R.id.dashboardFriendNum)) && homePage().getFriends() == 3);

        // back on the tab after a walk: the new total is read at once, shown and uploaded
        nearby.pin.walk(100);
        home.findViewById(R.id.homeTabMyPin).performClick();
        home.findViewById(R.id.homeTabStoreboard).performClick();
        PinNearby.waitFor(() -> "1,334".equals(text(home, R.id.dashboardStepNum)) && homePage().getSteps() == 1334);

        home.findViewById(R.id.dashboardPin).performClick();
        assertEquals(PinLibraryActivity.class.getName(), AccountSteps.nextIntent(home).getComponent().getClassName());
        ((ViewGroup) home.findViewById(R.id.dashboardTitle)).getChildAt(1).performClick();
        assertEquals(ShareActivity.class.getName(), AccountSteps.nextIntent(home).getComponent().getClassName());
    }

    private static String text(Object screen, int id) {
        TextView view = screen instanceof Dialog ? ((Dialog) screen).findViewById(id) : ((HomeActivity) screen).findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    private static HomePageInfo homePage() {
        return ApiFactory.getApi().homepage(ApiParams.getCommonParams()).blockingFirst().getData();
    }
}
