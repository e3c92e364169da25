/*
 * Wraps the list_item_material_search layout, whose FrameLayout root holds a gradient strip, a
 * square image and a nick text. inflate creates the tree and delegates to bind, which resolves the
 * three children in a fixed order and returns a binding holding them with the root. Callers then
 * read the final fields instead of searching the tree again.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.hacks.SquareImageView;

public final class ListItemMaterialSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout gradient;

  @NonNull
  public final SquareImageView img;

  @NonNull
  public final TextView nick;

  private ListItemMaterialSearchBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout gradient, @NonNull SquareImageView img, @NonNull TextView nick) {
    this.rootView = rootView;
    this.gradient = gradient;
    this.img = img;
    this.nick = nick;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMaterialSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a container's layout parameters and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMaterialSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_material_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMaterialSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the error can name the missing view.
    int id;
    missingId: {
      // Lookups stop at the first absent view: if gradient and img are found but nick is not, id
      // still holds the nick ID when control leaves the block, so the exception names nick.
      id = R.id.gradient;
      LinearLayout gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.img;
      SquareImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // This ID is read from fr.im.R, not this module's R, so the layout's view must carry that
      // identifier for the lookup to succeed.
      id = fr.im.R.id.nick;
      TextView nick = ViewBindings.findChildViewById(rootView, id);
      if (nick == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a FrameLayout throws ClassCastException
      // only after all three children were found.
      return new ListItemMaterialSearchBinding((FrameLayout) rootView, gradient, img, nick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
