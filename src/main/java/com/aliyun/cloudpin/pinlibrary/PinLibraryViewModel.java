/*
 * Loads the pin face list in a chain of steps: first the locked list, taken from a preferences
 * cache or the server, then the unlocked ids, then the unlocked URLs. It merges the results so
 * that unlocked entries come first and pushes them into the adapter it owns. getPinFaceList
 * decides whether the cache can be used by reading the Expires query parameter of the first cached
 * entry's pinfaceUrl as epoch seconds. Every request runs through verifyGoRequest from
 * VerifyTokenViewModel with ApiSuccess and ApiFailure handlers. Clicking an item opens
 * ArtworkDetailActivity with the entry as the serializable extra "pinFaceInfo".
 */
package com.aliyun.cloudpin.pinlibrary;

import android.app.Application;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.aliyun.cloudpin.api.ApiCompose;
import com.aliyun.cloudpin.api.ApiDisposableRequest;
import com.aliyun.cloudpin.api.ApiEntity;
import com.aliyun.cloudpin.api.ApiFactory;
import com.aliyun.cloudpin.api.ApiFailure;
import com.aliyun.cloudpin.api.ApiParams;
import com.aliyun.cloudpin.api.ApiSuccess;
import com.aliyun.cloudpin.artworkdetail.ArtworkDetailActivity;
import com.aliyun.cloudpin.basiclib.event.SingleLiveEvent;
import com.aliyun.cloudpin.basiclib.utils.PrefsUtils;
import com.aliyun.cloudpin.constant.AppConstants;
import com.aliyun.cloudpin.entity.LockedPinFaceList;
import com.aliyun.cloudpin.entity.PinFaceInfo;
import com.aliyun.cloudpin.entity.UnLockedPinFaceIds;
import com.aliyun.cloudpin.entity.UnLockedPinFaceList;
import com.aliyun.cloudpin.verify.VerifyTokenViewModel;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class PinLibraryViewModel extends VerifyTokenViewModel {
    public static final String TAG = "PinLibraryViewModel";
    /**
     * Observed by the activity, which passes this event to getUserPinFaceInfo on each resume.
     */
    public SingleLiveEvent<String> userPinfaceLiveEvent = new SingleLiveEvent<>();
    public PinLibraryAdapter pinLibraryAdapter;

    /**
     * Full list in display order after a merge. It must be filled, from the cache or the server,
     * before the response in getUnLockedPinFaceList arrives.
     */
    private List<PinFaceInfo> lockedPinFaceInfoList;

    public PinLibraryViewModel(@NonNull Application application) {
        super(application);
        pinLibraryAdapter = new PinLibraryAdapter();
        pinLibraryAdapter.setOnItemClickListener((View view, PinFaceInfo pinFaceInfo) -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("pinFaceInfo", pinFaceInfo);
            startActivity(ArtworkDetailActivity.class, bundle);
        });
    }

    public void getPinFaceList() {
        // An empty or missing cache, or a cached empty array, goes straight to the server.
        final String serializedPinFaceInfoList = PrefsUtils.get(getApplication(), AppConstants.SETKEY_PINLIST, "");
        if (!TextUtils.isEmpty(serializedPinFaceInfoList)) {
            lockedPinFaceInfoList = JSON.parseArray(serializedPinFaceInfoList, PinFaceInfo.class);
            Log.d(TAG, "getLockedPinFaceList:" + lockedPinFaceInfoList.size());
            if (lockedPinFaceInfoList.size() > 0) {
                Uri uri = Uri.parse(lockedPinFaceInfoList.get(0).getPinfaceUrl());
                String expireString = uri.getQueryParameter("Expires");
                int expire = Integer.parseInt(expireString);
                // The cache is used only while at least 5 seconds remain before expiry. Example:
                // with Expires 1000, a current time of 994 s uses the cache and 995 s refreshes
                // it.
                if (System.currentTimeMillis() / 1000 < expire - 5) {
                    // 缓存的链接未过期
                    getUnLockedPinFaceIds();
                } else {
                    // 缓存的链接已过期，重新请求刷新
                    getLockedPinFaceList();
                }
            } else {
                getLockedPinFaceList();
            }
        } else {
            getLockedPinFaceList();
        }
    }

    /**
     * On success it stores the list and then continues with getUnLockedPinFaceIds, so a refresh
     * always runs the whole chain.
     */
    public void getLockedPinFaceList() {
        verifyGoRequest(new ApiDisposableRequest() {
            @Nullable
            @Override
            public Disposable realRequest() {
                return ApiFactory.getApi().pinfaceLocked(ApiParams.getCommonParams())
                        .compose(ApiCompose.applySchedulers())
                        .subscribe(new ApiSuccess<LockedPinFaceList>(PinLibraryViewModel.this, this) {
                            @Override
                            public void onSuccess(ApiEntity<LockedPinFaceList> response) {
                                final LockedPinFaceList lockedPinFaceList = response.getData();
                                lockedPinFaceInfoList = lockedPinFaceList.getLockedpinfaces();
                                if (lockedPinFaceInfoList != null) {
                                    Log.d(TAG, "getLockedPinFaceList:" + lockedPinFaceInfoList.size());
                                    // The JSON is written before the merge, so the cache holds the
                                    // locked list as received from the server.
                                    PrefsUtils.put(getApplication(), AppConstants.SETKEY_PINLIST, JSON.toJSONString(lockedPinFaceInfoList));
                                } else {
                                    // A null list becomes empty so the merge step can still run;
                                    // nothing is cached in that case.
                                    lockedPinFaceInfoList = new ArrayList<>();
                                }
                                getUnLockedPinFaceIds();

                            }
                        }, new ApiFailure(PinLibraryViewModel.this));
            }
        });
    }

    public void getUnLockedPinFaceIds() {
        verifyGoRequest(new ApiDisposableRequest() {
            @Nullable
            @Override
            public Disposable realRequest() {
                return ApiFactory.getApi().pinfaceUnlockedId(ApiParams.getCommonParams())
                        .compose(ApiCompose.applySchedulers())
                        .subscribe(new ApiSuccess<UnLockedPinFaceIds>(PinLibraryViewModel.this, this) {
                            @Override
                            public void onSuccess(ApiEntity<UnLockedPinFaceIds> response) {
                                Log.d(TAG, "getUnLockedPinFaceIds:" + response.getData().getUnlockedpinfacesids());
                                getUnLockedPinFaceList(response.getData().getUnlockedpinfacesids());

                            }
                        }, new ApiFailure(PinLibraryViewModel.this));
            }
        });
    }

    /**
     * Takes the ids from getUnLockedPinFaceIds and sends them as the unlockedpinfaceids parameter
     * to fetch their URLs.
     */
    public void getUnLockedPinFaceList(final List<Integer> unlockedpinfaceids) {
        verifyGoRequest(new ApiDisposableRequest() {
            @Nullable
            @Override
            public Disposable realRequest() {
                ArrayMap<String, Object> commonParams = ApiParams.getCommonParams();
                commonParams.put("unlockedpinfaceids", unlockedpinfaceids);
                return ApiFactory.getApi().pinfaceUnlockedUrl(commonParams)
                        .compose(ApiCompose.applySchedulers())
                        .subscribe(new ApiSuccess<UnLockedPinFaceList>(PinLibraryViewModel.this, this) {
                            @Override
                            public void onSuccess(ApiEntity<UnLockedPinFaceList> response) {
                                final UnLockedPinFaceList unLockedPinFaceList = response.getData();
                                Log.d(TAG, "getUnLockedPinFaceList:" + unLockedPinFaceList.getUnlockedpinfaces());
                                final List<PinFaceInfo> unlockedpinfaces = unLockedPinFaceList.getUnlockedpinfaces();
                                // 用已有对象替换解锁项，便于随后从列表中移除并置顶
                                for (PinFaceInfo pinFaceInfo : lockedPinFaceInfoList) {
                                    final int pinfaceid = pinFaceInfo.getPinfaceid();
                                    final boolean contains = unlockedpinfaceids.contains(pinfaceid);
                                    if (contains) {
                                        for (int i = 0; i < unlockedpinfaces.size(); i++) {
                                            PinFaceInfo dPinFaceInfo = unlockedpinfaces.get(i);
                                            if (pinFaceInfo.getPinfaceid() == dPinFaceInfo.getPinfaceid()) {
                                                pinFaceInfo.setEncodedUrl(dPinFaceInfo.getEncodedUrl());
                                                pinFaceInfo.setPinfaceUrl(dPinFaceInfo.getPinfaceUrl());
                                                unlockedpinfaces.set(i, pinFaceInfo);
                                            }
                                        }
                                    }
                                }
                                // Each matched unlocked entry is now the same object as its locked
                                // entry, so removeAll drops it from its old place. Unlocked
                                // entries with no locked counterpart remove nothing and are still
                                // added below.
                                lockedPinFaceInfoList.removeAll(unlockedpinfaces);
                                // Example: a locked list with ids 1, 2, 3 and unlocked id 2 ends
                                // up as 2, 1, 3, with entry 2 carrying its URLs.
                                lockedPinFaceInfoList.addAll(0, unlockedpinfaces);
                                pinLibraryAdapter.updatePinFaceInfoList(lockedPinFaceInfoList);
                            }
                        }, new ApiFailure(PinLibraryViewModel.this));
            }
        });
    }
}
