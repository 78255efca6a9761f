/*
 * Shows an expiry notice in a dialog that fills most of the screen, with a "do not show" checkbox
 * and a close control. Each checkbox click saves the inverted choice to preferences under
 * "isShowExpireMsg". The static isDlgShowing flag turns true when a dialog is constructed and only
 * the close handler turns it false. Closing also sets BaseViewModel.isDlgShow, dismisses the
 * dialog, then calls the optional listener.
 */
package com.aliyun.cloudpin.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.aliyun.cloudpin.CloudPinApplication;
import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.basiclib.BasicApp;
import com.aliyun.cloudpin.basiclib.base.BaseViewModel;
import com.aliyun.cloudpin.basiclib.utils.PrefsUtils;

public class ExpireDialog extends Dialog {
    public boolean isNotShow = false;
    public OnClickBottomListener onClickBottomListener;
    /**
     * Read once at class load, so later size or rotation changes do not affect the dialog size.
     */
    private static final int SCREEN_WIDTH = BasicApp.getInstance().getResources().getDisplayMetrics().widthPixels;
    private static final int SCREEN_HEIGHT = BasicApp.getInstance().getResources().getDisplayMetrics().heightPixels;
    public static boolean isDlgShowing = false;
    public CheckBox notShowChx;
    private TextView closeTv;

    public ExpireDialog(Context context) {
        super(context, R.style.ExpireDialog);
        isDlgShowing = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ali_sdk_openaccount_dialog_expire);

        WindowManager.LayoutParams windowAttributes = getWindow().getAttributes();
        // On a 1080x1920 screen the window becomes 928 wide and 1689 high, since the int casts
        // truncate 928.8 and 1689.6.
        windowAttributes.height = (int) (SCREEN_HEIGHT * 0.88f);
        windowAttributes.width = (int) (SCREEN_WIDTH * 0.86f);
        getWindow().setAttributes(windowAttributes);
        // Touches outside the window do not close it.
        setCanceledOnTouchOutside(false);

        // Must run before initEvent, which sets listeners on the views found here.
        initView();
        initEvent();

    }

    private void initView() {
        closeTv = findViewById(R.id.close);
        notShowChx = findViewById(R.id.notShow);
    }


    private void initEvent() {
        notShowChx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggled rather than read from the box, so it matches the box only if the box
                // starts unchecked. The preference keeps the opposite: whether to show the dialog.
                isNotShow = !isNotShow;
                PrefsUtils.put(CloudPinApplication.instance(), "isShowExpireMsg", !isNotShow);
            }
        });

        closeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //保存相关状态 标识已经显示过过期提示
                BaseViewModel.isDlgShow = true;
                isDlgShowing = false;
                dismiss();
                // Runs after dismiss, and is skipped when no listener was set.
                if (onClickBottomListener != null) {
                    onClickBottomListener.onNegtiveClick();
                }
            }
        });
    }

    /**
     * Returns this so the call can be chained before show().
     */
    public ExpireDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public interface OnClickBottomListener {
        void onNegtiveClick();
    }

}
