/*
 * Binds list_item_text_ad, a ListItemView root with a cta button, a description text and an icon
 * image. inflate produces the tree and hands it to bind, which resolves the three views in order
 * and returns them with the root in a single holder whose fields are all final.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.widget.ListItemView;

public final class ListItemTextAdBinding implements ViewBinding {
  @NonNull
  private final ListItemView rootView;

  @NonNull
  public final Button cta;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  private ListItemTextAdBinding(@NonNull ListItemView rootView, @NonNull Button cta,
      @NonNull TextView description, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.cta = cta;
    this.description = description;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ListItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTextAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTextAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the layout root as the value bind receives; attaching
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_text_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTextAdBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the error can name the missing view.
    int id;
    missingId: {
      // cta comes from this module's R while description and icon come from fr.im.R; each must
      // match the ID used in the layout.
      id = R.id.cta;
      Button cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = fr.im.R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = fr.im.R.id.icon;
      // Example: with cta and description present but icon absent, id ends as the icon ID and the
      // thrown message names icon.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root is cast to ListItemView only after all children are found, so a root of another
      // class throws ClassCastException here.
      return new ListItemTextAdBinding((ListItemView) rootView, cta, description, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
