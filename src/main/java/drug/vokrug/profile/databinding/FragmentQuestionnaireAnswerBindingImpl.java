/*
 * Fills FragmentQuestionnaireAnswerBinding's four view fields from a root view and tracks whether
 * a rebind is due. There are no variables or observed fields, so a rebind only clears the dirty
 * flag.
 */
package drug.vokrug.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import drug.vokrug.profile.R;

public class FragmentQuestionnaireAnswerBindingImpl extends FragmentQuestionnaireAnswerBinding {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Layout ids map to slots of the array that mapBindings fills. Slot 0 is the root and
        // these four take 1 to 4, hence the array size 5 below.
        sViewsWithIds.put(R.id.anim_wave, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.question, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
    /**
     * -1L sets every bit, so the binding reports pending bindings from creation until
     * executeBindings zeroes it.
     */
    private long mDirtyFlags = -1L;

    public FragmentQuestionnaireAnswerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentQuestionnaireAnswerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (drug.vokrug.uikit.widget.WavesView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        // The root's plain tag was just cleared. setRootTag records this binding on the root for
        // later lookup, and invalidateAll queues the first pass.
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
        // Accepts any id and stores nothing.
        return true;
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
}
