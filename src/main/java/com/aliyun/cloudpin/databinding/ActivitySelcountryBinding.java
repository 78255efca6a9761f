/*
 * Exposes the countryLetterBar and countryList views of activity_selcountry as final fields,
 * together with a bindable SelCountryViewModel. A subclass implements the abstract setter, and the
 * getter returns whatever model was last stored, or null. Inflate and bind overloads without a
 * component pass DataBindingUtil.getDefaultComponent() on to their deprecated versions. Those then
 * call inflateInternal or bind with R.layout.activity_selcountry.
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
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.selcountry.SelCountryViewModel;
import com.aliyun.cloudpin.widget.AliFontSiderBar;

public abstract class ActivitySelcountryBinding extends ViewDataBinding {
  @NonNull
  public final AliFontSiderBar countryLetterBar;

  @NonNull
  public final RecyclerView countryList;

  /**
   * Written only by the subclass setter and read by getSelCountryViewModel, so it is null until a
   * model is set.
   */
  @Bindable
  protected SelCountryViewModel mSelCountryViewModel;

  /**
   * Keeps the list and the letter bar in final fields after ViewDataBinding has stored the root
   * and the local field count.
   */
  protected ActivitySelcountryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AliFontSiderBar countryLetterBar, RecyclerView countryList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryLetterBar = countryLetterBar;
    this.countryList = countryList;
  }

  public abstract void setSelCountryViewModel(@Nullable SelCountryViewModel selCountryViewModel);

  @Nullable
  public SelCountryViewModel getSelCountryViewModel() {
    return mSelCountryViewModel;
  }

  @NonNull
  public static ActivitySelcountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelcountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelcountryBinding>inflateInternal(inflater, R.layout.activity_selcountry, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, leaving it to the caller to add getRoot() to a
   * hierarchy.
   */
  @NonNull
  public static ActivitySelcountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelcountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySelcountryBinding>inflateInternal(inflater, R.layout.activity_selcountry, null, false, component);
  }

  /**
   * Expects the root view of an activity_selcountry layout, since the result of the two-argument
   * overload is cast to this type.
   */
  public static ActivitySelcountryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelcountryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySelcountryBinding)bind(component, view, R.layout.activity_selcountry);
  }
}
