/*
 * Holds typed references to one banner carousel item: a background ConstraintLayout, an action
 * button, an icon, and info and title text views. The layout's root must also be a
 * ConstraintLayout. inflate builds the layout and hands the root to bind. bind checks five child
 * ids in a fixed order and builds the holder only if all exist; otherwise it throws naming the
 * first missing one.
 */
package drug.vokrug.uikit.databinding;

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

import com.google.android.material.button.MaterialButton;

import drug.vokrug.uikit.R;

public final class BannerCarouselItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * bannerBg is a child found by id banner_bg and is separate from rootView, even though both
     * are ConstraintLayouts.
     */
    @NonNull
    public final ConstraintLayout bannerBg;

    @NonNull
    public final MaterialButton bannerBtnAction;

    @NonNull
    public final AppCompatImageView bannerIcon;

    @NonNull
    public final TextView bannerInfoText;

    @NonNull
    public final TextView bannerTitleText;

    private BannerCarouselItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bannerBg, @NonNull MaterialButton bannerBtnAction,
            @NonNull AppCompatImageView bannerIcon, @NonNull TextView bannerInfoText,
            @NonNull TextView bannerTitleText) {
        this.rootView = rootView;
        this.bannerBg = bannerBg;
        this.bannerBtnAction = bannerBtnAction;
        this.bannerIcon = bannerIcon;
        this.bannerInfoText = bannerInfoText;
        this.bannerTitleText = bannerTitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerCarouselItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannerCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only shapes the root's layout params. The returned view
        // is always the item root that bind expects.
        View root = inflater.inflate(R.layout.banner_carousel_item, parent, false);
        // A true attachToParent with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerCarouselItemBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        // Lookups run in the order bg, button, icon, info text, title text. For example, with both
        // banner_icon and banner_title_text missing, the block is left at the icon, so the message
        // names only banner_icon.
        missingId: {
            id = R.id.banner_bg;
            ConstraintLayout bannerBg = ViewBindings.findChildViewById(rootView, id);
            if (bannerBg == null) {
                break missingId;
            }

            id = R.id.banner_btn_action;
            MaterialButton bannerBtnAction = ViewBindings.findChildViewById(rootView, id);
            if (bannerBtnAction == null) {
                break missingId;
            }

            id = R.id.banner_icon;
            AppCompatImageView bannerIcon = ViewBindings.findChildViewById(rootView, id);
            if (bannerIcon == null) {
                break missingId;
            }

            id = R.id.banner_info_text;
            TextView bannerInfoText = ViewBindings.findChildViewById(rootView, id);
            if (bannerInfoText == null) {
                break missingId;
            }

            id = R.id.banner_title_text;
            TextView bannerTitleText = ViewBindings.findChildViewById(rootView, id);
            if (bannerTitleText == null) {
                break missingId;
            }

            // Reached only when all five lookups returned non-null. The root itself must be a
            // ConstraintLayout, or the cast throws ClassCastException.
            return new BannerCarouselItemBinding((ConstraintLayout) rootView, bannerBg,
                    bannerBtnAction, bannerIcon, bannerInfoText, bannerTitleText);
        }
        // getResourceName gives the full entry name for the last id tried, such as
        // package:id/banner_info_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
