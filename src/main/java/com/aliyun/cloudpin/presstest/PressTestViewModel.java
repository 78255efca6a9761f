/*
 * Runs a repeated end-to-end test that pushes unlocked Pinface images to a device and counts the
 * results. Each group fetches the unlocked ids from the cloud, then the faces with their URLs,
 * queues one SendMessage per face on the SendClient singleton and sends them. When a transfer
 * finishes, the Pinface is set over BLE and then reported to the cloud. Every step reports through
 * notifyStatus, which posts a timestamped log line and, on an error or a successful report, calls
 * sendResult. sendResult either sends the next queued face or closes the group, starting further
 * groups until groupNum have run, then posting the totals.
 */
package com.aliyun.cloudpin.presstest;

import android.app.Application;
import android.os.Handler;
import android.os.Message;
import android.util.ArrayMap;
import android.util.Log;

import com.aliyun.cloudpin.api.ApiCompose;
import com.aliyun.cloudpin.api.ApiDisposableRequest;
import com.aliyun.cloudpin.api.ApiEntity;
import com.aliyun.cloudpin.api.ApiException;
import com.aliyun.cloudpin.api.ApiFactory;
import com.aliyun.cloudpin.api.ApiFailure;
import com.aliyun.cloudpin.api.ApiParams;
import com.aliyun.cloudpin.api.ApiSuccess;
import com.aliyun.cloudpin.basiclib.binding.command.BindingCommand;
import com.aliyun.cloudpin.ble.BleApi;
import com.aliyun.cloudpin.ble.BleResp;
import com.aliyun.cloudpin.ble.SendClient;
import com.aliyun.cloudpin.entity.LinkStatus;
import com.aliyun.cloudpin.entity.PinFaceInfo;
import com.aliyun.cloudpin.entity.SendMessage;
import com.aliyun.cloudpin.entity.UnLockedPinFaceIds;
import com.aliyun.cloudpin.entity.UnLockedPinFaceList;
import com.aliyun.cloudpin.verify.AppUserStatus;
import com.aliyun.cloudpin.verify.VerifyTokenViewModel;
import com.aliyun.iot.ble.util.Util;

import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Shared state (linkStatus, the counters and the current group) is changed from cloud, SendClient
 * and BLE callbacks. notifyStatus reads the status and message from linkStatus, so each step sets
 * them before notifying.
 */
public class PressTestViewModel extends VerifyTokenViewModel {
    public static final String TAG = "PressTestViewModel";

    /**
     * These are local status codes for the two cloud queries that start a group. notifyStatus uses
     * them as case labels next to the LinkStatus status constants, so an equal value would not
     * compile.
     */
    public static final int STATUS_GETPINIDS = 16;  //获取已解锁Pinface Ids

    public static final int STATUS_GETPINS = 17;  //获取人脸数据

    /**
     * This is the denominator of the "[k/7]" step markers; the per-face steps are numbered 1 to 7
     * in notifyStatus.
     */
    public static final int count = 7;  //流程数

    /**
     * Holds the current step, result code and message that notifyStatus formats; each step
     * overwrites it.
     */
    private LinkStatus linkStatus = new LinkStatus();
    /**
     * Reused buffer for one log line; it is emptied at the start of every notifyStatus call.
     */
    private StringBuilder stringBuilder = new StringBuilder();

    /**
     * Group count as text, parsed by pressClick. A non-number, 0 or a negative value starts no
     * run.
     */
    public String groupText = "1";

    private int groupNum;

    /**
     * 1-based index of the running group. It is shown in every log line and advanced by
     * sendResult.
     */
    private int curentGroupNum = 1; //当前组数

    /**
     * Totals across all groups of one press; only pressClick resets them.
     */
    private int succTotalSum; //全部成功总数
    private int failTotalSum; //全部失败总数

    /**
     * Per-group counts, zeroed by getUnLockedPinFaceIds at the start of each group.
     */
    private int succSum; //成功总数
    private int failSum; //失败总数

    private StringBuilder sumStringBuilder = new StringBuilder(); //总数统计字符

    public PressTestViewModel(Application application) {
        super(application);
        // Registers the callback that SendClient calls for its transfer steps. It copies the step
        // and message into linkStatus before notifying, so the log line names the right step.
        SendClient.get().init(sendMessage -> {
            linkStatus.setStatus(sendMessage.getStatus());
            linkStatus.setMsg(sendMessage.getMsg());
            notifyStatus(sendMessage.getCode());
            // Once a face's transfer completes, the id is recovered from its name by dropping the
            // two-character prefix added in getPinFaceList, e.g. "PC05" -> "05" -> 5. The BLE set
            // step then follows.
            if (sendMessage.isSendFinish()) {
                String subString = sendMessage.getName().substring(2);
                int pinfaceid = Integer.parseInt(subString);
                setPinface(pinfaceid);
            }
        });
    }

