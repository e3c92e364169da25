/*
 * Wraps the feedback screen layout, which has a description, a message panel and an included logo
 * bar, under a LinearLayout root. inflate builds the tree and calls bind, which looks up each
 * child in a fixed order. The first missing one stops the lookup and raises an exception naming
 * its id. The logo bar is bound through its own binding class and kept as a nested binding.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;
import drug.vokrug.uikit.widget.keyboard.MessagePanel;

public final class FeedbackLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalizedTextView feedbackDescription;

  @NonNull
  public final LinearLayout feedbackLayout;

  @NonNull
  public final LogoBarBinding logoBar;

  @NonNull
  public final MessagePanel messagePanel;

  private FeedbackLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LocalizedTextView feedbackDescription, @NonNull LinearLayout feedbackLayout,
      @NonNull LogoBarBinding logoBar, @NonNull MessagePanel messagePanel) {
    this.rootView = rootView;
    this.feedbackDescription = feedbackDescription;
    this.feedbackLayout = feedbackLayout;
    this.logoBar = logoBar;
    this.messagePanel = messagePanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is the layout's root. When attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.feedback_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is assigned before its lookup, so a break reports the first missing view among
    // feedback_description, logo_bar and message_panel, in that order.
    missingId: {
      id = R.id.feedback_description;
      LocalizedTextView feedbackDescription = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDescription == null) {
        break missingId;
      }

      // The root is both rootView and feedbackLayout.
      LinearLayout feedbackLayout = (LinearLayout) rootView;

      id = R.id.logo_bar;
      View logoBar = ViewBindings.findChildViewById(rootView, id);
      if (logoBar == null) {
        break missingId;
      }
      // The included view is wrapped by LogoBarBinding.bind, which runs its own checks on the logo
      // bar's children before the message panel is looked up.
      LogoBarBinding binding_logoBar = LogoBarBinding.bind(logoBar);

      // This id comes from fr.im.R rather than this package's R, as do some ids in the other
      // bindings.
      id = fr.im.R.id.message_panel;
      MessagePanel messagePanel = ViewBindings.findChildViewById(rootView, id);
      if (messagePanel == null) {
        break missingId;
      }

      return new FeedbackLayoutBinding((LinearLayout) rootView, feedbackDescription, feedbackLayout,
          binding_logoBar, messagePanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
