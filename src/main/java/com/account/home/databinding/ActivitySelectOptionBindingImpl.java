/*
 * Concrete binding for activity_select_option: the constructor has mapBindings collect the root
 * and four views with ids into a five-slot array. It casts each slot to its field type and passes
 * them to ActivitySelectOptionBinding. No variables or observed fields exist, so mDirtyFlags alone
 * drives the rebind cycle. invalidateAll sets it and requests a rebind, hasPendingBindings reads
 * it, and executeBindings clears it.
 */
package com.account.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.account.base.widgets.TitleLayout;
import com.account.home.R;

public class ActivitySelectOptionBindingImpl extends ActivitySelectOptionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers in the mapBindings array. Slot 0 is reserved for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_layout, 1);
    sViewsWithIds.put(R.id.tv_select_game, 2);
    sViewsWithIds.put(R.id.rv_base_info, 3);
    sViewsWithIds.put(R.id.tv_commit, 4);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public ActivitySelectOptionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 is the root's slot 0 plus slots 1 to 4, and an id given slot 5 would need a larger count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivitySelectOptionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Order matches the superclass parameters rvBaseInfo, titleLayout, tvCommit and tvSelectGame,
    // hence slots 3, 1, 4 and 2.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[3]
        , (TitleLayout) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        );
    // Fails with ClassCastException unless the root is a LinearLayout.
    this.rootLayout = (LinearLayout) bindings[0];
    // The root tag is cleared after the lookup, then setRootTag attaches this binding to root.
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
      // Returns true from construction until executeBindings, since the field starts with all bits
      // set.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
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
