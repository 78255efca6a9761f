/*
 * Checks that a screen acts on the events its view model raises, with PrivacyDetailActivity as the
 * host. One test drives, in turn, the expiry dialog, a toast, starting a screen with a bundle, and
 * finishing. The static isDlgShow flag is shared by all view models and tests, so it is reset
 * before and after the dialog part.
 */
package com.aliyun.cloudpin.basiclib.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.basiclib.dialog.BindingAlertDialog;
import com.aliyun.cloudpin.basiclib.dialog.BindingAlertIdPair;
import com.aliyun.cloudpin.privacydetail.PrivacyDetailActivity;
import com.aliyun.cloudpin.serviceterms.ServiceTermsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * A screen carries out its view model's events: the expiry dialog opens bound to the view
     * model and its close button marks it shown and closes it; toasts, starting a screen with
     * extras and finishing follow.
     */
    @Test
    public void carriesOutViewModelEvents() {
        PrivacyDetailActivity activity = Robolectric.buildActivity(PrivacyDetailActivity.class).setup().get();
        BaseViewModel<?> viewModel = activity.getViewModel();
        // isDlgShow is static, so an earlier test may have left it set; the dialog part needs it
        // to start false.
        BaseViewModel.isDlgShow = false;

        BindingAlertIdPair pair = new BindingAlertIdPair(R.layout.dialog_expire, 1000);
        viewModel.showAlertDialog(pair);
        // Drains the main looper so that anything posted on the way to showing the dialog has run
        // before the latest dialog is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        BindingAlertDialog dialog = (BindingAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.close).performClick();
        // Drained again so that the close click's effects, both the dismissal and the flag, are in
        // place before they are asserted.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(BaseViewModel.isDlgShow);
        BaseViewModel.isDlgShow = false;

        viewModel.toastMessage(R.string.toast_network_error);
        assertEquals(activity.getString(R.string.toast_network_error), ShadowToast.getTextOfLatestToast());

        Bundle bundle = new Bundle();
        bundle.putBoolean("isStartNext", false);
        // The extra is stored as false and read back with a default of true, so the assertion
        // passes only if the bundle really reached the started intent.
        viewModel.startActivity(ServiceTermsActivity.class, bundle);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ServiceTermsActivity.class.getName(), started.getComponent().getClassName());
        assertFalse(started.getBooleanExtra("isStartNext", true));

        viewModel.finish();
        assertTrue(activity.isFinishing());
    }
}
