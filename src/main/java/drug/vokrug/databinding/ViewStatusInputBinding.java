/*
 * Binds a status input row: a LinearLayout root holding two image views, a localized status text
 * and a separator layout. Both inflate overloads build it from its layout resource and end in
 * bind. bind resolves the four children in a fixed order and returns the binding only when all are
 * found. The first missing child stops the lookups, and its resource name is put into the thrown
 * exception.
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
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class ViewStatusInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addBadge;

  @NonNull
  public final ImageView addPhoto;

  @NonNull
  public final LocalizedTextView newStatus;

  /**
   * A LinearLayout rather than a plain View, so it can hold children of its own.
   */
  @NonNull
  public final LinearLayout separator;

  private ViewStatusInputBinding(@NonNull LinearLayout rootView, @NonNull ImageView addBadge,
      @NonNull ImageView addPhoto, @NonNull LocalizedTextView newStatus,
      @NonNull LinearLayout separator) {
    this.rootView = rootView;
    this.addBadge = addBadge;
    this.addPhoto = addPhoto;
    this.newStatus = newStatus;
    this.separator = separator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatusInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStatusInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; adding is a separate step below, and a true flag
    // with a null parent throws.
    View root = inflater.inflate(R.layout.view_status_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStatusInputBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.add_badge;
      ImageView addBadge = ViewBindings.findChildViewById(rootView, id);
      if (addBadge == null) {
        break missingId;
      }

      id = R.id.add_photo;
      ImageView addPhoto = ViewBindings.findChildViewById(rootView, id);
      if (addPhoto == null) {
        break missingId;
      }

      id = R.id.new_status;
      LocalizedTextView newStatus = ViewBindings.findChildViewById(rootView, id);
      if (newStatus == null) {
        break missingId;
      }

      // If add_badge, add_photo and new_status are found but separator is not, id ends as
      // R.id.separator and that name appears in the exception.
      id = R.id.separator;
      LinearLayout separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ViewStatusInputBinding((LinearLayout) rootView, addBadge, addPhoto, newStatus,
          separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
