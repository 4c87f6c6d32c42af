/*
 * Typed handle to the fragment_game_select layout, holding its SmartRefreshLayout and its
 * RecyclerView. The inflate overloads build the layout through ViewDataBinding.inflateInternal,
 * and the short forms fill in DataBindingUtil's default component. bind wraps a root that already
 * exists. FragmentGameSelectBindingImpl supplies the two views to the constructor.
 */
package com.account.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.account.home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentGameSelectBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvGameList;

  @NonNull
  public final SmartRefreshLayout srlGameList;

  /**
   * Parameters are alphabetical, so rvGameList comes first although the Impl holds it in slot 2
   * and srlGameList in slot 1.
   */
  public FragmentGameSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvGameList, SmartRefreshLayout srlGameList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvGameList = rvGameList;
    this.srlGameList = srlGameList;
  }

  @NonNull
  public static FragmentGameSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGameSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a root, the view is returned unattached and no parent layout params are applied.
    return ViewDataBinding.<FragmentGameSelectBinding>inflateInternal(inflater, R.layout.fragment_game_select, null, false, component);
  }

  @NonNull
  public static FragmentGameSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root, while false makes root only supply layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGameSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGameSelectBinding>inflateInternal(inflater, R.layout.fragment_game_select, root, attachToRoot, component);
  }

  /**
   * Goes through the default component to the two-argument bind.
   */
  public static FragmentGameSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGameSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper chain demands the "layout/fragment_game_select_0" tag on view, or it throws.
    return (FragmentGameSelectBinding)bind(component, view, R.layout.fragment_game_select);
  }
}
