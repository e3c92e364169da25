/*
 * Concrete binding for the products fragment layout. mapBindings collects a two-slot array, with
 * the root ConstraintLayout in slot 0 and purchase_list in slot 1 as registered in sViewsWithIds.
 * The constructor casts those slots into the fields. With no variables or observed fields,
 * rebinding only sets and clears the dirty flag.
 */
package com.lannetia.billing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannetia.billing.R;

public class FragmentBillingServiceProductsBindingImpl extends FragmentBillingServiceProductsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.purchase_list, 1);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentBillingServiceProductsBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // Two slots cover the root plus the one id in the table; both this count and index 1 below
        // must change if ids are added.
        this(component, root, mapBindings(component, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentBillingServiceProductsBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
            , (RecyclerView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flags are touched only under the instance lock. requestRebind later runs
                // executeBindings, which zeroes them again.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
