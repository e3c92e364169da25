/*
 * Binds the list_item_swipe_menu_action layout, a ContentFrameLayout root with one
 * AppCompatImageView icon. bind looks up only the icon as a child. layoutRoot is not searched for
 * but set to the root itself, so the binding holds the same view twice.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.ContentFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;

public final class ListItemSwipeMenuActionBinding implements ViewBinding {
  @NonNull
  private final ContentFrameLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Same object as the one getRoot returns.
   */
  @NonNull
  public final ContentFrameLayout layoutRoot;

  private ListItemSwipeMenuActionBinding(@NonNull ContentFrameLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull ContentFrameLayout layoutRoot) {
    this.rootView = rootView;
    this.icon = icon;
    this.layoutRoot = layoutRoot;
  }

  @Override
  @NonNull
  public ContentFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSwipeMenuActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSwipeMenuActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout parameters at inflation. Attaching is left to the
    // addView below.
    View root = inflater.inflate(R.layout.list_item_swipe_menu_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSwipeMenuActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      // Child search skips rootView itself, which is why layoutRoot cannot be found this way.
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root view doubles as the layoutRoot binding
      ContentFrameLayout layoutRoot = (ContentFrameLayout) rootView;

      return new ListItemSwipeMenuActionBinding((ContentFrameLayout) rootView, icon, layoutRoot);
    }
    // Reached only when the icon is missing, so id always names R.id.icon here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
