/*
 * Exposes the thirteen named views of fragment_mine as public final fields and gives static ways
 * to obtain a binding: bind wraps a view already inflated from that layout, and inflate creates
 * one. The overloads without a component use DataBindingUtil.getDefaultComponent() and forward to
 * deprecated overloads. Those hand R.layout.fragment_mine to the base class and cast the result to
 * this type, and FragmentMineBindingImpl supplies the views.
 */
package com.account.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.account.mine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLetters;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivLetter;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout llNoRecord;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final SmartRefreshLayout srlRecord;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvToEstimate;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * This field is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * The arguments come in alphabetical order of field name, which differs from the layout order
   * that the subclass uses for its slot numbers. Both lists must be changed together whenever a
   * view is added or removed.
   */
  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLetters, ConstraintLayout clTop, ImageView ivHead, ImageView ivLetter,
      ImageView ivSetting, LinearLayout llNoRecord, RecyclerView rvRecord,
      SmartRefreshLayout srlRecord, TextView tvId, TextView tvName, TextView tvToEstimate,
      ViewFlipper viewFlipper, View viewLine) {
    // FragmentMineBindingImpl passes 0 here, so the base class tracks no observed fields for this
    // layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.clLetters = clLetters;
    this.clTop = clTop;
    this.ivHead = ivHead;
    this.ivLetter = ivLetter;
    this.ivSetting = ivSetting;
    this.llNoRecord = llNoRecord;
    this.rvRecord = rvRecord;
    this.srlRecord = srlRecord;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvToEstimate = tvToEstimate;
    this.viewFlipper = viewFlipper;
    this.viewLine = viewLine;
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id lets the data binding library reach the mapper that requires the tag
    // "layout/fragment_mine_0" on the root; any other tag throws IllegalArgumentException there.
    return (FragmentMineBinding)bind(bindingComponent, view, R.layout.fragment_mine);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the root takes its layout params from the parent
    // without being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentMineBinding)inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // This inflates with no parent and attachToRoot false, so the root comes back unattached.
    return (FragmentMineBinding)inflateInternal(inflater, R.layout.fragment_mine, null, false, bindingComponent);
  }
}
