/*
 * Concrete binding for the sales dialog layout. A static table maps nine view ids to slots 1
 * through 9, and mapBindings walks the inflated tree into a ten-slot array with the root in slot
 * 0. The constructor then casts each slot into the field its parent class exposes. No variables or
 * observed fields are bound, so rebinding only sets and clears a dirty flag.
 */
package com.lannetia.billing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.airbnb.lottie.LottieAnimationView;
import com.lannetia.billing.R;

import drug.vokrug.uikit.widget.countdowntimer.CountdownTimerView;

public class DialogFragmentSalesBindingImpl extends DialogFragmentSalesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_content, 1);
        sViewsWithIds.put(R.id.bg_wave, 2);
        sViewsWithIds.put(R.id.icon_bg, 3);
        sViewsWithIds.put(R.id.icon, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.countdown_timer, 6);
        sViewsWithIds.put(R.id.description, 7);
        sViewsWithIds.put(R.id.showcase_container, 8);
        sViewsWithIds.put(R.id.continue_button, 9);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public DialogFragmentSalesBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // Ten slots cover the root plus the nine ids in sViewsWithIds; this count must grow
        // whenever an id is added to the table.
        this(component, root, mapBindings(component, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogFragmentSalesBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slot indexes must match the numbers put in sViewsWithIds; for example, bg_wave was
        // registered at 2, so bindings[2] is cast to LottieAnimationView.
        super(component, root, 0
            , (LottieAnimationView) bindings[2]
            , (AppCompatButton) bindings[9]
            , (CountdownTimerView) bindings[6]
            , (TextView) bindings[7]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[3]
            , (NestedScrollView) bindings[1]
            , (FragmentContainerView) bindings[8]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root layout's tag; setRootTag then records this binding on the root view so
        // the library can find it from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one pending flag under the instance lock and asks for a rebind, which later
                // runs executeBindings; until then hasPendingBindings reports true.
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
