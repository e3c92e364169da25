package drug.vokrug.clean.base.presentation;

import androidx.fragment.app.FragmentActivity;

/**
 * The view side of a clean presenter.
 */
public interface CleanView {

    /**
     * The activity the view lives in, or null while it is detached.
     */
    FragmentActivity getLifecycleActivity();
}
