/*
 * Gives typed access to the views of the purchase_option_card layout: a framed border, a card
 * view, three text views (cost, duration, sign) and an icon, under a RelativeLayout root. The
 * inflate overloads inflate the layout and return bind on its root. bind looks up the six children
 * in order and throws on the first missing one. Two of the ids it uses come from the fr.im.R
 * resource class rather than drug.vokrug.R, so the layout has to declare those ids.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class PurchaseOptionCardBinding implements ViewBinding {
    @NonNull private final RelativeLayout rootView;

    @NonNull public final FrameLayout border;

    @NonNull public final CardView cardView;

    @NonNull public final TextView cost;

    @NonNull public final TextView duration;

    @NonNull public final ImageView icon;

    @NonNull public final TextView sign;

    private PurchaseOptionCardBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout border, @NonNull CardView cardView, @NonNull TextView cost,
            @NonNull TextView duration, @NonNull ImageView icon, @NonNull TextView sign) {
        this.rootView = rootView;
        this.border = border;
        this.cardView = cardView;
        this.cost = cost;
        this.duration = duration;
        this.icon = icon;
        this.sign = sign;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PurchaseOptionCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PurchaseOptionCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so root is the layout's own top view; it is added to parent
        // only when attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.purchase_option_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PurchaseOptionCardBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id being searched, so after a break it names the first missing
        // child. For example, with duration absent, the message names duration and the icon and
        // sign lookups never run.
        missingId: {
            id = R.id.border;
            FrameLayout border = ViewBindings.findChildViewById(rootView, id);
            if (border == null) {
                break missingId;
            }

            id = R.id.card_view;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            // The cost id is read from fr.im.R, not drug.vokrug.R, so the lookup matches only a
            // view whose id resolves to that value.
            id = fr.im.R.id.cost;
            TextView cost = ViewBindings.findChildViewById(rootView, id);
            if (cost == null) {
                break missingId;
            }

            id = R.id.duration;
            TextView duration = ViewBindings.findChildViewById(rootView, id);
            if (duration == null) {
                break missingId;
            }

            // Like cost, the icon id comes from fr.im.R.
            id = fr.im.R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.sign;
            TextView sign = ViewBindings.findChildViewById(rootView, id);
            if (sign == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after all six children are found.
            return new PurchaseOptionCardBinding((RelativeLayout) rootView, border, cardView, cost,
                    duration, icon, sign);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
