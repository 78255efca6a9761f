/*
 * Builds the intro screen and checks that its pager has five pages. It then moves through pages 1
 * to 4, checking the button text before each move, and on the last page taps the button. The test
 * expects the terms screen to start and the intro to finish.
 */
package com.aliyun.cloudpin.brief;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.serviceterms.ServiceTermsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The intro: five intro pages; the button reads "skip" until the last page, where it reads "enter", and
 * either way it opens the terms.
 */
@RunWith(RobolectricTestRunner.class)
public class BriefActivityTest {

    @Test
    public void fivePagesThenEnterOpensTheTerms() {
        BriefActivity brief = Robolectric.buildActivity(BriefActivity.class).setup().get();
        ViewPager pager = brief.findViewById(R.id.briefViewPager);
        TextView next = brief.findViewById(R.id.briefNext);
        assertEquals(5, pager.getAdapter().getCount());

        // Each check runs before the page change, so pages 0 to 3 must read skip; after
        // setCurrentItem(4) the last page shows, and that is checked below.
        for (int page = 1; page < 5; page++) {
            assertEquals(brief.getString(R.string.skip), next.getText().toString());
            pager.setCurrentItem(page);
        }
        assertEquals(brief.getString(R.string.brief_enter_app), next.getText().toString());

        next.performClick();
        Intent terms = shadowOf(brief).getNextStartedActivity();
        assertEquals(ServiceTermsActivity.class.getName(), terms.getComponent().getClassName());
        // Starting the terms is not enough: the intro must also finish itself.
        assertTrue(brief.isFinishing());
    }
}
