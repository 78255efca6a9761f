package com.aliyun.cloudpin.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.presstest.PressTestActivity;
import com.aliyun.cloudpin.presstest.PressTestViewModel;
import com.aliyun.cloudpin.privacydetail.PrivacyDetailActivity;
import com.aliyun.cloudpin.privacydetail.PrivacyDetailViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    /**
     * The privacy page: the activity binds its layout through the app's mapper, the view model's
     * renderUrl reaches the web view, and a new view model set on the binding is loaded on the
     * next main-loop pass, not at once.
     */
    @Test
    public void privacyDetailPageFollowsItsViewModel() {
        PrivacyDetailActivity activity = Robolectric.buildActivity(PrivacyDetailActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebView webView = activity.findViewById(R.id.webView);
        PrivacyDetailViewModel viewModel = (PrivacyDetailViewModel) activity.getViewModel();
        assertTrue(viewModel.renderUrl.startsWith("https://"));
        assertEquals(viewModel.renderUrl, shadowOf(webView).getLastLoadedUrl());

        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ActivityPrivacyDetailBinding binding = DataBindingUtil.bind(root);
        assertSame(webView, binding.webView);
        PrivacyDetailViewModel other = new PrivacyDetailViewModel(activity.getApplication());
        other.renderUrl = "https://example.org/privacy-other.html";
        binding.setPrivacyDetailViewModel(other);
        assertEquals(viewModel.renderUrl, shadowOf(webView).getLastLoadedUrl());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://example.org/privacy-other.html", shadowOf(webView).getLastLoadedUrl());
    }

    /**
     * The press test screen: the group count field shows the view model's groupText, and what is
     * typed into it is written back to groupText, which pressClick reads.
     */
    @Test
    public void pressTestGroupFieldIsTwoWay() {
        PressTestActivity activity = Robolectric.buildActivity(PressTestActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        PressTestViewModel viewModel = (PressTestViewModel) activity.getViewModel();
        EditText groups = (EditText) ((ViewGroup) activity.findViewById(R.id.clearLog).getParent()).getChildAt(0);
        assertEquals("1", groups.getText().toString());
        groups.setText("3");
        assertEquals("3", viewModel.groupText);
    }

    /**
     * A layout inflated without binding is bound from its root tag: views tagged binding_N and
     * views named in the binding's id table land in their fields, the tags are cleared, binding
     * the root again gives the same binding, and a root of another layout is refused.
     */
    @Test
    public void bindFindsViewsByTagAndIdAndChecksTheLayout() {
        Application app = RuntimeEnvironment.getApplication();
        View root = LayoutInflater.from(app).inflate(R.layout.dialog_showprogress, null, false);
        View cancel = root.findViewWithTag("binding_1");

        DialogShowprogressBinding binding = DataBindingUtil.bind(root);
        assertSame(cancel, binding.cancel);
        assertSame(root.findViewById(R.id.progress), binding.progress);
        assertSame(root.findViewById(R.id.progressText), binding.progressText);
        assertNull(cancel.getTag());
        assertNull(root.getTag());
        assertSame(binding, DataBindingUtil.bind(root));

        View other = LayoutInflater.from(app).inflate(R.layout.dialog_notify_artwork, null, false);
        try {
            DialogShowprogressBinding.bind(other);
            fail();
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage().contains("layout/dialog_notify_artwork_0"));
        }
    }
}
