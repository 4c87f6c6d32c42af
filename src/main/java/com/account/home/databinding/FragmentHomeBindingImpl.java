/*
 * Concrete binding for fragment_home: the constructor has mapBindings gather the root and seven
 * views with ids into an eight-slot array. It casts each slot and passes them to
 * FragmentHomeBinding. With no variables or observed fields, mDirtyFlags alone tracks pending
 * work. invalidateAll sets it and requests a rebind, hasPendingBindings reads it, and
 * executeBindings clears it.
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
import androidx.viewpager.widget.ViewPager;

import com.account.home.R;
import com.flyco.tablayout.SlidingTabLayout;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers in the mapBindings array. Slot 0 is reserved for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_genshin, 1);
    sViewsWithIds.put(R.id.tv_guangyu, 2);
    sViewsWithIds.put(R.id.tv_king, 3);
    sViewsWithIds.put(R.id.tv_naruto, 4);
    sViewsWithIds.put(R.id.tv_peace_game, 5);
    sViewsWithIds.put(R.id.sliding_tab_layout, 6);
    sViewsWithIds.put(R.id.vp_game_list, 7);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 is slot 0 for the root plus the seven slots 1 to 7 listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts read slot 6, then slots 1 to 5, then slot 7, to match the superclass parameters, so
    // renumbering sViewsWithIds needs the same change here.
    super(bindingComponent, root, 0
        , (SlidingTabLayout) bindings[6]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (ViewPager) bindings[7]
        );
    // Throws ClassCastException if the root is not a LinearLayout.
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
      // The flag is nonzero from construction on, since it starts with all bits set and
      // invalidateAll sets 1, and it becomes zero only after executeBindings.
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
    // No observable is registered, so no field change reports a rebind.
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
