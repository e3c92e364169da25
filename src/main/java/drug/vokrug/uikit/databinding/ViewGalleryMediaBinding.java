/*
 * Wraps a gallery media cell whose root is a SquareFrameLayout holding an image, an info label,
 * ripple and select overlays, and a selection-position label. inflate either returns a detached
 * root or adds it to parent, then hands it to bind. bind resolves the five children in order and
 * builds the binding only when all exist; otherwise it throws, naming the first missing id.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;
import drug.vokrug.uikit.widget.SquareFrameLayout;

public final class ViewGalleryMediaBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView info;

  @NonNull
  public final FrameLayout ripple;

  @NonNull
  public final FrameLayout select;

  @NonNull
  public final AppCompatTextView selectPosition;

  private ViewGalleryMediaBinding(@NonNull SquareFrameLayout rootView, @NonNull ImageView img,
      @NonNull TextView info, @NonNull FrameLayout ripple, @NonNull FrameLayout select,
      @NonNull AppCompatTextView selectPosition) {
    this.rootView = rootView;
    this.img = img;
    this.info = info;
    this.ripple = ripple;
    this.select = select;
    this.selectPosition = selectPosition;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGalleryMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGalleryMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView with a NullPointerException after
    // the inflation has already run.
    View root = inflater.inflate(R.layout.view_gallery_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGalleryMediaBinding bind(@NonNull View rootView) {
    int id;
    // The order img, info, ripple, select, select_position decides which id appears in the error
    // when several are absent. For example, if info and select are both missing, the message names
    // info.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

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

      // The root cast requires the bound view to be a SquareFrameLayout, else ClassCastException.
      return new ViewGalleryMediaBinding((SquareFrameLayout) rootView, img, info, ripple, select,
          selectPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
