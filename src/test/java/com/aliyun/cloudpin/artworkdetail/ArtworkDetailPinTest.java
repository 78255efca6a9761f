package com.aliyun.cloudpin.artworkdetail;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.api.ApiFactory;
import com.aliyun.cloudpin.api.ApiParams;
import com.aliyun.cloudpin.entity.LinkStatus;
import com.aliyun.cloudpin.home.HomeActivity;
import com.aliyun.cloudpin.home.HomeSteps;
import com.aliyun.cloudpin.linkdev.PinNearby;
import com.aliyun.cloudpin.pinlibrary.PinLibraryActivity;
import com.aliyun.cloudpin.verify.AccountSteps;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.net.URL;

/** The artwork detail screen from the pin library on Home, with the user's pin nearby (the pin stand-in). */
@RunWith(RobolectricTestRunner.class)
public class ArtworkDetailPinTest {
    private PinNearby nearby;

    @After
    public void tearDown() {
        nearby.pin.powerOff();
    }

    /**
     * A locked face's page can't be used; an unlocked face's page shows its page and "Use" sends
     * its file to the pin, sets it shown there and records it on the server; closing the page while
     * a send still has a status report queued for the main thread does not crash.
     */
    @Test
    public void usingAnUnlockedFaceSendsItToThePinAndRecordsIt() throws Exception {
        AccountSteps.freshStart();
        nearby = new PinNearby();
        AccountSteps.signUp();
        AccountSteps.saveProfile("Kim");
        AccountSteps.bindDevice(nearby.name());
        HomeActivity home = HomeSteps.openHome();
        PinNearby.waitFor(() -> nearby.pin.isConnected());
        home.findViewById(R.id.pinArtworkGallery).performClick();
        PinLibraryActivity library = AccountSteps.next(home, PinLibraryActivity.class);
        RecyclerView list = library.findViewById(R.id.pinList);
        AccountSteps.waitFor(() -> list.getAdapter().getItemCount() > 4
                && bind(list, 4).itemView.findViewById(R.id.pinLocked).getVisibility() == View.VISIBLE);

        ArtworkDetailActivity locked = open(list, 4, library);
        assertFalse(locked.findViewById(R.id.sendPinface).isEnabled());

        ArtworkDetailActivity detail = open(list, 2, library);
        int id = detail.getViewModel().pinFaceInfo.getPinfaceid();
        assertEquals(detail.getViewModel().pinFaceInfo.getInfourl(),
                shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadedUrl());
        assertFalse(nearby.pin.storedPinfaces().contains(id));
        detail.findViewById(R.id.sendPinface).performClick();
        Dialog progress = HomeSteps.dialogWith(R.id.progressText);
        PinNearby.waitFor(() -> nearby.pin.pinface() == id && !progress.isShowing());
        try (InputStream in = new URL(detail.getViewModel().pinFaceInfo.getEncodedUrl()).openStream()) {
            assertArrayEquals(in.readAllBytes(), nearby.pin.pinfaceImage(id));
        }
        assertEquals(id, ApiFactory.getApi().userPinface(ApiParams.getCommonParams()).blockingFirst().getData()
                .getPinfaceId());

        // Closed once the pin's checksum answer is queued for the main thread: no crash.
        bind(list, 2).itemView.findViewById(R.id.pinImageView).performClick();
        ActivityController<ArtworkDetailActivity> again = Robolectric.buildActivity(ArtworkDetailActivity.class,
                AccountSteps.nextIntent(library)).setup();
        again.get().findViewById(R.id.sendPinface).performClick();
        AccountSteps.waitFor(() -> again.get().getViewModel().linkStatus.getStatus() == LinkStatus.STATUS_CHECKSUM
                && !shadowOf(Looper.getMainLooper()).isIdle());
        again.destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the face at this adapter position of the library and opens the detail screen it starts. */
    private static ArtworkDetailActivity open(RecyclerView list, int position, PinLibraryActivity library) {
        bind(list, position).itemView.findViewById(R.id.pinImageView).performClick();
        return AccountSteps.next(library, ArtworkDetailActivity.class);
    }

    @SuppressWarnings("unchecked")
    private static RecyclerView.ViewHolder bind(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = a.createViewHolder(list, a.getItemViewType(position));
        a.bindViewHolder(holder, position);
        return holder;
    }
}
