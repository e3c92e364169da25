/*
 * Concrete binding for the sale showcase layout. It locates its views once, at construction, and
 * because it holds no variables or observed fields, a rebind pass only clears the pending flag. A
 * static table maps each view id to a slot in the array that mapBindings fills, with slot 0 being
 * the root. The constructor marks everything dirty and requests a rebind; executeBindings then
 * resets the flags, so hasPendingBindings becomes false.
 */
package com.lannetia.billing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannetia.billing.R;

public class FragmentSaleShowcaseBindingImpl extends FragmentSaleShowcaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 5 here plus the root in slot 0 give the 6 passed to mapBindings. Each slot
        // must match the index cast in the private constructor; for example, selection_layout goes
        // to slot 1 and is cast to ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.selection_layout, 1);
        sViewsWithIds.put(R.id.bg_selection, 2);
        sViewsWithIds.put(R.id.bg_top_label, 3);
        sViewsWithIds.put(R.id.top_label, 4);
        sViewsWithIds.put(R.id.showcase_list, 5);
    }

    public FragmentSaleShowcaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSaleShowcaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is consistent
        // with onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (RecyclerView) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[4]
            );
        // Clears the root's tag before setRootTag stores this binding on the root, so the view can
        // later be mapped back to this binding.
        this.showcaseRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A value of 1 marks one pending rebind; requestRebind schedules executeBindings,
                // which sets the flags back to 0.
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
            // Nothing is stored, and every variable id is reported as accepted.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no values to push into views, so a rebind only clears the flags, under the
            // same lock that invalidateAll uses.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
