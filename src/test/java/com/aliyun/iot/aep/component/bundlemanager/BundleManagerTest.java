/*
 * Tests the bundle manager's plugin fetch, cache and removal paths against the IoT cloud's plugin
 * detail and bundle zip under Robolectric. setUp initialises the singleton manager and waits out
 * its startup reload. The addPlugin helper then calls addPluginAsync and pumps the main looper
 * until the listener answers. The first test follows a fetched plugin through its cached files,
 * its description, its entry resource and a second lookup by page URL. The second test expects 404
 * for a plugin the cloud lacks and for one that was removed.
 */
package com.aliyun.iot.aep.component.bundlemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.iot.aep.component.bundlemanager.bean.Result;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The bundle manager: plugins come from the IoT cloud stand-in's plugin detail and its bundle zip.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BundleManagerTest {
    /**
     * getInstance returns the same manager in both tests, so init in setUp runs again on the one
     * instance.
     */
    private final BundleManager manager = BundleManager.getInstance();

    @Before
    public void setUp() throws InterruptedException {
        manager.init(RuntimeEnvironment.getApplication(), "test");
        // the first init reloads the plugin list on a pool thread; let it finish before fetching
        Thread.sleep(300);
    }

    @Test
    public void pluginIsFetchedUnzippedCachedAndThenFoundInTheCache() {
        Result<String> fetched = addPlugin("bmfetch");

        // The result's message is the assertion text, so a failed fetch reports its reason.
        assertEquals(fetched.message, 200, fetched.code);
        assertTrue(FileUtils.isPluginCached(new File(fetched.result)));
        JSONObject spec = JSON.parseObject(manager.getPluginDescription("bmfetch").result);
        assertEquals("bone-aep-rn", spec.getString("runtime"));
        Result<String> entry = manager.getResource(spec.getString("entryUrl"));
        assertEquals(200, entry.code);
        assertTrue(FileUtils.readFileAsString(new File(entry.result)).result.contains("plugin bmfetch"));
        // the page url of the plugin (query and fragment included) is answered from the cache at once
        Result<String> cached = manager.addPlugin(PluginPathResolver.PLUGIN_URL_PREFIX + "bmfetch?#/home");
        assertEquals(200, cached.code);
        // The cached answer is the directory holding the entry file, the parent of the path the
        // resource lookup gave.
        assertEquals(new File(entry.result).getParent(), cached.result);
    }

    @Test
    public void pluginTheCloudDoesNotKnowFailsAndARemovedPluginIsNoLongerCached() {
        // Unlike the bare names in the other calls, this passes a full URL, and the lookup answers
        // 404 with a "plugin not found" message.
        Result<String> unknown = addPlugin("https://plugin.vapp.cloudhost.link/other/bmunknown");
        assertEquals(404, unknown.code);
        assertTrue(unknown.message.contains("plugin not found"));

        assertEquals(200, addPlugin("bmremove").code);
        manager.removePlugin("bmremove");

        // The synchronous addPlugin answered from the cache in the first test; after removePlugin
        // the same call gives 404.
        assertEquals(404, manager.addPlugin("bmremove").code);
    }

    private Result<String> addPlugin(String plugin) {
        final AtomicReference<Result<String>> result = new AtomicReference<>();
        manager.addPluginAsync(plugin, new OnResultListener<String>() {
            @Override
            public void onResult(Result<String> r) {
                result.set(r);
            }
        });
        // Up to 500 rounds of a 20 ms sleep, about 10 seconds; each round idles the main looper so
        // callbacks posted there run and can set the result.
        for (int i = 0; i < 500 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
        // With no answer in that time the test fails and names the plugin, instead of returning
        // null to the caller.
        assertNotNull("no answer for " + plugin, result.get());
        return result.get();
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // The interruption is rethrown unchecked, so the polling loop needs no throws clause.
            throw new IllegalStateException(e);
        }
    }
}
