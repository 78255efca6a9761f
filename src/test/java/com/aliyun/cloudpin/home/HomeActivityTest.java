package com.aliyun.cloudpin.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.aliyun.cloudpin.CloudPinApplication;
import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.achievement.AchievementActivity;
import com.aliyun.cloudpin.basiclib.utils.PrefsUtils;
import com.aliyun.cloudpin.home.dashboard.DashboardFragment;
import com.aliyun.cloudpin.pinlibrary.PinLibraryActivity;
import com.aliyun.cloudpin.verify.AccountSteps;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Home hosts the three tabs and raises the prompts of the home page and of the app update.
 * The update file comes over TLS, the JDK's (Conscrypt, which Robolectric puts first, can't set up
 * the JDK's TLS curves).
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class HomeActivityTest {

    @Before
    public void setUp() throws Exception {
        ConfigHost.start();
    }

    @AfterClass
    public static void tearDown() {
        ConfigHost.stop();
    }

    /**
     * Tabs are hidden and shown, not rebuilt; the app update read from config.example offers the
     * download page (the app was not installed by Play).
     */
    @Test
    public void tabsKeepTheirFragmentsAndTheAppUpdateOpensTheDownloadPage() throws Exception {
        HomeActivity home = HomeSteps.reachHome();
        FragmentManager fragments = home.getSupportFragmentManager();
        Fragment myPin = fragments.findFragmentByTag(HomeActivity.FRAGMENTTAG_MYPIN);
        assertTrue(myPin.isVisible());

        home.findViewById(R.id.homeTabStoreboard).performClick();
        AccountSteps.waitFor(() -> fragments.findFragmentByTag(HomeActivity.FRAGMENTTAG_DASHBOARD) != null);
        assertTrue(fragments.findFragmentByTag(HomeActivity.FRAGMENTTAG_DASHBOARD) instanceof DashboardFragment);
        assertTrue(myPin.isHidden());
        home.findViewById(R.id.homeTabMyPin).performClick();
        AccountSteps.waitFor(myPin::isVisible);
        assertSame(myPin, fragments.findFragmentByTag(HomeActivity.FRAGMENTTAG_MYPIN));
        assertTrue(fragments.findFragmentByTag(HomeActivity.FRAGMENTTAG_DASHBOARD).isHidden());
        assertTrue(home.findViewById(R.id.homeTabMyPin).isSelected());
        assertFalse(home.findViewById(R.id.homeTabStoreboard).isSelected());

        Dialog update = HomeSteps.dialogWith(R.id.message);
        assertEquals(home.getString(R.string.app_update_msg) + "\n\n1.0\n\nFirst release",
                ((TextView) update.findViewById(R.id.message)).getText().toString());
        Intent download = HomeSteps.tap(update, R.id.confirm, home);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(Uri.parse("https://downloads.example/app-index?wh_biz=tm"), download.getData());
    }

    /**
     * Each visit compares the home page with the one stored at the last visit: new pins alone,
     * a new level alone, and both, each with its own prompt and its way on.
     */
    @Test
    public void newPinsAndANewLevelArePromptedAtTheNextVisit() throws Exception {
        HomeActivity first = HomeSteps.reachHome();
        // the installed app is the released one: no update prompt
        shadowOf(first.getPackageManager()).getInternalMutablePackageInfo(first.getPackageName()).versionCode = 1;
        AccountSteps.waitFor(() -> !PrefsUtils.get(first, "userHomeList", "").isEmpty());

        HomeSteps.meetFriends(50);
        HomeActivity second = visitHome();
        Dialog pins = HomeSteps.dialogWith(R.id.pinFaceCntSingle);
        assertEquals("10", ((TextView) pins.findViewById(R.id.pinFaceCntSingle)).getText().toString());
        assertEquals(PinLibraryActivity.class.getName(),
                HomeSteps.tap(pins, R.id.goPinLib, second).getComponent().getClassName());

        HomeSteps.meetFriends(1);
        HomeActivity third = visitHome();
        Dialog level = HomeSteps.dialogWith(R.id.achieveText);
        assertEquals("Bronze", ((TextView) level.findViewById(R.id.achieveText)).getText().toString());
        assertEquals(AchievementActivity.class.getName(),
                HomeSteps.tap(level, R.id.goAchieve, third).getComponent().getClassName());

        HomeSteps.meetFriends(50);
        HomeActivity fourth = visitHome();
        Dialog both = HomeSteps.dialogWith(R.id.doubleAchieveText);
        assertEquals("10", ((TextView) both.findViewById(R.id.pinFaceCnt)).getText().toString());
        assertEquals("Silver", ((TextView) both.findViewById(R.id.doubleAchieveText)).getText().toString());
        assertEquals(PinLibraryActivity.class.getName(),
                HomeSteps.tap(both, R.id.goPinLib, fourth).getComponent().getClassName());
    }

    private static HomeActivity visitHome() {
        ShadowDialog.reset();
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }
}
