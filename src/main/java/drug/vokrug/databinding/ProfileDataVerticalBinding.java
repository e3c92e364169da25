/*
 * Holds the views of the vertical profile data row: a FrameLayout root with a span text view for
 * the data, a caption, an icon and an edit image. inflate builds the layout and passes it to bind.
 * bind finds four children in order and throws a NullPointerException naming the first one that is
 * absent. Unlike the horizontal rows, profileData is a JellyBeanSpanFixTextView, so the view under
 * that id must be of that class.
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
import drug.vokrug.uikit.hacks.JellyBeanSpanFixTextView;
import drug.vokrug.uikit.hacks.SquareImageView;

public final class ProfileDataVerticalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final JellyBeanSpanFixTextView profileData;

  @NonNull
  public final TextView profileDataCaption;

  /**
   * The root itself, not a child; bind assigns rootView here.
   */
  @NonNull
  public final FrameLayout profileDataContainer;

  @NonNull
  public final ImageView profileDataIcon;

  @NonNull
  public final SquareImageView profileEditImage;

  private ProfileDataVerticalBinding(@NonNull FrameLayout rootView,
      @NonNull JellyBeanSpanFixTextView profileData, @NonNull TextView profileDataCaption,
      @NonNull FrameLayout profileDataContainer, @NonNull ImageView profileDataIcon,
      @NonNull SquareImageView profileEditImage) {
    this.rootView = rootView;
    this.profileData = profileData;
    this.profileDataCaption = profileDataCaption;
    this.profileDataContainer = profileDataContainer;
    this.profileDataIcon = profileDataIcon;
    this.profileEditImage = profileEditImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileDataVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileDataVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation makes inflate return this layout; the explicit addView attaches it only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.profile_data_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileDataVerticalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // If only the caption is missing, the data check passes, id is set to the caption id, and the
    // second check breaks with it.
    missingId: {
      id = R.id.profile_data;
      // A plain TextView under this id would throw ClassCastException on this assignment, not the
      // missing-view exception.
      JellyBeanSpanFixTextView profileData = ViewBindings.findChildViewById(rootView, id);
      if (profileData == null) {
        break missingId;
      }

      id = R.id.profile_data_caption;
      TextView profileDataCaption = ViewBindings.findChildViewById(rootView, id);
      if (profileDataCaption == null) {
        break missingId;
      }

      // This needs no lookup, so it cannot break out; a root that is not a FrameLayout throws
      // ClassCastException.
      FrameLayout profileDataContainer = (FrameLayout) rootView;

      id = R.id.profile_data_icon;
      ImageView profileDataIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileDataIcon == null) {
        break missingId;
      }

      id = R.id.profile_edit_image;
      SquareImageView profileEditImage = ViewBindings.findChildViewById(rootView, id);
      if (profileEditImage == null) {
        break missingId;
      }

      // Every lookup succeeded; the root is stored both as rootView and as profileDataContainer.
      return new ProfileDataVerticalBinding((FrameLayout) rootView, profileData, profileDataCaption,
          profileDataContainer, profileDataIcon, profileEditImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
