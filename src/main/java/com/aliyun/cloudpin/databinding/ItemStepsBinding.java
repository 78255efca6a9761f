/*
 * Declares the binding surface for the item_steps layout: public stepDate and stepNum text views
 * and a bindable StepInfo held for the concrete subclass. Every static inflate and bind overload
 * resolves to ViewDataBinding's inflateInternal or bind with R.layout.item_steps. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.aliyun.cloudpin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.entity.StepInfo;
import com.aliyun.cloudpin.widget.AliFontTextView;

public abstract class ItemStepsBinding extends ViewDataBinding {
    /**
     * Both text views are final and set once in the constructor from the views the subclass maps
     * by id.
     */
    @NonNull
    public final com.aliyun.cloudpin.widget.AliFontTextView stepDate;

    @NonNull
    public final com.aliyun.cloudpin.widget.AliFontTextView stepNum;

    /**
     * The subclass setter writes this field and getStepInfo returns the same reference; it is null
     * until set.
     */
    @Bindable
    protected StepInfo mStepInfo;

    protected ItemStepsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AliFontTextView stepDate, AliFontTextView stepNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stepDate = stepDate;
        this.stepNum = stepNum;
    }

    public abstract void setStepInfo(@Nullable StepInfo stepInfo);

    @Nullable
    public StepInfo getStepInfo() {
        return mStepInfo;
    }

    @NonNull
    public static ItemStepsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // This delegates with the default component; attachToRoot decides whether the view joins
        // root or only borrows its layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemStepsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemStepsBinding>inflateInternal(inflater, R.layout.item_steps, root, attachToRoot, component);
    }
    @NonNull
    public static ItemStepsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemStepsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the result is detached and gets no container layout parameters.
        return ViewDataBinding.<ItemStepsBinding>inflateInternal(inflater, R.layout.item_steps, null, false, component);
    }
    public static ItemStepsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemStepsBinding bind(@NonNull View view, @Nullable Object component) {
        // This binds a view already inflated from item_steps and casts the result to this type.
        return (ItemStepsBinding)bind(component, view, R.layout.item_steps);
    }
}
