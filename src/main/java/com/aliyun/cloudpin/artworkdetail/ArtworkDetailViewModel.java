/*
 * Runs the transfer of one pin face image to a Bluetooth device and then records the choice on the
 * server. A tap first checks the expiry on the image URL and fetches a fresh URL if needed. It
 * then queries the device's stored ids and queues one SendMessage on the SendClient singleton. The
 * constructor's callback sends the next message or, when the last one is done, sets the pin face
 * on the device and then calls setUserPinface. Every step reports through notifyStatus, which
 * updates the shared linkStatus and drives the progress and failure dialogs. The isCancel flag,
 * set by cancelling or by deInitSendClient, makes pending callbacks return early.
 */
package com.aliyun.cloudpin.artworkdetail;

import android.app.Application;
import android.net.Uri;
import android.util.ArrayMap;
import android.util.Log;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.api.ApiCompose;
import com.aliyun.cloudpin.api.ApiDefaultDisposable;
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
import com.aliyun.cloudpin.entity.UnLockedPinFaceList;
import com.aliyun.cloudpin.verify.AppUserStatus;
import com.aliyun.cloudpin.verify.VerifyTokenViewModel;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;

import io.reactivex.disposables.Disposable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ArtworkDetailViewModel extends VerifyTokenViewModel {
    public PinFaceInfo pinFaceInfo;
    public SingleLiveEvent<String> percentSendedLiveEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> progressLiveEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> refreshLiveEvent = new SingleLiveEvent<>();
    public LinkStatus linkStatus = new LinkStatus();
    /**
     * Becomes true once a transmit progress report arrives and false on failure or final success.
     * The activity reads it to decide whether a Bluetooth disconnect is a failure.
     */
    public boolean isDoingTransmit = false;

    public ArtworkDetailViewModel(Application application) {
        super(application);
        // Each send result copies its status and message into linkStatus before notifyStatus runs,
        // so notifyStatus sees the current stage. When a message finishes, the queue either sends
        // the next one or moves on to setting the pin face on the device.
        SendClient.get().init(result -> {
            linkStatus.setStatus(result.getStatus());
            linkStatus.setMsg(result.getMsg());
            notifyStatus(result.getCode());
            if (result.isSendFinish()) {
                if (SendClient.get().isLastMessage()) {
                    setPinface(pinFaceInfo.getPinfaceid());
                } else {
                    SendClient.get().send();
                }
            }
        });
    }

    /**
     * Text resource for the failure dialog. It is reset when a transfer starts and chosen again in
     * notifyStatus on error.
     */
    public int failResId;

    public BindingCommand refreshPageCmd = new BindingCommand<>(() -> {
        refreshLiveEvent.setValue(true);
    });

    public void showFailAlertDialog() {
        // Posted to the main thread so the progress dialog is dismissed before the failure dialog
        // replaces it.
        ThreadPool.MainThreadHandler.getInstance().post(() -> {
            dismissAlertDialog();
            showAlertDialog(new BindingAlertIdPair(R.layout.dialog_comm, 0));
        });
    }

    public BindingCommand usePinfaceClick = new BindingCommand<>(() -> {
        if (BreezeClient.get().isDisconnected()) {
            toastMessage(R.string.toast_keep_device_close);
            return;
        }
        Uri uri = Uri.parse(pinFaceInfo.getEncodedUrl());
        // The URL's Expires value is compared with the current time in seconds, with a 5-second
        // margin. With Expires=1000, a time of 994 transmits directly, while 995 first fetches a
        // fresh URL.
        int expires = Integer.parseInt(uri.getQueryParameter("Expires"));
        if (System.currentTimeMillis() / 1000 < expires - 5) {
            doTransmitPinface();
        } else {
            getPinFaceInfo(pinFaceInfo.getPinfaceid());
        }
    });

    /**
     * Once true, the send and set callbacks and the server call return early, and notifyStatus
     * skips the failure dialog.
     */
    private boolean isCancel;

    private void doTransmitPinface() {
        pinfaceIdsStoredQry();
        isCancel = false;
        failResId = R.string.transfer_failed_sure_confirm;
        BindingAlertIdPair alertTransferringPin = new BindingAlertIdPair(R.layout.dialog_showprogress, 0);
        alertTransferringPin.setHeightRadio(0.55f);
        showAlertDialog(alertTransferringPin);
    }

    @Override
    public void confirmAlertDialog(BindingAlertIdPair alertDialogBindingPair) {
        // On the progress dialog the confirm action is the cancel button, so it stops sending and
        // marks the transfer cancelled.
        if (alertDialogBindingPair.getResId() == R.layout.dialog_showprogress) {
            // cancel
            SendClient.get().stopSend();
            isCancel = true;
        } else if (alertDialogBindingPair.getResId() == R.layout.dialog_expire) {
            // do nothing
        } else {
            // Confirming the failure dialog retries the whole flow from the expiry check.
            usePinfaceClick.execute();
        }
    }

    /**
     * Asks the server for a fresh unlocked URL for a single id. A non-empty reply replaces
     * pinFaceInfo and starts the transmit. An empty list does nothing, so no dialog appears.
     */
    public void getPinFaceInfo(int pinFaceId) {
        verifyGoRequest(new ApiDisposableRequest() {
            @Override
            public Disposable realRequest() {
                List<Integer> unlockedPinfaceIds = new ArrayList<>();
                unlockedPinfaceIds.add(pinFaceId);

                ArrayMap<String, Object> params = ApiParams.getCommonParams();
                params.put("unlockedpinfaceids", unlockedPinfaceIds);
                return ApiFactory.getApi().pinfaceUnlockedUrl(params)
                        .compose(ApiCompose.applySchedulers())
                        .subscribe(new ApiSuccess<UnLockedPinFaceList>(ArtworkDetailViewModel.this, this) {
                            @Override
                            public void onSuccess(ApiEntity<UnLockedPinFaceList> apiEntity) {
                                Log.d("VerifyTokenViewModel", "getUnLockedPinFaceList:" + apiEntity.getData().getUnlockedpinfaces());
                                List<PinFaceInfo> pinFaceInfos = apiEntity.getData().getUnlockedpinfaces();
                                if (pinFaceInfos.size() > 0) {
                                    pinFaceInfo = pinFaceInfos.get(0);
                                    doTransmitPinface();
                                }
                            }
                        }, new ApiFailure(ArtworkDetailViewModel.this));
            }
        });
    }

    /**
     * Guards against overlapping device queries. A second call still sets the stage and reports
     * CODE_NONE but sends no new query.
     */
    private boolean isDoingQuery;

    /**
     * 查询设备已存储的PinFaceId列表
     */
    void pinfaceIdsStoredQry() {
        linkStatus.setStatus(LinkStatus.STATUS_PINFACE_QRY);
        notifyStatus(LinkStatus.CODE_NONE);
        if (isDoingQuery) {
            return;
        }
        isDoingQuery = true;
        BleApi.pinfaceIdsStoredQry((code, response) -> {
            isDoingQuery = false;
            if (isCancel) {
                return;
            }
            // A code of 1 is the only result that counts as an answer. Any other code, a failure
            // reply, or a malformed reply all report CODE_ERROR.
            if (1 == code) {
                if (!BleResp.isFail(response)) {
                    // The reply must be exactly 9 bytes: 0x47 followed by an 8-byte little-endian
                    // mask. Any other shape reports -1.
                    if (!(response == null || response.length != 9 || response[0] != (byte) BleResp.CMD_PINFACE_IDS_STORED_QRY)) {
                        notifyStatus(LinkStatus.CODE_SUCCESS);
                        byte[] pinfaces = Arrays.copyOfRange(response, 1, response.length);
                        ByteBuffer wrappedBuffer = ByteBuffer.wrap(pinfaces).order(ByteOrder.LITTLE_ENDIAN);
                        long faces = wrappedBuffer.getLong();
                        String bitFaces = Long.toBinaryString(faces);
                        bitFaces = StringUtils.leftPad(bitFaces, 64, "0");
                        // The queue is cleared so only this image is sent. Its file name pads the
                        // id to two digits, so id 3 becomes "PC03".
                        SendClient.get().clearMessages();
                        String filename = "PC" + StringUtils.leftPad(String.valueOf(pinFaceInfo.getPinfaceid()), 2, "0");
                        SendClient.get().addMessage(new SendMessage(pinFaceInfo.getEncodedUrl(), filename));
                        SendClient.get().send();
                    } else {
                        notifyStatus(LinkStatus.CODE_ERROR);
                    }
                } else {
                    notifyStatus(LinkStatus.CODE_ERROR);
                }
            } else {
                notifyStatus(LinkStatus.CODE_ERROR);
            }
        });
    }

    /**
     * 设置设备当前使用的PinFace
     */
    void setPinface(int pinfaceId) {
        if (isCancel) {
            return;
        }
        linkStatus.setStatus(LinkStatus.STATUS_PINFACE_SET);
        notifyStatus(LinkStatus.CODE_NONE);
        // The request bytes are returned by pinfaceSet only after the callback has been created.
        // Holding them in a one-slot array lets the callback read them later to match the reply.
        byte[][] pinfaceSetRequest = new byte[1][1];
        pinfaceSetRequest[0] =
                BleApi.pinfaceSet(pinfaceId, (code, response) -> {
                    if (isCancel) {
                        return;
                    }
                    if (1 == code) {
                        // Success is judged by checking the reply against the request that was
                        // sent. Only then does the flow go on to the server step.
                        if (BleResp.isSucc(pinfaceSetRequest[0], response)) {
                            notifyStatus(LinkStatus.CODE_SUCCESS);
                            setUserPinface();
                        } else {
                            notifyStatus(LinkStatus.CODE_ERROR);
                        }
                    } else {
                        notifyStatus(LinkStatus.CODE_ERROR);
                    }
                });
    }

    /**
     * 服务端设置用户使用的PinFaceId
     */
    public void setUserPinface() {
        if (isCancel) {
            return;
        }
        linkStatus.setStatus(LinkStatus.STATUS_USERPINFACE);
        notifyStatus(LinkStatus.CODE_NONE);
        verifyGoRequest(new ApiDisposableRequest() {
            @Override
            public Disposable realRequest() {
                // Checked again when the request is actually built, returning an empty disposable
                // so no call goes out if cancelling happened in between.
                if (isCancel) {
                    return new ApiDefaultDisposable();
                }
                ArrayMap<String, Object> params = ApiParams.getCommonParams();
                params.put("pinfaceId", pinFaceInfo.getPinfaceid());
                return ApiFactory.getApi().userPinfaceSetting(params)
                        .compose(ApiCompose.applySchedulers())
                        .subscribe(new ApiSuccess(ArtworkDetailViewModel.this, this) {
                            @Override
                            public void onSuccess(ApiEntity apiEntity) {
                                // Clears the cached user pin face and then reports success under
                                // STATUS_USERPINFACE, which ends the transfer and closes the
                                // dialog.
                                AppUserStatus.setUserPinFaceInfo(null);
                                notifyStatus(LinkStatus.CODE_SUCCESS);
                            }

                            @Override
                            public void onCodeError(ApiEntity apiEntity) {
                                notifyStatus(LinkStatus.CODE_ERROR);
                            }
                        }, new ApiFailure(ArtworkDetailViewModel.this) {
                            @Override
                            protected void onFailure(ApiException ex) {
                                notifyStatus(LinkStatus.CODE_ERROR);
                            }
                        });
            }
        });
    }

    public void notifyStatus(int result) {
        linkStatus.setCode(result);
        Log.d("VerifyTokenViewModel", "notifyStatus:" + linkStatus);

        // An error clears isDoingTransmit and picks the network-error text only for the
        // STATUS_REPORT stage. After a cancel, errors are ignored.
        if (result == LinkStatus.CODE_ERROR) {
            if (!isCancel) {
                percentSendedLiveEvent.setValue("send fail");
                if (linkStatus.getStatus() == LinkStatus.STATUS_REPORT) {
                    failResId = R.string.toast_network_error;
                } else {
                    failResId = R.string.transfer_failed_sure_confirm;
                }
                isDoingTransmit = false;
                showFailAlertDialog();
            }
        } else if (result == LinkStatus.CODE_NONE) {
            if (linkStatus.getStatus() == LinkStatus.STATUS_GET_VERSION) {
                percentSendedLiveEvent.setValue("获取版本");
            }
        } else {
            // During transmit the message is a percentage string, for example "42", which is sent
            // to the progress bar as 42. A null message updates only the text event.
            if (linkStatus.getStatus() == LinkStatus.STATUS_TRANSMIT) {
                isDoingTransmit = true;
                if (linkStatus.getMsg() != null) {
                    progressLiveEvent.setValue(Integer.parseInt(linkStatus.getMsg()));
                }
                percentSendedLiveEvent.setValue("Pinface 下发" + linkStatus.getMsg());
            } else if (linkStatus.getStatus() == LinkStatus.STATUS_USERPINFACE) {
                isDoingTransmit = false;
                dismissAlertDialog();
                Log.d("VerifyTokenViewModel", "Pinface 设置成功");
            }
        }
    }

    public void deInitSendClient() {
        // The flag is set before deInit so callbacks that arrive during or after shutdown return
        // early.
        isCancel = true;
        SendClient.get().deInit();
    }
}
