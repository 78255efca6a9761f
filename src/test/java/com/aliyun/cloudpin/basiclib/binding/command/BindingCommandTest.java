package com.aliyun.cloudpin.basiclib.binding.command;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import com.aliyun.cloudpin.basiclib.binding.viewadapter.view.ViewAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingCommandTest {

    /**
     * An action command runs on execute with or without a value; a consumer command gets the
     * value and does not run without one.
     */
    @Test
    public void actionAndConsumerCommands() {
        int[] actions = {0};
        BindingCommand<Integer> action = new BindingCommand<>(() -> actions[0]++);
        action.execute();
        action.execute(5);
        assertEquals(2, actions[0]);

        List<Integer> values = new ArrayList<>();
        BindingCommand<Integer> consumer = new BindingCommand<>(values::add);
        consumer.execute(3);
        consumer.execute();
        assertEquals(1, values.size());
        assertEquals(3, (int) values.get(0));
    }

    /**
     * The fast-click guard: a second call within a second is dropped, a call after it runs.
     */
    @Test
    public void fastClickActionDropsCallsInsideTheInterval() {
        int[] runs = {0};
        FastClickAction action = new FastClickAction(() -> runs[0]++);
        action.call();
        action.call();
        ShadowSystemClock.advanceBy(Duration.ofMillis(FastClickAction.MIN_CLICK_INTERVAL - 1));
        action.call();
        assertEquals(1, runs[0]);
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        action.call();
        assertEquals(2, runs[0]);
    }

    /**
     * A bound click runs the command on every click, or once per quick series with
     * isThrottleFirst; binding a null command removes the handler.
     */
    @Test
    public void clickBindingThrottlesOnlyWhenAsked() {
        Application app = RuntimeEnvironment.getApplication();
        int[] runs = {0};
        BindingCommand command = new BindingCommand(() -> runs[0]++);

        View plain = new View(app);
        ViewAdapter.onClickCommand(plain, command, false);
        plain.performClick();
        plain.performClick();
        assertEquals(2, runs[0]);

        View throttled = new View(app);
        ViewAdapter.onClickCommand(throttled, command, true);
        throttled.performClick();
        throttled.performClick();
        assertEquals(3, runs[0]);

        ViewAdapter.onClickCommand(plain, null, false);
        plain.performClick();
        assertEquals(3, runs[0]);
    }
}
