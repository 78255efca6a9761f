package com.aliyun.cloudpin.home.mypin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.basiclib.utils.PrefsUtils;
import com.aliyun.cloudpin.home.HomeActivity;
import com.aliyun.cloudpin.home.HomeSteps;
import com.aliyun.cloudpin.notification.NotificationActivity;
import com.aliyun.cloudpin.pinlibrary.PinLibraryActivity;
import com.aliyun.cloudpin.share.ShareActivity;
import com.aliyun.cloudpin.verify.AccountSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The My Pin tab shows the user's pin face and level badge, marks the bell while the server
 * holds more notifications than were read, and leads to notifications, the library and sharing.
 */
@RunWith(RobolectricTestRunner.class)
public class MyPinFragmentTest {

    @Test
    public void showsFaceBadgeAndUnreadBellAndLeadsOn() throws Exception {
        HomeSteps.signUpBound();
        // 51 friends: pin faces 4-13 and the Bronze level, each a notification
        HomeSteps.meetFriends(51);
        ActivityController<HomeActivity> screen = HomeSteps.openHomeScreen();
        HomeActivity home = screen.get();
        ImageView bell = home.findViewById(R.id.notiBtn);
        AccountSteps.waitFor(() -> resId(bell) == R.drawable.ic_mypin_noti_new);
        ImageView badge = home.findViewById(R.id.achieveLevelImage);
        AccountSteps.waitFor(() -> resId(badge) == R.drawable.pin_achieve_bronze);
        ImageView face = home.findViewById(R.id.pinfaceImageView);
        // the face Glide fetched from the pinface URL of api/user/pinface
        AccountSteps.waitFor(() -> face.getDrawable() instanceof BitmapDrawable);

        assertEquals(NotificationActivity.class.getName(), tap(home, R.id.notiBtn));
        assertEquals(11, (int) PrefsUtils.get(home, "noti_read_count", 0));
        assertEquals(PinLibraryActivity.class.getName(), tap(home, R.id.pinArtworkGallery));
        assertEquals(PinLibraryActivity.class.getName(), tap(home, R.id.clickPinImage));
        assertEquals(ShareActivity.class.getName(), tap(home, R.id.mypinShareTxt));

        // back from the notifications: all read
        screen.pause().resume();
        AccountSteps.waitFor(() -> resId(bell) == R.drawable.ic_mypin_noti);
    }

    private static String tap(HomeActivity home, int viewId) {
        View view = home.findViewById(viewId);
        assertNotNull(view);
        view.performClick();
        return AccountSteps.nextIntent(home).getComponent().getClassName();
    }

    private static int resId(ImageView view) {
        Drawable drawable = view.getDrawable();
        return drawable == null ? -1 : shadowOf(drawable).getCreatedFromResId();
    }
}
