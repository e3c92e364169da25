/*
 * Binds the three required children of the list_item_stream_counter layout, count, icon and title,
 * under a ConstraintLayout root. It is used on its own through inflate and also nested by
 * FragmentStreamingStatLayoutBinding, which passes each counter container view to bind.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.video.R;

public final class ListItemStreamCounterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView count;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView title;

    private ListItemStreamCounterBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView count, @NonNull AppCompatImageView icon,
            @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.count = count;
        this.icon = icon;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemStreamCounterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemStreamCounterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams. Passing false makes inflate return the item root,
        // which is what bind expects.
        View root = inflater.inflate(R.layout.list_item_stream_counter, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemStreamCounterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // When used nested, these lookups search only below the container view that was passed
            // in, so another counter's children are never matched.
            id = R.id.count;
            AppCompatTextView count = ViewBindings.findChildViewById(rootView, id);
            if (count == null) {
                break missingId;
            }

            id = R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast requires the bound view to be a ConstraintLayout, which holds for nested
            // containers as well.
            return new ListItemStreamCounterBinding((ConstraintLayout) rootView, count, icon,
                    title);
        }
        // Names only the first missing id in the order count, icon, title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
