/*
 * Concrete binding for the theme dialog. It locates its views once, during construction, and binds
 * no variables. A static table maps each checked text view id to a slot in the array that
 * mapBindings fills, and the private constructor casts those slots into the parent's fields. A
 * single dirty-flag long tracks whether a rebind is pending: invalidateAll sets it and
 * executeBindings clears it.
 */
package drug.vokrug.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import drug.vokrug.R;

public class SettingsThemeDialogBindingImpl extends SettingsThemeDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 holds the root, so the three ids take slots 1 to 3 and mapBindings is asked for
        // four entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radio_day, 1);
        sViewsWithIds.put(R.id.radio_night, 2);
        sViewsWithIds.put(R.id.radio_follow, 3);
    }

    public SettingsThemeDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SettingsThemeDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices follow the id table, not the parameter order: radio_night sits in slot 2 and
        // radio_follow in slot 3, so index 3 goes to the radioFollow parameter and index 2 to
        // radioNight.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.CheckedTextView) bindings[1]
            , (android.widget.CheckedTextView) bindings[3]
            , (android.widget.CheckedTextView) bindings[2]
            );
        // Clearing the tag on the root leaves room for setRootTag to attach this binding to the
        // view.
        this.darkThemeControls.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag used, because this layout has no variables or expressions
                // to track.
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
        // Nothing is bound, so clearing the flags is the whole job; afterwards hasPendingBindings
        // reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
