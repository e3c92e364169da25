/*
 * Concrete binding for fragment_auth_login that resolves all of its views once, in the
 * constructor, and binds no variables. The static id table tells mapBindings which slot of a
 * 9-element array each view lands in. The private constructor casts those slots in the parent's
 * parameter order, which differs from the slot order. A rebind pass only clears a dirty flag,
 * since the layout has no expressions.
 */
package drug.vokrug.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import drug.vokrug.R;

public class FragmentAuthLoginBindingImpl extends FragmentAuthLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here must match the indices read in the constructor: login_button goes to
        // slot 8, so mapBindings needs 9 slots, and slots 0 and 1 are the root FrameLayout and the
        // inner LinearLayout.
        sViewsWithIds.put(R.id.phone_input_part, 2);
        sViewsWithIds.put(fr.im.R.id.title, 3);
        sViewsWithIds.put(fr.im.R.id.subtitle, 4);
        sViewsWithIds.put(R.id.pass_container, 5);
        sViewsWithIds.put(fr.im.R.id.pass, 6);
        sViewsWithIds.put(R.id.remind_password, 7);
        sViewsWithIds.put(R.id.login_button, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentAuthLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAuthLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[8]
            , (drug.vokrug.auth.presentation.view.FilledOutlinedTextInput) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , bindings[2] != null ? drug.vokrug.databinding.FragmentAuthPhoneInputPartBinding.bind((View) bindings[2]) : null
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // The root and the inner container are kept privately, and their tags are cleared after
        // capture.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Starts the first binding pass; executeBindings then clears the dirty flag set here.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No layout variables exist, so any id is reported as set and the value is dropped.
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
            // Clearing the flag is the whole pass, and hasPendingBindings returns false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