    /**
     * Set by the activity; while it is null, log lines reach only Logcat and the run results are
     * not shown.
     */
    public Handler handler;

    /**
     * Starts a run. A parse failure sets groupNum to 0, so only a positive integer resets the run
     * totals and summary and starts group 1; anything else just logs a hint.
     */
    public BindingCommand pressClick = new BindingCommand<>(() -> {
        try {
            groupNum = Integer.parseInt(groupText);
        } catch (NumberFormatException e) {
            groupNum = 0;
        }
        if (groupNum > 0) {
            curentGroupNum = 1;
            succTotalSum = 0;
            failTotalSum = 0;
            sumStringBuilder.setLength(0);
            getUnLockedPinFaceIds();
        } else {
            Log.d(TAG, "请输入正整数");
        }
    });

    /**
     * 查询已解锁的人脸Id
     */
    public void getUnLockedPinFaceIds() {
        // Begins one group. The per-group counters are zeroed here, so each group counts afresh
        // while the run totals keep accumulating.
        linkStatus.setStatus(STATUS_GETPINIDS);
        succSum = 0;
        failSum = 0;
        notifyStatus(LinkStatus.CODE_NONE);
        verifyGoRequest(new ApiDisposableRequest() {
            @Override
            public Disposable realRequest() {
                return ApiFactory.getApi().pinfaceUnlockedId(ApiParams.getCommonParams())
                        .compose(ApiCompose.applySchedulers())
                        .subscribe(new ApiSuccess<UnLockedPinFaceIds>(PressTestViewModel.this, this) {
                            @Override
                            public void onSuccess(ApiEntity<UnLockedPinFaceIds> unLockedPinFaceIds) {
                                notifyStatus(LinkStatus.CODE_SUCCESS);
                                // The id list goes unchanged into the second query, which returns
                                // the matching faces with their encoded URLs.
                                List<Integer> unlockedpinfacesids = unLockedPinFaceIds.getData().getUnlockedpinfacesids();
                                getPinFaceList(unlockedpinfacesids);
                            }

                            @Override
                            public void onCodeError(ApiEntity<UnLockedPinFaceIds> unLockedPinFaceIds) {
                                linkStatus.setMsg("CodeError：" + unLockedPinFaceIds.getCode() + "-" + unLockedPinFaceIds.getMsg());
                                notifyStatus(LinkStatus.CODE_ERROR);
                            }
                        }, new ApiFailure(PressTestViewModel.this) {
                            @Override
                            protected void onFailure(ApiException e) {
                                linkStatus.setMsg(e.getMessage() + "");
                                notifyStatus(LinkStatus.CODE_ERROR);
                            }
                        });
            }
        });
    }

    /**
     * 查询已解锁的人脸列表数据
     */
    public void getPinFaceList(final List<Integer> unlockedpinfaceids) {
        linkStatus.setStatus(STATUS_GETPINS);
        notifyStatus(LinkStatus.CODE_NONE);
        verifyGoRequest(new ApiDisposableRequest() {
            @Override
            public Disposable realRequest() {
                ArrayMap<String, Object> params = ApiParams.getCommonParams();
                params.put("unlockedpinfaceids", unlockedpinfaceids);
                return ApiFactory.getApi().pinfaceUnlockedUrl(params)
                        .compose(ApiCompose.applySchedulers())
                        .subscribe(new ApiSuccess<UnLockedPinFaceList>(PressTestViewModel.this, this) {
                            @Override
                            public void onSuccess(ApiEntity<UnLockedPinFaceList> unLockedPinFaceUrl) {
                                List<PinFaceInfo> unlockedpinfaces = unLockedPinFaceUrl.getData().getUnlockedpinfaces();
                                linkStatus.setMsg("count = " + unlockedpinfaces.size());
                                notifyStatus(LinkStatus.CODE_SUCCESS);
                                // Empties the queue so only this group's faces are sent. Each
                                // message pairs a face's encoded URL with a name that the
                                // constructor's callback parses back into the id.
                                SendClient.get().clearMessages();
                                for (PinFaceInfo pinFaceInfo : unlockedpinfaces) {
                                    // Pads ids below 10 to two digits, e.g. 7 -> "PC07". Longer
                                    // ids are kept whole, e.g. 123 -> "PC123", so substring(2)
                                    // still recovers them.
                                    String name = "PC" + StringUtils.leftPad(String.valueOf(pinFaceInfo.getPinfaceid()), 2, "0");
                                    SendMessage sendMessage = new SendMessage(pinFaceInfo.getEncodedUrl(), name);
                                    SendClient.get().addMessage(sendMessage);
                                }
                                // Starts the first transfer; each later one is started from
                                // sendResult after the previous face finishes.
                                SendClient.get().send();
                            }

                            @Override
                            public void onCodeError(ApiEntity<UnLockedPinFaceList> unLockedPinFaceUrl) {
                                linkStatus.setMsg("CodeError：" + unLockedPinFaceUrl.getCode() + "-" + unLockedPinFaceUrl.getMsg());
                                notifyStatus(LinkStatus.CODE_ERROR);
                            }
                        }, new ApiFailure(PressTestViewModel.this) {
                            @Override
                            protected void onFailure(ApiException e) {
                                linkStatus.setMsg(e.getMessage());
                                notifyStatus(LinkStatus.CODE_ERROR);
                            }
                        });
            }
        });
    }

