/*
 * Gives typed access to the children of the photo post layout so callers need no ID lookups of
 * their own. Both inflate overloads build the view tree and pass it to bind. bind finds each
 * required child by ID and throws if one is absent, and it can also be called on a tree inflated
 * elsewhere. The root FrameLayout is exposed by getRoot and also as areaImageContent, so those two
 * refer to one object.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.hacks.SquareImageView;

public final class ViewEventPostPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself instead of searching for it.
   */
  @NonNull
  public final FrameLayout areaImageContent;

  @NonNull
  public final FrameLayout areaRepost;

  @NonNull
  public final ImageView iconRepost;

  @NonNull
  public final SquareImageView imageContent;

  @NonNull
  public final TextView referer;

  private ViewEventPostPhotoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout areaImageContent, @NonNull FrameLayout areaRepost,
      @NonNull ImageView iconRepost, @NonNull SquareImageView imageContent,
      @NonNull TextView referer) {
    this.rootView = rootView;
    this.areaImageContent = areaImageContent;
    this.areaRepost = areaRepost;
    this.iconRepost = iconRepost;
    this.imageContent = imageContent;
    this.referer = referer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventPostPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container, so the
    // caller must supply layout params when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventPostPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view afterwards, so bind gets the layout's own root
    // rather than the parent. Passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_event_post_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventPostPhotoBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of another type fails with ClassCastException
    // before any missing ID is reported.
    FrameLayout areaImageContent = (FrameLayout) rootView;

    int id;
    // A failed lookup breaks out of this block with id still holding the ID just tried. The
    // message below therefore names the first missing child in this order: if icon_repost and
    // referer are both absent, icon_repost is reported.
    missingId: {
      id = R.id.area_repost;
      FrameLayout areaRepost = ViewBindings.findChildViewById(rootView, id);
      if (areaRepost == null) {
        break missingId;
      }

      id = R.id.icon_repost;
      ImageView iconRepost = ViewBindings.findChildViewById(rootView, id);
      if (iconRepost == null) {
        break missingId;
      }

      id = R.id.image_content;
      SquareImageView imageContent = ViewBindings.findChildViewById(rootView, id);
      if (imageContent == null) {
        break missingId;
      }

      id = R.id.referer;
      TextView referer = ViewBindings.findChildViewById(rootView, id);
      if (referer == null) {
        break missingId;
      }

      return new ViewEventPostPhotoBinding((FrameLayout) rootView, areaImageContent, areaRepost,
          iconRepost, imageContent, referer);
    }
    // Turns the numeric ID into its resource name so the error says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
