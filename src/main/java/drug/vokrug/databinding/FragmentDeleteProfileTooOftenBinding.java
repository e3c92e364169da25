/*
 * Binds the delete-profile "too often" layout, whose root is a LinearLayout, to its one image.
 * inflate builds the view tree and bind looks up the image, so the returned binding holds both the
 * root and that image.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class FragmentDeleteProfileTooOftenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  private FragmentDeleteProfileTooOftenBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteProfileTooOftenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteProfileTooOftenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it size the root's layout params without attaching it.
    // The attach step below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_delete_profile_too_often, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteProfileTooOftenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one required view exists, so a failure here always reports the img id.
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or it throws ClassCastException.
      return new FragmentDeleteProfileTooOftenBinding((LinearLayout) rootView, img);
    }
    // The missing id is turned into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
