/*
 * Binds the dialog_badge_changed tree: a LinearLayout root with an ImageView and three
 * WrapContentButtons. inflate creates the tree and passes it to bind. bind resolves avatar, then
 * btn_1, btn_2 and btn_3 in that order, and throws naming the first id that returns null.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.widget.buttons.WrapContentButton;

public final class DialogBadgeChangedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final WrapContentButton btn1;

  @NonNull
  public final WrapContentButton btn2;

  @NonNull
  public final WrapContentButton btn3;

  private DialogBadgeChangedBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull WrapContentButton btn1, @NonNull WrapContentButton btn2,
      @NonNull WrapContentButton btn3) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBadgeChangedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no parent-derived layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBadgeChangedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is left to addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_badge_changed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBadgeChangedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // avatar's id comes from fr.im.R, while the button ids come from drug.vokrug.R. Both are
      // looked up below the same root.
      id = fr.im.R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // Resource ids btn_1 to btn_3 map to the fields btn1 to btn3. If btn_2 and btn_3 are both
      // missing, the message names btn_2.
      id = R.id.btn_1;
      WrapContentButton btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn_2;
      WrapContentButton btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn_3;
      WrapContentButton btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogBadgeChangedBinding((LinearLayout) rootView, avatar, btn1, btn2, btn3);
    }
    // getResourceName gives the package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
