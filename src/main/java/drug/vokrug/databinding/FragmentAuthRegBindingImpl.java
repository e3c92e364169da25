/*
 * Fills the FragmentAuthRegBinding fields for the registration auth layout from an eight-slot view
 * array. The array is built by mapBindings and passed to the private constructor. Once the base is
 * set up, the root tags are cleared and the binding is marked dirty. Rebinding only resets the
 * dirty flag, because no variable or observable field drives any view.
 */
package drug.vokrug.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import drug.vokrug.R;

public class FragmentAuthRegBindingImpl extends FragmentAuthRegBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 7 are found by id. Slots 0 and 1, the root FrameLayout and the LinearLayout,
        // are absent here and are filled from binding tags.
        sViewsWithIds.put(R.id.phone_input_part, 2);
        sViewsWithIds.put(R.id.auth_alternatives_label, 3);
        sViewsWithIds.put(fr.im.R.id.title, 4);
        sViewsWithIds.put(fr.im.R.id.subtitle, 5);
        sViewsWithIds.put(R.id.social_auth_container, 6);
        sViewsWithIds.put(fr.im.R.id.registration_button, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Starts with all bits set so the binding counts as pending until executeBindings first clears
     * it.
     */
    private long mDirtyFlags = -1L;

    public FragmentAuthRegBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, because the highest index used is 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAuthRegBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , bindings[2] != null ? FragmentAuthPhoneInputPartBinding.bind((android.view.View) bindings[2]) : null
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[7]
            , (androidx.fragment.app.FragmentContainerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag read by mapBindings so it no longer marks this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Called after all fields are set so that the first scheduled rebind runs on a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough: any nonzero value means a rebind is pending.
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
        // Accepts any id without storing anything and reports it as set.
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
            // Done under the lock so that hasPendingBindings never reads a half-updated flag.
            mDirtyFlags = 0;
        }
        return;
    }
}
