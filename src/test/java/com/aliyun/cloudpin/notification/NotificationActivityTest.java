/*
 * Drives the notification screen end to end in Robolectric. It signs up a user with a bound pin
 * and seeds 51 friends so the server holds eleven notifications. It then opens the screen from
 * Home's notification button and checks paging, pull-to-refresh, the day header and where the
 * first two rows lead. The adapter's getRealCount counts notifications, while getItemCount adds
 * one footer row, so the two always differ by one here. The steps must run in this order, since
 * each relies on the list the previous step left.
 */
package com.aliyun.cloudpin.notification;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.achievement.AchievementActivity;
import com.aliyun.cloudpin.artworkdetail.ArtworkDetailActivity;
import com.aliyun.cloudpin.entity.HomePageInfo;
import com.aliyun.cloudpin.entity.PinFaceInfo;
import com.aliyun.cloudpin.home.HomeActivity;
import com.aliyun.cloudpin.home.HomeSteps;
import com.aliyun.cloudpin.verify.AccountSteps;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Notifications load ten a page, the next page at the bottom of the list, page 1 again on a
 * pull; they sit under their day; a level opens the achievements, a pin face its artwork.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    @Test
    public void pagesRefreshesAndOpensWhatANotificationTells() throws Exception {
        HomeSteps.signUpBound();
        // newest first: the Bronze level, then pin faces 13 down to 4
        HomeSteps.meetFriends(51);
        HomeActivity home = HomeSteps.openHome();
        home.findViewById(R.id.notiBtn).performClick();
        NotificationActivity screen = AccountSteps.next(home, NotificationActivity.class);
        RecyclerView list = screen.findViewById(R.id.notificationList);
        NotificationAdapter adapter = (NotificationAdapter) list.getAdapter();
        // Page 1 holds ten notifications, so the adapter shows 10 + 1 footer = 11 rows.
        AccountSteps.waitFor(() -> adapter.getRealCount() == 10);
        assertEquals(11, adapter.getItemCount());

        // Scrolling to the end asks for page 2, which holds only the eleventh notification; a
        // short page means nothing is left to load.
        HomeSteps.scrollToEnd(list, () -> adapter.getRealCount() == 11);
        // all loaded: the footer says so
        assertEquals(12, adapter.getItemCount());
        SwipeRefreshLayout swipe = screen.findViewById(R.id.swipeRefreshLayout);
        HomeSteps.pullToRefresh(swipe);
        // A pull reloads page 1, so the count falls back from 11 to 10. Waiting for the spinner to
        // stop as well keeps the taps below off a list that is still being replaced.
        AccountSteps.waitFor(() -> adapter.getRealCount() == 10 && !swipe.isRefreshing());

        // The day header is drawn by the first item decoration on the list. Its header for
        // position 0 belongs to the newest notification, which is dated today.
        StickyRecyclerHeadersDecoration days = (StickyRecyclerHeadersDecoration) list.getItemDecorationAt(0);
        View today = days.getHeaderView(list, 0);
        assertEquals(screen.getString(R.string.today), ((TextView) today.findViewById(R.id.dateText)).getText());

        // Row 0 is the Bronze level. Its intent is read through HomeSteps.nextFromApp, not from
        // the screen, and must carry the home page info with the 51 friends.
        HomeSteps.tapRow(list, 0);
        Intent achievement = HomeSteps.nextFromApp();
        assertEquals(AchievementActivity.class.getName(), achievement.getComponent().getClassName());
        assertEquals(51, ((HomePageInfo) achievement.getSerializableExtra(AchievementActivity.EXTRA_ACHIEVEMENT_INFO)).getFriends());

        // Row 1 is pin face 13, the newest face. The artwork screen must get that id, and the
        // row's own URL as the face's info URL.
        HomeSteps.tapRow(list, 1);
        Intent artwork = AccountSteps.nextIntent(screen);
        assertEquals(ArtworkDetailActivity.class.getName(), artwork.getComponent().getClassName());
        PinFaceInfo pinFace = (PinFaceInfo) artwork.getSerializableExtra("pinFaceInfo");
        assertEquals(13, pinFace.getPinfaceid());
        assertEquals(adapter.getItem(1).getUrl(), pinFace.getInfourl());
    }
}
