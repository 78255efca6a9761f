// Stand-in for the vendor Bone RN bridge (aep.sdk.rn.external.jsbridge): the page side of the bridge; a page that
// can be reloaded from JS implements IReloadable.
package com.aliyun.iot.aep.sdk.rn.external.jsbridge;

public class RNJSContext {

    public interface IReloadable {
        void reload();
    }
}
