/*
 * View binding for the quest timer item, which holds a caption, a countdown TimerView from the UI
 * kit module and a divider. inflate() inflates and optionally attaches the layout, then bind()
 * resolves the three children in order. bind() throws a NullPointerException naming the first one
 * that is missing.
 */
package com.lannetia.offerwall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetia.offerwall.R;

import drug.vokrug.uikit.widget.timer.TimerView;

public final class CasinoQuestsTimerItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView caption;

    @NonNull
    public final TimerView countdownTimer;

    /**
     * Typed as plain View, so the layout may use any view class for the divider.
     */
    @NonNull
    public final View divider;

    private CasinoQuestsTimerItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView caption, @NonNull TimerView countdownTimer, @NonNull View divider) {
        this.rootView = rootView;
        this.caption = caption;
        this.countdownTimer = countdownTimer;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CasinoQuestsTimerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout params are not derived from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CasinoQuestsTimerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself. If the caller asks for attachment, a
        // non-null parent is required.
        View root = inflater.inflate(R.layout.casino_quests_timer_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CasinoQuestsTimerItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Order of checks is caption, countdown_timer, divider. If caption and divider are both
        // missing, caption is reported.
        missingId: {
            id = R.id.caption;
            TextView caption = ViewBindings.findChildViewById(rootView, id);
            if (caption == null) {
                break missingId;
            }

            id = R.id.countdown_timer;
            // The layout must declare TimerView or a subclass for this id; findChildViewById's
            // generic cast does not check the type at the call.
            TimerView countdownTimer = ViewBindings.findChildViewById(rootView, id);
            if (countdownTimer == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new CasinoQuestsTimerItemBinding((ConstraintLayout) rootView, caption,
                    countdownTimer, divider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
