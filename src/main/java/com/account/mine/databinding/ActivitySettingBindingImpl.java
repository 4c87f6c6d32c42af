/*
 * Concrete binding for activity_setting. The public constructor has ViewDataBinding.mapBindings
 * walk the inflated tree once and collect the root plus eight views with ids into an array. The
 * private constructor casts each slot to its field type for the base class. A dirty flag tracks
 * pending work, but executeBindings only clears it, and no variable or field change is acted on.
 */
package com.account.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.account.mine.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array. Slot 0 is reserved for the root, which
        // is why the numbering starts at 1.
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.cl_user_agreement, 2);
        sViewsWithIds.put(R.id.iv_user, 3);
        sViewsWithIds.put(R.id.cl_privacy, 4);
        sViewsWithIds.put(R.id.iv_privacy, 5);
        sViewsWithIds.put(R.id.cl_account, 6);
        sViewsWithIds.put(R.id.iv_account, 7);
        sViewsWithIds.put(R.id.tv_logout, 8);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * The flag starts with every bit set, so a fresh binding reports pending work. invalidateAll
     * sets it to 1 and executeBindings sets it to 0, each under the instance lock.
     */
    private long mDirtyFlags = -1L;

    public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array length: the root plus the eight ids above. A new id needs this count
        // raised as well.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot numbers above. For example, clAccount is R.id.cl_account in
        // slot 6 and tvLogout is slot 8. A mismatched slot would throw ClassCastException or wire
        // up the wrong view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (com.account.base.widgets.TitleLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // This clears the "layout/activity_setting_0" tag that the mapper verified; setRootTag
        // then associates this binding with the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This marks the binding dirty and requests a rebind, so hasPendingBindings returns true
        // until executeBindings runs.
        invalidateAll();
    }
}
