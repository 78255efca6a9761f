/*
 * Declares the binding surface for the item_selcountry_header layout: a public letter text view
 * and a bindable CountryInfo that the concrete subclass sets. Every static inflate and bind
 * overload ends in ViewDataBinding's inflateInternal or bind with R.layout.item_selcountry_header.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent(), and those that take
 * one are marked deprecated.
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
import com.aliyun.cloudpin.entity.CountryInfo;
import com.aliyun.cloudpin.widget.AliFontTextView;

public abstract class ItemSelcountryHeaderBinding extends ViewDataBinding {
    @NonNull
    public final AliFontTextView letter;

    /**
     * This holds the last CountryInfo given to setCountryInfo, and getCountryInfo returns that
     * same reference.
     */
    @Bindable
    protected CountryInfo mCountryInfo;

    protected ItemSelcountryHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AliFontTextView letter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.letter = letter;
    }

    public abstract void setCountryInfo(@Nullable CountryInfo countryInfo);

    @Nullable
    public CountryInfo getCountryInfo() {
        return mCountryInfo;
    }

    @NonNull
    public static ItemSelcountryHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated header is added to root or only takes layout
        // parameters from it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSelcountryHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSelcountryHeaderBinding>inflateInternal(inflater, R.layout.item_selcountry_header, root, attachToRoot, component);
    }
    @NonNull
    public static ItemSelcountryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSelcountryHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflating without a parent returns a detached view with no container layout parameters.
        return ViewDataBinding.<ItemSelcountryHeaderBinding>inflateInternal(inflater, R.layout.item_selcountry_header, null, false, component);
    }
    public static ItemSelcountryHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSelcountryHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // This binds a view already inflated from item_selcountry_header and casts the result to
        // this type.
        return (ItemSelcountryHeaderBinding)bind(component, view, R.layout.item_selcountry_header);
    }
}
