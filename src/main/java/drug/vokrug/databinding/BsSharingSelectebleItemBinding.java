/*
 * Binds the bs_sharing_selecteble_item layout, a LinearLayout row with an avatar image, a nick
 * text and a select image. inflate builds the row and passes it to bind. bind resolves the three
 * children in a fixed order and throws before creating the binding if any of them is missing.
 * Callers can therefore use the public fields without null checks.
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

public final class BsSharingSelectebleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView nick;

  @NonNull
  public final ImageView select;

  private BsSharingSelectebleItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView nick, @NonNull ImageView select) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.nick = nick;
    this.select = select;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsSharingSelectebleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsSharingSelectebleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent's layout params apply, then adds the row by hand. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bs_sharing_selecteble_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsSharingSelectebleItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: avatar, nick, select. For example, if avatar is present but nick
    // is not, the break leaves id set to the nick id and select is never looked up.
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

      id = fr.im.R.id.select;
      ImageView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      // Reached only when all three children were found. The cast assumes the layout's top element
      // is a LinearLayout.
      return new BsSharingSelectebleItemBinding((LinearLayout) rootView, avatar, nick, select);
    }
    // Converts the id of the first missing child into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
