/*
 * Binds the view_user_info layout: inflate builds the tree and hands it to bind, which looks up
 * five required descendants by id in a fixed order. The root, cast to ConstraintLayout, is kept
 * twice, as rootView for getRoot and as the public field root. The first missing id ends the
 * lookups and becomes a NullPointerException that names it, so a returned binding never holds
 * null.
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

public final class ViewUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView dotImage;

  @NonNull
  public final TextView name;

  @NonNull
  public final AppCompatImageView officialCheck;

  /**
   * Not found by id: bind sets it to the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView sexAge;

  @NonNull
  public final AppCompatImageView vip;

  private ViewUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView dotImage, @NonNull TextView name,
      @NonNull AppCompatImageView officialCheck, @NonNull ConstraintLayout root,
      @NonNull TextView sexAge, @NonNull AppCompatImageView vip) {
    this.rootView = rootView;
    this.dotImage = dotImage;
    this.name = name;
    this.officialCheck = officialCheck;
    this.root = root;
    this.sexAge = sexAge;
    this.vip = vip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root; attachment, when asked, is done
    // by addView and so requires a non-null parent.
    View root = inflater.inflate(R.layout.view_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dot_image;
      AppCompatImageView dotImage = ViewBindings.findChildViewById(rootView, id);
      if (dotImage == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.official_check;
      AppCompatImageView officialCheck = ViewBindings.findChildViewById(rootView, id);
      if (officialCheck == null) {
        break missingId;
      }

      // The root fills this role with no lookup; the cast throws ClassCastException if the root is
      // of another class, before sex_age and vip are searched.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.sex_age;
      TextView sexAge = ViewBindings.findChildViewById(rootView, id);
      if (sexAge == null) {
        break missingId;
      }

      id = R.id.vip;
      AppCompatImageView vip = ViewBindings.findChildViewById(rootView, id);
      if (vip == null) {
        break missingId;
      }

      return new ViewUserInfoBinding((ConstraintLayout) rootView, dotImage, name, officialCheck,
          root, sexAge, vip);
    }
    // id still names the lookup that failed; for example, a missing official_check yields a
    // message ending in id/official_check, and sex_age and vip are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
