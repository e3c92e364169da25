/*
 * Binds the bs_long_users_empty layout, a LinearLayout root with a sticker ImageView and a text
 * TextView. The inflate overloads create the view tree and hand it to bind, which resolves each
 * child by ID in turn and stops at the first one missing.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class BsLongUsersEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView sticker;

  @NonNull
  public final TextView text;

  private BsLongUsersEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView sticker,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.sticker = sticker;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsLongUsersEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsLongUsersEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bs_long_users_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsLongUsersEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run sticker, then text; if the sticker is found but text is not, id still holds the
    // text ID when the block is left, so the exception names that view.
    missingId: {
      id = R.id.sticker;
      ImageView sticker = ViewBindings.findChildViewById(rootView, id);
      if (sticker == null) {
        break missingId;
      }

      // The text ID is read from fr.im.R while the sticker ID comes from this package's R; both
      // are searched in the same rootView.
      id = fr.im.R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new BsLongUsersEmptyBinding((LinearLayout) rootView, sticker, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
