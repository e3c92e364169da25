/*
 * Binds the search-parameters fragment layout. The constructor lets the data binding library map
 * the inflated root into a six-slot view array, casts each slot into the named fields of the
 * abstract parent, then marks itself dirty and requests a rebind. The layout has no variables or
 * observable fields, so setVariable ignores its input, onFieldChange reports no change, and
 * executeBindings only clears the dirty flag. mDirtyFlags, guarded by the instance lock, is the
 * only state: invalidateAll sets it, executeBindings zeroes it, and hasPendingBindings reads it.
 */
package drug.vokrug.search.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import drug.vokrug.search.R;

public class FragmentSearchUsersParamsBindingImpl extends FragmentSearchUsersParamsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids from the layout and values are slots in the bindings array; slot 0 is
        // taken by the root, so ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.params_title, 1);
        sViewsWithIds.put(R.id.reset_button, 2);
        sViewsWithIds.put(R.id.param_list, 3);
        sViewsWithIds.put(R.id.add_answer_title, 4);
        sViewsWithIds.put(R.id.question_list, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSearchUsersParamsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five id-mapped views registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSearchUsersParamsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable objects are tracked. Array indexes must
        // match the sViewsWithIds values; for example, add_answer_title is read from slot 4 and
        // params_title from slot 1.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag runs after the root's own tag is cleared, tying this binding to the root
        // view.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding pass, because there are no expressions to
            // push into the views.
            mDirtyFlags = 0;
        }
    }
}
