/*
 * Holds typed references to the views of the fans_rating_fragment_layout layout, whose root is a
 * ConstraintLayout. Callers either inflate the layout, optionally adding it to a parent, or pass
 * an already inflated view to bind. Both routes end in bind, which looks up ten required child
 * views by resource id and throws if any is absent. A successful bind builds the instance through
 * the private constructor, so every public field holds a found view, and getRoot returns the root
 * that was passed to bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import drug.vokrug.uikit.l10n.LocalizedTextView;
import drug.vokrug.video.R;
import drug.vokrug.video.presentation.rating.FanRatingView;

public final class FansRatingFragmentLayoutBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it as ConstraintLayout rather
     * than plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView backgroundAnimView;

    @NonNull
    public final RecyclerView fansList;

    @NonNull
    public final ConstraintLayout fansStubForStreamer;

    @NonNull
    public final ConstraintLayout fansStubForViewer;

    @NonNull
    public final ImageView stubImage;

    @NonNull
    public final LocalizedTextView stubText;

    @NonNull
    public final TextView stubTextForStreamer;

    @NonNull
    public final LocalizedTextView stubTitle;

    @NonNull
    public final LocalizedTextView stubTitleForStreamer;

    @NonNull
    public final FanRatingView viewerAvatar;

    /**
     * Private so that instances come only from bind, which reaches this call only after each of
     * the ten lookups returned a view.
     */
    private FansRatingFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView backgroundAnimView, @NonNull RecyclerView fansList,
            @NonNull ConstraintLayout fansStubForStreamer, @NonNull ConstraintLayout fansStubForViewer,
            @NonNull ImageView stubImage, @NonNull LocalizedTextView stubText,
            @NonNull TextView stubTextForStreamer, @NonNull LocalizedTextView stubTitle,
            @NonNull LocalizedTextView stubTitleForStreamer, @NonNull FanRatingView viewerAvatar) {
        this.rootView = rootView;
        this.backgroundAnimView = backgroundAnimView;
        this.fansList = fansList;
        this.fansStubForStreamer = fansStubForStreamer;
        this.fansStubForViewer = fansStubForViewer;
        this.stubImage = stubImage;
        this.stubText = stubText;
        this.stubTextForStreamer = stubTextForStreamer;
        this.stubTitle = stubTitle;
        this.stubTitleForStreamer = stubTitleForStreamer;
        this.viewerAvatar = viewerAvatar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FansRatingFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no parent supplies layout params and the root is left
        // unattached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FansRatingFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build layout params from the parent
        // while leaving the attaching to the next step; parent must be non-null whenever
        // attachToParent is true, since addView is called on it.
        View root = inflater.inflate(R.layout.fans_rating_fragment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FansRatingFragmentLayoutBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds that view's resource id.
        int id;
        // The ten lookups run in a fixed order, so if both fans_list and stub_image were absent,
        // only fans_list is reported, because the break at the first failure skips the rest.
        missingId: {
            id = R.id.background_anim_view;
            LottieAnimationView backgroundAnimView = ViewBindings.findChildViewById(rootView, id);
            if (backgroundAnimView == null) {
                break missingId;
            }

            id = R.id.fans_list;
            RecyclerView fansList = ViewBindings.findChildViewById(rootView, id);
            if (fansList == null) {
                break missingId;
            }

            id = R.id.fans_stub_for_streamer;
            ConstraintLayout fansStubForStreamer = ViewBindings.findChildViewById(rootView, id);
            if (fansStubForStreamer == null) {
                break missingId;
            }

            id = R.id.fans_stub_for_viewer;
            ConstraintLayout fansStubForViewer = ViewBindings.findChildViewById(rootView, id);
            if (fansStubForViewer == null) {
                break missingId;
            }

            id = R.id.stub_image;
            ImageView stubImage = ViewBindings.findChildViewById(rootView, id);
            if (stubImage == null) {
                break missingId;
            }

            id = R.id.stub_text;
            LocalizedTextView stubText = ViewBindings.findChildViewById(rootView, id);
            if (stubText == null) {
                break missingId;
            }

            id = R.id.stub_text_for_streamer;
            TextView stubTextForStreamer = ViewBindings.findChildViewById(rootView, id);
            if (stubTextForStreamer == null) {
                break missingId;
            }

            id = R.id.stub_title;
            LocalizedTextView stubTitle = ViewBindings.findChildViewById(rootView, id);
            if (stubTitle == null) {
                break missingId;
            }

            id = R.id.stub_title_for_streamer;
            LocalizedTextView stubTitleForStreamer = ViewBindings.findChildViewById(rootView, id);
            if (stubTitleForStreamer == null) {
                break missingId;
            }

            id = R.id.viewer_avatar;
            FanRatingView viewerAvatar = ViewBindings.findChildViewById(rootView, id);
            if (viewerAvatar == null) {
                break missingId;
            }

            // The cast assumes the root passed in is a ConstraintLayout; any other root type fails
            // here with ClassCastException even when all ten children were found.
            return new FansRatingFragmentLayoutBinding((ConstraintLayout) rootView,
                    backgroundAnimView, fansList, fansStubForStreamer, fansStubForViewer,
                    stubImage, stubText, stubTextForStreamer, stubTitle, stubTitleForStreamer,
                    viewerAvatar);
        }
        // Only reached through a break. getResourceName turns the int id into its
        // package:type/entry name, so a missing fans_list yields a message ending in id/fans_list
        // rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
