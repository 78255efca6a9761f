/*
 * Declares the typed handle for the brief layout. Its next text, screen indicator and view pager
 * are public final fields, and a bindable field holds the BriefViewModel. Static inflate and bind
 * factories build instances from R.layout.activity_brief. The abstract setter is implemented by
 * ActivityBriefBindingImpl, which stores the model and schedules a rebind.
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
import androidx.viewpager.widget.ViewPager;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.brief.BriefViewModel;
import com.aliyun.cloudpin.widget.AliFontTextView;
import com.aliyun.cloudpin.widget.BriefScreenIndicator;

public abstract class ActivityBriefBinding extends ViewDataBinding {
  @NonNull
  public final AliFontTextView briefNext;

  @NonNull
  public final BriefScreenIndicator briefScreenIndicator;

  @NonNull
  public final ViewPager briefViewPager;

  /**
   * Read by the getter and by the subclass's binding pass. A direct write skips the setter's dirty
   * flag and rebind.
   */
  @Bindable
  protected BriefViewModel mBriefViewModel;

  /**
   * Takes views the subclass pulled from its bindings array. The subclass passes zero observable
   * local fields.
   */
  protected ActivityBriefBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AliFontTextView briefNext, BriefScreenIndicator briefScreenIndicator,
      ViewPager briefViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.briefNext = briefNext;
    this.briefScreenIndicator = briefScreenIndicator;
    this.briefViewPager = briefViewPager;
  }

  public abstract void setBriefViewModel(@Nullable BriefViewModel briefViewModel);

  @Nullable
  public BriefViewModel getBriefViewModel() {
    return mBriefViewModel;
  }

  /**
   * Uses DataBindingUtil's default component; attachToRoot works as it does for LayoutInflater.
   */
  @NonNull
  public static ActivityBriefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBriefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBriefBinding>inflateInternal(inflater, R.layout.activity_brief, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the root view.
   */
  @NonNull
  public static ActivityBriefBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBriefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBriefBinding>inflateInternal(inflater, R.layout.activity_brief, null, false, component);
  }

  /**
   * For a view tree already inflated from activity_brief, using the default component.
   */
  public static ActivityBriefBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBriefBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBriefBinding)bind(component, view, R.layout.activity_brief);
  }
}
