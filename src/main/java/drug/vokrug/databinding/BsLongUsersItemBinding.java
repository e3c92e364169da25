/*
 * Binds one row of the bs_long_users_item layout: a LinearLayout root with an avatar ImageView and
 * a nick TextView. Callers either inflate a fresh row, optionally adding it to a parent, or wrap
 * an existing row view with bind, which throws as soon as either child is missing.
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

public final class BsLongUsersItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView nick;

  private BsLongUsersItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView nick) {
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
  public static BsLongUsersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsLongUsersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the row root rather than the parent, so bind
    // receives the LinearLayout it casts.
    View root = inflater.inflate(R.layout.bs_long_users_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsLongUsersItemBinding bind(@NonNull View rootView) {
    int id;
    // Avatar is checked before nick, so a row missing both reports the avatar ID; the LinearLayout
    // cast runs only after both lookups succeed.
    missingId: {
      id = fr.im.R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = fr.im.R.id.nick;
      TextView nick = ViewBindings.findChildViewById(rootView, id);
      if (nick == null) {
        break missingId;
      }

      return new BsLongUsersItemBinding((LinearLayout) rootView, avatar, nick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
