/*
 * Gives typed access to the views of the profile_votes layout: two bar views, up and down vote
 * buttons each with an icon and text, two counters and a tooltip anchor, all under a
 * ConstraintLayout root. The inflate overloads inflate the layout and pass its root to bind. bind
 * looks up ten children by id, casts the root, then looks up the tooltip anchor, throwing on the
 * first missing child. The layoutRoot field is the root itself, exposed a second time under its
 * own name.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class ProfileVotesBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so only the base View methods are available on the two bars without a
     * cast.
     */
    @NonNull public final View barVoteDown;

    @NonNull public final View barVoteUp;

    /**
     * The vote buttons are LinearLayouts holding the icon and text views below; the icon and text
     * are bound as separate fields so they can be changed without searching the button.
     */
    @NonNull public final LinearLayout btnVoteDown;

    @NonNull public final ImageView btnVoteDownIcon;

    @NonNull public final TextView btnVoteDownText;

    @NonNull public final LinearLayout btnVoteUp;

    @NonNull public final ImageView btnVoteUpIcon;

    @NonNull public final TextView btnVoteUpText;

    @NonNull public final TextView counterVoteDown;

    @NonNull public final TextView counterVoteUp;

    /**
     * The same object as rootView, taken from the cast in bind rather than from a lookup.
     */
    @NonNull public final ConstraintLayout layoutRoot;

    /**
     * Plain View typed like the bars.
     */
    @NonNull public final View tooltipAnchor;

    private ProfileVotesBinding(@NonNull ConstraintLayout rootView, @NonNull View barVoteDown,
            @NonNull View barVoteUp, @NonNull LinearLayout btnVoteDown,
            @NonNull ImageView btnVoteDownIcon, @NonNull TextView btnVoteDownText,
            @NonNull LinearLayout btnVoteUp, @NonNull ImageView btnVoteUpIcon,
            @NonNull TextView btnVoteUpText, @NonNull TextView counterVoteDown,
            @NonNull TextView counterVoteUp, @NonNull ConstraintLayout layoutRoot,
            @NonNull View tooltipAnchor) {
        this.rootView = rootView;
        this.barVoteDown = barVoteDown;
        this.barVoteUp = barVoteUp;
        this.btnVoteDown = btnVoteDown;
        this.btnVoteDownIcon = btnVoteDownIcon;
        this.btnVoteDownText = btnVoteDownText;
        this.btnVoteUp = btnVoteUp;
        this.btnVoteUpIcon = btnVoteUpIcon;
        this.btnVoteUpText = btnVoteUpText;
        this.counterVoteDown = counterVoteDown;
        this.counterVoteUp = counterVoteUp;
        this.layoutRoot = layoutRoot;
        this.tooltipAnchor = tooltipAnchor;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileVotesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileVotesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching, so root is its own top view. It is added to
        // parent only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.profile_votes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileVotesBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id of the current lookup, so a break leaves it at the first missing
        // child. For example, if counter_vote_up is absent, the cast and the tooltip_anchor lookup
        // never run and the message names counter_vote_up.
        missingId: {
            id = R.id.bar_vote_down;
            View barVoteDown = ViewBindings.findChildViewById(rootView, id);
            if (barVoteDown == null) {
                break missingId;
            }

            id = R.id.bar_vote_up;
            View barVoteUp = ViewBindings.findChildViewById(rootView, id);
            if (barVoteUp == null) {
                break missingId;
            }

            id = R.id.btn_vote_down;
            LinearLayout btnVoteDown = ViewBindings.findChildViewById(rootView, id);
            if (btnVoteDown == null) {
                break missingId;
            }

            id = R.id.btn_vote_down_icon;
            ImageView btnVoteDownIcon = ViewBindings.findChildViewById(rootView, id);
            if (btnVoteDownIcon == null) {
                break missingId;
            }

            id = R.id.btn_vote_down_text;
            TextView btnVoteDownText = ViewBindings.findChildViewById(rootView, id);
            if (btnVoteDownText == null) {
                break missingId;
            }

            id = R.id.btn_vote_up;
            LinearLayout btnVoteUp = ViewBindings.findChildViewById(rootView, id);
            if (btnVoteUp == null) {
                break missingId;
            }

            id = R.id.btn_vote_up_icon;
            ImageView btnVoteUpIcon = ViewBindings.findChildViewById(rootView, id);
            if (btnVoteUpIcon == null) {
                break missingId;
            }

            id = R.id.btn_vote_up_text;
            TextView btnVoteUpText = ViewBindings.findChildViewById(rootView, id);
            if (btnVoteUpText == null) {
                break missingId;
            }

            id = R.id.counter_vote_down;
            TextView counterVoteDown = ViewBindings.findChildViewById(rootView, id);
            if (counterVoteDown == null) {
                break missingId;
            }

            id = R.id.counter_vote_up;
            TextView counterVoteUp = ViewBindings.findChildViewById(rootView, id);
            if (counterVoteUp == null) {
                break missingId;
            }

            // This cast comes before the tooltip_anchor lookup. A root that is not a
            // ConstraintLayout therefore fails with ClassCastException once the first ten children
            // are found, even if tooltip_anchor is also missing.
            ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

            id = R.id.tooltip_anchor;
            View tooltipAnchor = ViewBindings.findChildViewById(rootView, id);
            if (tooltipAnchor == null) {
                break missingId;
            }

            // layoutRoot and the cast rootView are the same object, passed into both fields.
            return new ProfileVotesBinding((ConstraintLayout) rootView, barVoteDown, barVoteUp,
                    btnVoteDown, btnVoteDownIcon, btnVoteDownText, btnVoteUp, btnVoteUpIcon,
                    btnVoteUpText, counterVoteDown, counterVoteUp, layoutRoot, tooltipAnchor);
        }
        // getResourceName turns the numeric id into its resource name, so the message shows a
        // readable name rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
