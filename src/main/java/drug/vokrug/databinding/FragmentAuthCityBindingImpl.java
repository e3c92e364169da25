/*
 * Implements the auth city binding for its layout. A static table maps the eight child ids to
 * slots 1 to 8. The public constructor has mapBindings fill a nine-slot array, and the private
 * constructor passes the typed slots to the superclass and keeps slot 0, the ConstraintLayout
 * root, for itself. A dirty-flag long, guarded by this object's monitor, marks a pending rebind.
 * invalidateAll sets it and requests a rebind, and executeBindings only clears it because no
 * variable feeds the views.
 */
package drug.vokrug.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import drug.vokrug.R;
import drug.vokrug.auth.presentation.view.FilledOutlinedTextInput;

public class FragmentAuthCityBindingImpl extends FragmentAuthCityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The superclass constructor takes its arguments in a different order from these slots.
        // For example, R.id.auth_photo_selector is slot 4 but is the first view argument, read as
        // bindings[4].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(fr.im.R.id.title, 2);
        sViewsWithIds.put(fr.im.R.id.subtitle, 3);
        sViewsWithIds.put(R.id.auth_photo_selector, 4);
        sViewsWithIds.put(fr.im.R.id.loader, 5);
        sViewsWithIds.put(R.id.input_layouts, 6);
        sViewsWithIds.put(fr.im.R.id.city, 7);
        sViewsWithIds.put(R.id.save, 8);
    }
    /**
     * Slot 0, the root, is not exposed by the superclass. It is kept here only so its mapping tag
     * can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAuthCityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots are the root plus the eight ids. The call is static because it runs inside
        // this(...), before any instance state exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAuthCityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A 0 local field count means nothing is observed, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (FilledOutlinedTextInput) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[8]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag used during mapping. setRootTag then stores this binding on the root
        // before the first invalidateAll.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Resetting to 0 makes hasPendingBindings false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
