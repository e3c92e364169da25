/*
 * Binds the auth_photo_selector layout, whose ConstraintLayout root holds an icon, a floating
 * action button and a loader image. inflate builds the tree and delegates to bind. bind looks up
 * the three children in that order and throws NullPointerException naming the first missing id. It
 * then exposes the root twice: privately through getRoot and publicly through the root field.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import drug.vokrug.R;

public final class AuthPhotoSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FloatingActionButton iconFab;

  @NonNull
  public final ImageView loader;

  /**
   * The same object as rootView; bind casts the root view and stores the reference in both fields.
   */
  @NonNull
  public final ConstraintLayout root;

  private AuthPhotoSelectorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull FloatingActionButton iconFab, @NonNull ImageView loader,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconFab = iconFab;
    this.loader = loader;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthPhotoSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthPhotoSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.auth_photo_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthPhotoSelectorBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = fr.im.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The id is reassigned before each search, so the error path always names the child that was
      // being looked up when the search failed.
      id = R.id.icon_fab;
      FloatingActionButton iconFab = ViewBindings.findChildViewById(rootView, id);
      if (iconFab == null) {
        break missingId;
      }

      id = fr.im.R.id.loader;
      ImageView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // The root is taken directly rather than looked up, so it needs no id. The cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new AuthPhotoSelectorBinding((ConstraintLayout) rootView, icon, iconFab, loader, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
