/*
 * Declares typed references to the two id-bearing views of activity_estimating, a loading
 * ImageView and a TitleLayout, along with the static entry points that produce a binding. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.activity_estimating. bind
 * casts the ActivityEstimatingBindingImpl that the mapper builds for this layout.
 */
package com.account.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.account.base.widgets.TitleLayout;
import com.account.home.R;

public abstract class ActivityEstimatingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEstimatingLoading;

  @NonNull
  public final TitleLayout titleLayout;

  /**
   * The fields are final and set only here; the subclass passes slot 2 as the image and slot 1 as
   * the title.
   */
  public ActivityEstimatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEstimatingLoading, TitleLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEstimatingLoading = ivEstimatingLoading;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static ActivityEstimatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEstimatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false inflates a detached hierarchy that the caller must
    // attach itself.
    return ViewDataBinding.<ActivityEstimatingBinding>inflateInternal(inflater, R.layout.activity_estimating, null, false, component);
  }

  @NonNull
  public static ActivityEstimatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This non-deprecated form supplies DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEstimatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEstimatingBinding>inflateInternal(inflater, R.layout.activity_estimating, root, attachToRoot, component);
  }

  public static ActivityEstimatingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEstimatingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper builds ActivityEstimatingBindingImpl for this layout id; a
    // view whose tag is not "layout/activity_estimating_0" makes the mapper throw
    // IllegalArgumentException.
    return (ActivityEstimatingBinding)bind(component, view, R.layout.activity_estimating);
  }
}
