/*
 * Typed handle to the fragment_home layout, exposing a SlidingTabLayout, a ViewPager and five
 * TextViews. The inflate overloads create the layout through ViewDataBinding.inflateInternal, with
 * the short forms passing DataBindingUtil's default component. bind wraps a root view that already
 * exists. FragmentHomeBindingImpl looks up the seven views by id and hands them to the
 * constructor.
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
import androidx.viewpager.widget.ViewPager;

import com.account.home.R;
import com.flyco.tablayout.SlidingTabLayout;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  /**
   * First of the five TextView fields, each filled in the Impl from its own slot, 1 through 5.
   */
  @NonNull
  public final TextView tvGenshin;

  @NonNull
  public final TextView tvGuangyu;

  @NonNull
  public final TextView tvKing;

  @NonNull
  public final TextView tvNaruto;

  @NonNull
  public final TextView tvPeaceGame;

  /**
   * Held here next to slidingTabLayout, and no link between the pager and the tab strip is made in
   * this class.
   */
  @NonNull
  public final ViewPager vpGameList;

  /**
   * Parameters follow alphabetical field order, so slidingTabLayout comes first though the Impl
   * keeps it in slot 6.
   */
  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SlidingTabLayout slidingTabLayout, TextView tvGenshin, TextView tvGuangyu, TextView tvKing,
      TextView tvNaruto, TextView tvPeaceGame, ViewPager vpGameList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.slidingTabLayout = slidingTabLayout;
    this.tvGenshin = tvGenshin;
    this.tvGuangyu = tvGuangyu;
    this.tvKing = tvKing;
    this.tvNaruto = tvNaruto;
    this.tvPeaceGame = tvPeaceGame;
    this.vpGameList = vpGameList;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view is returned without a parent and without
    // parent layout params.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  /**
   * Wraps an existing root with the default component.
   */
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper chain demands the "layout/fragment_home_0" tag on view, or it throws.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
