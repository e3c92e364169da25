/*
 * Holds the views of the multiline variant of the horizontal profile data row: a FrameLayout root
 * with a data text, a caption, an icon and an edit image. The fields and lookup order match the
 * single-line row; only the inflated layout differs. inflate builds the view and hands it to bind.
 * bind either returns the holder or throws with the first missing id. profileDataContainer is the
 * root, not a separate child.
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

public final class ProfileDataHorizontalMultilineTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView profileData;

  @NonNull
  public final TextView profileDataCaption;

  /**
   * Assigned from the root in bind, so it is the same object getRoot() returns.
   */
  @NonNull
  public final FrameLayout profileDataContainer;

  @NonNull
  public final ImageView profileDataIcon;

  @NonNull
  public final SquareImageView profileEditImage;

  private ProfileDataHorizontalMultilineTextBinding(@NonNull FrameLayout rootView,
      @NonNull TextView profileData, @NonNull TextView profileDataCaption,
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
  public static ProfileDataHorizontalMultilineTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileDataHorizontalMultilineTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view on this layout while parent supplies layout
    // params; passing attachToParent true with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.profile_data_horizontal_multiline_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileDataHorizontalMultilineTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // The four lookups run data, caption, icon, edit image; id is overwritten before each one, so
    // a break leaves the first missing id for getResourceName.
    missingId: {
      id = R.id.profile_data;
      TextView profileData = ViewBindings.findChildViewById(rootView, id);
      if (profileData == null) {
        break missingId;
      }

      id = R.id.profile_data_caption;
      TextView profileDataCaption = ViewBindings.findChildViewById(rootView, id);
      if (profileDataCaption == null) {
        break missingId;
      }

      // Cast instead of looked up; the root must be a FrameLayout or this throws
      // ClassCastException.
      FrameLayout profileDataContainer = (FrameLayout) rootView;

      id = R.id.profile_data_icon;
      ImageView profileDataIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileDataIcon == null) {
        break missingId;
      }

      id = R.id.profile_edit_image;
      // The found view is cast to SquareImageView on assignment; another view type under this id
      // throws ClassCastException.
      SquareImageView profileEditImage = ViewBindings.findChildViewById(rootView, id);
      if (profileEditImage == null) {
        break missingId;
      }

      // Reached only when all four children were found; the same root goes in as rootView and as
      // profileDataContainer.
      return new ProfileDataHorizontalMultilineTextBinding((FrameLayout) rootView, profileData,
          profileDataCaption, profileDataContainer, profileDataIcon, profileEditImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
