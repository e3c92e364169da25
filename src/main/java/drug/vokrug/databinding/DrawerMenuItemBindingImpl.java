/*
 * Binds the drawer menu item layout to typed view fields. The static table gives each child view
 * id a slot number. The public constructor has mapBindings fill a nine-slot array from the root,
 * and the private constructor passes those slots to the superclass as typed views. A dirty-flag
 * long, guarded by this object's monitor, records whether a rebind is pending: invalidateAll sets
 * it and requests a rebind, and executeBindings clears it. No variable or observed field feeds any
 * view, so a rebind changes nothing on screen.
 */
package drug.vokrug.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import drug.vokrug.R;
import drug.vokrug.uikit.widget.WavesView;

public class DrawerMenuItemBindingImpl extends DrawerMenuItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each value is an index into the bindings array, and slot 0 is kept for the root. For
        // example, R.id.menu_icon maps to 3, is read back as bindings[3] and is cast to
        // AppCompatImageView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.menu_background, 1);
        sViewsWithIds.put(fr.im.R.id.radio_bg, 2);
        sViewsWithIds.put(R.id.menu_icon, 3);
        sViewsWithIds.put(R.id.menu_title, 4);
        sViewsWithIds.put(R.id.menu_right_label_view_group, 5);
        sViewsWithIds.put(R.id.menu_right_label, 6);
        sViewsWithIds.put(R.id.menu_right_label_icon_left, 7);
        sViewsWithIds.put(R.id.menu_right_label_icon_right, 8);
    }

    public DrawerMenuItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots hold the root plus the eight ids above. The lookup is a static call inside
        // the this(...) argument because no instance state may be used before the superclass
        // constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DrawerMenuItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which agrees with onFieldChange never
        // reporting a change.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.HorizontalScrollView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (WavesView) bindings[2]
            );
        // Clears the tag that marked the root for mapping. setRootTag then records this binding on
        // the root before invalidateAll schedules the first pass.
        this.menuItem.setTag(null);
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
        // Returns true for every variable id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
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
