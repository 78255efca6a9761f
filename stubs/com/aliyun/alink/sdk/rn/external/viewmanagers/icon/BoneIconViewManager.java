// Stand-in for the vendor RN external views (sdk.rn.external): "BoneIcon", text drawn in an icon font; views made
// after setDefaultFontFamily use that registered font family.
package com.aliyun.alink.sdk.rn.external.viewmanagers.icon;

import android.widget.TextView;

import com.aliyun.alink.sdk.alirn.FontFamilyRegistry;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;

public class BoneIconViewManager extends ViewManager<TextView> {
    private String defaultFontFamily;

    @Override
    public String getName() {
        return "BoneIcon";
    }

    public void setDefaultFontFamily(String fontFamily) {
        this.defaultFontFamily = fontFamily;
    }

    @Override
    protected TextView createViewInstance(ThemedReactContext reactContext) {
        TextView view = new TextView(reactContext);
        view.setTypeface(new FontFamilyRegistry().get(defaultFontFamily));
        return view;
    }
}
