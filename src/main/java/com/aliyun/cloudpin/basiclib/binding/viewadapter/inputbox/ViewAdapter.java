package com.aliyun.cloudpin.basiclib.binding.viewadapter.inputbox;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;

import com.aliyun.cloudpin.iotlogin.widget.InputBoxWithClear;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Two-way binding of the text inside an InputBoxWithClear.
 */
public class ViewAdapter {
    // A rebind replaces the box's watcher instead of adding a second one.
    private static final Map<EditText, TextWatcher> WATCHERS = new WeakHashMap<>();

    /**
     * Leaves the box alone when it already shows the text, so the cursor does not jump while the
     * user types.
     */
    @BindingAdapter("editTextContent")
    public static void setEditTextContent(InputBoxWithClear inputBox, String content) {
        EditText editText = inputBox.getEditText();
        if (TextUtils.equals(editText.getText(), content)) {
            return;
        }
        editText.setText(content);
        editText.setSelection(editText.length());
    }

    @InverseBindingAdapter(attribute = "editTextContent", event = "editTextContentAttrChanged")
    public static String getEditTextContent(InputBoxWithClear inputBox) {
        return inputBox.getEditText().getText().toString();
    }

    @BindingAdapter("editTextContentAttrChanged")
    public static void onTextChangedListener(InputBoxWithClear inputBox, final InverseBindingListener listener) {
        EditText editText = inputBox.getEditText();
        TextWatcher old = WATCHERS.remove(editText);
        if (old != null) {
            editText.removeTextChangedListener(old);
        }
        if (listener == null) {
            return;
        }
        // The binding keeps the listener alive; holding it weakly lets the box's map entry clear.
        final WeakReference<InverseBindingListener> listenerRef = new WeakReference<>(listener);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                InverseBindingListener current = listenerRef.get();
                if (current != null) {
                    current.onChange();
                }
            }
        };
        WATCHERS.put(editText, watcher);
        editText.addTextChangedListener(watcher);
    }
}
