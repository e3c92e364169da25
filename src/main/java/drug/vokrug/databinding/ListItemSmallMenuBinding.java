/*
 * Binds list_item_small_menu, whose whole layout is one ImageView. bind uses that single view both
 * as the root and as the contextMenu field, so no child lookup or missing-ID message is needed.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.R;

public final class ListItemSmallMenuBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView contextMenu;

  private ListItemSmallMenuBinding(@NonNull ImageView rootView, @NonNull ImageView contextMenu) {
    this.rootView = rootView;
    this.contextMenu = contextMenu;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSmallMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSmallMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_small_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSmallMenuBinding bind(@NonNull View rootView) {
    // This explicit check stands in for the missing-view path of the other bindings; a non-null
    // view that is not an ImageView fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields reference the same object, so a change made through contextMenu is the same
    // change seen through getRoot.
    ImageView contextMenu = (ImageView) rootView;

    return new ListItemSmallMenuBinding((ImageView) rootView, contextMenu);
  }
}
