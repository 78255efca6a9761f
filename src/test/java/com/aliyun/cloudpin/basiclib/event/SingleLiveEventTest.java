package com.aliyun.cloudpin.basiclib.event;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.lifecycle.Observer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SingleLiveEventTest {

    /**
     * Each value reaches the observer once: a later observer does not get it again, a removed
     * observer gets nothing, and a new value is delivered again.
     */
    @Test
    public void deliversEachValueOnce() {
        SingleLiveEvent<Integer> event = new SingleLiveEvent<>();
        List<Integer> first = new ArrayList<>();
        List<Integer> second = new ArrayList<>();
        Observer<Integer> firstObserver = first::add;
        event.observeForever(firstObserver);

        event.setValue(1);
        event.observeForever(second::add);
        assertEquals(1, first.size());
        assertEquals(0, second.size());

        event.removeObserver(firstObserver);
        event.setValue(2);
        assertEquals(1, first.size());
        assertEquals(1, second.size());
        assertEquals(2, (int) second.get(0));
    }
}
