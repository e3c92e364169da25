/*
 * Implements the data binding for the bottomsheet_choose_images layout, which declares no
 * variables and no bound expressions. The constructor has mapBindings collect the six views of the
 * layout into an array: slot 0 is the root panel, and slots 1 to 5 are the views with ids. It
 * passes them to the base class and then marks the binding dirty. mDirtyFlags is the only state.
 * invalidateAll sets it, executeBindings clears it, and hasPendingBindings reports whether it is
 * nonzero, each under the instance lock.
 */
package drug.vokrug.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import drug.vokrug.uikit.R;

public class BottomsheetChooseImagesBindingImpl extends BottomsheetChooseImagesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; the root panel takes
        // slot 0 and has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.label_header, 1);
        sViewsWithIds.put(R.id.label_sub_header, 2);
        sViewsWithIds.put(R.id.recent_images, 3);
        sViewsWithIds.put(R.id.btn_take_photo, 4);
        sViewsWithIds.put(R.id.btn_choose_from_gallery, 5);
    }

    /**
     * All bits start set, so the binding counts as pending until the first executeBindings; 0x1 is
     * the only flag ever written.
     */
    private long mDirtyFlags = -1L;

    public BottomsheetChooseImagesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the array: the root plus the five ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BottomsheetChooseImagesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indexes must agree with sViewsWithIds, e.g. slot 5 is btn_choose_from_gallery and
        // slot 3 is recent_images; 0 local observable fields are tracked.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[3]
            );
        // Clears the tag on the root panel, then setRootTag stores this binding on the root, where
        // later binding lookups find it.
        this.panel.setTag(null);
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
            // No variables exist, so every id is reported as set and the value is ignored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply to the views, so executing the bindings only
            // resets the dirty flags.
            mDirtyFlags = 0;
        }
    }
}
