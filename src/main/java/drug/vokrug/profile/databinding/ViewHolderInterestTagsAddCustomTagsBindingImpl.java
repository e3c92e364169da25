/*
 * Connects the title text and Material button of an add-custom-tags row to
 * ViewHolderInterestTagsAddCustomTagsBinding and keeps a dirty flag. Nothing is bound, so the flag
 * is all a rebind touches.
 */
package drug.vokrug.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import drug.vokrug.profile.R;

public class ViewHolderInterestTagsAddCustomTagsBindingImpl extends ViewHolderInterestTagsAddCustomTagsBinding {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // title takes slot 1 and button slot 2, with slot 0 being the root: three slots in all.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.button, 2);
    }
    private long mDirtyFlags = -1L;

    public ViewHolderInterestTagsAddCustomTagsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and returns the 3-slot array that the private
        // constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewHolderInterestTagsAddCustomTagsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings through ViewDataBinding rather than running it here.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroing the flag is all there is to do, since no view here takes a bound value.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
