/*
 * Holds the two views of the badge shop screen, a list and a container for sale information, under
 * a ConstraintLayout root. inflate builds the layout and passes it to bind, which finds both views
 * by id. bind throws a NullPointerException naming the missing id if either view is absent, and
 * otherwise wraps both views in a new binding.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class FragmentBadgeMagazineBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final FragmentContainerView saleInfo;

    private FragmentBadgeMagazineBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recycler, @NonNull FragmentContainerView saleInfo) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.saleInfo = saleInfo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout passed into bind.
        return rootView;
    }

    @NonNull
    public static FragmentBadgeMagazineBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the caller places getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBadgeMagazineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with parent so that layout params match it, but not attached yet. A true
        // attachToParent with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.fragment_badge_magazine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBadgeMagazineBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block, skipping the constructor and going to the
        // error path.
        missingId: {
            // recycler is checked first, so when both views are missing the message names
            // recycler.
            id = fr.im.R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, fr.im.R.id.recycler);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.sale_info;
            FragmentContainerView saleInfo = ViewBindings.findChildViewById(rootView, R.id.sale_info);
            if (saleInfo == null) {
                break missingId;
            }

            // Casts rootView to ConstraintLayout; a root of any other class throws
            // ClassCastException.
            return new FragmentBadgeMagazineBinding((ConstraintLayout) rootView, recycler, saleInfo);
        }
        // Turns the stored id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
