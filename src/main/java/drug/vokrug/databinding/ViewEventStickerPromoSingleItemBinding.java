/*
 * Wraps a layout whose root is a single ImageView and has no child fields. inflate and the outer
 * sticker promo binding both pass the view to bind, which only casts it.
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

public final class ViewEventStickerPromoSingleItemBinding implements ViewBinding {
  /**
   * The whole item. getRoot returns it, and callers set the sticker image on it.
   */
  @NonNull
  private final ImageView rootView;

  private ViewEventStickerPromoSingleItemBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventStickerPromoSingleItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventStickerPromoSingleItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_event_sticker_promo_single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventStickerPromoSingleItemBinding bind(@NonNull View rootView) {
    // The annotation does not stop a Java caller from passing null, so this check throws a
    // NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not an ImageView fails here with ClassCastException.
    return new ViewEventStickerPromoSingleItemBinding((ImageView) rootView);
  }
}
