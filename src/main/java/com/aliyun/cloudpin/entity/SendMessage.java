package com.aliyun.cloudpin.entity;

import lombok.Data;
import lombok.ToString;

/**
 * One file for SendClient to put on the pin: downloaded from url, stored at path, sent under name
 * ("PCnn" for a pin face, "CFG" for the configuration). status is the LinkStatus step it is at,
 * code the result of that step (LinkStatus codes), msg its detail (the progress in percent while
 * transmitting).
 */
@ToString
@Data
public class SendMessage {
    private String url;
    private String name;
    private String path;
    private int index;
    private int status;
    private int code;
    private String msg;
    private boolean cancel;

    public SendMessage(String url, String name) {
        this.url = url;
        this.name = name;
    }

    public void cancel() {
        cancel = true;
    }

    /**
     * Finished once the pin has confirmed the checksum of the whole file.
     */
    public boolean isSendFinish() {
        return status == LinkStatus.STATUS_CHECKSUM_END && code == LinkStatus.CODE_SUCCESS;
    }

    /**
     * A copy of this message as it is now, for reporting while this one goes on changing.
     */
    public SendMessage newInstance() {
        SendMessage message = new SendMessage(url, name);
        message.path = path;
        message.index = index;
        message.status = status;
        message.code = code;
        message.msg = msg;
        message.cancel = cancel;
        return message;
    }
}
