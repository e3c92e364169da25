/*
 * Binds list_item_purchase_option, whose root is a SquareFrameLayout containing one
 * PurchaseOptionView. Both inflate paths end in bind, which finds that child, casts the root and
 * stores both references; the binding adds no behaviour beyond holding them.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.inner.subscription.presentation.PurchaseOptionView;
import drug.vokrug.uikit.widget.SquareFrameLayout;

public final class ListItemPurchaseOptionBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final PurchaseOptionView purchaseOption;

  private ListItemPurchaseOptionBinding(@NonNull SquareFrameLayout rootView,
      @NonNull PurchaseOptionView purchaseOption) {
    this.rootView = rootView;
    this.purchaseOption = purchaseOption;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPurchaseOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to decide where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPurchaseOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_purchase_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPurchaseOptionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.purchase_option;
      // The option view is searched for below the root, so it must be a descendant; if absent, id
      // is still set to purchase_option for the error message.
      PurchaseOptionView purchaseOption = ViewBindings.findChildViewById(rootView, id);
      if (purchaseOption == null) {
        break missingId;
      }

      // Casting the root happens last: a root that is not a SquareFrameLayout fails with
      // ClassCastException rather than the missing-view error.
      return new ListItemPurchaseOptionBinding((SquareFrameLayout) rootView, purchaseOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
