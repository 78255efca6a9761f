// Stand-in for the vendor ALink business SDK (business.alink): requests to the ALink (mtop) gateway. That gateway is
// not served here (the app's cloud is the IoT API gateway), so every request fails.
// The Breeze SDK probes for this class at run time (Util.linkSdkExist) and prefers the ALink gateway when it is found.
package com.aliyun.alink.business.alink;

import com.aliyun.alink.sdk.net.anet.api.AError;
import com.aliyun.alink.sdk.net.anet.api.transitorynet.TransitoryRequest;
import com.aliyun.alink.sdk.net.anet.api.transitorynet.TransitoryResponse;

public class ALinkBusinessEx {

    public interface IListener {
        void onSuccess(TransitoryRequest request, TransitoryResponse response);

        void onFailed(TransitoryRequest request, AError error);
    }

    public void request(TransitoryRequest request, IListener listener) {
        listener.onFailed(request, new AError(4001, "no ALink gateway", "method " + request.getMethod() + " is not served"));
    }
}
