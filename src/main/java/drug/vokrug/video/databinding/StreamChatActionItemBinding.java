/*
 * Binds the six required children of the stream_chat_action_item layout: an action icon and text
 * with their wrapper, and an info icon and text with theirs. The wrappers are ConstraintLayouts
 * inside the ConstraintLayout root. Every lookup starts at the root, so views inside a wrapper are
 * found without going through the wrapper binding. bind either returns a full binding or throws,
 * naming the first id it could not find.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.widget.wrapcontenttextview.WrapWidthTextView;
import drug.vokrug.video.R;

public final class StreamChatActionItemBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts its argument to ConstraintLayout, so another root type fails
     * with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView actionIcon;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final ConstraintLayout actionWrapper;

    @NonNull
    public final ImageView infoIcon;

    /**
     * Typed as WrapWidthTextView, so a plain TextView carrying info_text fails the assignment in
     * bind with a ClassCastException.
     */
    @NonNull
    public final WrapWidthTextView infoText;

    @NonNull
    public final ConstraintLayout infoWrapper;

    /**
     * Private, so instances come only from bind once every child has been found.
     */
    private StreamChatActionItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView actionIcon, @NonNull TextView actionText,
            @NonNull ConstraintLayout actionWrapper, @NonNull ImageView infoIcon,
            @NonNull WrapWidthTextView infoText, @NonNull ConstraintLayout infoWrapper) {
        this.rootView = rootView;
        this.actionIcon = actionIcon;
        this.actionText = actionText;
        this.actionWrapper = actionWrapper;
        this.infoIcon = infoIcon;
        this.infoText = infoText;
        this.infoWrapper = infoWrapper;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StreamChatActionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StreamChatActionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies only LayoutParams. Passing false makes inflate return the item root
        // for bind.
        View root = inflater.inflate(R.layout.stream_chat_action_item, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, since addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StreamChatActionItemBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block, with id still holding the failing
        // id. Success returns from inside the block.
        missingId: {
            id = R.id.action_icon;
            ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
            if (actionIcon == null) {
                break missingId;
            }

            id = R.id.action_text;
            TextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            // The wrappers are looked up after the views they may contain, so a layout missing
            // both action_text and action_wrapper reports action_text.
            id = R.id.action_wrapper;
            ConstraintLayout actionWrapper = ViewBindings.findChildViewById(rootView, id);
            if (actionWrapper == null) {
                break missingId;
            }

            id = R.id.info_icon;
            ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
            if (infoIcon == null) {
                break missingId;
            }

            id = R.id.info_text;
            WrapWidthTextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.info_wrapper;
            ConstraintLayout infoWrapper = ViewBindings.findChildViewById(rootView, id);
            if (infoWrapper == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded.
            return new StreamChatActionItemBinding((ConstraintLayout) rootView, actionIcon,
                    actionText, actionWrapper, infoIcon, infoText, infoWrapper);
        }
        // Only the first missing id in lookup order is named, in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
