/*
 * Binds a score layout's views to an object holding one integer variable, fixScore. The
 * constructor maps the inflated tree into a five-slot array, passes four views to the parent
 * class, clears the root tag and calls invalidateAll, which sets a dirty bit and requests a
 * rebind. executeBindings only clears that bit. setFixScore stores the value without touching any
 * view.
 */
package drug.vokrug.video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import drug.vokrug.video.BR;
import drug.vokrug.video.R;

public class StreamScoreLayoutBindingImpl extends StreamScoreLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the array that mapBindings fills; slot 0 is the root, so
        // these take slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rating_layout, 1);
        sViewsWithIds.put(R.id.shadow_rating_icon, 2);
        sViewsWithIds.put(R.id.rating_icon, 3);
        sViewsWithIds.put(R.id.rating_text, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public StreamScoreLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 covers the root plus the four ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private StreamScoreLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are watched, which fits onFieldChange
        // always returning false; each cast follows its slot, e.g. slot 3 holds the
        // R.id.rating_icon view.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value; hasPendingBindings reports true until
                // executeBindings resets the flags to 0.
                mDirtyFlags = 0x2L;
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
        // Only BR.fixScore is accepted. The variable must be a boxed Integer: null fails on
        // unboxing with NullPointerException, and another type throws ClassCastException.
        if (BR.fixScore == variableId) {
            setFixScore((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFixScore(int FixScore) {
        this.mFixScore = FixScore;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
