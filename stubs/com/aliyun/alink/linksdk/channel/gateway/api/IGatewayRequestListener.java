// Stand-in for the answer of a gateway request.
package com.aliyun.alink.linksdk.channel.gateway.api;

import com.aliyun.alink.linksdk.tools.AError;

/**
 * Stand-in for the answer of a gateway request: the cloud's reply as JSON text, or an error.
 */
public interface IGatewayRequestListener {

    void onSuccess(String data);

    void onFailure(AError error);
}
