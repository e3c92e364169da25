/*
 * Holds the views of the region picker used during auth: a back button, the empty and loader
 * images, the list and the search field. inflate builds the layout without attaching it and then
 * calls bind. bind looks up each view by id under the root and throws a NullPointerException that
 * names the first id it cannot find. There is no state beyond the final fields set in the
 * constructor.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.hacks.SquareImageView;

public final class FragmentAuthRegionsBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SquareImageView back;

    @NonNull
    public final ImageView empty;

    @NonNull
    public final ImageView loader;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final EditText search;

    private FragmentAuthRegionsBinding(@NonNull LinearLayout rootView, @NonNull SquareImageView back,
            @NonNull ImageView empty, @NonNull ImageView loader, @NonNull RecyclerView recycler,
            @NonNull EditText search) {
        this.rootView = rootView;
        this.back = back;
        this.empty = empty;
        this.loader = loader;
        this.recycler = recycler;
        this.search = search;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout that bind received as rootView.
        return rootView;
    }

    @NonNull
    public static FragmentAuthRegionsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAuthRegionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build suitable layout params, while false leaves
        // attaching to the code below. With attachToParent true, parent must not be null or
        // addView throws.
        View root = inflater.inflate(R.layout.fragment_auth_regions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view is reported only after the root has
        // already been added to parent.
        return bind(root);
    }

    @NonNull
    public static FragmentAuthRegionsBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks out of this labeled block to the shared error path, with id
        // still holding the id that failed.
        missingId: {
            // id is set before each lookup so the error names the right view. For example, if back
            // and empty are found but loader is not, id is left at the loader id.
            id = R.id.back;
            // findChildViewById searches the views below rootView, not rootView itself.
            SquareImageView back = ViewBindings.findChildViewById(rootView, R.id.back);
            if (back == null) {
                break missingId;
            }

            id = fr.im.R.id.empty;
            ImageView empty = ViewBindings.findChildViewById(rootView, fr.im.R.id.empty);
            if (empty == null) {
                break missingId;
            }

            id = fr.im.R.id.loader;
            ImageView loader = ViewBindings.findChildViewById(rootView, fr.im.R.id.loader);
            if (loader == null) {
                break missingId;
            }

            id = fr.im.R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, fr.im.R.id.recycler);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.search;
            EditText search = ViewBindings.findChildViewById(rootView, R.id.search);
            if (search == null) {
                break missingId;
            }

            // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
            return new FragmentAuthRegionsBinding((LinearLayout) rootView, back, empty, loader,
                    recycler, search);
        }
        // getResourceName gives the full package:type/entry name of the missing id, and that name
        // goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
