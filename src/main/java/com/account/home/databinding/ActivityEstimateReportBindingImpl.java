/*
 * Concrete binding for activity_estimate_report: in one pass over the hierarchy it collects the
 * twenty-three id-bearing views into slots and passes them to the abstract parent in the parent's
 * parameter order. The layout has no variables, so mDirtyFlags only records whether a rebind is
 * pending. invalidateAll sets it and executeBindings clears it.
 */
package com.account.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.account.home.R;

public class ActivityEstimateReportBindingImpl extends ActivityEstimateReportBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root and ids take slots 1 to 23, which is why mapBindings is asked for 24
    // entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_layout, 1);
    sViewsWithIds.put(R.id.ll_bottom, 2);
    sViewsWithIds.put(R.id.tv_appraise_estimate, 3);
    sViewsWithIds.put(R.id.iv_report_top, 4);
    sViewsWithIds.put(R.id.tv_report_top, 5);
    sViewsWithIds.put(R.id.tv_estimate_info, 6);
    sViewsWithIds.put(R.id.tv_estimate_price, 7);
    sViewsWithIds.put(R.id.tv_estimate_section, 8);
    sViewsWithIds.put(R.id.cl_info, 9);
    sViewsWithIds.put(R.id.line_region, 10);
    sViewsWithIds.put(R.id.line_base, 11);
    sViewsWithIds.put(R.id.tv_slogan_one, 12);
    sViewsWithIds.put(R.id.tv_slogan_two, 13);
    sViewsWithIds.put(R.id.tv_slogan_three, 14);
    sViewsWithIds.put(R.id.line_two, 15);
    sViewsWithIds.put(R.id.tv_take_home_price_title, 16);
    sViewsWithIds.put(R.id.tv_take_home_price, 17);
    sViewsWithIds.put(R.id.tv_tips, 18);
    sViewsWithIds.put(R.id.line_three, 19);
    sViewsWithIds.put(R.id.tv_one_key_sell, 20);
    sViewsWithIds.put(R.id.line_four, 21);
    sViewsWithIds.put(R.id.line_five, 22);
    sViewsWithIds.put(R.id.tv_rule, 23);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public ActivityEstimateReportBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root's hierarchy once and returns an array indexed by the slots above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }
  private ActivityEstimateReportBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast must match both its slot and the parent's parameter position; for example, the
    // third argument, lineBase, takes slot 11 (R.id.line_base), not slot 3. A mismatch throws
    // ClassCastException here, or silently wires the wrong view when the types happen to agree.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (android.widget.ImageView) bindings[4]
        , (android.view.View) bindings[11]
        , (android.view.View) bindings[22]
        , (android.view.View) bindings[21]
        , (android.view.View) bindings[10]
        , (android.view.View) bindings[19]
        , (android.view.View) bindings[15]
        , (android.widget.LinearLayout) bindings[2]
        , (com.account.base.widgets.TitleLayout) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[18]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's layout tag string is cleared here, and setRootTag then attaches this binding to
    // the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id and ignores the value.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
