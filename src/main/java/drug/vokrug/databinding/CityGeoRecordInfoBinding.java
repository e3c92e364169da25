/*
 * Binds the city_geo_record_info layout: a LinearLayout root with a FrameLayout, a LinearLayout
 * exposed as geoButton, and an AppCompatImageView. inflate builds and binds in one call. bind
 * looks up fragmentContainer, geoButton and geoLocation in that order and reports the first absent
 * one by resource name. Every field is set once, so a binding either has all three views or is
 * never created.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class CityGeoRecordInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Typed as LinearLayout, so a view of another class under geo_button throws ClassCastException
   * in bind.
   */
  @NonNull
  public final LinearLayout geoButton;

  @NonNull
  public final AppCompatImageView geoLocation;

  private CityGeoRecordInfoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull LinearLayout geoButton,
      @NonNull AppCompatImageView geoLocation) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.geoButton = geoButton;
    this.geoLocation = geoLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityGeoRecordInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityGeoRecordInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.city_geo_record_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityGeoRecordInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one is named in the exception.
    int id;
    // If fragment_container is missing, the geo_button and geo_location lookups never run and only
    // fragment_container is named.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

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

      // Even after all three lookups succeed, the root cast still throws ClassCastException for a
      // root that is not a LinearLayout.
      return new CityGeoRecordInfoBinding((LinearLayout) rootView, fragmentContainer, geoButton,
          geoLocation);
    }
    // id is whichever lookup failed. For example, it is geo_location when the first two views were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