    void setPinface(final int pindaceId) {
        linkStatus.setStatus(LinkStatus.STATUS_PINFACE_SET);
        notifyStatus(LinkStatus.CODE_NONE);
        // A one-element array lets the reply callback read the request bytes, which are only
        // assigned after pinfaceSet returns. The callback passes them to BleResp.isSucc together
        // with the reply.
        final byte[][] reqDataBytes = new byte[1][1];
        reqDataBytes[0] = BleApi.pinfaceSet(pindaceId, (code, replyDatas) -> {
            // Success needs code == 1 and a reply that BleResp accepts; in every other case the
            // reply bytes are logged as hex and the step fails.
            if (1 == code) {
                if (BleResp.isSucc(reqDataBytes[0], replyDatas)) {
                    notifyStatus(LinkStatus.CODE_SUCCESS);
                    // Only a set that the device confirms moves on to the cloud report, which is
                    // step 7.
                    setUserPinface(pindaceId);
                } else {
                    linkStatus.setMsg(Util.toHexString(replyDatas));
                    notifyStatus(LinkStatus.CODE_ERROR);
                }
            } else {
                linkStatus.setMsg(Util.toHexString(replyDatas));
                notifyStatus(LinkStatus.CODE_ERROR);
            }
        });
    }

    /**
     * 向云端上报用户设置的Pinface
     */
    public void setUserPinface(final int pindaceId) {
        linkStatus.setStatus(LinkStatus.STATUS_USERPINFACE);
        notifyStatus(LinkStatus.CODE_NONE);
        verifyGoRequest(new ApiDisposableRequest() {
            @Override
            public Disposable realRequest() {
                ArrayMap<String, Object> params = ApiParams.getCommonParams();
                params.put("pinfaceId", pindaceId);
                return ApiFactory.getApi().userPinfaceSetting(params)
                        .compose(ApiCompose.applySchedulers())
                        .subscribe(new ApiSuccess(PressTestViewModel.this, this) {
                            @Override
                            public void onSuccess(ApiEntity deviceSettings) {
                                // Clears the cached user Pinface info once the cloud has accepted
                                // the new setting.
                                AppUserStatus.setUserPinFaceInfo(null);
                                notifyStatus(LinkStatus.CODE_SUCCESS);
                            }

                            @Override
                            public void onCodeError(ApiEntity deviceSettings) {
                                linkStatus.setMsg("CodeError：" + deviceSettings.getCode() + "-" + deviceSettings.getMsg());
                                notifyStatus(LinkStatus.CODE_ERROR);
                            }
                        }, new ApiFailure(PressTestViewModel.this) {
                            @Override
                            protected void onFailure(ApiException e) {
                                linkStatus.setMsg(e.getMessage());
                                notifyStatus(LinkStatus.CODE_ERROR);
                            }
                        });
            }
        });
    }

