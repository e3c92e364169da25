/*
 * Binds a user-info layout whose root is a ConstraintLayout holding two TextViews and two
 * AppCompatImageViews, and exposes each as a public final field. Both inflate overloads funnel
 * into bind, which looks up each child by id in a fixed order and stops at the first one that is
 * absent. The binding only holds references taken once at bind time, so callers read the fields
 * directly rather than calling findViewById again.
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

public final class NotTruncatedViewUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final AppCompatImageView officialCheck;

  /**
   * Holds the same object as rootView, exposed as a public field, whereas rootView is reachable
   * only through getRoot.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView sexAge;

  @NonNull
  public final AppCompatImageView vip;

  private NotTruncatedViewUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView name, @NonNull AppCompatImageView officialCheck,
      @NonNull ConstraintLayout root, @NonNull TextView sexAge, @NonNull AppCompatImageView vip) {
    this.rootView = rootView;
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
  public static NotTruncatedViewUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the caller must add the returned root
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotTruncatedViewUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater even though attachToParent is false, so the inflater
    // can build layout params for the root; attaching is done by addView instead. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.not_truncated_view_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotTruncatedViewUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return, and the code after
    // it reports the id left in id.
    missingId: {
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

      // Throws ClassCastException if the inflated root is not a ConstraintLayout, before the last
      // two lookups run.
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

      return new NotTruncatedViewUserInfoBinding((ConstraintLayout) rootView, name, officialCheck,
          root, sexAge, vip);
    }
    // id still holds the lookup that failed. For example, if only official_check is absent, the
    // message names the resource ending in id/official_check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
