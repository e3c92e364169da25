/*
 * Binds a LinearLayout-rooted layout with three required children (an ImageView, a TextView and a
 * LocalizedTextView) to public fields. inflate builds the tree and optionally attaches it, then
 * bind finds each child under the root by id. Either all three are found and the binding is built,
 * or a NullPointerException names the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class ViewEventBadgePromoCompactBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView info;

    @NonNull
    public final LocalizedTextView secondInfo;

    private ViewEventBadgePromoCompactBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView avatar, @NonNull TextView info,
            @NonNull LocalizedTextView secondInfo) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.info = info;
        this.secondInfo = secondInfo;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewEventBadgePromoCompactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewEventBadgePromoCompactBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is handed over so the root gets matching layout params. attachToRoot stays
        // false, and attaching is done by the explicit addView.
        View root = inflater.inflate(R.layout.view_event_badge_promo_compact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewEventBadgePromoCompactBinding bind(@NonNull View rootView) {
        // id holds the first required view that was not found, for the error message.
        int id;
        // The order is avatar, info, second_info; the first two ids come from fr.im.R and
        // second_info from the app's R.
        missingId: {
            id = fr.im.R.id.avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = fr.im.R.id.info;
            TextView info = ViewBindings.findChildViewById(rootView, id);
            if (info == null) {
                break missingId;
            }

            id = R.id.second_info;
            // The lookup result is cast to the variable's type. A view under second_info that is
            // not a LocalizedTextView would fail at this assignment with ClassCastException
            // instead of being reported as missing.
            LocalizedTextView secondInfo = ViewBindings.findChildViewById(rootView, id);
            if (secondInfo == null) {
                break missingId;
            }

            return new ViewEventBadgePromoCompactBinding((LinearLayout) rootView, avatar, info,
                    secondInfo);
        }
        // If info is missing, id is fr.im.R.id.info at this point and its resource name is
        // appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
