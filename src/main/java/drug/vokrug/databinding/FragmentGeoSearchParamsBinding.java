/*
 * Binds the fragment_geo_search_params layout to typed references for three icon images, an age
 * text view and two spinners, under a root of type LinearLayoutWithoutFocus. inflate creates the
 * tree and hands it to bind. bind resolves all six children by ID in a fixed order and either
 * returns a binding or throws a NullPointerException naming the first ID it could not find. Fields
 * are final and assigned once, so the binding stays tied to a single inflated tree.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.views.hacks.LinearLayoutWithoutFocus;

public final class FragmentGeoSearchParamsBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayoutWithoutFocus, so the layout's top element must be of that
   * type or the cast throws ClassCastException.
   */
  @NonNull
  private final LinearLayoutWithoutFocus rootView;

  @NonNull
  public final ImageView ageImage;

  @NonNull
  public final ImageView genderImage;

  @NonNull
  public final TextView newSearchAge;

  @NonNull
  public final Spinner newSearchMaritalStatus;

  @NonNull
  public final Spinner newSearchSex;

  @NonNull
  public final ImageView relationsImage;

  private FragmentGeoSearchParamsBinding(@NonNull LinearLayoutWithoutFocus rootView,
      @NonNull ImageView ageImage, @NonNull ImageView genderImage,
      @NonNull TextView newSearchAge, @NonNull Spinner newSearchMaritalStatus,
      @NonNull Spinner newSearchSex, @NonNull ImageView relationsImage) {
    this.rootView = rootView;
    this.ageImage = ageImage;
    this.genderImage = genderImage;
    this.newSearchAge = newSearchAge;
    this.newSearchMaritalStatus = newSearchMaritalStatus;
    this.newSearchSex = newSearchSex;
    this.relationsImage = relationsImage;
  }

  @Override
  @NonNull
  public LinearLayoutWithoutFocus getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeoSearchParamsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root's layout attributes are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeoSearchParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the layout's own root as the returned
    // view. Attaching happens afterwards only if requested, so bind always receives that root.
    View root = inflater.inflate(R.layout.fragment_geo_search_params, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeoSearchParamsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    int id;
    // Any null lookup breaks out of this block. id keeps the last ID tried, which the code after
    // the block uses to name the failure.
    missingId: {
      // Order matters only for the error: the first absent view in this sequence is the one
      // reported, even if later ones are missing too.
      id = R.id.age_image;
      ImageView ageImage = ViewBindings.findChildViewById(rootView, id);
      if (ageImage == null) {
        break missingId;
      }

      id = R.id.gender_image;
      ImageView genderImage = ViewBindings.findChildViewById(rootView, id);
      if (genderImage == null) {
        break missingId;
      }

      id = fr.im.R.id.new_search_age;
      TextView newSearchAge = ViewBindings.findChildViewById(rootView, id);
      if (newSearchAge == null) {
        break missingId;
      }

      id = fr.im.R.id.new_search_marital_status;
      Spinner newSearchMaritalStatus = ViewBindings.findChildViewById(rootView, id);
      if (newSearchMaritalStatus == null) {
        break missingId;
      }

      id = fr.im.R.id.new_search_sex;
      Spinner newSearchSex = ViewBindings.findChildViewById(rootView, id);
      if (newSearchSex == null) {
        break missingId;
      }

      id = R.id.relations_image;
      ImageView relationsImage = ViewBindings.findChildViewById(rootView, id);
      if (relationsImage == null) {
        break missingId;
      }

      return new FragmentGeoSearchParamsBinding((LinearLayoutWithoutFocus) rootView, ageImage,
          genderImage, newSearchAge, newSearchMaritalStatus, newSearchSex, relationsImage);
    }
    // Example: if age_image and gender_image resolve but new_search_age does not, id still holds
    // new_search_age, so getResourceName yields that entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
