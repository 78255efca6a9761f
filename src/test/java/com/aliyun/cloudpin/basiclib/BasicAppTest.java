package com.aliyun.cloudpin.basiclib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = BasicApp.class)
public class BasicAppTest {

    /**
     * Moving from one activity to the next keeps the app in front; it goes to the back only when
     * the last one stops. The activity created last is the top one, and a list taken earlier
     * finishes only the activities it holds.
     */
    @Test
    public void tracksFrontBackAndLiveActivities() {
        BasicApp app = (BasicApp) RuntimeEnvironment.getApplication();
        StringBuilder events = new StringBuilder();
        app.register(app, new OnAppStatusListener() {
            @Override
            public void onFront() {
                events.append("F");
            }

            @Override
            public void onBack() {
                events.append("B");
            }
        });

        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        List<Activity> before = app.getNeedFinishActivities();
        first.pause();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        first.stop();
        assertEquals("F", events.toString());
        assertSame(second.get(), app.getLastActivity());

        second.pause().stop();
        assertEquals("FB", events.toString());

        app.finishLiveActivities(before);
        assertTrue(first.get().isFinishing());
        assertTrue(!second.get().isFinishing());
        second.destroy();
        assertSame(first.get(), app.getLastActivity());
    }
}
