/*
 * Binds the badges_store_menu_item_view layout, whose root LocalizedTextView is also the item
 * text. bind casts the root once and stores it in both fields, so no child lookup can fail.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class BadgesStoreMenuItemViewBinding implements ViewBinding {
  @NonNull
  private final LocalizedTextView rootView;

  @NonNull
  public final LocalizedTextView itemText;

  private BadgesStoreMenuItemViewBinding(@NonNull LocalizedTextView rootView,
      @NonNull LocalizedTextView itemText) {
    this.rootView = rootView;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public LocalizedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgesStoreMenuItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgesStoreMenuItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.badges_store_menu_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgesStoreMenuItemViewBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at runtime. A null cast succeeds silently, so this
    // check is what stops a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // itemText and rootView are the same object, and changes made through either field show on the
    // one view.
    LocalizedTextView itemText = (LocalizedTextView) rootView;

    return new BadgesStoreMenuItemViewBinding((LocalizedTextView) rootView, itemText);
  }
}
