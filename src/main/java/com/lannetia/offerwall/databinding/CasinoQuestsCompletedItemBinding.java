/*
 * View binding for the completed-quest list item. inflate() creates the layout, optionally adds it
 * to a parent, then hands the root to bind(). bind() looks up the seven required children by id
 * and either returns a binding holding all of them or throws. The fields give direct typed access
 * to those views; getRoot exposes the ConstraintLayout root.
 */
package com.lannetia.offerwall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetia.offerwall.R;

public final class CasinoQuestsCompletedItemBinding implements ViewBinding {
    /**
     * The root is stored privately and exposed only through getRoot, which narrows the ViewBinding
     * return type to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView checkIcon;

    @NonNull
    public final TextView claimedAmount;

    @NonNull
    public final TextView claimedCaption;

    @NonNull
    public final AppCompatImageView coinIcon;

    @NonNull
    public final AppCompatImageView dot;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final TextView title;

    private CasinoQuestsCompletedItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView checkIcon, @NonNull TextView claimedAmount,
            @NonNull TextView claimedCaption, @NonNull AppCompatImageView coinIcon,
            @NonNull AppCompatImageView dot, @NonNull AppCompatImageView icon,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.checkIcon = checkIcon;
        this.claimedAmount = claimedAmount;
        this.claimedCaption = claimedCaption;
        this.coinIcon = coinIcon;
        this.dot = dot;
        this.icon = icon;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CasinoQuestsCompletedItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root receives no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CasinoQuestsCompletedItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToParent false, so params come from the parent
        // while the parent is not yet changed. The view is then attached manually. Passing true
        // requires a non-null parent, otherwise parent.addView throws.
        View root = inflater.inflate(R.layout.casino_quests_completed_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CasinoQuestsCompletedItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the failing
        // id. Lookups run in order, so the first missing view is reported: if both dot and title
        // are absent, the message names dot.
        missingId: {
            id = R.id.check_icon;
            AppCompatImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
            if (checkIcon == null) {
                break missingId;
            }

            id = R.id.claimed_amount;
            TextView claimedAmount = ViewBindings.findChildViewById(rootView, id);
            if (claimedAmount == null) {
                break missingId;
            }

            id = R.id.claimed_caption;
            TextView claimedCaption = ViewBindings.findChildViewById(rootView, id);
            if (claimedCaption == null) {
                break missingId;
            }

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

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new CasinoQuestsCompletedItemBinding((ConstraintLayout) rootView, checkIcon,
                    claimedAmount, claimedCaption, coinIcon, dot, icon, title);
        }
        // The numeric id is turned into its full resource name so the exception message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
