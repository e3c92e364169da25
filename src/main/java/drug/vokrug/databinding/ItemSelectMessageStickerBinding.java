/*
 * Binds the item_select_message_sticker layout, whose root is a single SquareImageView from the
 * uikit package. Inflation and direct binding both end in bind, which returns one object whose
 * getRoot and img are the same view.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.R;
import drug.vokrug.uikit.hacks.SquareImageView;

public final class ItemSelectMessageStickerBinding implements ViewBinding {
  @NonNull
  private final SquareImageView rootView;

  @NonNull
  public final SquareImageView img;

  private ItemSelectMessageStickerBinding(@NonNull SquareImageView rootView,
      @NonNull SquareImageView img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  @NonNull
  public SquareImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectMessageStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectMessageStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so parent only contributes layout params. The optional
    // addView below then attaches it, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_message_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectMessageStickerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the given view is not a SquareImageView, this cast throws ClassCastException.
    SquareImageView img = (SquareImageView) rootView;

    return new ItemSelectMessageStickerBinding((SquareImageView) rootView, img);
  }
}
