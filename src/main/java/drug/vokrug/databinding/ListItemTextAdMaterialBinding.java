/*
 * Binds list_item_text_ad_material, a RelativeLayout root holding an ad marker label, a cta
 * button, a description text and an icon. inflate creates the tree and passes it to bind, which
 * checks the four children in order and builds the binding only when all exist. It has the same
 * cta, description and icon fields as ListItemTextAdBinding plus the marker, but its root is a
 * RelativeLayout rather than a ListItemView, and the two bindings are separate types.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class ListItemTextAdMaterialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LocalizedTextView adMarker;

  @NonNull
  public final Button cta;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  private ListItemTextAdMaterialBinding(@NonNull RelativeLayout rootView,
      @NonNull LocalizedTextView adMarker, @NonNull Button cta, @NonNull TextView description,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.adMarker = adMarker;
    this.cta = cta;
    this.description = description;
    this.icon = icon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTextAdMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTextAdMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout parameters; attaching happens by hand and needs
    // a non-null parent when requested.
    View root = inflater.inflate(R.layout.list_item_text_ad_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTextAdMaterialBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.ad_marker;
      // The marker must be a LocalizedTextView: a view of another class with this ID throws
      // ClassCastException at this assignment rather than the missing-view error.
      LocalizedTextView adMarker = ViewBindings.findChildViewById(rootView, id);
      if (adMarker == null) {
        break missingId;
      }

      id = R.id.cta;
      Button cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      // description and icon use fr.im.R IDs; if either is missing, id holds that ID when control
      // breaks to the throw.
      id = fr.im.R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = fr.im.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The RelativeLayout cast of the root runs last, after every child lookup has succeeded.
      return new ListItemTextAdMaterialBinding((RelativeLayout) rootView, adMarker, cta, description, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
