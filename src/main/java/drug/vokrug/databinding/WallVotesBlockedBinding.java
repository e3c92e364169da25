/*
 * Binds the wall_votes_blocked layout, whose root is itself the only LocalizedTextView, so root
 * and blocker are the same view. inflate creates the layout detached, adds it to the parent only
 * on request, and hands it to bind.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class WallVotesBlockedBinding implements ViewBinding {
    @NonNull
    private final LocalizedTextView rootView;

    @NonNull
    public final LocalizedTextView blocker;

    private WallVotesBlockedBinding(@NonNull LocalizedTextView rootView,
            @NonNull LocalizedTextView blocker) {
        this.rootView = rootView;
        this.blocker = blocker;
    }

    @Override
    @NonNull
    public LocalizedTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static WallVotesBlockedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WallVotesBlockedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the text view itself; attaching happens
        // separately and then requires a non-null parent.
        View root = inflater.inflate(R.layout.wall_votes_blocked, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WallVotesBlockedBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup is needed here, and the cast throws ClassCastException if the given view
        // is not a LocalizedTextView.
        LocalizedTextView blocker = (LocalizedTextView) rootView;

        return new WallVotesBlockedBinding((LocalizedTextView) rootView, blocker);
    }
}
