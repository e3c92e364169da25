/*
 * View binding for the in-progress quest list item. inflate() inflates the layout, optionally
 * attaches it, and passes the root to bind(). bind() must find nine required children, including
 * the play button, progress bar and reward texts, before it builds the binding. A missing child
 * makes bind() throw a NullPointerException that names that view's resource.
 */
package com.lannetia.offerwall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lannetia.offerwall.R;

public final class CasinoQuestsCurrentItemBinding implements ViewBinding {
    /**
     * Only getRoot exposes this field, typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView coinIcon;

    @NonNull
    public final AppCompatImageView dot;

    @NonNull
    public final AppCompatImageView icon;

    /**
     * MaterialButton comes from the Material Components library, so the layout must declare that
     * exact class or a subclass.
     */
    @NonNull
    public final MaterialButton playButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView progressText;

    @NonNull
    public final TextView rewardAmount;

    @NonNull
    public final TextView rewardCaption;

    @NonNull
    public final TextView title;

    private CasinoQuestsCurrentItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView coinIcon, @NonNull AppCompatImageView dot,
            @NonNull AppCompatImageView icon, @NonNull MaterialButton playButton,
            @NonNull ProgressBar progressBar, @NonNull TextView progressText,
            @NonNull TextView rewardAmount, @NonNull TextView rewardCaption,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.coinIcon = coinIcon;
        this.dot = dot;
        this.icon = icon;
        this.playButton = playButton;
        this.progressBar = progressBar;
        this.progressText = progressText;
        this.rewardAmount = rewardAmount;
        this.rewardCaption = rewardCaption;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CasinoQuestsCurrentItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout params are not taken from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CasinoQuestsCurrentItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view, while still letting the parent
        // supply layout params. The attach below happens only on request and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.casino_quests_current_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CasinoQuestsCurrentItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Lookups happen in field order and stop at the first miss. For example, if play_button
        // and title are both absent, id is left at play_button, the fourth lookup, and that name
        // is reported.
        missingId: {
            id = R.id.coin_icon;
            AppCompatImageView coinIcon = ViewBindings.findChildViewById(rootView, id);
            if (coinIcon == null) {
                break missingId;
            }

            id = R.id.dot;
            AppCompatImageView dot = ViewBindings.findChildViewById(rootView, id);
            if (dot == null) {
                break missingId;
            }

            id = R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.play_button;
            MaterialButton playButton = ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progress_text;
            TextView progressText = ViewBindings.findChildViewById(rootView, id);
            if (progressText == null) {
                break missingId;
            }

            id = R.id.reward_amount;
            TextView rewardAmount = ViewBindings.findChildViewById(rootView, id);
            if (rewardAmount == null) {
                break missingId;
            }

            id = R.id.reward_caption;
            TextView rewardCaption = ViewBindings.findChildViewById(rootView, id);
            if (rewardCaption == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Building the binding requires a ConstraintLayout root; a different root view type
            // fails this cast with ClassCastException.
            return new CasinoQuestsCurrentItemBinding((ConstraintLayout) rootView, coinIcon, dot,
                    icon, playButton, progressBar, progressText, rewardAmount, rewardCaption, title
                    );
        }
        // The message uses the resource's full name rather than its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
