/*
 * Concrete binding for fragment_mine. The public constructor collects the root and thirteen views
 * with ids into a fourteen-slot array through ViewDataBinding.mapBindings, and the private
 * constructor casts each slot into the base constructor's parameter order. After construction the
 * binding is marked dirty and a rebind is requested. executeBindings only clears the flag, and the
 * variable and field-change hooks do no work.
 */
package com.account.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.account.mine.R;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers follow the order listed here and start at 1, because slot 0 holds the
        // root LinearLayout.
        sViewsWithIds.put(R.id.cl_top, 1);
        sViewsWithIds.put(R.id.iv_head, 2);
        sViewsWithIds.put(R.id.iv_setting, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_id, 5);
        sViewsWithIds.put(R.id.cl_letters, 6);
        sViewsWithIds.put(R.id.iv_letter, 7);
        sViewsWithIds.put(R.id.view_line, 8);
        sViewsWithIds.put(R.id.view_flipper, 9);
        sViewsWithIds.put(R.id.ll_no_record, 10);
        sViewsWithIds.put(R.id.tv_to_estimate, 11);
        sViewsWithIds.put(R.id.srl_record, 12);
        sViewsWithIds.put(R.id.rv_record, 13);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * -1 sets every bit. Only 0 means nothing is pending; executeBindings writes 0, and
     * invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = -1L;

    public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root plus the thirteen ids above. Adding an id means raising this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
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

    private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: the first parameter, clLetters, is slot 6 because R.id.cl_letters was given 6
        // above, while clTop comes second but reads slot 1.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ViewFlipper) bindings[9]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // This clears the "layout/fragment_mine_0" tag that the mapper verified; setRootTag then
        // associates this binding with the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Because of this call, a new binding reports pending work until executeBindings runs.
        invalidateAll();
    }
}
