// Stand-in for the vendor RN SDK (alirn.rnpackage.alinkcore): the native module a page calls when its first render
// is done. With no JS here, a page counts as rendered once its application runs.
package com.aliyun.alink.alirn.rnpackage.alinkcore.nativemodules.bone;

import android.os.Handler;
import android.os.Looper;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactContext;

public class BoneBootStrap implements NativeModule {

    public interface RenderCompletedListener {
        void onRenderCompleted();
    }

    private final ReactContext reactContext;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    public BoneBootStrap(ReactContext reactContext) {
        this.reactContext = reactContext;
    }

    @Override
    public String getName() {
        return "BoneBootStrap";
    }

    /**
     * The listener hears on the main thread, after this returns, if an application runs.
     */
    public void setRenderCompletedListener(final RenderCompletedListener listener) {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!reactContext.hasActiveCatalystInstance()
                        || null == reactContext.getCatalystInstance().getRunningApplication()) {
                    return;
                }
                try {
                    listener.onRenderCompleted();
                } catch (Exception e) {
                    reactContext.handleException(e);
                }
            }
        });
    }
}
