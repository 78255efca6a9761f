/*
 * Reads and sets the device's display mode over Bluetooth and, when the mode is display (1), sends
 * the device every cloud-unlocked pinface it does not yet store. A sync passes through three
 * stages in turn: a Bluetooth query for the device's stored-id bitmap, a cloud call for unlocked
 * ids (minus the stored ones), and a cloud call for their URLs. Each URL is then sent one at a
 * time through the shared SendClient, whose callback moves on to the next item. Progress and
 * outcome reach the screen through live events, through the static sendCnt/sendTotalCnt counters,
 * and through alert dialogs whose confirm actions restart, cancel or retry the flow. The isCancel
 * and isDoingQuery flags stop late callbacks from acting after a cancel and keep stored-id queries
 * from overlapping.
 */
package com.aliyun.cloudpin.displaymode;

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
import com.aliyun.cloudpin.basiclib.binding.command.BindingCommand;
import com.aliyun.cloudpin.basiclib.dialog.BindingAlertIdPair;
import com.aliyun.cloudpin.basiclib.event.SingleLiveEvent;
import com.aliyun.cloudpin.ble.BleApi;
import com.aliyun.cloudpin.ble.BleResp;
import com.aliyun.cloudpin.ble.BreezeClient;
import com.aliyun.cloudpin.ble.SendClient;
import com.aliyun.cloudpin.entity.LinkStatus;
import com.aliyun.cloudpin.entity.PinFaceInfo;
import com.aliyun.cloudpin.entity.SendMessage;
import com.aliyun.cloudpin.entity.UnLockedPinFaceIds;
import com.aliyun.cloudpin.entity.UnLockedPinFaceList;
import com.aliyun.cloudpin.util.Utils;
import com.aliyun.cloudpin.verify.VerifierWithDialog;
import com.aliyun.cloudpin.verify.VerifyTokenViewModel;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.google.android.gms.common.util.CollectionUtils;

