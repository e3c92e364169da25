/*
 * Holds typed references to the views of the fragment_streaming_stat_layout layout, so callers can
 * reach each one without looking it up again. Callers get an instance either from one of the
 * inflate overloads or by passing an already inflated root to bind. Both paths end in bind, which
 * resolves all sixteen required children by id and only then calls the private constructor. Three
 * of the children, the coins, likes and viewers containers, are wrapped in nested
 * ListItemStreamCounterBinding objects, so their count, icon and title are reached through those.
 * Every reference is final and stays tied to the one view tree it was bound from.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.l10n.LocalizedTextView;
import drug.vokrug.video.R;

public final class FragmentStreamingStatLayoutBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts its argument to ConstraintLayout, so binding a root of any
     * other type fails there with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView buttonScoreIcon;

    /**
     * A nested binding over the coins_container view, not the container itself. Its count, icon
     * and title children are resolved when this binding is created.
     */
    @NonNull
    public final ListItemStreamCounterBinding coinsContainer;

    @NonNull
    public final ListItemStreamCounterBinding likesContainer;

    @NonNull
    public final TextView minWithdrawalInfo;

    @NonNull
    public final TextView score;

    @NonNull
    public final Barrier scoreBarrier;

    /**
     * A ConstraintLayout Group: changing its visibility changes the visibility of every view it
     * references, so callers can show or hide that block through this one field.
     */
    @NonNull
    public final Group scoreGroup;

    @NonNull
    public final ImageView scoreIcon;

    @NonNull
    public final View scoreSeparator;

    @NonNull
    public final LocalizedTextView scoreTitle;

    @NonNull
    public final LocalizedTextView streamingIsOver;

    @NonNull
    public final ListItemStreamCounterBinding viewersContainer;

    @NonNull
    public final Button withdrawalExchangeButton;

    @NonNull
    public final Group withdrawalGroup;

    @NonNull
    public final Barrier withdrawalInfoBarrier;

    @NonNull
    public final TextView withdrawalScoreName;

    /**
     * Private, so instances come only from bind, which returns one only after every lookup has
     * produced a non-null view.
     */
    private FragmentStreamingStatLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView buttonScoreIcon, @NonNull ListItemStreamCounterBinding coinsContainer,
            @NonNull ListItemStreamCounterBinding likesContainer,
            @NonNull TextView minWithdrawalInfo, @NonNull TextView score,
            @NonNull Barrier scoreBarrier, @NonNull Group scoreGroup, @NonNull ImageView scoreIcon,
            @NonNull View scoreSeparator, @NonNull LocalizedTextView scoreTitle,
            @NonNull LocalizedTextView streamingIsOver,
            @NonNull ListItemStreamCounterBinding viewersContainer,
            @NonNull Button withdrawalExchangeButton, @NonNull Group withdrawalGroup,
            @NonNull Barrier withdrawalInfoBarrier, @NonNull TextView withdrawalScoreName) {
        this.rootView = rootView;
        this.buttonScoreIcon = buttonScoreIcon;
        this.coinsContainer = coinsContainer;
        this.likesContainer = likesContainer;
        this.minWithdrawalInfo = minWithdrawalInfo;
        this.score = score;
        this.scoreBarrier = scoreBarrier;
        this.scoreGroup = scoreGroup;
        this.scoreIcon = scoreIcon;
        this.scoreSeparator = scoreSeparator;
        this.scoreTitle = scoreTitle;
        this.streamingIsOver = streamingIsOver;
        this.viewersContainer = viewersContainer;
        this.withdrawalExchangeButton = withdrawalExchangeButton;
        this.withdrawalGroup = withdrawalGroup;
        this.withdrawalInfoBarrier = withdrawalInfoBarrier;
        this.withdrawalScoreName = withdrawalScoreName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root element's layout attributes have no container to build LayoutParams
     * from, so the returned root carries none until it is added somewhere.
     */
    @NonNull
    public static FragmentStreamingStatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStreamingStatLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build LayoutParams for the root. Passing
        // false keeps the inflater from attaching, because with true it would return the parent
        // instead of the layout root, and bind needs the layout root.
        View root = inflater.inflate(R.layout.fragment_streaming_stat_layout, parent, false);
        if (attachToParent) {
            // Attaching happens here instead. With attachToParent true, parent must not be null,
            // since addView is called on it directly.
            parent.addView(root);
        }
        // If a child is missing, bind throws after the root has already been added to parent when
        // attachToParent was true.
        return bind(root);
    }

    @NonNull
    public static FragmentStreamingStatLayoutBinding bind(@NonNull View rootView) {
        // Keeps the id of the lookup in progress, so that after a failed lookup it still names the
        // view that was not found.
        int id;
        // Labeled block: a failed lookup breaks out to the error path below, and full success
        // returns from inside the block, so the code after it runs only on failure.
        missingId: {
            // findChildViewById searches below rootView and returns null when no view carries the
            // id. A view of the wrong type fails at the assignment with a ClassCastException
            // instead of taking the missing-id path.
            id = R.id.button_score_icon;
            ImageView buttonScoreIcon = ViewBindings.findChildViewById(rootView, id);
            if (buttonScoreIcon == null) {
                break missingId;
            }

            id = R.id.coins_container;
            View coinsContainer = ViewBindings.findChildViewById(rootView, id);
            if (coinsContainer == null) {
                break missingId;
            }
            // The nested bind throws its own exception if count, icon or title is missing inside
            // coins_container, before any of the later ids here are checked.
            ListItemStreamCounterBinding binding_coinsContainer = ListItemStreamCounterBinding.bind(coinsContainer);

            id = R.id.likes_container;
            View likesContainer = ViewBindings.findChildViewById(rootView, id);
            if (likesContainer == null) {
                break missingId;
            }
            ListItemStreamCounterBinding binding_likesContainer = ListItemStreamCounterBinding.bind(likesContainer);

            id = R.id.min_withdrawal_info;
            TextView minWithdrawalInfo = ViewBindings.findChildViewById(rootView, id);
            if (minWithdrawalInfo == null) {
                break missingId;
            }

            id = R.id.score;
            TextView score = ViewBindings.findChildViewById(rootView, id);
            if (score == null) {
                break missingId;
            }

            id = R.id.score_barrier;
            Barrier scoreBarrier = ViewBindings.findChildViewById(rootView, id);
            if (scoreBarrier == null) {
                break missingId;
            }

            id = R.id.score_group;
            Group scoreGroup = ViewBindings.findChildViewById(rootView, id);
            if (scoreGroup == null) {
                break missingId;
            }

            id = R.id.score_icon;
            ImageView scoreIcon = ViewBindings.findChildViewById(rootView, id);
            if (scoreIcon == null) {
                break missingId;
            }

            id = R.id.score_separator;
            View scoreSeparator = ViewBindings.findChildViewById(rootView, id);
            if (scoreSeparator == null) {
                break missingId;
            }

            id = R.id.score_title;
            LocalizedTextView scoreTitle = ViewBindings.findChildViewById(rootView, id);
            if (scoreTitle == null) {
                break missingId;
            }

            id = R.id.streaming_is_over;
            LocalizedTextView streamingIsOver = ViewBindings.findChildViewById(rootView, id);
            if (streamingIsOver == null) {
                break missingId;
            }

            id = R.id.viewers_container;
            View viewersContainer = ViewBindings.findChildViewById(rootView, id);
            if (viewersContainer == null) {
                break missingId;
            }
            ListItemStreamCounterBinding binding_viewersContainer = ListItemStreamCounterBinding.bind(viewersContainer);

            id = R.id.withdrawal_exchange_button;
            Button withdrawalExchangeButton = ViewBindings.findChildViewById(rootView, id);
            if (withdrawalExchangeButton == null) {
                break missingId;
            }

            id = R.id.withdrawal_group;
            Group withdrawalGroup = ViewBindings.findChildViewById(rootView, id);
            if (withdrawalGroup == null) {
                break missingId;
            }

            id = R.id.withdrawal_info_barrier;
            Barrier withdrawalInfoBarrier = ViewBindings.findChildViewById(rootView, id);
            if (withdrawalInfoBarrier == null) {
                break missingId;
            }

            id = R.id.withdrawal_score_name;
            TextView withdrawalScoreName = ViewBindings.findChildViewById(rootView, id);
            if (withdrawalScoreName == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeeded, so every constructor argument is
            // non-null.
            return new FragmentStreamingStatLayoutBinding((ConstraintLayout) rootView,
                    buttonScoreIcon, binding_coinsContainer, binding_likesContainer,
                    minWithdrawalInfo, score, scoreBarrier, scoreGroup, scoreIcon, scoreSeparator,
                    scoreTitle, streamingIsOver, binding_viewersContainer, withdrawalExchangeButton,
                    withdrawalGroup, withdrawalInfoBarrier, withdrawalScoreName);
        }
        // Only the first missing id in lookup order is reported. If both score_barrier and
        // withdrawal_group are absent, the block is left at score_barrier and the message names
        // only that one. getResourceName returns the full package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the NonNull contract of bind for every binding
        // it returns.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
