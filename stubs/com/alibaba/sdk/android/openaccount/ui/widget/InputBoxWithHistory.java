// Stand-in for the OpenAccount UI SDK's login id box: an input box and an "open_history" button listing earlier login ids.
package com.alibaba.sdk.android.openaccount.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;

import com.alibaba.sdk.android.openaccount.LocalAccountStore;
import com.alibaba.sdk.android.openaccount.util.ResourceUtils;

import java.util.List;

/** Named views (findViewById(String)): those of its InputBoxWithClear and "open_history". */
public class InputBoxWithHistory extends LinearLayout {

    private final InputBoxWithClear inputBoxWithClear;
    private ListPopupWindow historyPopup;

    public InputBoxWithHistory(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        inputBoxWithClear = new InputBoxWithClear(context, null);
        inputBoxWithClear.applyAttrs(attrs);
        addView(inputBoxWithClear, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        Button openHistory = new Button(context);
        openHistory.setId(ResourceUtils.getViewId(context, "open_history"));
        openHistory.setText("\u25be");
        openHistory.setOnClickListener(v -> showInputHistory(v, true));
        addView(openHistory, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public InputBoxWithClear getInputBoxWithClear() {
        return inputBoxWithClear;
    }

    public EditText getEditText() {
        return inputBoxWithClear.getEditText();
    }

    /**
     * Lists the login ids used on this device below the box; picking one fills the box. Without showAlways a second
     * call closes the list.
     */
    public void showInputHistory(View view, boolean showAlways) {
        if (historyPopup != null && historyPopup.isShowing()) {
            if (!showAlways) {
                historyPopup.dismiss();
            }
            return;
        }
        final List<String> ids = LocalAccountStore.loginIds();
        if (ids.isEmpty()) {
            return;
        }
        historyPopup = new ListPopupWindow(getContext());
        historyPopup.setAnchorView(this);
        historyPopup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, ids));
        historyPopup.setOnItemClickListener((parent, item, position, id) -> {
            getEditText().setText(ids.get(position));
            historyPopup.dismiss();
        });
        historyPopup.show();
    }

    public View findViewById(String name) {
        return findViewById(ResourceUtils.getViewId(getContext(), name));
    }
}
