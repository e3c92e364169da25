/*
 * Binds the bs_viewers_list_item layout, a RelativeLayout row with an avatar image, a more button,
 * and city and name texts. inflate creates the row and passes it to bind, which resolves the four
 * children in order. The binding is built only when all four are present; a missing child ends in
 * a NullPointerException that carries its resource name.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class BsViewersListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final AppCompatImageView btnMore;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView name;

  private BsViewersListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView avatar,
      @NonNull AppCompatImageView btnMore, @NonNull TextView city, @NonNull TextView name) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.btnMore = btnMore;
    this.city = city;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsViewersListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsViewersListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent's layout params apply, then adds the row by hand. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bs_viewers_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsViewersListItemBinding bind(@NonNull View rootView) {
    int id;
    // The order is avatar, btnMore, city, name. The first child not found stops the search and
    // leaves id on that child's id for the error message.
    missingId: {
      id = fr.im.R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.btn_more;
      // The assignment casts the found view to AppCompatImageView. A view of another class under
      // btn_more fails here with ClassCastException rather than returning null.
      AppCompatImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = fr.im.R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = fr.im.R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new BsViewersListItemBinding((RelativeLayout) rootView, avatar, btnMore, city, name);
    }
    // Turns the id of the first missing child into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
