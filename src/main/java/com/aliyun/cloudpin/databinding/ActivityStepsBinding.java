/*
 * Declares the typed view handle for the steps screen. It holds public fields for ten views, among
 * them a swipe-to-refresh container, a RecyclerView list, three AliFontTextView labels and a
 * toolbar inside an app bar, plus a bindable StepsViewModel slot. Static factories inflate or bind
 * R.layout.activity_steps through inflateInternal or the base bind, passing the default binding
 * component unless one is supplied. Being abstract, the class is instantiated only through a
 * subclass that fills the fields in constructor order and implements setStepsViewModel.
 */
package com.aliyun.cloudpin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.aliyun.cloudpin.R;
import com.aliyun.cloudpin.steps.StepsViewModel;
import com.aliyun.cloudpin.widget.AliFontTextView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityStepsBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RecyclerView stepList;

  @NonNull
  public final AliFontTextView stepNum;

  @NonNull
  public final AliFontTextView stepNumTag;

  @NonNull
  public final AliFontTextView stepsEachStep;

  @NonNull
  public final ConstraintLayout stepsHeadLayout;

  @NonNull
  public final ImageView stepsHeader;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppBarLayout topBarLayout;

  @NonNull
  public final Toolbar topToolbar;

  /**
   * Read through getStepsViewModel, which returns null until a model is set.
   */
  @Bindable
  protected StepsViewModel mStepsViewModel;

  /**
   * Stores each view as given; the fields are final, so the references stay fixed for the life of
   * the binding.
   */
  protected ActivityStepsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, RecyclerView stepList, AliFontTextView stepNum,
      AliFontTextView stepNumTag, AliFontTextView stepsEachStep,
      ConstraintLayout stepsHeadLayout, ImageView stepsHeader,
      SwipeRefreshLayout swipeRefreshLayout, AppBarLayout topBarLayout, Toolbar topToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.stepList = stepList;
    this.stepNum = stepNum;
    this.stepNumTag = stepNumTag;
    this.stepsEachStep = stepsEachStep;
    this.stepsHeadLayout = stepsHeadLayout;
    this.stepsHeader = stepsHeader;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topBarLayout = topBarLayout;
    this.topToolbar = topToolbar;
  }

  public abstract void setStepsViewModel(@Nullable StepsViewModel stepsViewModel);

  @Nullable
  public StepsViewModel getStepsViewModel() {
    return mStepsViewModel;
  }

  @NonNull
  public static ActivityStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root or only beside it, depending on attachToRoot,
    // and returns the binding built for it.
    return ViewDataBinding.<ActivityStepsBinding>inflateInternal(inflater, R.layout.activity_steps, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStepsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no layout parameters from one.
    return ViewDataBinding.<ActivityStepsBinding>inflateInternal(inflater, R.layout.activity_steps, null, false, component);
  }

  public static ActivityStepsBinding bind(@NonNull View view) {
    // Binds an already inflated root view of activity_steps, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStepsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, and the result is cast to this abstract type.
    return (ActivityStepsBinding)bind(component, view, R.layout.activity_steps);
  }
}
