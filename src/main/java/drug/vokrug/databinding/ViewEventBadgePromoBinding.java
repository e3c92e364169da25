/*
 * Binds a LinearLayout-rooted layout with three required children, an ImageView and two TextViews,
 * to public fields. The three-argument inflate builds the tree, optionally adds it to parent and
 * hands it to bind. bind looks up each child by id and builds the binding only when all three are
 * present.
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

public final class ViewEventBadgePromoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView firstInfo;

    @NonNull
    public final TextView secondInfo;

    private ViewEventBadgePromoBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
            @NonNull TextView firstInfo, @NonNull TextView secondInfo) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.firstInfo = firstInfo;
        this.secondInfo = secondInfo;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewEventBadgePromoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewEventBadgePromoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params only; attaching happens below and needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.view_event_badge_promo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewEventBadgePromoBinding bind(@NonNull View rootView) {
        // id holds the first required view that was not found, for the error message.
        int id;
        // Lookups go avatar, first_info, second_info; the avatar id comes from fr.im.R, while the
        // other two come from the app's R. Any miss skips the constructor call and drops to the
        // throw after the block.
        missingId: {
            id = fr.im.R.id.avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.first_info;
            TextView firstInfo = ViewBindings.findChildViewById(rootView, id);
            if (firstInfo == null) {
                break missingId;
            }

            id = R.id.second_info;
            TextView secondInfo = ViewBindings.findChildViewById(rootView, id);
            if (secondInfo == null) {
                break missingId;
            }

            return new ViewEventBadgePromoBinding((LinearLayout) rootView, avatar, firstInfo,
                    secondInfo);
        }
        // For instance, if avatar and first_info exist but second_info does not, id is
        // R.id.second_info and its resource name ends the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
