/*
 * Builds two other users and a signed-in user who met ten strangers on day 600, Ann on day 700 and
 * Bob on day 800, then opens the friends list from the dashboard and checks its paging, each order
 * and the copy of a handle.
 */
package com.aliyun.cloudpin.friends;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.home.HomeActivity;
import com.aliyun.cloudpin.home.HomeSteps;
import com.aliyun.cloudpin.verify.AccountSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The friends list: friends come ten a page in three orders (last met, their friends, their steps); a friend's
 * card offers their handles to copy.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendsActivityTest {

    @Test
    public void ordersPagesAndCopiesAFriendsHandle() throws Exception {
        // Ann has 5 friends and 100 steps, Bob none and 900 steps; these figures decide who leads
        // each order below.
        int ann = HomeSteps.otherUser("Ann", 5, 100);
        int bob = HomeSteps.otherUser("Bob", 0, 900);
        // Signing up afresh here makes a new user the owner of the list, so Ann and Bob are only
        // people to meet.
        HomeSteps.signUpBound();
        HomeSteps.meetFriends(10);
        // Meeting Ann and Bob later than the ten strangers puts Bob, met last on day 800, at the
        // head of the default order.
        HomeSteps.meet(700, ann);
        HomeSteps.meet(800, bob);
        HomeActivity home = HomeSteps.openHome();
        HomeSteps.dashboardShortcut(home, R.id.dashboardFriend);
        FriendsActivity screen = AccountSteps.next(home, FriendsActivity.class);

        RecyclerView list = screen.findViewById(R.id.friendList);
        FriendsAdapter adapter = (FriendsAdapter) list.getAdapter();
        // The first page holds ten of the twelve friends, while the header count still shows all
        // twelve.
        AccountSteps.waitFor(() -> adapter.getRealCount() == 10);
        assertEquals("12", ((TextView) screen.findViewById(R.id.friendNum)).getText().toString());
        assertEquals("Bob", adapter.getItem(0).getFirstname());
        // Scrolling to the end loads the second page, bringing the rows from ten to twelve.
        HomeSteps.scrollToEnd(list, () -> adapter.getRealCount() == 12);

        screen.findViewById(R.id.tabSteps).performClick();
        // Bob's 900 steps beat Ann's 100, so he leads this order.
        AccountSteps.waitFor(() -> adapter.getRealCount() == 10 && "Bob".equals(adapter.getItem(0).getFirstname()));
        screen.findViewById(R.id.tabFriends).performClick();
        // Ann, with five friends against Bob's none, leads this order and is the row 0 whose card
        // is opened below.
        AccountSteps.waitFor(() -> adapter.getRealCount() == 10 && "Ann".equals(adapter.getItem(0).getFirstname()));

        HomeSteps.tapRow(list, 0);
        Dialog card = HomeSteps.dialogWith(R.id.twitterText);
        assertEquals("Ann", ((TextView) card.findViewById(R.id.title)).getText().toString());
        card.findViewById(R.id.twitter).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        AccountSteps.waitFor(clipboard::hasPrimaryClip);
        // The copied text is the twitter handle otherUser saved for Ann.
        assertEquals("@Ann_tw", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
