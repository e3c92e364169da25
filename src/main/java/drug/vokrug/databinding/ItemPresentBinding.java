/*
 * Binds the item_present layout, whose root is itself the only ImageView, so no child lookup is
 * needed. Callers either inflate the layout here or wrap a view they already have with bind. Both
 * paths end in bind, which exposes the same ImageView as both the root and img.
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

public final class ItemPresentBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView img;

  private ItemPresentBinding(@NonNull ImageView rootView, @NonNull ImageView img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPresentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPresentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params, because attaching is done separately below.
    // parent must therefore be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_present, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPresentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView img = (ImageView) rootView;

    return new ItemPresentBinding((ImageView) rootView, img);
  }
}
