// Stand-in for the OpenAccount UI SDK's watcher that enables a "next step" button once every watched field has text.
package com.alibaba.sdk.android.openaccount.ui.widget;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Attach it to each field (addTextChangedListener); after each edit the button is enabled when no field is empty. */
public class NextStepButtonWatcher implements TextWatcher {

    private final List<EditText> editTexts = new ArrayList<>();
    private Button nextStepButton;

    public void setNextStepButton(Button nextStepButton) {
        this.nextStepButton = nextStepButton;
        update();
    }

    public void addEditTexts(EditText... editTexts) {
        this.editTexts.addAll(Arrays.asList(editTexts));
        update();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        update();
    }

    private void update() {
        if (nextStepButton == null) {
            return;
        }
        boolean filled = true;
        for (EditText editText : editTexts) {
            filled &= !TextUtils.isEmpty(editText.getText().toString().trim());
        }
        nextStepButton.setEnabled(filled);
    }
}
