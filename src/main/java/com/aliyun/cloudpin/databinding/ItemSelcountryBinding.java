/*
 * Declares the binding surface for the item_selcountry layout: a public handle to the
 * selectCountry image and a bindable CountryInfo that the concrete subclass stores and pushes into
 * the views. Every static inflate and bind overload ends in ViewDataBinding's inflateInternal or
 * bind with R.layout.item_selcountry. The overloads without a component pass DataBindingUtil's
 * default component.
 */
package com.aliyun.cloudpin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.entity.CountryInfo;

public abstract class ItemSelcountryBinding extends ViewDataBinding {
    @NonNull
    public final ImageView selectCountry;

    /**
     * The subclass setter writes this field and getCountryInfo returns the same reference; it
     * stays null until a value is set.
     */
    @Bindable
    protected CountryInfo mCountryInfo;

    protected ItemSelcountryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView selectCountry) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectCountry = selectCountry;
    }

    public abstract void setCountryInfo(@Nullable CountryInfo countryInfo);

    @Nullable
    public CountryInfo getCountryInfo() {
        return mCountryInfo;
    }

    @NonNull
    public static ItemSelcountryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater rules: when true the inflated view is added to root,
        // and when false root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSelcountryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSelcountryBinding>inflateInternal(inflater, R.layout.item_selcountry, root, attachToRoot, component);
    }
    @NonNull
    public static ItemSelcountryBinding inflate(@NonNull LayoutInflater inflater) {
        // This delegates to the component overload with the default component, inflating with no
        // parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSelcountryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent the inflated view gets no layout parameters from a container and is
        // not attached anywhere.
        return ViewDataBinding.<ItemSelcountryBinding>inflateInternal(inflater, R.layout.item_selcountry, null, false, component);
    }
    public static ItemSelcountryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSelcountryBinding bind(@NonNull View view, @Nullable Object component) {
        // This is used for a view already inflated from item_selcountry; the result is cast to
        // this type.
        return (ItemSelcountryBinding)bind(component, view, R.layout.item_selcountry);
    }
}
