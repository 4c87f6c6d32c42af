/*
 * Declares typed references to the three id-bearing views of activity_estimate_info, along with
 * the static entry points that produce a binding. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_estimate_info. bind casts whatever the
 * library's per-layout lookup returns, which for this layout is the
 * ActivityEstimateInfoBindingImpl built by DataBinderMapperImpl.
 */
package com.account.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.account.base.widgets.TitleLayout;
import com.account.home.R;

public abstract class ActivityEstimateInfoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvEstimateInfo;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final TextView tvEstimatePrice;

  /**
   * The fields are final and set only here; the subclass passes views taken out of its mapped
   * bindings array.
   */
  public ActivityEstimateInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvEstimateInfo, TitleLayout titleLayout, TextView tvEstimatePrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvEstimateInfo = rvEstimateInfo;
    this.titleLayout = titleLayout;
    this.tvEstimatePrice = tvEstimatePrice;
  }

  @NonNull
  public static ActivityEstimateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEstimateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false inflates a detached hierarchy that the caller must
    // attach itself.
    return ViewDataBinding.<ActivityEstimateInfoBinding>inflateInternal(inflater, R.layout.activity_estimate_info, null, false, component);
  }

  @NonNull
  public static ActivityEstimateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This non-deprecated form supplies DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEstimateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEstimateInfoBinding>inflateInternal(inflater, R.layout.activity_estimate_info, root, attachToRoot, component);
  }

  public static ActivityEstimateInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEstimateInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper builds ActivityEstimateInfoBindingImpl for this layout id;
    // a view whose tag does not match this layout makes the mapper throw.
    return (ActivityEstimateInfoBinding)bind(component, view, R.layout.activity_estimate_info);
  }
}
