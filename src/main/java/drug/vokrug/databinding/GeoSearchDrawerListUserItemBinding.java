/*
 * Binds the geo_search_drawer_list_user_item layout: a LinearLayout root with an avatar ImageView
 * and a nick TextView. inflate builds the tree, and bind resolves both by id before the private
 * constructor stores them.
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

public final class GeoSearchDrawerListUserItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView nick;

  /**
   * Private, so a holder is built only after bind has found both views.
   */
  private GeoSearchDrawerListUserItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatar, @NonNull TextView nick) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.nick = nick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeoSearchDrawerListUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeoSearchDrawerListUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params only, so the returned view is the LinearLayout root
    // that bind casts.
    View root = inflater.inflate(R.layout.geo_search_drawer_list_user_item, parent, false);
    // Callers passing true must also supply a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeoSearchDrawerListUserItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The avatar and nick ids come from fr.im.R, not this module's R, so the layout must declare
      // views with those same id values under this root.
      id = fr.im.R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // If avatar is found but nick is not, id holds the nick id at the break, and the message
      // names it.
      id = fr.im.R.id.nick;
      TextView nick = ViewBindings.findChildViewById(rootView, id);
      if (nick == null) {
        break missingId;
      }

      // The root must be a LinearLayout; other types throw ClassCastException here.
      return new GeoSearchDrawerListUserItemBinding((LinearLayout) rootView, avatar, nick);
    }
    // Runs only after a break, with id set to the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
