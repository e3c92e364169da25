/*
 * Gives typed access to the children of the text post layout, whose root is a LinearLayout.
 * inflate builds the tree and passes it to bind, which resolves two required children by ID and
 * throws on the first one it can't find. The root is also exposed as areaRepost.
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

public final class ViewEventPostTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind casts the root rather than looking it up.
   */
  @NonNull
  public final LinearLayout areaRepost;

  @NonNull
  public final ImageView iconRepost;

  @NonNull
  public final TextView referer;

  private ViewEventPostTextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout areaRepost, @NonNull ImageView iconRepost, @NonNull TextView referer) {
    this.rootView = rootView;
    this.areaRepost = areaRepost;
    this.iconRepost = iconRepost;
    this.referer = referer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventPostTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventPostTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand after inflation, so bind always receives the inflated root. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_event_post_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventPostTextBinding bind(@NonNull View rootView) {
    // Taken straight from the root: ViewBindings.findChildViewById searches only the root's
    // descendants and would not find the root's own ID.
    LinearLayout areaRepost = (LinearLayout) rootView;

    int id;
    // id keeps the last ID tried, so a break sends the first missing child's ID to the error
    // below.
    missingId: {
      id = R.id.icon_repost;
      ImageView iconRepost = ViewBindings.findChildViewById(rootView, id);
      if (iconRepost == null) {
        break missingId;
      }

      id = R.id.referer;
      TextView referer = ViewBindings.findChildViewById(rootView, id);
      if (referer == null) {
        break missingId;
      }

      return new ViewEventPostTextBinding((LinearLayout) rootView, areaRepost, iconRepost, referer);
    }
    // Resource name of the failed ID, used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
