/*
 * Walks from a signed-up, bound account with 120 met friends through Home's dashboard shortcut to
 * the achievements screen. It then reads the tier label, the upgrade hint, the progress bar and
 * the medal image. Every expected value follows from 120 friends measured against the 151-friend
 * scale.
 */
package com.aliyun.cloudpin.achievement;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.home.HomeActivity;
import com.aliyun.cloudpin.home.HomeSteps;
import com.aliyun.cloudpin.verify.AccountSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The achievements screen: from the dashboard, the achievements show the tier of the friend count, the progress on the
 * way to 151 friends and how many friends the next tier needs.
 */
@RunWith(RobolectricTestRunner.class)
public class AchievementActivityTest {

    @Test
    public void showsTheTierOfTheFriendCount() throws Exception {
        HomeSteps.signUpBound();
        HomeSteps.meetFriends(120);
        HomeActivity home = HomeSteps.openHome();
        HomeSteps.dashboardShortcut(home, R.id.dashboardAchievement);
        // The shortcut must have started AchievementActivity. The screen is then built from that
        // same intent, so any extras the intent carries reach it.
        Intent intent = HomeSteps.nextFromApp();
        assertEquals(AchievementActivity.class.getName(), intent.getComponent().getClassName());

        AchievementActivity screen = Robolectric.buildActivity(AchievementActivity.class, intent).setup().get();
        // Waits until the progress bar moves off zero, the sign that the friend count has reached
        // the screen, before reading the other views.
        AccountSteps.waitFor(() -> ((ProgressBar) screen.findViewById(R.id.achieveProgress)).getProgress() > 0);
        assertEquals("Silver", ((TextView) screen.findViewById(R.id.achieveLevelText)).getText().toString());
        assertEquals("31 more friends to reach gold.", ((TextView) screen.findViewById(R.id.achieveUpgrade)).getText().toString());
        // Integer arithmetic: 120 * 100 = 12000, and 12000 / 151 truncates to 79, so the bar must
        // show 79.
        assertEquals(120 * 100 / 151, ((ProgressBar) screen.findViewById(R.id.achieveProgress)).getProgress());
        assertEquals(R.drawable.achieve_medal_silver,
                shadowOf(((ImageView) screen.findViewById(R.id.achieveLevelImage)).getDrawable()).getCreatedFromResId());
    }
}
