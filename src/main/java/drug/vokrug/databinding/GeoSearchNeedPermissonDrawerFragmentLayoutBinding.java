/*
 * Wraps the drawer layout shown when the geo search needs a permission: a ConstraintLayout with
 * two guidelines, a geo icon, a background image, title and info texts and a settings button.
 * Callers obtain it from inflate, which inflates the layout and forwards the root to bind, or call
 * bind on an existing view. bind looks the seven children up by id in a fixed order and throws
 * naming the first one that is absent, so an instance never holds a null field.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class GeoSearchNeedPermissonDrawerFragmentLayoutBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot; bind casts to ConstraintLayout, so any other root type
   * fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView icGeo;

  @NonNull
  public final TextView info;

  @NonNull
  public final ImageView radioBg;

  @NonNull
  public final AppCompatButton settingsButton;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView title;

  private GeoSearchNeedPermissonDrawerFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline endGuideline, @NonNull ImageView icGeo, @NonNull TextView info,
      @NonNull ImageView radioBg, @NonNull AppCompatButton settingsButton,
      @NonNull Guideline startGuideline, @NonNull TextView title) {
    this.rootView = rootView;
    this.endGuideline = endGuideline;
    this.icGeo = icGeo;
    this.info = info;
    this.radioBg = radioBg;
    this.settingsButton = settingsButton;
    this.startGuideline = startGuideline;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeoSearchNeedPermissonDrawerFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeoSearchNeedPermissonDrawerFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate hand back the inflated view instead of the parent while still applying
    // the parent's layout params; attaching happens in the next step, and only with a non-null
    // parent.
    View root = inflater.inflate(R.layout.geo_search_need_permisson_drawer_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeoSearchNeedPermissonDrawerFragmentLayoutBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, reported if it is missing.
    int id;
    // A null from any lookup breaks out of this labeled block to the throw, skipping the remaining
    // lookups and the constructor.
    missingId: {
      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.ic_geo;
      ImageView icGeo = ViewBindings.findChildViewById(rootView, id);
      if (icGeo == null) {
        break missingId;
      }

      id = fr.im.R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = fr.im.R.id.radio_bg;
      ImageView radioBg = ViewBindings.findChildViewById(rootView, id);
      if (radioBg == null) {
        break missingId;
      }

      id = fr.im.R.id.settings_button;
      AppCompatButton settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = fr.im.R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = fr.im.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all seven children were found; the root is stored as the same object
      // that was passed in.
      return new GeoSearchNeedPermissonDrawerFragmentLayoutBinding((ConstraintLayout) rootView,
          endGuideline, icGeo, info, radioBg, settingsButton, startGuideline, title);
    }
    // Maps the id of the first absent child to its resource name so the message identifies it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
