/*
 * Wraps the post streaming nick badge layout: a ConstraintLayout root with a badge and a nick text
 * view. Both inflate overloads end in bind. bind finds each child by id and returns an object
 * holding all three views, or throws an exception naming the first id it could not find. The
 * fields are final, so each instance stays tied to the one view tree it was built from.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.widget.BadgeView;

public final class PostStreamingNickBadgeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BadgeView badge;

  @NonNull
  public final TextView nick;

  private PostStreamingNickBadgeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BadgeView badge, @NonNull TextView nick) {
    this.rootView = rootView;
    this.badge = badge;
    this.nick = nick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostStreamingNickBadgeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostStreamingNickBadgeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new layout rather than the parent, while the
    // parent still supplies layout params. The view is then added by hand, so bind always gets the
    // inflated root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.post_streaming_nick_badge_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostStreamingNickBadgeLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // id is set before each lookup, so after a break it still holds the missing one; with badge
    // found and nick absent, the message names nick.
    missingId: {
      id = fr.im.R.id.badge;
      // The lookup searches only the root's children, and the assignment casts the result, so a
      // view of another type under this id throws ClassCastException.
      BadgeView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = fr.im.R.id.nick;
      TextView nick = ViewBindings.findChildViewById(rootView, id);
      if (nick == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new PostStreamingNickBadgeLayoutBinding((ConstraintLayout) rootView, badge, nick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