import io.reactivex.disposables.Disposable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class DisplayModeViewModel extends VerifyTokenViewModel {
    public static final int ALERT_CONFIG_TRANSMIT = 1;
    public static final int ALERT_RETRY_TRANSMIT = 0;
    public static final int DLG_PROGRESS = 3;
    public static final String TAG = "DisplayModeViewModel";
    /**
     * The display-mode value as it appears in the device's response byte and in the cloud update.
     */
    final int IS_DISPLAY = 1;
    private LinkStatus linkStatus = new LinkStatus();
    public int failResId;
    public SingleLiveEvent<Integer> modeTextLiveEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<String> userPinfaceLiveEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> progressLiveEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> manualTransLiveEvent = new SingleLiveEvent<>();
    public List<PinFaceInfo> pinFaceInfoList;
    private PinFaceInfo pinFaceInfo;
    private boolean isDoingQuery;
    private boolean isCancel;
    /**
     * Static so that the activity's progress observer can read the counters directly: sendTotalCnt
     * is the number of items to send, and sendCnt is the 0-based index of the current item.
     */
    public static Integer sendTotalCnt;
    public static Integer sendCnt;

    private List<Integer> unlockPinFaceIDList;
    public BindingCommand synchronizeClick = new BindingCommand<>(() -> {
        // Manual sync asks for confirmation first (isQuery true) and does not open the retry
        // dialog on a Bluetooth failure.
        queryUnlockPinface(true, IS_DISPLAY, false);
    });

    public DisplayModeViewModel(Application application) {
        super(application);
        modeTextLiveEvent.setValue(0);
        // For each SendClient report, the callback mirrors its status and message into linkStatus
        // and routes it through notifyStatus. On a finished send, it either moves on to the next
        // pinface (last queued message) or sends the next queued message.
        SendClient.get().init(msg -> {
            linkStatus.setStatus(msg.getStatus());
            linkStatus.setMsg(msg.getMsg());
            notifyStatus(msg.getCode());
            if (msg.isSendFinish()) {
                if (SendClient.get().isLastMessage()) {
                    sendNext();
                } else {
                    SendClient.get().send();
                }
            }
        });
    }

    private void setDeviceInfoInCloud(int mode) {
        verifyGoRequest(new ApiDisposableRequest() {
            @Override
            public Disposable realRequest() {
                ArrayMap<String, Object> commonParams = ApiParams.getCommonParams();
                // Mirrors the mode confirmed by the device to the cloud device config; a success
                // needs no further handling.
                commonParams.put("displayMode", mode);
                return ApiFactory.getApi().deviceConfigsUpdate(commonParams)
                        .compose(ApiCompose.<ApiEntity>applySchedulers())
                        .subscribe(new ApiSuccess<ApiEntity>(DisplayModeViewModel.this, this) {
                            @Override
                            public void onSuccess(ApiEntity apiEntity) {

                            }
                        }, new ApiFailure(DisplayModeViewModel.this));
            }
        });
    }


    public void qryDisplayMode() {
        if (!BreezeClient.get().isConnected()) {
            toastMessage(R.string.toast_keep_device_close);
            VerifierWithDialog.dismissProgressDialog();
            Log.d(TAG, "qryDisplayMode bluetooth is off");
            return;
        }
        // A one-element array lets the response lambda read the request bytes that the same call
        // returns, which a plain local could not do because it must be effectively final.
        byte[][] sendBuf = new byte[1][1];
        sendBuf[0] = BleApi.qryDisplayMode((code, data) -> {
            if (1 == code) {
                // Builds the expected header: the request's first byte, with everything after it
                // replaced by the response's bytes from index 1. isSucc then compares it against
                // the response.
                byte[] head = Arrays.copyOfRange(sendBuf[0], 0, sendBuf[0].length);
                System.arraycopy(data, 1, head, 1, data.length - 1);
                if (!BleResp.isSucc(head, data)) {
                    Log.d(TAG, "qryDisplayMode data fail");
                    VerifierWithDialog.dismissProgressDialog();
                    return;
                }
                byte displayMode = data[1];
                Log.d(TAG, "qryDisplayMode displayMode = " + displayMode);
                // Only display mode starts the pinface comparison. With that mode the progress
                // dialog stays open until getUnLockedPinFaceIds answers.
                if (IS_DISPLAY == displayMode) {
                    queryUnlockPinface(true, displayMode, false);
                } else {
                    Log.d(TAG, "qryDisplayMode displayMode != IS_DISPLAY" + displayMode);
                    VerifierWithDialog.dismissProgressDialog();
                }
            } else if (2 == code) {
                // Code 2 is shown to the user as a transfer timeout; any other code other than 1
                // is only logged.
                toastMessage(R.string.display_mode_transfer_timeout);
                VerifierWithDialog.dismissProgressDialog();
            } else {
                VerifierWithDialog.dismissProgressDialog();
                Log.d(TAG, "qryDisplayMode error:" + code);
            }
        });
    }

    /**
     * isQuery chooses whether the user confirms before sending (true) or sending starts at once.
     * dlgConfirm reopens the retry dialog when this Bluetooth query fails.
     */
    private void queryUnlockPinface(boolean isQuery, int displayMode, boolean dlgConfirm) {
        byte[][] sendBuf = new byte[1][1];
        sendBuf[0] = BleApi.pinfaceIdsStoredQry((code, data) -> {

            if (1 == code) {
                if (!BleResp.isFail(data)) {
                    // 71: CMD_PINFACE_IDS_STORED_QRY response
                    if (data[0] == BleResp.CMD_PINFACE_IDS_STORED_QRY) {
                        // Bytes after the command byte are read as a little-endian long bitmap.
                        // That bitmap becomes a 64-character binary string, left-padded with
                        // zeros, so that bit positions stay fixed: a value of 5 gives 61 zeros
                        // followed by "101".
                        String bitStr = ByteBuffer.wrap(Arrays.copyOfRange(data,
                                1, data.length)).order(ByteOrder.LITTLE_ENDIAN).getLong() + "";
                        bitStr = StringUtils.leftPad(Long.toBinaryString(Long.parseLong(bitStr)), 64, "0");
                        List<Integer> pinFaceIDList = Utils.bitMapToList(bitStr);
                        getUnLockedPinFaceIds(pinFaceIDList, isQuery, displayMode);
                    } else {
                        Log.d(TAG, "queryUnlockPinface != CMD_PINFACE_IDS_STORED_QRY");
                        VerifierWithDialog.dismissProgressDialog();
                    }
                } else {
                    Log.d(TAG, "queryUnlockPinface data error");
                    VerifierWithDialog.dismissProgressDialog();
                }
            } else {
                Log.d(TAG, "queryUnlockPinface error:" + code);
                VerifierWithDialog.dismissProgressDialog();
                // Only the retry path (dlgConfirm true) reports a Bluetooth failure with a dialog;
                // the other paths just close the progress dialog.
                if (dlgConfirm) {
                    showFailAlertDialog();
                }
            }
        });
    }

    public void getUnLockedPinFaceIds(List<Integer> pinFaceIdList, boolean isQuery, int displayMode) {
        verifyGoRequest(new ApiDisposableRequest() {
            @Override
            public Disposable realRequest() {
                return ApiFactory.getApi().pinfaceUnlockedId(ApiParams.getCommonParams())
                        .compose(ApiCompose.<UnLockedPinFaceIds>applySchedulers())
                        .subscribe(new ApiSuccess<UnLockedPinFaceIds>(DisplayModeViewModel.this, this) {
                            @Override
                            public void onSuccess(ApiEntity<UnLockedPinFaceIds> data) {
                                VerifierWithDialog.dismissProgressDialog();
                                unlockPinFaceIDList = data.getData().getUnlockedpinfacesids();
                                // Leaves only the ids that are unlocked in the cloud but not
                                // stored on the device: unlocked [1, 2, 3] with stored [2] gives
                                // [1, 3] and sendTotalCnt 2.
                                unlockPinFaceIDList.removeAll(pinFaceIdList);
                                sendTotalCnt = unlockPinFaceIDList.size();
                                if (sendTotalCnt > 0) {
                                    if (isQuery) {
                                        showAlertDialog(new BindingAlertIdPair(R.layout.dialog_comm, ALERT_CONFIG_TRANSMIT));
                                    } else {
                                        getUnLockedPinFaceURLByIds(unlockPinFaceIDList);
                                    }
                                }
                                // The manual-transfer hint shows only while items are still
                                // missing and the device is in display mode.
                                if (!CollectionUtils.isEmpty(unlockPinFaceIDList) && displayMode == IS_DISPLAY) {
                                    manualTransLiveEvent.setValue(1);
                                } else {
                                    manualTransLiveEvent.setValue(0);
                                }
                                modeTextLiveEvent.setValue(displayMode);
                            }
                        }, new ApiFailure(DisplayModeViewModel.this) {
                            @Override
                            protected void onFailure(ApiException e) {
                                VerifierWithDialog.dismissProgressDialog();
                            }
                        });
            }
        });
    }

    private void getUnLockedPinFaceURLByIds(List<Integer> unlockPinFaceIDList) {
        verifyGoRequest(new ApiDisposableRequest() {
            @Override
            public Disposable realRequest() {
                ArrayMap<String, Object> params = ApiParams.getCommonParams();
                // An empty URL list from the server starts nothing, so no progress dialog appears.
                params.put("unlockedpinfaceids", unlockPinFaceIDList);
                return ApiFactory.getApi().pinfaceUnlockedUrl(params)
                        .compose(ApiCompose.<UnLockedPinFaceList>applySchedulers())
                        .subscribe(new ApiSuccess<UnLockedPinFaceList>(DisplayModeViewModel.this, this) {
                            @Override
                            public void onSuccess(ApiEntity<UnLockedPinFaceList> result) {
                                Log.d(TAG, "getUnLockedPinFaceList:" + result.getData().getUnlockedpinfaces());
                                pinFaceInfoList = result.getData().getUnlockedpinfaces();
                                if (!CollectionUtils.isEmpty(pinFaceInfoList)) {
                                    // Restarts from the first item; updateUnlockPinface opens the
                                    // progress dialog only when sendCnt is 0.
                                    sendCnt = 0;
                                    updateUnlockPinface();
                                }
                            }
                        }, new ApiFailure(DisplayModeViewModel.this));
            }
        });
    }

    private void updateUnlockPinface() {
        pinfaceIdsStoredQry();
        // Clears any earlier cancel so the callbacks of this item are acted on again.
        isCancel = false;
        failResId = R.string.transfer_failed_sure_confirm;
        if (sendCnt == 0) {
            BindingAlertIdPair alertStoreProgress = new BindingAlertIdPair(R.layout.dialog_showprogress, DLG_PROGRESS);
            alertStoreProgress.setHeightRadio(0.55f);
            showAlertDialog(alertStoreProgress);
        } else {
            // For a later item the progress dialog is already open, so posting here makes its
            // observer refresh the bar and the counter.
            progressLiveEvent.setValue(sendCnt);
        }
    }

    void pinfaceIdsStoredQry() {
        linkStatus.setStatus(LinkStatus.STATUS_PINFACE_QRY);
        notifyStatus(LinkStatus.CODE_NONE);
        // A query already in flight makes this call return before picking pinFaceInfo; the status
        // update above still goes out.
        if (isDoingQuery) return;
        isDoingQuery = true;
        // The item is fixed before the asynchronous query, so the callback sends the item at
        // sendCnt as it stood when the query was made.
        pinFaceInfo = pinFaceInfoList.get(sendCnt);
        BleApi.pinfaceIdsStoredQry((code, data) -> {
            // Cleared before the cancel check so that a cancelled flow does not leave later
            // queries blocked.
            isDoingQuery = false;
            if (isCancel) return;
            if (1 == code) {
                if (!BleResp.isFail(data)) {
                    byte cmd = BleResp.CMD_PINFACE_IDS_STORED_QRY;
                    // A valid answer is exactly 9 bytes: the command byte plus the 8-byte bitmap.
                    // Anything else is dropped without reporting an error.
                    if (null == data || 9 != data.length || data[0] != cmd) {
                        return;
                    }
                    notifyStatus(LinkStatus.CODE_SUCCESS);
                    // The queue is cleared so that only this item's single message is sent. Its
                    // finish is then the last message, and the constructor's callback moves on
                    // through sendNext.
                    SendClient.get().clearMessages();
                    // The device file name is "PC" plus the id padded to two digits: id 7 becomes
                    // "PC07", id 12 becomes "PC12".
                    String fileName = "PC" + StringUtils.leftPad(String.valueOf(pinFaceInfo.getPinfaceid()), 2, "0");
                    SendClient.get().addMessage(new SendMessage(pinFaceInfo.getEncodedUrl(), fileName));
                    SendClient.get().send();
                } else {
                    notifyStatus(LinkStatus.CODE_ERROR);
                }
            } else {
                notifyStatus(LinkStatus.CODE_ERROR);
            }
        });
    }

    public void showFailAlertDialog() {
        VerifierWithDialog.dismissProgressDialog();
        // The dialog swap is posted to the main-thread handler, and any alert already open is
        // dismissed so that the retry dialog replaces it.
        ThreadPool.MainThreadHandler.getInstance().post(() -> {
            dismissAlertDialog();
            showAlertDialog(new BindingAlertIdPair(R.layout.dialog_comm, ALERT_RETRY_TRANSMIT));
        });
    }

    private void sendNext() {
        if (isCancel) {
            return;
        }
        notifyStatus(LinkStatus.CODE_NONE);
        linkStatus.setStatus(LinkStatus.STATUS_TRANSMIT_END);
        // Moves on to the next item. With two items, 0→1 sends the second, and 1→2 reports success
        // and resets the counter.
        sendCnt++;
        if (sendCnt < pinFaceInfoList.size()) {
            updateUnlockPinface();
        } else {
            // Because the status is STATUS_TRANSMIT_END, this success hides the manual hint and
            // closes the progress dialog in notifyStatus.
            notifyStatus(LinkStatus.CODE_SUCCESS);
            sendCnt = 0;
        }
    }

    private void notifyStatus(int code) {
        linkStatus.setCode(code);
        Log.d(TAG, "notifyStatus:" + linkStatus);
        // Errors are not shown after a cancel. Otherwise the failure text depends on the stage:
        // STATUS_REPORT uses the network-error text, and every other stage uses transfer-failed.
        if (code == LinkStatus.CODE_ERROR) {
            if (isCancel) {
                return;
            }
            if (linkStatus.getStatus() == LinkStatus.STATUS_REPORT) {
                failResId = R.string.toast_network_error;
            } else {
                failResId = R.string.transfer_failed_sure_confirm;
            }
            showFailAlertDialog();
            return;
        }
        // CODE_NONE only records the code. The other codes update transmit progress, parsed from
        // the message as an integer, or end the transfer.
        if (code != LinkStatus.CODE_NONE) {
            if (linkStatus.getStatus() == LinkStatus.STATUS_TRANSMIT) {
                if (linkStatus.getMsg() != null) {
                    progressLiveEvent.setValue(Integer.parseInt(linkStatus.getMsg()));
                }
            } else if (linkStatus.getStatus() == LinkStatus.STATUS_TRANSMIT_END) {
                manualTransLiveEvent.setValue(0);
                dismissAlertDialog();
                Log.d(TAG, "Pinface 设置成功");
            }
        }
    }

    public BindingCommand displayModeClick = new BindingCommand<>(() -> {
        if (BreezeClient.get().isDisconnected()) {
            toastMessage(R.string.toast_keep_device_close);
            return;
        }
        byte[][] sendBuf = new byte[1][1];
        // Asks the device for display mode when the current mode is 0, and for the other mode
        // otherwise. A null mode also counts as not 0.
        sendBuf[0] = BleApi.setDisplayMode(modeTextLiveEvent.getValue() != null && modeTextLiveEvent.getValue() == 0, (code, data) -> {
            if (1 == code) {
                if (BleResp.isSucc(sendBuf[0], data)) {
                    byte displayMode = data[1];
                    // Switching into display mode starts sending without a confirmation dialog
                    // (isQuery false); switching out of it just updates the screen.
                    if (IS_DISPLAY == displayMode) {
                        queryUnlockPinface(false, displayMode, false);
                    } else {
                        VerifierWithDialog.dismissProgressDialog();
                        modeTextLiveEvent.setValue((int) displayMode);
                        manualTransLiveEvent.setValue(0);
                    }
                    // The cloud is updated with the device's reported mode in both branches, but
                    // only when the device accepted the change.
                    setDeviceInfoInCloud(displayMode);
                } else {
                    VerifierWithDialog.dismissProgressDialog();
                    Log.d(TAG, "set fail");
                }
            } else {
                VerifierWithDialog.dismissProgressDialog();
                Log.d(TAG, "sendMessage fail error:" + code);
            }
        });
    });

    @Override
    public void confirmAlertDialog(BindingAlertIdPair alert) {
        if (alert.getConfigId() == ALERT_CONFIG_TRANSMIT) {
            getUnLockedPinFaceURLByIds(unlockPinFaceIDList);
        } else if (alert.getConfigId() == DLG_PROGRESS) {
            // Confirming the progress dialog stops SendClient and sets the cancel flag so that
            // late callbacks are ignored.
            SendClient.get().stopSend();
            isCancel = true;
        } else if (alert.getConfigId() == ALERT_RETRY_TRANSMIT) {
            // The retry restarts from the stored-id query, with dlgConfirm set so that another
            // Bluetooth failure reopens this dialog.
            queryUnlockPinface(false, IS_DISPLAY, true);
        }
    }


    public void deInitSendClient() {
        // Cancel is flagged before deinit so callbacks still in flight do not advance or show
        // dialogs.
        isCancel = true;
        SendClient.get().deInit();
    }

    @Override
    public void onResume() {
        super.onResume();
        CloudPinApplication.instance().getServerExpired();
    }
}
