/*
 * Builds a typed handle for a gallery album item whose root is a LinearLayoutCompat. The root
 * holds an image, a name label, a size label and a SquareFrameLayout named ripple. Both inflate
 * overloads route through bind, which looks up each child by id in a fixed order and either
 * returns the filled binding or throws on the first absent view.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;
import drug.vokrug.uikit.widget.SquareFrameLayout;

public final class ViewGalleryAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final SquareFrameLayout ripple;

  @NonNull
  public final AppCompatTextView size;

  private ViewGalleryAlbumBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView img,
      @NonNull AppCompatTextView name, @NonNull SquareFrameLayout ripple,
      @NonNull AppCompatTextView size) {
    this.rootView = rootView;
    this.img = img;
    this.name = name;
    this.ripple = ripple;
    this.size = size;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGalleryAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGalleryAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still uses parent to build the root's layout params. The root is
    // added by hand below only when attachToParent is true, and that path needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.view_gallery_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGalleryAlbumBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run img, name, ripple, size; the first null breaks out with id still naming it.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.ripple;
      SquareFrameLayout ripple = ViewBindings.findChildViewById(rootView, id);
      if (ripple == null) {
        break missingId;
      }

      id = R.id.size;
      AppCompatTextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a LinearLayoutCompat.
      return new ViewGalleryAlbumBinding((LinearLayoutCompat) rootView, img, name, ripple, size);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
