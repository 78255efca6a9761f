package com.aliyun.cloudpin.pinlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.artworkdetail.ArtworkDetailActivity;
import com.aliyun.cloudpin.basiclib.utils.PrefsUtils;
import com.aliyun.cloudpin.entity.PinFaceInfo;
import com.aliyun.cloudpin.home.HomeActivity;
import com.aliyun.cloudpin.home.HomeSteps;
import com.aliyun.cloudpin.verify.AccountSteps;

import org.json.JSONArray;
import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The pin library lists every pin face, the unlocked ones first and open; it takes the locked
 * list Home cached while its signed URLs last and fetches it again once they have expired.
 */
@RunWith(RobolectricTestRunner.class)
public class PinLibraryActivityTest {

    @Test
    public void listsUnlockedFirstFromTheCacheUntilItsUrlsExpire() throws Exception {
        HomeSteps.signUpBound();
        HomeSteps.meetFriends(5);
        HomeActivity home = HomeSteps.openHome();
        AccountSteps.waitFor(() -> !PrefsUtils.get(home, "pinFaceInfoList", "").isEmpty());
        JSONArray cached = new JSONArray(PrefsUtils.get(home, "pinFaceInfoList", ""));
        assertEquals(33, cached.length());

        // a cache one short: still valid, so it is what the library shows (header + 32)
        cached.remove(32);
        PrefsUtils.put(home, "pinFaceInfoList", cached.toString());
        RecyclerView list = openLibrary(home);
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        AccountSteps.waitFor(() -> adapter.getItemCount() == 33);
        AccountSteps.waitFor(() -> locked(list, 5) == View.VISIBLE);
        assertEquals(View.INVISIBLE, locked(list, 4));

        // the same cache with expired URLs is fetched again: header + 33 + a blank cell
        for (int i = 0; i < cached.length(); i++) {
            String url = cached.getJSONObject(i).getString("pinfaceUrl");
            cached.getJSONObject(i).put("pinfaceUrl", url.replaceAll("Expires=\\d+", "Expires=1000"));
        }
        PrefsUtils.put(home, "pinFaceInfoList", cached.toString());
        PinLibraryActivity library = AccountSteps.next(tapGallery(home), PinLibraryActivity.class);
        RecyclerView freshList = library.findViewById(R.id.pinList);
        RecyclerView.Adapter<?> fresh = freshList.getAdapter();
        AccountSteps.waitFor(() -> cachedCount(home) == 33);
        AccountSteps.waitFor(() -> locked(freshList, 33) == View.VISIBLE);
        assertEquals(35, fresh.getItemCount());

        // an unlocked item opens its artwork with the file URL to send to the pin
        RecyclerView.ViewHolder item = bind(freshList, 1);
        item.itemView.findViewById(R.id.pinImageView).performClick();
        Intent detail = AccountSteps.nextIntent(library);
        assertEquals(ArtworkDetailActivity.class.getName(), detail.getComponent().getClassName());
        PinFaceInfo info = (PinFaceInfo) detail.getSerializableExtra("pinFaceInfo");
        assertEquals(1, info.getPinfaceid());
        assertTrue(info.getEncodedUrl().contains("Expires="));
    }

    private static HomeActivity tapGallery(HomeActivity home) {
        home.findViewById(R.id.pinArtworkGallery).performClick();
        return home;
    }

    private static RecyclerView openLibrary(HomeActivity home) {
        PinLibraryActivity library = AccountSteps.next(tapGallery(home), PinLibraryActivity.class);
        return library.findViewById(R.id.pinList);
    }

    private static int cachedCount(HomeActivity home) {
        try {
            return new JSONArray(PrefsUtils.get(home, "pinFaceInfoList", "")).length();
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    /** Visibility of the lock of the item at this adapter position, as the adapter binds it. */
    private static int locked(RecyclerView list, int position) {
        return bind(list, position).itemView.findViewById(R.id.pinLocked).getVisibility();
    }

    @SuppressWarnings("unchecked")
    private static RecyclerView.ViewHolder bind(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = a.createViewHolder(list, a.getItemViewType(position));
        a.bindViewHolder(holder, position);
        return holder;
    }
}
