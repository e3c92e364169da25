/*
 * View binding for the quest-list header item, whose only required child is a title TextView.
 * inflate() inflates the layout and optionally attaches it before binding. bind() checks the
 * single child directly, without the labeled-block pattern the larger bindings use.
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

public final class CasinoQuestsHeaderItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView title;

    private CasinoQuestsHeaderItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CasinoQuestsHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CasinoQuestsHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done manually after inflation. When attachToParent is true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.casino_quests_header_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CasinoQuestsHeaderItemBinding bind(@NonNull View rootView) {
        // With one child there is just one id to report, so it is checked inline instead of
        // through a labeled block.
        int id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
        return new CasinoQuestsHeaderItemBinding((ConstraintLayout) rootView, title);
    }
}
