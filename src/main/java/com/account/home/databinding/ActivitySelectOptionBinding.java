/*
 * Typed handle to the activity_select_option layout, giving direct references to its RecyclerView,
 * its TitleLayout and two TextViews. The inflate overloads inflate R.layout.activity_select_option
 * through ViewDataBinding.inflateInternal, and the short ones supply DataBindingUtil's default
 * component. bind wraps an existing root view. ActivitySelectOptionBindingImpl resolves the four
 * views by id and passes them to the constructor.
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

public abstract class ActivitySelectOptionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvBaseInfo;

  /**
   * The base module's TitleLayout, whose back arrow finishes the Activity when its context is one.
   */
  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvSelectGame;

  /**
   * Parameters are in alphabetical field order, and the Impl reads them from slots 3, 1, 4 and 2
   * of its array.
   */
  public ActivitySelectOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvBaseInfo, TitleLayout titleLayout, TextView tvCommit, TextView tvSelectGame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvBaseInfo = rvBaseInfo;
    this.titleLayout = titleLayout;
    this.tvCommit = tvCommit;
    this.tvSelectGame = tvSelectGame;
  }

  @NonNull
  public static ActivitySelectOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false, the view comes back without a parent and without
    // parent layout params.
    return ViewDataBinding.<ActivitySelectOptionBinding>inflateInternal(inflater, R.layout.activity_select_option, null, false, component);
  }

  @NonNull
  public static ActivitySelectOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectOptionBinding>inflateInternal(inflater, R.layout.activity_select_option, root, attachToRoot, component);
  }

  /**
   * Wraps an existing view instead of inflating, using the default component.
   */
  public static ActivitySelectOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper chain demands the "layout/activity_select_option_0" tag on view, or it throws.
    return (ActivitySelectOptionBinding)bind(component, view, R.layout.activity_select_option);
  }
}
