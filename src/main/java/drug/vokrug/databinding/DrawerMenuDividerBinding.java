/*
 * Binds the drawer_menu_divider layout: a LinearLayout root with two LinearLayout children,
 * menuDivider and menuPadding. The inflate overloads inflate, optionally attach, and call bind.
 * bind looks up menu_divider and then menu_padding, and throws a NullPointerException naming the
 * first id that is absent. As a result, a returned holder always has both children.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class DrawerMenuDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout menuDivider;

  @NonNull
  public final LinearLayout menuPadding;

  private DrawerMenuDividerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout menuDivider, @NonNull LinearLayout menuPadding) {
    this.rootView = rootView;
    this.menuDivider = menuDivider;
    this.menuPadding = menuPadding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerMenuDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerMenuDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that it is added only once, by the explicit
    // addView below.
    View root = inflater.inflate(R.layout.drawer_menu_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerMenuDividerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // menu_padding is searched only after menu_divider has been found. With both missing, the
    // error names menu_divider.
    missingId: {
      id = R.id.menu_divider;
      LinearLayout menuDivider = ViewBindings.findChildViewById(rootView, id);
      if (menuDivider == null) {
        break missingId;
      }

      id = R.id.menu_padding;
      LinearLayout menuPadding = ViewBindings.findChildViewById(rootView, id);
      if (menuPadding == null) {
        break missingId;
      }

      // menuDivider and menuPadding share a type, so only their ids keep them apart. The
      // constructor arguments must stay in this order.
      return new DrawerMenuDividerBinding((LinearLayout) rootView, menuDivider, menuPadding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message is the fixed prefix followed by the resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
