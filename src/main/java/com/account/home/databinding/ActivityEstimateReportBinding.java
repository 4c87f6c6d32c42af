/*
 * Declares typed references to the twenty-three id-bearing views of activity_estimate_report,
 * along with the static entry points that produce a binding. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_estimate_report. bind casts the binding
 * that the library's per-layout lookup builds for this layout, which is
 * ActivityEstimateReportBindingImpl, and that subclass fills every field.
 */
package com.account.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.account.base.widgets.TitleLayout;
import com.account.home.R;

public abstract class ActivityEstimateReportBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ImageView ivReportTop;

  /**
   * The line fields are typed as plain View, so only View methods can be called on them without a
   * cast.
   */
  @NonNull
  public final View lineBase;

  @NonNull
  public final View lineFive;

  @NonNull
  public final View lineFour;

  @NonNull
  public final View lineRegion;

  @NonNull
  public final View lineThree;

  @NonNull
  public final View lineTwo;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final TextView tvAppraiseEstimate;

  @NonNull
  public final TextView tvEstimateInfo;

  @NonNull
  public final TextView tvEstimatePrice;

  @NonNull
  public final TextView tvEstimateSection;

  @NonNull
  public final TextView tvOneKeySell;

  @NonNull
  public final TextView tvReportTop;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvSloganOne;

  @NonNull
  public final TextView tvSloganThree;

  @NonNull
  public final TextView tvSloganTwo;

  @NonNull
  public final TextView tvTakeHomePrice;

  @NonNull
  public final TextView tvTakeHomePriceTitle;

  @NonNull
  public final TextView tvTips;

  /**
   * Parameters follow alphabetical field order rather than the slot order of the subclass's id
   * table, so the subclass passes slots out of sequence; for example, clInfo comes from slot 9 and
   * tvRule from slot 23. Adding a view means changing this signature and that call together.
   */
  public ActivityEstimateReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clInfo, ImageView ivReportTop, View lineBase,
      View lineFive, View lineFour, View lineRegion, View lineThree, View lineTwo,
      LinearLayout llBottom, TitleLayout titleLayout, TextView tvAppraiseEstimate,
      TextView tvEstimateInfo, TextView tvEstimatePrice, TextView tvEstimateSection,
      TextView tvOneKeySell, TextView tvReportTop, TextView tvRule, TextView tvSloganOne,
      TextView tvSloganThree, TextView tvSloganTwo, TextView tvTakeHomePrice,
      TextView tvTakeHomePriceTitle, TextView tvTips) {
    // The local field count passed by the subclass is 0, because this layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.clInfo = clInfo;
    this.ivReportTop = ivReportTop;
    this.lineBase = lineBase;
    this.lineFive = lineFive;
    this.lineFour = lineFour;
    this.lineRegion = lineRegion;
    this.lineThree = lineThree;
    this.lineTwo = lineTwo;
    this.llBottom = llBottom;
    this.titleLayout = titleLayout;
    this.tvAppraiseEstimate = tvAppraiseEstimate;
    this.tvEstimateInfo = tvEstimateInfo;
    this.tvEstimatePrice = tvEstimatePrice;
    this.tvEstimateSection = tvEstimateSection;
    this.tvOneKeySell = tvOneKeySell;
    this.tvReportTop = tvReportTop;
    this.tvRule = tvRule;
    this.tvSloganOne = tvSloganOne;
    this.tvSloganThree = tvSloganThree;
    this.tvSloganTwo = tvSloganTwo;
    this.tvTakeHomePrice = tvTakeHomePrice;
    this.tvTakeHomePriceTitle = tvTakeHomePriceTitle;
    this.tvTips = tvTips;
  }

  @NonNull
  public static ActivityEstimateReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEstimateReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false inflates a detached hierarchy; the caller attaches it,
    // for example through setContentView.
    return ViewDataBinding.<ActivityEstimateReportBinding>inflateInternal(inflater, R.layout.activity_estimate_report, null, false, component);
  }

  @NonNull
  public static ActivityEstimateReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This non-deprecated form supplies DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEstimateReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEstimateReportBinding>inflateInternal(inflater, R.layout.activity_estimate_report, root, attachToRoot, component);
  }

  public static ActivityEstimateReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEstimateReportBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the mapper builds ActivityEstimateReportBindingImpl for this layout
    // id; a view whose tag is not "layout/activity_estimate_report_0" makes the mapper throw
    // IllegalArgumentException.
    return (ActivityEstimateReportBinding)bind(component, view, R.layout.activity_estimate_report);
  }
}
