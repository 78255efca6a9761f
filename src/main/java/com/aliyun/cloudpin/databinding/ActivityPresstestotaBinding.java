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
import com.aliyun.cloudpin.presstestota.PressTestOtaViewModel;

/**
 * Binding for the activity_presstestota layout: the clear button and the log text in its
 * scroll view.
 */
public abstract class ActivityPresstestotaBinding extends ViewDataBinding {
  @NonNull
  public final Button clearLog;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textview;

  @Bindable
  protected PressTestOtaViewModel mPressTestOtaViewModel;

  protected ActivityPresstestotaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button clearLog, ScrollView scrollView, TextView textview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearLog = clearLog;
    this.scrollView = scrollView;
    this.textview = textview;
  }

  public abstract void setPressTestOtaViewModel(@Nullable PressTestOtaViewModel pressTestOtaViewModel);

  @Nullable
  public PressTestOtaViewModel getPressTestOtaViewModel() {
    return mPressTestOtaViewModel;
  }

  @NonNull
  public static ActivityPresstestotaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_presstestota, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPresstestotaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPresstestotaBinding>inflateInternal(inflater, R.layout.activity_presstestota, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPresstestotaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_presstestota, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPresstestotaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPresstestotaBinding>inflateInternal(inflater, R.layout.activity_presstestota, null, false, component);
  }

  public static ActivityPresstestotaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityPresstestotaBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPresstestotaBinding)bind(component, view, R.layout.activity_presstestota);
  }
}
