/*
 * Binds the change_number_description_scroll layout, in which description is required and
 * descriptionIcon may be absent. bind throws NullPointerException if description is missing but
 * accepts a null icon. Callers must therefore null-check descriptionIcon before using it.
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

public final class ChangeNumberDescriptionScrollBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so a caller that needs a specific widget must cast it.
   */
  @NonNull
  public final View description;

  /**
   * Null when the bound tree has no description_icon view.
   */
  @Nullable
  public final ImageView descriptionIcon;

  private ChangeNumberDescriptionScrollBinding(@NonNull LinearLayout rootView,
      @NonNull View description, @Nullable ImageView descriptionIcon) {
    this.rootView = rootView;
    this.description = description;
    this.descriptionIcon = descriptionIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeNumberDescriptionScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeNumberDescriptionScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.change_number_description_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeNumberDescriptionScrollBinding bind(@NonNull View rootView) {
    View description = ViewBindings.findChildViewById(rootView, fr.im.R.id.description);
    if (description == null) {
      String missingId = rootView.getResources().getResourceName(fr.im.R.id.description);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The icon is optional in this layout.
    ImageView descriptionIcon = ViewBindings.findChildViewById(rootView, R.id.description_icon);

    // descriptionIcon may be null at this point, and the constructor stores it as it is.
    return new ChangeNumberDescriptionScrollBinding((LinearLayout) rootView, description,
        descriptionIcon);
  }
}
