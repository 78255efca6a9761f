/*
 * Sends a queue of files to the connected BLE device one at a time over an OTA channel and reports
 * each stage to a single callback. send() moves a cursor to the next queued message and checks the
 * link. A background handler thread then runs a chain of steps: download the file with Glide, read
 * the device version, transmit the package, and wait for the device checksum. Each step records
 * its stage on the shared current message, reports CODE_NONE and then success or error, and
 * returns early once the message is cancelled. init() must run before send() because it creates
 * the handler.
 */
package com.aliyun.cloudpin.ble;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.aliyun.cloudpin.CloudPinApplication;
import com.aliyun.cloudpin.basiclib.utils.Singleton;
import com.aliyun.cloudpin.entity.LinkStatus;
import com.aliyun.cloudpin.entity.SendMessage;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.aliyun.iot.breeze.ota.IOTAChannel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SendClient {
    final String TAG = "SendClient";

    /**
     * One shared instance; get() returns it, and the queue, cursor and channel all live on it.
     */
    private static final Singleton<SendClient> singleton = new Singleton<SendClient>() {
        @Override
        protected SendClient create() {
            return new SendClient();
        }
    };

    private HandlerThread handlerThread;
    private Handler handler;
    private SendCallback sendCallback;
    private OTAChannelExt otaChannel;
    /**
     * Cursor into sendMessageList. It is null before the first send or after clearMessages;
     * otherwise it is the entry last picked by send(), whose index field records its position.
     */
    private SendMessage sendMessage;
    private List<SendMessage> sendMessageList;
    /**
     * While true, each send() builds a fresh OTAChannelExt for the currently connected device
     * instead of reusing the old one.
     */
    private boolean channelFlag;

    public SendClient() {
        sendMessageList = new ArrayList<>();
    }

    public static SendClient get() {
        return singleton.get();
    }


    /**
     * Replaces any previous worker thread with a new one and sets channelFlag, so the next send
     * opens a new channel.
     */
    public void init(SendCallback sendCallback) {
        this.sendCallback = sendCallback;
        if(handlerThread!=null) handlerThread.quitSafely();
        handlerThread = new HandlerThread("data-send");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        clearChannelFlag();
    }

    /**
     * Callbacks already posted to the main thread then find sendCallback null and deliver nothing.
     */
    public void deInit(){
        if(handlerThread!=null) {
            handlerThread.quitSafely();
            handlerThread = null;
        }
        if(sendCallback!=null) sendCallback=null;
    }

    public void clearChannelFlag(){
        channelFlag = true;
    }

    public void addMessage(SendMessage message){
        sendMessageList.add(message);
    }

    /**
     * Also resets the cursor, so the next send() starts again at index 0.
     */
    public void clearMessages(){
        if(!sendMessageList.isEmpty()) sendMessageList.clear();
        sendMessage = null;

    }

    /**
     * Example: with three queued messages the third has index 2, so this returns true. It is false
     * before any send.
     */
    public boolean isLastMessage(){
        return sendMessage!=null && (sendMessage.getIndex() == sendMessageList.size() - 1);
    }

    public int getMessageCount(){
        return sendMessageList.size();
    }

    /**
     * Advances to the next message and starts its pipeline. The list must not be empty and the
     * cursor must not be on the last message, or get() throws IndexOutOfBoundsException;
     * isLastMessage() can be checked first. Example: a current index of 1 picks element 2 and
     * stamps index 2 on it.
     */
    public void send(){
        if(sendMessage==null){
            sendMessage = sendMessageList.get(0);
            sendMessage.setIndex(0);
        } else {
            int index = sendMessage.getIndex();
            sendMessage = sendMessageList.get(index+1);
            sendMessage.setIndex(index+1);
        }
        sendMessage.setStatus(LinkStatus.STATUS_CHECK_DEVICE);
        notifySendStatus(LinkStatus.CODE_NONE);
        // Under STATUS_CHECK_DEVICE this reports CODE_NONE and then SUCCESS or ERROR; on error
        // nothing is posted and the pipeline stops here.
        if(BreezeClient.get().isReady()){
            notifySendStatus(LinkStatus.CODE_SUCCESS);
            if(otaChannel==null || channelFlag){
                otaChannel = new OTAChannelExt(BreezeClient.get().getDevice());
            }
            handler.post(() -> downloadFile(sendMessage));
        } else {
            sendMessage.setMsg("设备未连接");
            notifySendStatus(LinkStatus.CODE_ERROR);
        }
    }

    private void downloadFile(final SendMessage sendMessage){
        // Each stage starts with this check, so stopSend() halts the chain at the next stage
        // boundary or callback.
        if(sendMessage.isCancel()) return;
        sendMessage.setStatus(LinkStatus.STATUS_DOWNLOAD);
        notifySendStatus(LinkStatus.CODE_NONE);
        // Glide fetches the file into its download cache; on success the local path is stored on
        // the message for the transmit step.
        Glide.with(CloudPinApplication.instance()).downloadOnly().load(sendMessage.getUrl()).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(File resource, Transition<? super File> transition) {
                if(sendMessage.isCancel()) return;
                notifySendStatus(LinkStatus.CODE_SUCCESS);
                sendMessage.setPath(resource.getPath());
                handler.post(() -> getCurrentVersion(sendMessage));
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                if(sendMessage.isCancel()) return;
                sendMessage.setMsg("文件下载失败");
                notifySendStatus(LinkStatus.CODE_ERROR);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {

            }
        });
    }

    private void getCurrentVersion(SendMessage sendMessage){
        if(sendMessage.isCancel()) return;
        sendMessage.setStatus(LinkStatus.STATUS_GET_VERSION);
        notifySendStatus(LinkStatus.CODE_NONE);
        // Any reply here counts as success and queues the transmit stage.
        otaChannel.getCurrentVersion(version -> {
            if(sendMessage.isCancel()) return;
            notifySendStatus(LinkStatus.CODE_SUCCESS);
            handler.post(() -> startTransmitPackage(sendMessage));
        });
    }

    private void startTransmitPackage(SendMessage sendMessage){
        if(sendMessage.isCancel()) return;
        sendMessage.setStatus(LinkStatus.STATUS_TRANSMIT);
        notifySendStatus(LinkStatus.CODE_NONE);
        otaChannel.startTransmitPackage(sendMessage.getPath(), sendMessage.getName(), new IOTAChannel.ITransmitPackCallback() {
            @Override
            public void onTransmitProgress(int progress) {
                if(sendMessage.isCancel()) return;
                // Progress travels as a number in the message text and is reported with
                // CODE_SUCCESS under STATUS_TRANSMIT.
                sendMessage.setMsg(String.valueOf(progress));
                notifySendStatus(LinkStatus.CODE_SUCCESS);
            }
            @Override
            public void onTransmitRes(int ret, String msg) {
                if(sendMessage.isCancel()) return;
                // A result of 0 means the package was sent. Any other code ends the pipeline and
                // puts the code and device message in msg.
                if(ret==0){
                    notifySendStatus(LinkStatus.CODE_SUCCESS);
                    handler.post(() -> startWaitDeviceChecksum(sendMessage));
                } else {
                    sendMessage.setMsg("code = " + ret + " msg=" + msg);
                    notifySendStatus(LinkStatus.CODE_ERROR);
                }
            }
        });
    }

    private void startWaitDeviceChecksum(SendMessage sendMessage){
        if(sendMessage.isCancel()) return;
        sendMessage.setStatus(LinkStatus.STATUS_CHECKSUM);
        notifySendStatus(LinkStatus.CODE_NONE);
        otaChannel.startWaitDeviceChecksum(new IOTAChannel.IChecksumCallback() {
            @Override
            public void onResult(int code, String msg) {
                // Set before the cancel check, so even a cancelled message records that the
                // checksum phase ended.
                sendMessage.setStatus(LinkStatus.STATUS_CHECKSUM_END);
                if(sendMessage.isCancel()) return;
                // Runs before the result is reported: it stops the channel and cancels this
                // message, so later callbacks for it report nothing.
                stopSend();
                if(code==0){
                    notifySendStatus(LinkStatus.CODE_SUCCESS);
                } else {
                    sendMessage.setMsg("code = " + code + " msg=" + msg);
                    notifySendStatus(LinkStatus.CODE_ERROR);
                }
            }
        });
    }

    /**
     * Stamps the code on the current message and posts the object from newInstance() to the main
     * thread. The callback field is read again there, so a deInit() in between drops the update.
     */
    private void notifySendStatus(int code){
        sendMessage.setCode(code);
        Log.d(TAG, "sendMessage:"+sendMessage);

        SendMessage message = sendMessage.newInstance();
        if(sendCallback!=null) ThreadPool.MainThreadHandler.getInstance().post(() -> {
            SendCallback callback = sendCallback;
            if(callback!=null) callback.notifySendStatus(message);
        });
    }

    /**
     * Stops both channel operations and marks the current message cancelled; the pipeline then
     * ends at its next isCancel() check. Queued messages stay in the list.
     */
    public void stopSend(){
        if(otaChannel!=null){
            otaChannel.stopTransmitPackage();
            otaChannel.stopWaitDeviceChecksum();
        }
        if(sendMessage!=null) sendMessage.cancel();
    }

    public String getCurrentPinfaceName(){
        return sendMessage!=null ? sendMessage.getName() : "";
    }

    /**
     * Returns 0 when nothing is being sent, which is also the first message's index.
     */
    public int getCurrentPinfaceIndex(){
        return sendMessage!=null ? sendMessage.getIndex() : 0;
    }

    public interface SendCallback{
        void notifySendStatus(SendMessage message);
    }
}
