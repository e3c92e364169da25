/*
 * Concrete binding for fragment_auth_data that locates every view once, in its constructor, and
 * has no variables or expressions to evaluate. A static table maps view ids to slots in the array
 * that mapBindings fills, and the private constructor casts each slot and hands it to the abstract
 * parent. The dirty-flag methods take part in the rebind cycle of ViewDataBinding, but
 * executeBindings only clears the flag because nothing is bound to the views.
 */
package drug.vokrug.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import drug.vokrug.R;

public class FragmentAuthDataBindingImpl extends FragmentAuthDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array; for example, R.id.save goes to slot 14,
        // the last of the 15 slots requested in the constructor, while slots 0 and 1 have no entry
        // here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.auth_photo_selector, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(fr.im.R.id.title, 4);
        sViewsWithIds.put(fr.im.R.id.subtitle, 5);
        sViewsWithIds.put(R.id.photo_label, 6);
        sViewsWithIds.put(R.id.input_layouts, 7);
        sViewsWithIds.put(fr.im.R.id.nick, 8);
        sViewsWithIds.put(R.id.birthday, 9);
        sViewsWithIds.put(fr.im.R.id.city, 10);
        sViewsWithIds.put(R.id.sex_selectors, 11);
        sViewsWithIds.put(R.id.male, 12);
        sViewsWithIds.put(R.id.female, 13);
        sViewsWithIds.put(R.id.save, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentAuthDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an Object array of 15 slots, one for
        // each index read below; a view it does not find leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentAuthDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 holds the root of the included photo selector, so it is wrapped with
        // AuthPhotoSelectorBinding.bind, and null is passed when that slot is empty; the 0 means
        // no observable fields are tracked.
        super(bindingComponent, root, 0
            , bindings[2] != null ? drug.vokrug.databinding.AuthPhotoSelectorBinding.bind((View) bindings[2]) : null
            , (drug.vokrug.auth.presentation.view.FilledOutlinedTextInput) bindings[9]
            , (drug.vokrug.auth.presentation.view.FilledOutlinedTextInput) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (drug.vokrug.auth.presentation.view.FilledOutlinedTextInput) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[14]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Slots 0 and 1 are the root and inner ConstraintLayout, kept only privately; the tag on
        // each is cleared once the view is captured.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, so executeBindings runs at least
        // once.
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
            // The flag starts with all bits set and is 1 after the constructor, so this returns
            // true until the first executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so the value is ignored and true is returned for any
        // variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the dirty flag, because there is nothing to write to the views;
            // hasPendingBindings then reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
