/*
 * Supplies the steps screen with a total from the cloud homepage call, reconciled with the
 * connected BLE device, and with a paged step history fed into the shared StepsAdapter. Both
 * requests go through the inherited verifyGoRequest, and results reach the activity through
 * refreshLiveEvent and stepTotalLiveEvent. pageNo and isLoadMore are shared by the refresh and
 * load-more commands and the list callback. Refresh resets them, each successful page advances
 * pageNo, and isLoadMore decides whether load-more does anything.
 */
package com.aliyun.cloudpin.steps;

import android.app.Application;
import android.util.ArrayMap;
import android.util.Log;

import com.aliyun.cloudpin.CloudPinApplication;
import com.aliyun.cloudpin.api.ApiCompose;
import com.aliyun.cloudpin.api.ApiDisposableRequest;
import com.aliyun.cloudpin.api.ApiEntity;
import com.aliyun.cloudpin.api.ApiException;
import com.aliyun.cloudpin.api.ApiFactory;
import com.aliyun.cloudpin.api.ApiFailure;
import com.aliyun.cloudpin.api.ApiParams;
import com.aliyun.cloudpin.api.ApiSuccess;
import com.aliyun.cloudpin.basiclib.binding.command.BindingCommand;
import com.aliyun.cloudpin.basiclib.event.SingleLiveEvent;
import com.aliyun.cloudpin.ble.BleApi;
import com.aliyun.cloudpin.ble.BleResp;
import com.aliyun.cloudpin.ble.BreezeClient;
import com.aliyun.cloudpin.entity.HomePageInfo;
import com.aliyun.cloudpin.entity.StepInfo;
import com.aliyun.cloudpin.entity.StepList;
import com.aliyun.cloudpin.verify.VerifyTokenViewModel;

import io.reactivex.disposables.Disposable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.List;

public class StepsViewModel extends VerifyTokenViewModel {
    public static final String TAG = "StepsViewModel";
    public SingleLiveEvent<Boolean> refreshLiveEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> stepTotalLiveEvent = new SingleLiveEvent<>();
    /**
     * Next page to request, starting at 1; advanced only after a page returns a non-null list.
     */
    private int pageNo = 1;
    private boolean isLoadMore = true;
    /**
     * Resets paging before fetching, so the list callback passes page 1 to updateList.
     */
    public BindingCommand onRefreshCommand = new BindingCommand(() -> {
        isLoadMore = true;
        pageNo = 1;
        getStepTotalFromCloud();
        getStepList();
    });
    /**
     * Ignores the integer argument; once isLoadMore is false, reaching the end sends nothing until
     * a refresh resets it.
     */
    public BindingCommand onLoadMoreCommand = new BindingCommand<Integer>((integer) -> {
        if (isLoadMore) {
            getStepTotalFromCloud();
            getStepList();
        }
    });
    public StepsAdapter stepsAdapter = new StepsAdapter();

    public StepsViewModel(Application application) {
        super(application);
    }

    /**
     * Without a BLE connection the cloud total is shown as is; otherwise the device is asked and
     * the smaller of the two totals is shown, so cloud 1200 against device 1500 shows 1200.
     */
    public void stepTotalQry(int stepTotalFromCloud) {
        if (!BreezeClient.get().isConnected()) {
            stepTotalLiveEvent.postValue(stepTotalFromCloud);
            return;
        }
        BleApi.stepTotalQry((errorCode, data) -> {
            // An errorCode of 1 counts as a sent request; a reply shorter than 5 bytes or with
            // another leading command byte posts nothing.
            if (1 == errorCode) {
                if (!BleResp.isFail(data)) {
                    if (data != null && data.length >= 5 && data[0] == BleResp.CMD_STEP_TOTAL_QRY) {
                        // Byte 0 is the command and bytes 1 to 4 a little-endian int: 0x10, 0x27,
                        // 0x00, 0x00 reads as 10000.
                        ByteBuffer bb = ByteBuffer.wrap(Arrays.copyOfRange(data, 1, data.length));
                        int dataTotal = bb.order(ByteOrder.LITTLE_ENDIAN).getInt();
                        int total = 0;
                        if (stepTotalFromCloud > dataTotal) {
                            total = dataTotal;
                        } else {
                            total = stepTotalFromCloud;
                        }
                        stepTotalLiveEvent.postValue(total);
                    }
                } else {
                    Log.d(TAG, "step total qry fail");
                }
            } else {
                Log.d(TAG, "sendMessage fail error:" + errorCode);
            }
        });
    }

    public void getStepTotalFromCloud() {
        this.verifyGoRequest(new ApiDisposableRequest() {
            @Override
            public Disposable realRequest() {
                ArrayMap<String, Object> params = ApiParams.getCommonParams();
                return ApiFactory.getApi().homepage(params)
                        .compose(ApiCompose.applySchedulers())
                        .subscribe(new ApiSuccess<HomePageInfo>(StepsViewModel.this, this) {
                            @Override
                            public void onSuccess(ApiEntity<HomePageInfo> homePageInfoApiEntity) {
                                int stepTotalFromCloud = homePageInfoApiEntity.getData().getSteps();
                                // The device query runs only after the cloud total arrives, since
                                // it needs that value to compare against.
                                stepTotalQry(stepTotalFromCloud);
                            }
                        }, new ApiFailure(StepsViewModel.this));
            }
        });
    }

    public void getStepList() {
        this.verifyGoRequest(new ApiDisposableRequest() {
            @Override
            public Disposable realRequest() {
                ArrayMap<String, Object> params = ApiParams.getCommonParams();
                // pageNo is read when the request is built, then passed to updateList and advanced
                // in the callback.
                params.put("pageNo", pageNo);
                params.put("pageSize", ApiParams.PAGE_SIZE);
                return ApiFactory.getApi().stepsHistory(params)
                        .compose(ApiCompose.applySchedulers())
                        .subscribe(new ApiSuccess<StepList>(StepsViewModel.this, this) {
                            @Override
                            public void onSuccess(ApiEntity<StepList> stepListApiEntity) {
                                List<StepInfo> list = stepListApiEntity.getData().getStepsHistory();
                                if (list != null) {
                                    stepsAdapter.updateList(list, pageNo);
                                    // More pages remain while the adapter's count differs from the
                                    // server's totalNum: if pages hold 20 rows and totalNum is 45,
                                    // two pages leave 40 and load-more stays on.
                                    isLoadMore = stepsAdapter.getRealCount() != stepListApiEntity.getData().getTotalNum();
                                    pageNo++;
                                } else {
                                    // A null list on page 1 ends loading; on a later page
                                    // load-more stays on and pageNo is not advanced, so the same
                                    // page is asked for again.
                                    isLoadMore = pageNo != 1;
                                }
                                if (isLoadMore) {
                                    stepsAdapter.loadMore();
                                } else {
                                    stepsAdapter.loadFinish();
                                }
                                // Success, code errors and failures all clear the refresh
                                // indicator.
                                refreshLiveEvent.setValue(false);
                            }

                            @Override
                            public void onCodeError(ApiEntity<StepList> apiEntity) {
                                refreshLiveEvent.setValue(false);
                                super.onCodeError(apiEntity);
                            }
                        }, new ApiFailure(StepsViewModel.this) {
                            @Override
                            protected void onFailure(ApiException ex) {
                                refreshLiveEvent.setValue(false);
                                super.onFailure(ex);
                            }
                        });
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        CloudPinApplication.instance().getServerExpired();
    }
}
