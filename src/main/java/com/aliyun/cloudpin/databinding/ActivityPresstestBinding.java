/*
 * Declares the binding type for the press-test layout, exposing its clear-log button, scroll view
 * and text view together with a bindable PressTestViewModel. The static inflate and bind methods
 * all resolve to R.layout.activity_presstest, using DataBindingUtil's default component when none
 * is given. Storing the model is left to a subclass through the abstract setter.
 */
package com.aliyun.cloudpin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.presstest.PressTestViewModel;

public abstract class ActivityPresstestBinding extends ViewDataBinding {
  @NonNull
  public final Button clearLog;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textview;

  /**
   * Bindable so that setting it can be announced as a property; the getter returns it as stored,
   * possibly null.
   */
  @Bindable
  protected PressTestViewModel mPressTestViewModel;

  /**
   * Views arrive already found and cast; _localFieldCount sets how many observable slots the base
   * class tracks.
   */
  protected ActivityPresstestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button clearLog, ScrollView scrollView, TextView textview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearLog = clearLog;
    this.scrollView = scrollView;
    this.textview = textview;
  }

  public abstract void setPressTestViewModel(@Nullable PressTestViewModel pressTestViewModel);

  @Nullable
  public PressTestViewModel getPressTestViewModel() {
    return mPressTestViewModel;
  }

  @NonNull
  public static ActivityPresstestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPresstestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPresstestBinding>inflateInternal(inflater, R.layout.activity_presstest, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPresstestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned tree is detached until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPresstestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPresstestBinding>inflateInternal(inflater, R.layout.activity_presstest, null, false, component);
  }

  public static ActivityPresstestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPresstestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_presstest.
    return (ActivityPresstestBinding)bind(component, view, R.layout.activity_presstest);
  }
}
