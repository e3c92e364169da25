/*
 * Binds the pager variant of a gallery media item: a FrameLayout root carrying an image, ripple
 * and select overlays, a selection-position label and a SquareFrameLayout container. inflate
 * produces the root, optionally adds it to parent, and passes it to bind. bind fills every field
 * or throws a NullPointerException with the resource name of the first child it cannot find.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;
import drug.vokrug.uikit.widget.SquareFrameLayout;

public final class ViewGalleryPagerMediaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView img;

  /**
   * Holds the root view itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final FrameLayout layoutRoot;

  @NonNull
  public final FrameLayout ripple;

  @NonNull
  public final FrameLayout select;

  @NonNull
  public final AppCompatTextView selectPosition;

  @NonNull
  public final SquareFrameLayout squareContainer;

  private ViewGalleryPagerMediaBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView img,
      @NonNull FrameLayout layoutRoot, @NonNull FrameLayout ripple, @NonNull FrameLayout select,
      @NonNull AppCompatTextView selectPosition, @NonNull SquareFrameLayout squareContainer) {
    this.rootView = rootView;
    this.img = img;
    this.layoutRoot = layoutRoot;
    this.ripple = ripple;
    this.select = select;
    this.selectPosition = selectPosition;
    this.squareContainer = squareContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGalleryPagerMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGalleryPagerMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only when attachToParent is true; parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.view_gallery_pager_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGalleryPagerMediaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // No lookup here: the root is reused as layoutRoot. The cast runs after img is found, so a
      // root that is not a FrameLayout throws ClassCastException at this point, while a missing
      // img is still reported first.
      FrameLayout layoutRoot = (FrameLayout) rootView;

      id = R.id.ripple;
      FrameLayout ripple = ViewBindings.findChildViewById(rootView, id);
      if (ripple == null) {
        break missingId;
      }

      id = R.id.select;
      FrameLayout select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.select_position;
      AppCompatTextView selectPosition = ViewBindings.findChildViewById(rootView, id);
      if (selectPosition == null) {
        break missingId;
      }

      // square_container is checked last; if it and ripple are both missing, the message names
      // ripple.
      id = R.id.square_container;
      SquareFrameLayout squareContainer = ViewBindings.findChildViewById(rootView, id);
      if (squareContainer == null) {
        break missingId;
      }

      return new ViewGalleryPagerMediaBinding((FrameLayout) rootView, img, layoutRoot, ripple,
          select, selectPosition, squareContainer);
    }
    // When control leaves the block by break, id holds the lookup that last ran and failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
