/*
 * Drives the account screen the way a user reaches it: a fresh start, the Settings tab for a newly
 * named device, then a tap on the account row. It then checks two things. The copy button puts the
 * mail on the clipboard and shows its toast, and the privacy and service buttons each start their
 * own policy screen. The en-US qualifier fixes which string resources the comparisons resolve to.
 */
package com.aliyun.cloudpin.account;

import static com.aliyun.cloudpin.verify.AccountSteps.clickRow;
import static com.aliyun.cloudpin.verify.AccountSteps.next;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.home.settings.SettingsFragment;
import com.aliyun.cloudpin.privacydetail.PrivacyDetailActivity;
import com.aliyun.cloudpin.servicedetail.ServiceDetailActivity;
import com.aliyun.cloudpin.verify.AccountSteps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The account screen from Settings' account row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rUS")
public class AccountActivityTest {

    @Before
    public void setUp() throws Exception {
        // Runs before the test method, so the state the test builds on does not depend on what ran
        // earlier.
        AccountSteps.freshStart();
    }

    /** Copy puts the support mail on the clipboard with a toast; the two links open the policy pages. */
    @Test
    public void copiesTheSupportMailAndOpensThePolicyPages() {
        SettingsFragment settings = AccountSteps.settingsTab(AccountSteps.newDeviceName());
        clickRow(settings.getView(), R.string.settings_account);
        // The account row's click must have started AccountActivity; next hands that started
        // screen back as that class.
        AccountActivity account = next(settings.getActivity(), AccountActivity.class);

        account.findViewById(R.id.copyMailBtn).performClick();
        ClipboardManager clipboard = (ClipboardManager) account.getSystemService(Context.CLIPBOARD_SERVICE);
        // Compares with the resource rather than a literal, so the check follows whatever the
        // en-US account_mail value is.
        assertEquals(account.getString(R.string.account_mail), clipboard.getPrimaryClip().getItemAt(0).getText());
        assertEquals(account.getString(R.string.dialog_copy_to_clipboard), ShadowToast.getTextOfLatestToast());

        account.findViewById(R.id.privacyBtn).performClick();
        // getNextStartedActivity consumes the queued intent, so the service button's check below
        // sees only the start that button made.
        assertEquals(PrivacyDetailActivity.class.getName(),
                shadowOf(account).getNextStartedActivity().getComponent().getClassName());
        account.findViewById(R.id.serviceBtn).performClick();
        assertEquals(ServiceDetailActivity.class.getName(),
                shadowOf(account).getNextStartedActivity().getComponent().getClassName());
    }
}
