/*
 * Connects the sale showcase row layout to the typed view fields of its parent binding, with no
 * bound data. The static table gives each of 16 view ids a slot from 1 to 16. mapBindings fills a
 * 17-slot array with the root in slot 0, and the private constructor casts those slots into the
 * parent's fields. invalidateAll sets the dirty flag and asks for a rebind, while executeBindings
 * only clears the flag, so a binding pass updates no view.
 */
package com.lannetia.billing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannetia.billing.R;

public class ViewHolderSaleShowcaseBindingImpl extends ViewHolderSaleShowcaseBinding  {

    /**
     * Null because the layout has no included sub-layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array. Slot 0 is kept for the root, so
        // numbering starts at 1; for example, new_price maps to 16 and its view lands in
        // bindings[16].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bg_selection, 1);
        sViewsWithIds.put(R.id.bg_top_label, 2);
        sViewsWithIds.put(R.id.top_label, 3);
        sViewsWithIds.put(R.id.selection_group, 4);
        sViewsWithIds.put(R.id.image_currency, 5);
        sViewsWithIds.put(R.id.old_currency_icon, 6);
        sViewsWithIds.put(R.id.old_currency_amount, 7);
        sViewsWithIds.put(R.id.old_currency_group, 8);
        sViewsWithIds.put(R.id.currency_icon, 9);
        sViewsWithIds.put(R.id.currency_amount, 10);
        sViewsWithIds.put(R.id.old_price, 11);
        sViewsWithIds.put(R.id.plus_bonus, 12);
        sViewsWithIds.put(R.id.ic_coins_bonus, 13);
        sViewsWithIds.put(R.id.bonus_amount, 14);
        sViewsWithIds.put(R.id.bonus_group, 15);
        sViewsWithIds.put(R.id.new_price, 16);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ViewHolderSaleShowcaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 17 is the root slot plus the 16 id slots. It must grow with the table, or a new slot
        // index falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ViewHolderSaleShowcaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class to track no observable fields. The casts follow the parent
        // constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 is the root. Its tag is cleared, and setRootTag then ties the root view to this
        // binding.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables to mark separately.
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
                // Ignores the id and the value and reports true.
                return true;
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
