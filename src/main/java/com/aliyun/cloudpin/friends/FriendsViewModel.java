/*
 * Backs a friends screen in two ways: it loads the server's friend list page by page, sorted by a
 * chosen order, into FriendsAdapter, and it keeps the server in step with the friends stored on
 * the BLE device. A refresh resets pageNo to 1 and isLoadMore to true, and each page that arrives
 * advances pageNo, so load-more requests continue from the last page received. After
 * addOnMessageCallback, a friend-update message from the device starts a homepage request; the
 * friend count it returns picks the index for a BLE friend query, and the parsed answer is
 * uploaded to the server. Tab clicks and dialog confirmations are turned into SingleLiveEvent
 * values for the view to observe.
 */
package com.aliyun.cloudpin.friends;

import android.app.Application;
import android.util.ArrayMap;
import android.util.Log;

import com.aliyun.cloudpin.CloudPinApplication;
import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.api.ApiCompose;
import com.aliyun.cloudpin.api.ApiDisposableRequest;
import com.aliyun.cloudpin.api.ApiEntity;
import com.aliyun.cloudpin.api.ApiException;
import com.aliyun.cloudpin.api.ApiFactory;
import com.aliyun.cloudpin.api.ApiFailure;
import com.aliyun.cloudpin.api.ApiParams;
import com.aliyun.cloudpin.api.ApiSuccess;
import com.aliyun.cloudpin.basiclib.binding.command.BindingAction;
import com.aliyun.cloudpin.basiclib.binding.command.BindingCommand;
import com.aliyun.cloudpin.basiclib.dialog.BindingAlertIdPair;
import com.aliyun.cloudpin.basiclib.event.SingleLiveEvent;
import com.aliyun.cloudpin.ble.BleApi;
import com.aliyun.cloudpin.ble.BleResp;
import com.aliyun.cloudpin.ble.BreezeClient;
import com.aliyun.cloudpin.ble.FriendDataParser;
import com.aliyun.cloudpin.constant.AppConstants;
import com.aliyun.cloudpin.entity.ExchangeFriendInfo;
import com.aliyun.cloudpin.entity.FriendInfo;
import com.aliyun.cloudpin.entity.FriendList;
import com.aliyun.cloudpin.entity.FriendResult;
import com.aliyun.cloudpin.entity.HomePageInfo;
import com.aliyun.cloudpin.verify.VerifyTokenViewModel;
import com.aliyun.iot.ble.util.Util;
import com.aliyun.iot.breeze.api.IBreezeDevice;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class FriendsViewModel extends VerifyTokenViewModel implements IBreezeDevice.OnMessageCallback {
    public static final String TAG = "FriendsViewModel";
    public FriendsAdapter friendsAdapter;
    /**
     * Set to false whenever a friend list request ends, on success, error code or failure alike.
     */
    public SingleLiveEvent<Boolean> refreshLiveEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<HomePageInfo> homePageInfoLiveEvent = new SingleLiveEvent<>();
    /**
     * Carries the order of the page just loaded, so the view can show the list for that order.
     */
    public SingleLiveEvent<Integer> changeDisplayedViewLiveEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> dismissProgressDialogLiveEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> tabSelectedLiveEvent = new SingleLiveEvent<>();//tab切换
    public SingleLiveEvent<Integer> tabUnselectedLiveEvent = new SingleLiveEvent<>();
    //复制三个海外平台社区链接成功
    public SingleLiveEvent<Boolean> fbCopyLiveEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> twCopyLiveEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> insCopyLiveEvent = new SingleLiveEvent<>();

    /**
     * Next page to request: 1 after a refresh, and the loaded page plus one after a page arrives
     * with a non-null list.
     */
    public int pageNo = 1;
    /**
     * Gates onLoadMoreCommand. It is cleared once the adapter holds the server's total, or when
     * the first page comes back with a null list.
     */
    private boolean isLoadMore = true;
    public int order = 0;//好友列表排序方式,默认0
    /**
     * The item last clicked, kept while its detail dialog is open.
     */
    public FriendInfo friendInfo;

    public FriendsViewModel(Application application) {
        super(application);
        friendsAdapter = new FriendsAdapter(application);
    }

    /**
     * Publishes the previously selected tab id as unselected before a new one is set. Nothing is
     * published when no tab has been selected yet.
     */
    private void setUnSelectedLiveEvent() {
        if (tabSelectedLiveEvent.getValue() != null) {
            tabUnselectedLiveEvent.setValue(tabSelectedLiveEvent.getValue());
        }
    }

    /**
     * Stores the order, then reloads from page 1 through onRefreshCommand, which reads this field.
     */
    public void selectOrderTab(int order) {
        this.order = order;
        friendsAdapter.setOrder(order, false);
        onRefreshCommand.execute();
    }
    /**
     * Shows the detail dialog, identified by its layout and the friend's pinface id, with a height
     * ratio of 0.
     */
    public void friendListItemClick(FriendInfo friendInfo) {
        this.friendInfo = friendInfo;
        BindingAlertIdPair pair = new BindingAlertIdPair(R.layout.dialog_friend_detail, friendInfo.getPinfaceId());
        pair.setHeightRadio(0.0F);
        showAlertDialog(pair);
    }
    //添加蓝牙下行消息回调
    public void addOnMessageCallback(){
        BreezeClient.get().addOnMessageCallback(this);
    }
    //移除蓝牙下行消息回调
    public void removeOnMessageCallback(){
        BreezeClient.get().removeOnMessageCallback(this);
    }
    @Override
    public void onMessage(byte[] value) {
        if (value != null && value.length > 0) {
            //好友更新上报
            if (BleResp.CMD_FRIEND_UPD == value[0]) {
                Log.d(TAG,"rcvd friends upd report:"+ Util.toHexString(value));
                // Passing true makes the new count be followed by a BLE friend query and then an
                // upload.
                getHasStoredFriendCount(true);
            }
        }
    }
    //获取蓝牙存储好友数量
    public void getHasStoredFriendCount(boolean needQryFriend){
        verifyGoRequest(new ApiDisposableRequest(){
            @Override
            public Disposable realRequest() {
                return ApiFactory.getApi().homepage(ApiParams.getCommonParams())
                    .compose(ApiCompose.applySchedulers())
                    .subscribe(new ApiSuccess<HomePageInfo>(FriendsViewModel.this,this) {
                        @Override
                        public void onSuccess(ApiEntity<HomePageInfo> response) {
                            HomePageInfo homePageInfo = response.getData();
                            homePageInfoLiveEvent.setValue(homePageInfo);
                            if(needQryFriend && homePageInfo != null){
                                // The index is the friend count minus one, narrowed to short; for
                                // example, a count of 5 queries index 4.
                                friendQry((short) (homePageInfo.getFriends() - 1),true);
                            }
                        }
                    }, new ApiFailure(FriendsViewModel.this));
            }
        });
    }
    //蓝牙请求好友列表
    public void friendQry(short index,boolean needReport) {
        FriendDataParser parser = new FriendDataParser();
        // A code of 1 means the message was sent. The not-ready code is dropped silently, and any
        // other code is logged.
        BleApi.friendQry(index, (code, responseData) -> {
            if (1 == code) {
                if(!BleResp.isFail(responseData)){
                    // The response is parsed only when it is not a fail response, has more than
                    // one byte and starts with CMD_FRIEND_QRY.
                    if (null != responseData && responseData.length > 1) {
                        byte sign = responseData[0];
                        //好友查询响应
                        if (BleResp.CMD_FRIEND_QRY == sign) {
                            List<ExchangeFriendInfo> list = parser.parse(responseData);
                            if(needReport){
                                reportFriendsInfo(list);
                            }
                        }
                    }
                } else {
                    Log.d(TAG,"friend qry fail");
                }
            } else if(AppConstants.BLE_ERROR_NOT_READY != code){
                Log.d(TAG,"sendMessage fail error:"+code);
            }
        });
    }
    //上报好友信息
    public void reportFriendsInfo(List<ExchangeFriendInfo> friendInfoList) {
        CloudPinApplication.instance();
        // No upload while the server flag equals SERVER_OFF, or when the parsed list is null or
        // empty.
        if (CloudPinApplication.isServerExpired.equals(AppConstants.SERVER_OFF)) {
            return;
        }
        if (friendInfoList == null || friendInfoList.isEmpty()) {
            return;
        }
        verifyGoRequest(new ApiDisposableRequest() {
            @Override
            public Disposable realRequest() {
                ArrayMap<String, Object> params = ApiParams.getCommonParams();
                // The parsed entries go as a single friendsArray parameter; a success is only
                // logged.
                params.put("friendsArray", friendInfoList);
                return ApiFactory.getApi().dataFriends(params)
                        .compose(ApiCompose.applySchedulers())
                        .subscribe(new ApiSuccess<FriendResult>(FriendsViewModel.this,this) {
                            @Override
                            public void onSuccess(ApiEntity<FriendResult> response) {
                                Log.d(TAG, "好友信息上报成功");
                            }
                        }, new ApiFailure(FriendsViewModel.this));
            }
        });
    }

    //根据排序方式分页请求好友列表
    public void getFriendList(int order, int pageNo) {
        verifyGoRequest(new ApiDisposableRequest() {
            @Override
            public Disposable realRequest() {
                ArrayMap<String, Object> params = ApiParams.getCommonParams();
                params.put("order", order);
                // Seconds since the epoch, not milliseconds.
                params.put("timestamp", System.currentTimeMillis() / 1000);
                params.put("pageNo", pageNo);
                params.put("pageSize", ApiParams.PAGE_SIZE);
                return ApiFactory.getApi().friends(params)
                        .compose(ApiCompose.applySchedulers())
                        .subscribe(new ApiSuccess<FriendList>(FriendsViewModel.this, this) {
                            @Override
                            public void onSuccess(ApiEntity<FriendList> response) {
                                dismissProgressDialogLiveEvent.setValue(true);
                                List<FriendInfo> list = response.getData().getFriendsArray();
                                if (list != null) {
                                    // Orders 0, 1 and 2 update the adapter in the same way. Any
                                    // other order leaves the adapter untouched but still advances
                                    // pageNo.
                                    if (order == 0) {
                                        friendsAdapter.updateFriendInfoList(list, pageNo, response.getData().getTotalNum());
                                        // More pages are expected while the adapter count differs
                                        // from the server total; for example, 20 held of 25 keeps
                                        // loading on.
                                        isLoadMore = friendsAdapter.getRealCount() != response.getData().getTotalNum();
                                    } else if (order == 1 || order == 2) {
                                        friendsAdapter.updateFriendInfoList(list, pageNo, response.getData().getTotalNum());
                                        isLoadMore = friendsAdapter.getRealCount() != response.getData().getTotalNum();
                                    }
                                    FriendsViewModel.this.pageNo = pageNo + 1;
                                    changeDisplayedViewLiveEvent.setValue(order);
                                } else {
                                    // A null list on page 1 ends loading. On a later page
                                    // load-more stays enabled and pageNo is not advanced, so the
                                    // same page is asked for again.
                                    isLoadMore = pageNo != 1 ? true : false;
                                }
                                // Switches the adapter's footer between loading more and finished.
                                if (isLoadMore) {
                                    friendsAdapter.loadMore();
                                } else {
                                    friendsAdapter.loadFinish();
                                }
                                refreshLiveEvent.setValue(false);
                            }

                            @Override
                            public void onCodeError(ApiEntity<FriendList> entity) {
                                // Error codes and failures also close the progress dialog and stop
                                // the refresh indicator before the default handling runs.
                                dismissProgressDialogLiveEvent.setValue(true);
                                refreshLiveEvent.setValue(false);
                                super.onCodeError(entity);
                            }
                        }, new ApiFailure(FriendsViewModel.this) {
                            @Override
                            protected void onFailure(ApiException ex) {
                                dismissProgressDialogLiveEvent.setValue(true);
                                refreshLiveEvent.setValue(false);
                                super.onFailure(ex);
                            }
                        });
            }
        });
    }

    /************************事件命令**********************************/

    /**
     * 添加时间，步数，亲密关系tab切换事件
     */
    public BindingCommand tabAddTimeClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            setUnSelectedLiveEvent();
            tabSelectedLiveEvent.setValue(R.id.tabAddTime);
        }
    });
    /**
     * Like the other tab commands, it marks the previous tab unselected before publishing its own
     * id.
     */
    public BindingCommand tabFriendsClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            setUnSelectedLiveEvent();
            tabSelectedLiveEvent.setValue(R.id.tabFriends);
        }
    });

    public BindingCommand tabStepsClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            setUnSelectedLiveEvent();
            tabSelectedLiveEvent.setValue(R.id.tabSteps);
        }
    });

    /**
     * 刷新事件(按当前排序方式从第一页请求)
     */
    public BindingCommand onRefreshCommand = new BindingCommand(() -> {
        // Clears any earlier end-of-list state so that load-more works again after the refresh.
        isLoadMore = true;
        FriendsViewModel.this.pageNo = 1;
        // Reads pageNo after it has been reset to 1, so the first page is always requested.
        getFriendList(order, pageNo);
    });

    /**
     * 加载更多事件(按当前排序方式请求下一页)
     */
    public BindingCommand onLoadMoreCommand = new BindingCommand<Integer>(integer -> {
        // Does nothing once the last page has been reached; the integer argument is ignored.
        if (isLoadMore) {
            getFriendList(order, pageNo);
        }
    });

    /*****************************************************************/
    @Override
    public void confirmAlertDialog(BindingAlertIdPair pair) {
        // elementId is inherited. Values 3, 4 and 5 raise the copy event for the matching
        // platform; other values and other dialogs do nothing.
        if (pair.getResId() == R.layout.dialog_friend_detail) {
            if (elementId == 3) {//facebook
                fbCopyLiveEvent.setValue(true);
            } else if (elementId == 4) {//tw
                twCopyLiveEvent.setValue(true);
            } else if (elementId == 5) {//ins
                insCopyLiveEvent.setValue(true);
            }
        }
    }
}
