// Stand-in for the OpenAccount UI SDK's click listener that checks the network before acting.
package com.alibaba.sdk.android.openaccount.ui.widget;

import android.view.View;

/** The stand-in's account service runs on this device, so no network is needed: afterCheck runs at once. */
public abstract class NetworkCheckOnClickListener implements View.OnClickListener {

    public abstract void afterCheck(View v);

    @Override
    public void onClick(View v) {
        afterCheck(v);
    }
}
