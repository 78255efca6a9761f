// Stand-in for the vendor ALCS local bridge SDK (linksdk.alcs.lpbs), which loads LPBS plugins: the outcome of probing a device (0 = reachable).
package com.aliyun.alink.linksdk.alcs.lpbs.data;

public class PalProbeResult {
    public int code;

    public PalProbeResult(int code) {
        this.code = code;
    }
}
