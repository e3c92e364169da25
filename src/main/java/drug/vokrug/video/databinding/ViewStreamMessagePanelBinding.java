/*
 * Binds the stream message panel layout to typed view references. Callers either inflate the
 * layout through one of the two inflate overloads or pass an already inflated root to bind. Both
 * paths end in bind, which looks up fourteen child views by id, each of which must exist, and then
 * calls the private constructor. The resulting object holds the root ConstraintLayout plus final
 * references to those children, so callers reach views through fields instead of repeated lookups.
 * A missing child makes bind throw, naming the first absent id.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.widget.edittext.EditTextWithHintRight;
import drug.vokrug.video.R;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the one view
 * tree it was built from.
 */
public final class ViewStreamMessagePanelBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and exposed only through getRoot, typed as
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView apply;

    @NonNull
    public final AppCompatImageView backBtn;

    @NonNull
    public final TextView captionView;

    @NonNull
    public final AppCompatImageView chevronIcon;

    @NonNull
    public final RecyclerView diamondChips;

    @NonNull
    public final AppCompatImageView diamondSmallIcon;

    @NonNull
    public final TextView diamondsAmountText;

    @NonNull
    public final ConstraintLayout diamondsShowcaseWrapper;

    @NonNull
    public final EditTextWithHintRight inputMessage;

    @NonNull
    public final ConstraintLayout messageCost;

    @NonNull
    public final AppCompatImageView send;

    @NonNull
    public final View separator;

    @NonNull
    public final View tooltipAnchor;

    @NonNull
    public final AppCompatImageView ttsSwitch;

    /**
     * Private so that instances come only from bind, which has already checked that every argument
     * was found in the tree and is non-null.
     */
    private ViewStreamMessagePanelBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull AppCompatImageView apply,
                                          @NonNull AppCompatImageView backBtn,
                                          @NonNull TextView captionView,
                                          @NonNull AppCompatImageView chevronIcon,
                                          @NonNull RecyclerView diamondChips,
                                          @NonNull AppCompatImageView diamondSmallIcon,
                                          @NonNull TextView diamondsAmountText,
                                          @NonNull ConstraintLayout diamondsShowcaseWrapper,
                                          @NonNull EditTextWithHintRight inputMessage,
                                          @NonNull ConstraintLayout messageCost,
                                          @NonNull AppCompatImageView send,
                                          @NonNull View separator,
                                          @NonNull View tooltipAnchor,
                                          @NonNull AppCompatImageView ttsSwitch) {
        this.rootView = rootView;
        this.apply = apply;
        this.backBtn = backBtn;
        this.captionView = captionView;
        this.chevronIcon = chevronIcon;
        this.diamondChips = diamondChips;
        this.diamondSmallIcon = diamondSmallIcon;
        this.diamondsAmountText = diamondsAmountText;
        this.diamondsShowcaseWrapper = diamondsShowcaseWrapper;
        this.inputMessage = inputMessage;
        this.messageCost = messageCost;
        this.send = send;
        this.separator = separator;
        this.tooltipAnchor = tooltipAnchor;
        this.ttsSwitch = ttsSwitch;
    }

    /**
     * Returns the same root that was passed to bind. When inflate was called without attaching,
     * the caller must add this view to a hierarchy itself.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static ViewStreamMessagePanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since it is dereferenced to add the
     * root.
     */
    @NonNull
    public static ViewStreamMessagePanelBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Passing false lets the inflater use parent only to build the root's layout params.
        // Attaching is done separately below because inflating with attach set to true would
        // return the parent, not the layout root that bind needs.
        View root = inflater.inflate(R.layout.view_stream_message_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any root whose tree holds these ids, including one inflated elsewhere. The root
     * itself must be a ConstraintLayout, or the cast at the end throws ClassCastException.
     */
    @NonNull
    public static ViewStreamMessagePanelBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Any failed lookup breaks out of this labeled block with id still holding the id that was
        // not found, skipping the return and reaching the throw below. Lookups run in a fixed
        // order, so only the first missing view is reported: if apply is present but back_btn is
        // absent, id equals R.id.back_btn at the break.
        missingId: {
            id = R.id.apply;
            // findChildViewById returns null when no descendant carries this id. Its generic
            // result is cast at this assignment, so a view of an unrelated class fails with
            // ClassCastException rather than null.
            AppCompatImageView apply = ViewBindings.findChildViewById(rootView, id);
            if (apply == null) {
                break missingId;
            }

            id = R.id.back_btn;
            AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.caption_view;
            TextView captionView = ViewBindings.findChildViewById(rootView, id);
            if (captionView == null) {
                break missingId;
            }

            id = R.id.chevron_icon;
            AppCompatImageView chevronIcon = ViewBindings.findChildViewById(rootView, id);
            if (chevronIcon == null) {
                break missingId;
            }

            id = R.id.diamond_chips;
            RecyclerView diamondChips = ViewBindings.findChildViewById(rootView, id);
            if (diamondChips == null) {
                break missingId;
            }

            id = R.id.diamond_small_icon;
            AppCompatImageView diamondSmallIcon = ViewBindings.findChildViewById(rootView, id);
            if (diamondSmallIcon == null) {
                break missingId;
            }

            id = R.id.diamonds_amount_text;
            TextView diamondsAmountText = ViewBindings.findChildViewById(rootView, id);
            if (diamondsAmountText == null) {
                break missingId;
            }

            id = R.id.diamonds_showcase_wrapper;
            ConstraintLayout diamondsShowcaseWrapper = ViewBindings.findChildViewById(rootView, id);
            if (diamondsShowcaseWrapper == null) {
                break missingId;
            }

            id = R.id.input_message;
            EditTextWithHintRight inputMessage = ViewBindings.findChildViewById(rootView, id);
            if (inputMessage == null) {
                break missingId;
            }

            id = R.id.message_cost;
            ConstraintLayout messageCost = ViewBindings.findChildViewById(rootView, id);
            if (messageCost == null) {
                break missingId;
            }

            id = R.id.send;
            AppCompatImageView send = ViewBindings.findChildViewById(rootView, id);
            if (send == null) {
                break missingId;
            }

            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.tooltip_anchor;
            View tooltipAnchor = ViewBindings.findChildViewById(rootView, id);
            if (tooltipAnchor == null) {
                break missingId;
            }

            id = R.id.tts_switch;
            AppCompatImageView ttsSwitch = ViewBindings.findChildViewById(rootView, id);
            if (ttsSwitch == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeeded, so every constructor argument is
            // non-null here.
            return new ViewStreamMessagePanelBinding((ConstraintLayout) rootView, apply, backBtn,
                    captionView, chevronIcon, diamondChips, diamondSmallIcon, diamondsAmountText,
                    diamondsShowcaseWrapper, inputMessage, messageCost, send, separator,
                    tooltipAnchor, ttsSwitch);
        }
        // getResourceName turns the numeric id into its full package:type/entry name so the
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout lacking a required view fails here at bind time, not later when a field would
        // be used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
