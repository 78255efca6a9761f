package com.aliyun.cloudpin.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.util.ArrayMap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.api.ApiFactory;
import com.aliyun.cloudpin.api.ApiParams;
import com.aliyun.cloudpin.verify.AccountSteps;
import com.aliyun.cloudpin.verify.IotLoginVerifier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

/**
 * The state a bound, signed-in user has when Home opens, made as the earlier jobs make it, and the
 * steps the home and content job tests share.
 */
public final class HomeSteps {
    private static final Random RANDOM = new Random();

    private HomeSteps() {
    }

    /** Signs up, then routes to Home as the login screen does. */
    public static HomeActivity reachHome() throws Exception {
        signUpBound();
        return openHome();
    }

    /**
     * A new user with a profile and a bound pin, signed in (what onboarding leaves). Returns the pin's
     * device name.
     */
    public static String signUpBound() throws Exception {
        AccountSteps.freshStart();
        AccountSteps.signUp();
        AccountSteps.saveProfile("Kim");
        String deviceName = AccountSteps.newDeviceName();
        AccountSteps.bindDevice(deviceName);
        return deviceName;
    }

    /** After sign-in the login screen verifies the user (IotLoginVerifier.verify), which opens Home. */
    public static HomeActivity openHome() {
        return openHomeScreen().get();
    }

    public static ActivityController<HomeActivity> openHomeScreen() {
        Activity login = Robolectric.buildActivity(Activity.class).setup().get();
        IotLoginVerifier.verify(login, false, false);
        Intent intent = AccountSteps.nextIntent(login);
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(HomeActivity.class, intent).setup();
    }

    /** Friends met on the pin (new pin ids, day 600 of the pin's clock), reported as the dashboard does. */
    public static void meetFriends(int count) {
        int[] pinIds = new int[count];
        int first = 100000 + RANDOM.nextInt(1000000);
        for (int i = 0; i < count; i++) {
            pinIds[i] = first + i;
        }
        meet(600, pinIds);
    }

    /** Pins met on this day of the pin's clock (days since 2020-01-01), reported (api/data/friends). */
    public static void meet(int day, int... pinIds) {
        List<ArrayMap<String, Object>> friends = new ArrayList<>();
        for (int pinId : pinIds) {
            ArrayMap<String, Object> friend = new ArrayMap<>();
            friend.put("deviceId", pinId);
            friend.put("timestamp", day);
            friends.add(friend);
        }
        ArrayMap<String, Object> params = ApiParams.getCommonParams();
        params.put("friendsArray", friends);
        assertTrue(ApiFactory.getApi().dataFriends(params).blockingFirst().isSuccess());
    }

    /**
     * Another user with a pin, social handles ("@" + name on each), steps and friends of their
     * own; returns their pin id. The session is theirs afterwards.
     */
    public static int otherUser(String firstname, int friends, int steps) throws Exception {
        signUpBound();
        AccountSteps.saveProfile(firstname);
        ArrayMap<String, Object> social = new ArrayMap<>();
        social.put("twitter", "@" + firstname + "_tw");
        social.put("instagram", "@" + firstname + "_ig");
        social.put("facebook", "@" + firstname + "_fb");
        ArrayMap<String, Object> params = ApiParams.getCommonParams();
        params.put("userInfo", social);
        assertTrue(ApiFactory.getApi().userSocialSetting(params).blockingFirst().isSuccess());
        reportSteps(steps);
        meetFriends(friends);
        return AccountSteps.serverUser().getData().getDeviceId();
    }

    /** The pin's step total as the dashboard reports it (api/data/steps). */
    public static void reportSteps(int steps) {
        ArrayMap<String, Object> params = ApiParams.getCommonParams();
        params.put("steps", steps);
        assertTrue(ApiFactory.getApi().dataSteps(params).blockingFirst().isSuccess());
    }

    /** Shows the dashboard tab, waits for its home page, and taps one of its shortcuts. */
    public static void dashboardShortcut(HomeActivity home, int viewId) {
        home.findViewById(R.id.homeTabStoreboard).performClick();
        AccountSteps.waitFor(() -> home.findViewById(viewId) != null && home.findViewById(viewId).isShown()
                && ((TextView) home.findViewById(R.id.dashboardAchievementContent)).getText().length() > 0);
        home.findViewById(viewId).performClick();
    }

    /** The next screen started from the application context (FLAG_ACTIVITY_NEW_TASK). */
    public static Intent nextFromApp() {
        Intent[] started = new Intent[1];
        AccountSteps.waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Waits for a dialog with this view. */
    public static Dialog dialogWith(int viewId) {
        AccountSteps.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(viewId) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Taps a view of the dialog and returns the screen the app starts from `from`. */
    public static Intent tap(Dialog dialog, int viewId, Activity from) {
        View view = dialog.findViewById(viewId);
        view.performClick();
        return AccountSteps.nextIntent(from);
    }

    /** A finger's tap on the row at this adapter position of a laid-out list. */
    public static void tapRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AccountSteps.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A finger flinging the list to its end; the list loads more once it rests there. */
    public static void scrollToEnd(RecyclerView list, BooleanSupplier loaded) {
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        AccountSteps.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return loaded.getAsBoolean();
        });
    }

    /**
     * A pull to refresh: what the layout calls once a pull has brought out its spinner (its
     * release animation only ends when drawn, which Robolectric does not do).
     */
    public static void pullToRefresh(SwipeRefreshLayout swipe) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }
}
