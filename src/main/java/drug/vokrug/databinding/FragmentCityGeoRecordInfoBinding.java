/*
 * Binds the city geo record layout, whose root is a LinearLayout, to a geo button, a location
 * image and a search input. Inflation goes through bind, which either returns a complete binding
 * or throws naming the first child it could not find.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class FragmentCityGeoRecordInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout geoButton;

  @NonNull
  public final AppCompatImageView geoLocation;

  @NonNull
  public final EditText searchInput;

  private FragmentCityGeoRecordInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout geoButton, @NonNull AppCompatImageView geoLocation,
      @NonNull EditText searchInput) {
    this.rootView = rootView;
    this.geoButton = geoButton;
    this.geoLocation = geoLocation;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCityGeoRecordInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCityGeoRecordInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards gives the root the
    // parent's layout params either way. A null parent only works when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_city_geo_record_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCityGeoRecordInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id and search_input come from fr.im.R, while geo_location comes from the app's own R
      // class. All three are searched below rootView.
      id = fr.im.R.id.geo_button;
      LinearLayout geoButton = ViewBindings.findChildViewById(rootView, id);
      if (geoButton == null) {
        break missingId;
      }

      id = R.id.geo_location;
      AppCompatImageView geoLocation = ViewBindings.findChildViewById(rootView, id);
      if (geoLocation == null) {
        break missingId;
      }

      id = fr.im.R.id.search_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; another type throws ClassCastException.
      return new FragmentCityGeoRecordInfoBinding((LinearLayout) rootView, geoButton, geoLocation,
          searchInput);
    }
    // If geo_button and geo_location are found but search_input is not, id holds
    // fr.im.R.id.search_input and its full resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
