/*
 * Checks the router and React Native page flow under Robolectric. Before each test setUp runs
 * InitializationHelper.initialize and builds a plain host activity; router urls are opened from
 * that host, and the started intents are read back from its shadow. The plugin test then builds
 * RNActivity from the captured intent and pumps the main looper until the loading StateTracker
 * records "end", then inspects the loaded scripts and JS calls.
 */
package com.aliyun.alink.page.rn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.aliyun.alink.alirn.performancetrack.StateTracker;
import com.aliyun.iot.aep.component.router.Router;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.CatalystInstance;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * React Native pages: after InitializationHelper.initialize, router urls open their pages; an online plugin url
 * opens RNActivity, whose container fetches the plugin (bundle manager, IoT cloud stand-in), loads
 * its entry bundle and runs it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RNPageTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /** The page urls are opened from. */
    private Activity host;

    @Before
    public void setUp() {
        InitializationHelper.initialize(app, "test", "production", "en");
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void pluginUrlOpensRNActivityThatRendersThePluginAndHandsBackToTheHost() {
        // The query and fragment must survive into the JS launch: room=1 as a parameter, and
        // #/home after a "?" on the entry bundle url.
        String url = "https://plugin.vapp.cloudhost.link/pluginid/rnpage?room=1#/home";
        assertTrue(Router.getInstance().toUrl(host, url, null));
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(RNActivity.class.getName(), intent.getComponent().getClassName());

        RNActivity activity = Robolectric.buildActivity(RNActivity.class, intent).setup().get();
        // Runs up to 500 rounds of idling the main looper and sleeping 20 ms, about 10 s of sleep
        // in all, and stops early once the tracker holds "end".
        for (int i = 0; i < 500 && !StateTracker.getLoadingStateTracker().getData().containsKey("end"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }

        assertTrue("page not rendered", StateTracker.getLoadingStateTracker().getData().containsKey("end"));
        assertTrue(activity.container.getChildAt(0) instanceof ReactRootView);
        ReactInstanceManager instance = activity.container.getReactInstanceManager();
        CatalystInstance js = instance.getCurrentReactContext().getCatalystInstance();
        String entryUrl = "https://plugin.vapp.cloudhost.link/pluginid/rnpage/index.bundle";
        // The last script loaded must be the entry bundle, which is the plugin url with
        // /index.bundle appended.
        assertEquals(entryUrl, js.getLoadedScripts().get(js.getLoadedScripts().size() - 1));
        String run = find(js.getJSCalls(), "AppRegistry.runApplication");
        // The whole runApplication call text serves as the assert message, so a failure shows what
        // the launch received.
        assertTrue(run, run.contains("url=" + entryUrl + "?#/home"));
        assertTrue(run, run.contains("room=1"));

        // JS takes no back press here, so the host's back action closes the page
        activity.onBackPressed();
        // The back press first reaches JS as a hardwareBackPress event, and the page still
        // finishes.
        assertTrue(find(js.getJSCalls(), "RCTDeviceEventEmitter.emit[hardwareBackPress").length() > 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void intentAndLinkUrlsOpenTheirTargetsAndOtherUrlsNothing() {
        assertTrue(Router.getInstance().toUrl(host, "intent://scan/#Intent;scheme=zxing;package=com.example.scanner;end", null));
        Intent scan = shadowOf(host).getNextStartedActivity();
        assertEquals("com.example.scanner", scan.getPackage());
        assertEquals(Uri.parse("zxing://scan/"), scan.getData());

        assertTrue(Router.getInstance().toUrl(host, "link://plugin/rnlink", null));
        Intent page = shadowOf(host).getNextStartedActivity();
        assertEquals(RNActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(Uri.parse("https://plugin.vapp.cloudhost.link/pluginid/rnlink"), page.getData());

        // An https url on another host is not routed, and toUrl returns false.
        assertFalse(Router.getInstance().toUrl(host, "https://example.com/pluginid/rnpage", null));
    }

    /** An intent url naming an app that is not installed is ignored instead of crashing the app. */
    @Test
    public void intentUrlForAnAppThatIsNotInstalledIsIgnored() {
        // With activity checks on, Robolectric refuses to start an intent that no installed
        // activity resolves; toUrl still returns true, but nothing is started.
        shadowOf(app).checkActivities(true);
        assertTrue(Router.getInstance().toUrl(host, "intent://scan/#Intent;scheme=zxing;package=com.example.scanner;end", null));
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    /**
     * Returns the first call that starts with the prefix, or "" when none does, so callers can
     * test length or contains without a null check.
     */
    private static String find(List<String> calls, String prefix) {
        for (String call : calls) {
            if (call.startsWith(prefix)) {
                return call;
            }
        }
        return "";
    }

    /**
     * Wraps Thread.sleep so the poll loop need not declare InterruptedException, and an interrupt
     * fails the test.
     */
    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
