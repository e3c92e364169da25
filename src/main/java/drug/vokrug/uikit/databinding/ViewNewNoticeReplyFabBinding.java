/*
 * Binds the view_new_notice_reply_fab layout, a ConstraintLayout root holding a floating button
 * plus a counter text and its background image, to three typed fields. inflate builds the tree and
 * passes its root to bind. bind resolves the three ids in order and either returns a binding or
 * throws with the name of the first id it could not find.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import drug.vokrug.uikit.R;

/**
 * A view binding class for the view drug/vokrug/uikit/R.layout#view_new_notice_reply_fab.
 */
public final class ViewNewNoticeReplyFabBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike some sibling bindings, no public field exposes the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgCounter;

  @NonNull
  public final TextView counter;

  @NonNull
  public final FloatingActionButton floatingButtonNoticeReply;

  private ViewNewNoticeReplyFabBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgCounter, @NonNull TextView counter,
      @NonNull FloatingActionButton floatingButtonNoticeReply) {
    this.rootView = rootView;
    this.bgCounter = bgCounter;
    this.counter = counter;
    this.floatingButtonNoticeReply = floatingButtonNoticeReply;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewNoticeReplyFabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewNoticeReplyFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's root and bind can
    // read its children. Attaching, if requested, happens in the next step and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_new_notice_reply_fab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewNoticeReplyFabBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    // A null from any lookup jumps past the constructor call to the throw. Order is bg_counter,
    // counter, floating_button_notice_reply, so with several views missing the earliest in that
    // order is named.
    missingId: {
      id = R.id.bg_counter;
      AppCompatImageView bgCounter = ViewBindings.findChildViewById(rootView, id);
      if (bgCounter == null) {
        break missingId;
      }

      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.floating_button_notice_reply;
      FloatingActionButton floatingButtonNoticeReply = ViewBindings.findChildViewById(rootView, id);
      if (floatingButtonNoticeReply == null) {
        break missingId;
      }

      // Runs only when all three views were found. The cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new ViewNewNoticeReplyFabBinding((ConstraintLayout) rootView, bgCounter, counter,
          floatingButtonNoticeReply);
    }
    // Converts the id of the failed lookup into its resource name for the message. An id unknown
    // to the resources throws Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
