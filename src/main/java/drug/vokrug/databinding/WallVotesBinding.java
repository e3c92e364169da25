/*
 * Binds the views of the wall_votes layout into typed fields: a LinearLayout root holding a like
 * control, an avatar row and a vote-down image. Both inflate overloads inflate the layout
 * detached, add it to the parent only when asked, then pass the root to bind. bind looks up each
 * required child and fails fast, naming the resource of the first view it could not find.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.hacks.SquareImageView;
import drug.vokrug.uikit.widget.shape.AvatarsRowLayout;
import drug.vokrug.views.DgvgLike;

public final class WallVotesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final DgvgLike like;

    @NonNull
    public final AvatarsRowLayout photos;

    @NonNull
    public final SquareImageView voteDown;

    /**
     * Same object as the root view, since the layout's root doubles as the named wall_votes view.
     */
    @NonNull
    public final LinearLayout wallVotes;

    private WallVotesBinding(@NonNull LinearLayout rootView, @NonNull DgvgLike like,
            @NonNull AvatarsRowLayout photos, @NonNull SquareImageView voteDown,
            @NonNull LinearLayout wallVotes) {
        this.rootView = rootView;
        this.like = like;
        this.photos = photos;
        this.voteDown = voteDown;
        this.wallVotes = wallVotes;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WallVotesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WallVotesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToParent false, so bind receives the layout
        // root and not the parent; the explicit addView below does the attaching, and it needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.wall_votes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WallVotesBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so breaking out of this labelled block
        // leaves id on the first view not found, and that id is then reported by resource name.
        missingId: {
            id = fr.im.R.id.like;
            DgvgLike like = ViewBindings.findChildViewById(rootView, id);
            if (like == null) {
                break missingId;
            }

            id = R.id.photos;
            AvatarsRowLayout photos = ViewBindings.findChildViewById(rootView, id);
            if (photos == null) {
                break missingId;
            }

            id = R.id.vote_down;
            SquareImageView voteDown = ViewBindings.findChildViewById(rootView, id);
            if (voteDown == null) {
                break missingId;
            }

            // The root is cast, not looked up, so bind throws ClassCastException when handed a
            // root that is not a LinearLayout.
            LinearLayout wallVotes = (LinearLayout) rootView;

            return new WallVotesBinding((LinearLayout) rootView, like, photos, voteDown, wallVotes);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
