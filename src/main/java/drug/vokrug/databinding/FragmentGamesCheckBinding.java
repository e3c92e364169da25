/*
 * Wraps fragment_games_check in a typed holder for its ConstraintLayout root, a background image,
 * a plain backdrop view, a progress text and a Toolbar. Both inflate overloads finish in bind,
 * which fills the holder only when all four children are found and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class FragmentGamesCheckBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView backgroundImage;

    /**
     * Typed as plain View, so any widget class under the bg_progress id satisfies bind.
     */
    @NonNull
    public final View bgProgress;

    /**
     * Bound as AppCompatTextView; a view of another class under this id makes bind throw
     * ClassCastException.
     */
    @NonNull
    public final AppCompatTextView progress;

    @NonNull
    public final Toolbar toolbar;

    private FragmentGamesCheckBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView backgroundImage, @NonNull View bgProgress,
            @NonNull AppCompatTextView progress, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.bgProgress = bgProgress;
        this.progress = progress;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGamesCheckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGamesCheckBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation; addView below does it, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_games_check, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGamesCheckBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order and stop at the first null, leaving that id in id for the
        // error message.
        missingId: {
            id = R.id.background_image;
            AppCompatImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = R.id.bg_progress;
            View bgProgress = ViewBindings.findChildViewById(rootView, id);
            if (bgProgress == null) {
                break missingId;
            }

            id = fr.im.R.id.progress;
            AppCompatTextView progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = fr.im.R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; any other root type throws
            // ClassCastException.
            return new FragmentGamesCheckBinding((ConstraintLayout) rootView, backgroundImage,
                    bgProgress, progress, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
