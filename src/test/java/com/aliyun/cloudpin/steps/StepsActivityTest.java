/*
 * Uploads twelve days of step history for a signed-in user with a bound pin, then opens the steps
 * screen from the home dashboard. It checks that the total shown is the server's sum. It checks
 * that the history loads ten rows first and the rest on scrolling to the end, that the rows run
 * newest first and that the top row reads as today.
 */
package com.aliyun.cloudpin.steps;

import static org.junit.Assert.assertEquals;

import android.text.format.DateFormat;
import android.util.ArrayMap;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.api.ApiFactory;
import com.aliyun.cloudpin.api.ApiParams;
import com.aliyun.cloudpin.home.HomeActivity;
import com.aliyun.cloudpin.home.HomeSteps;
import com.aliyun.cloudpin.verify.AccountSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The steps screen (pin not connected): the step total is the server's, the daily history comes ten days a page,
 * newest first, today's row named so.
 */
@RunWith(RobolectricTestRunner.class)
public class StepsActivityTest {

    @Test
    public void showsTheServerTotalAndPagesTheHistory() throws Exception {
        // A signed-in user with a profile and a bound pin, so home and its dashboard are
        // reachable.
        HomeSteps.signUpBound();
        List<ArrayMap<String, Object>> days = new ArrayList<>();
        long now = System.currentTimeMillis();
        // Day i lies i days before today with 1000 + i steps; the twelve days sum to 12 * 1000 +
        // (0 + 1 + ... + 11) = 12066.
        for (int i = 0; i < 12; i++) {
            ArrayMap<String, Object> day = new ArrayMap<>();
            // Each date is formatted yyyy-MM-dd, i * 86400000 ms (i whole days) back from now.
            day.put("date", DateFormat.format("yyyy-MM-dd", now - i * 86400000L).toString());
            day.put("steps", 1000 + i);
            days.add(day);
        }
        ArrayMap<String, Object> params = ApiParams.getCommonParams();
        params.put("stepsHistory", days);
        // Blocks until the server has stored the history, so the screen's requests already see it.
        ApiFactory.getApi().dataSteps(params).blockingFirst();
        HomeActivity home = HomeSteps.openHome();
        HomeSteps.dashboardShortcut(home, R.id.dashboardStep);
        StepsActivity screen = AccountSteps.next(home, StepsActivity.class);

        TextView total = screen.findViewById(R.id.stepNum);
        // The total 12066 is shown with a grouping separator, as 12,066.
        AccountSteps.waitFor(() -> total.getText().toString().equals("12,066"));
        RecyclerView list = screen.findViewById(R.id.stepList);
        StepsAdapter adapter = (StepsAdapter) list.getAdapter();
        // The first page holds ten of the twelve days.
        AccountSteps.waitFor(() -> adapter.getRealCount() == 10);
        // Scrolling to the end loads the second page, bringing the count to 12.
        HomeSteps.scrollToEnd(list, () -> adapter.getRealCount() == 12);
        // Index 11 is the oldest day (i = 11, 1011 steps), which shows the newest-first order.
        assertEquals(1011, adapter.getItem(11).getSteps());
        list.scrollToPosition(0);
        // The first row must be laid out and bound again after scrolling back before its views can
        // be read.
        AccountSteps.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.stepDate);
        // Today's date is shown as the today string rather than a formatted date.
        assertEquals(screen.getString(R.string.today), first.getText().toString());
    }
}
