/*
 * Holds typed references to a FrameLayout root and the actionButton, blockView and cropImage views
 * found beneath it. Both inflate overloads end in bind: the short one inflates with no parent and
 * leaves the view detached, while the long one passes the parent so its layout params apply and
 * adds the view only when asked. bind checks the three ids in order and either returns a holder or
 * throws naming the first missing id.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.views.DgvgButton;

public final class FragmentProfilePhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DgvgButton actionButton;

  @NonNull
  public final LinearLayout blockView;

  @NonNull
  public final ImageView cropImage;

  private FragmentProfilePhotoBinding(@NonNull FrameLayout rootView,
      @NonNull DgvgButton actionButton, @NonNull LinearLayout blockView,
      @NonNull ImageView cropImage) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.blockView = blockView;
    this.cropImage = cropImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfilePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfilePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated view itself; with true it would
    // return the parent, and bind would search the wrong root.
    View root = inflater.inflate(R.layout.fragment_profile_photo, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfilePhotoBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = fr.im.R.id.actionButton;
      DgvgButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = fr.im.R.id.blockView;
      LinearLayout blockView = ViewBindings.findChildViewById(rootView, id);
      if (blockView == null) {
        break missingId;
      }

      id = fr.im.R.id.cropImage;
      ImageView cropImage = ViewBindings.findChildViewById(rootView, id);
      if (cropImage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other type throws
      // ClassCastException even after all three children were found.
      return new FragmentProfilePhotoBinding((FrameLayout) rootView, actionButton, blockView,
          cropImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
