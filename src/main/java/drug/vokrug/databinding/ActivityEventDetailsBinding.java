/*
 * Binds the event details layout, giving callers typed access to the comment list area and the
 * message panel under a LinearLayout root. Both inflate overloads end in bind, which looks up the
 * two children in turn and fails on the first that is absent. Holding both references lets the
 * screen fill the comment area and drive the input panel without further view lookups.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.widget.keyboard.MessagePanel;

public final class ActivityEventDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout eventCommentListArea;

  @NonNull
  public final MessagePanel messagePanel;

  /**
   * Only bind calls this, after confirming both children are non-null.
   */
  private ActivityEventDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout eventCommentListArea, @NonNull MessagePanel messagePanel) {
    this.rootView = rootView;
    this.eventCommentListArea = eventCommentListArea;
    this.messagePanel = messagePanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout root, not the parent, comes back for bind.
    View root = inflater.inflate(R.layout.activity_event_details, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventDetailsBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      // Checked before the message panel, so if both are missing only event_comment_list_area is
      // named in the exception.
      FrameLayout eventCommentListArea = ViewBindings.findChildViewById(rootView, R.id.event_comment_list_area);
      if (eventCommentListArea == null) {
        id = R.id.event_comment_list_area;
        break missingId;
      }
      // The declared type casts the found view; a view with this id that is not a MessagePanel
      // throws ClassCastException rather than the missing-view exception.
      MessagePanel messagePanel = ViewBindings.findChildViewById(rootView, fr.im.R.id.message_panel);
      if (messagePanel == null) {
        id = fr.im.R.id.message_panel;
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new ActivityEventDetailsBinding((LinearLayout) rootView, eventCommentListArea,
          messagePanel);
    }
    // Only reachable through a break, so id holds the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
