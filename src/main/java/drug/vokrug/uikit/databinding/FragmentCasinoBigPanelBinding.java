/*
 * Binds the casino big panel layout: a ConstraintLayout root holding a background
 * ConstraintLayout, a close button image, an icon and two text views. Inflate builds the tree and
 * delegates to bind, which resolves the five children by id in a fixed order. It throws on the
 * first one not found.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;

public final class FragmentCasinoBigPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bannerBackground;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView infoTitle;

  /**
   * Private; bind is the only caller, so all five child fields are non-null.
   */
  private FragmentCasinoBigPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bannerBackground, @NonNull AppCompatImageView btnClose,
      @NonNull AppCompatImageView icon, @NonNull TextView infoText, @NonNull TextView infoTitle) {
    this.rootView = rootView;
    this.bannerBackground = bannerBackground;
    this.btnClose = btnClose;
    this.icon = icon;
    this.infoText = infoText;
    this.infoTitle = infoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCasinoBigPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are not resolved and the view is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCasinoBigPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams here, while the later addView does the attaching. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_casino_big_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCasinoBigPanelBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, used for the error message.
    int id;
    // The checks run in this order, so only the first absent id is named, even if later ones are
    // missing too.
    missingId: {
      id = R.id.banner_background;
      ConstraintLayout bannerBackground = ViewBindings.findChildViewById(rootView, id);
      if (bannerBackground == null) {
        break missingId;
      }

      id = R.id.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.info_title;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      // Casting the root requires the layout's top view to be a ConstraintLayout; any other type
      // throws ClassCastException.
      return new FragmentCasinoBigPanelBinding((ConstraintLayout) rootView, bannerBackground,
          btnClose, icon, infoText, infoTitle);
    }
    // id still holds the value set just before the failed lookup, so the message names that view,
    // for example "package:id/btn_close".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
