/*
 * Binds the vip_activated_benefit layout: a ConstraintLayout root with a description text and an
 * AppCompatImageView. bind resolves both ids, taking each from fr.im.R, and either returns the
 * binding or throws naming the first id it could not find. inflate only builds the tree and
 * forwards it to bind.
 */
package drug.vokrug.databinding;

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

import drug.vokrug.R;

public final class VipActivatedBenefitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionText;

  /**
   * findChildViewById has an unchecked generic return type. A view of another type under this id
   * therefore fails with a ClassCastException at the assignment in bind.
   */
  @NonNull
  public final AppCompatImageView image;

  private VipActivatedBenefitBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionText, @NonNull AppCompatImageView image) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipActivatedBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipActivatedBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource comes from the imported R, while bind looks up the children in fr.im.R.
    View root = inflater.inflate(R.layout.vip_activated_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipActivatedBenefitBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      id = fr.im.R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = fr.im.R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new VipActivatedBenefitBinding((ConstraintLayout) rootView, descriptionText, image);
    }
    // For example, if description_text is present but image is not, id here is fr.im.R.id.image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
