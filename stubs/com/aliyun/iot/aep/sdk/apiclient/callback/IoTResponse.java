// Stand-in for the API client's response.
package com.aliyun.iot.aep.sdk.apiclient.callback;

/**
 * Stand-in for the API client's response: a code (200 on success), a message and the data the API
 * returned (a String, a JSONObject, or null on errors).
 */
public class IoTResponse {
    private final int code;
    private final String message;
    private final Object data;

    public IoTResponse(int code, String message, Object data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }

    @Override
    public String toString() {
        return "IoTResponse{code=" + code + ", message=" + message + ", data=" + data + "}";
    }
}
