/*
 * Round-trips a boolean, an int, a String and a long through PrefsUtils on the Robolectric
 * application, where the type of the default passed to get picks which value is read.
 */
package com.aliyun.cloudpin.basiclib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrefsUtilsTest {

    /**
     * Values come back with the type of the default; an absent key gives the default.
     */
    @Test
    public void roundTripsEachType() {
        Application app = RuntimeEnvironment.getApplication();
        // Nothing is stored yet for these keys, so each get returns the default as given.
        assertEquals("", PrefsUtils.get(app, "keyUserInfo", ""));
        assertEquals(1, (int) PrefsUtils.get(app, "achieveLevel", 1));

        PrefsUtils.put(app, "isShowExpireMsg", false);
        PrefsUtils.put(app, "achieveLevel", 3);
        PrefsUtils.put(app, "keyUserInfo", "{\"firstname\":\"Ann\"}");
        PrefsUtils.put(app, "since", 1622505600000L);

        // The default true differs from the stored false, so the assertion shows that the stored
        // value is read.
        assertFalse(PrefsUtils.get(app, "isShowExpireMsg", true));
        assertEquals(3, (int) PrefsUtils.get(app, "achieveLevel", 1));
        assertEquals("{\"firstname\":\"Ann\"}", PrefsUtils.get(app, "keyUserInfo", ""));
        assertEquals(1622505600000L, (long) PrefsUtils.get(app, "since", 0L));
    }
}