    /**
     * Formats and posts one log line per step event and drives the counting. The result word
     * depends on the code: CODE_NONE marks a start, CODE_SUCCESS a success, and any other code a
     * failure.
     */
    private void notifyStatus(int code) {
        linkStatus.setCode(code);
        stringBuilder.setLength(0);
        // The line starts with a timestamp to the millisecond, followed by the current group
        // number.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS ");
        stringBuilder.append(simpleDateFormat.format(System.currentTimeMillis()) + " 第" + curentGroupNum + "组");
        // The per-face steps add the current face's position and name and a "[k/7]" marker. The
        // two group-level queries add only an indented line break, and an unmatched status adds
        // nothing.
        switch (linkStatus.getStatus()) {
            /**  公共：检查链接 **/
            case LinkStatus.STATUS_CHECK_DEVICE:
                appendGroupNum(stringBuilder);
                stringBuilder.append("[" + 1 + "/" + count + "]");
                stringBuilder.append("APP-检查连接：");
                break;
            /**
             * 云端下载
             */
            case LinkStatus.STATUS_DOWNLOAD:
                appendGroupNum(stringBuilder);
                stringBuilder.append("[" + 2 + "/" + count + "]");
                stringBuilder.append("云端-下载：");
                break;
            /**  云端：获取版本 **/
            case LinkStatus.STATUS_GET_VERSION:
                appendGroupNum(stringBuilder);
                stringBuilder.append("[" + 3 + "/" + count + "]");
                stringBuilder.append("云端-获取版本：");
                break;
            /**  设备：执行动作 **/
            case LinkStatus.STATUS_TRANSMIT:
                appendGroupNum(stringBuilder);
                stringBuilder.append("[" + 4 + "/" + count + "]");
                stringBuilder.append("设备-下发：");
                break;
            /**  设备：效验数据 **/
            case LinkStatus.STATUS_CHECKSUM:
                appendGroupNum(stringBuilder);
                stringBuilder.append("[" + 5 + "/" + count + "]");
                stringBuilder.append("设备-效验数据：");
                break;
            /**  设备：设置Pinface **/
            case LinkStatus.STATUS_PINFACE_SET:
                appendGroupNum(stringBuilder);
                stringBuilder.append("[" + 6 + "/" + count + "]");
                stringBuilder.append("设备-设置：");
                break;
            /**  云端：上报 **/
            case LinkStatus.STATUS_USERPINFACE:
                appendGroupNum(stringBuilder);
                stringBuilder.append("[" + 7 + "/" + count + "]");
                stringBuilder.append("云端-上报：");
                break;
            /**  云端：获取已解锁Id **/
            case STATUS_GETPINIDS:
                appendN(stringBuilder);
                stringBuilder.append("云端-获取 Pinface Ids：");
                break;

            /**  云端：获取已解锁列表 **/
            case STATUS_GETPINS:
                appendN(stringBuilder);
                stringBuilder.append("云端-获取 Pinface：");
                break;
        }
        switch (code) {
            case LinkStatus.CODE_NONE:
                stringBuilder.append("开始");
                break;
            case LinkStatus.CODE_SUCCESS:
                stringBuilder.append("成功");
                break;
            default:
                stringBuilder.append("失败");
                break;
        }

        // Whatever message linkStatus holds from its latest setMsg is appended in brackets.
        if (linkStatus.getMsg() != null) {
            stringBuilder.append("[" + linkStatus.getMsg() + "]");
        }

        Log.d(TAG,"notifyStatus:"+stringBuilder.toString());
        sendMsgToTarget(stringBuilder.toString());

        // Each error counts one failure for the group and the run, then advances. A face counts as
        // a success only when step 7, the cloud report, succeeds, so its earlier successful steps
        // are not counted.
        if (code == LinkStatus.CODE_ERROR) {
            failSum++;
            failTotalSum++;
            sendResult();
        }

        if (linkStatus.getStatus() == LinkStatus.STATUS_USERPINFACE
                && code == LinkStatus.CODE_SUCCESS) {
            succSum++;
            succTotalSum++;
            sendResult();
        }
    }

    /**
     * 发送结果
     */
    private void sendResult() {
        // Chooses between sending the next face and ending the group, based on SendClient's
        // position in its queue.
        if (SendClient.get().isLastMessage()) {
            sendMsgToTarget("第" + curentGroupNum + "组执行完毕");
            sumStringBuilder.append("\n第" + curentGroupNum + "组 成功 " + succSum + " 失败 " + failSum);
            // Starts another group until curentGroupNum reaches groupNum. For example, groupNum 3
            // runs groups 1, 2 and 3, then posts one line per group and the run totals.
            if (curentGroupNum < groupNum) {
                curentGroupNum++;
                getUnLockedPinFaceIds();
            } else {
                sendMsgToTarget("全组执行完毕");
                sumStringBuilder.append("\n总 成功 " + succTotalSum + " 失败 " + failTotalSum);
                sendMsgToTarget(sumStringBuilder.toString());
            }
        } else {
            // More faces are queued, so the next one is sent; its steps end in this method again.
            SendClient.get().send();
        }
    }

    private void appendGroupNum(StringBuilder stringBuilder) {
        // Shows the face's 1-based position, derived from SendClient's 0-based index, followed by
        // its queued name.
        stringBuilder.append(" 第" + (SendClient.get().getCurrentPinfaceIndex() + 1) + "个 " + SendClient.get().getCurrentPinfaceName());
        appendN(stringBuilder);
    }

    private void appendN(StringBuilder stringBuilder) {
        // Adds a line break and a four-space indent, so the step text starts on an indented second
        // line.
        stringBuilder.append("\n" + "    ");
    }

    /**
     * Called from the activity's onDestroy to release the shared SendClient.
     */
    public void deInitSendClient() {
        SendClient.get().deInit();
    }

    private void sendMsgToTarget(String obj){
        // Posts the text to the handler's thread as a Message whose obj is the line.
        if (null != handler){
            Message message = handler.obtainMessage();
            message.obj = obj;
            message.sendToTarget();
        }
    }
}
