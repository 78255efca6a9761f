package com.aliyun.cloudpin.basiclib.dialog;

/**
 * Names a BindingAlertDialog: resId is its data-binding layout, configId tells the view model
 * which dialog of that layout it is (1000 expiry, 1001 firmware update, 1002 app update, 1003-1005
 * achievement and pin notes, 1006 social guide, or a screen's own ids). The radios size the
 * window against the screen; 0 wraps the content.
 */
public class BindingAlertIdPair {
    private final int resId;
    private final int configId;
    private float widthRadio = 0.8f;
    private float heightRadio = 0f;

    public BindingAlertIdPair(int resId, int configId) {
        this.resId = resId;
        this.configId = configId;
    }

    public int getResId() {
        return resId;
    }

    public int getConfigId() {
        return configId;
    }

    public float getWidthRadio() {
        return widthRadio;
    }

    public void setWidthRadio(float widthRadio) {
        this.widthRadio = widthRadio;
    }

    public float getHeightRadio() {
        return heightRadio;
    }

    public void setHeightRadio(float heightRadio) {
        this.heightRadio = heightRadio;
    }
}
