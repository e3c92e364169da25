/*
 * Wraps the empty-result drawer layout and gives typed access to its two guidelines, the info and
 * title texts, the background image and the settings button. A caller gets an instance from
 * inflate, which inflates the layout and hands the new view to bind, or from bind directly on a
 * view that is already inflated. bind looks up each child by id in a fixed order and throws on the
 * first id it cannot find, so all six public fields are non-null once an instance exists.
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

public final class GeoSearchEmptyResultDrawerFragmentLayoutBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot; bind casts its argument to ConstraintLayout, so a root of
   * any other type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline endGuideline;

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

  private GeoSearchEmptyResultDrawerFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline endGuideline, @NonNull TextView info, @NonNull ImageView radioBg,
      @NonNull AppCompatButton settingsButton, @NonNull Guideline startGuideline,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.endGuideline = endGuideline;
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
  public static GeoSearchEmptyResultDrawerFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeoSearchEmptyResultDrawerFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the inflated view rather than the parent, while a
    // non-null parent still supplies layout params; attaching is then done by hand, which needs
    // parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.geo_search_empty_result_drawer_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeoSearchEmptyResultDrawerFragmentLayoutBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, reported if it is missing.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the constructor, landing on
    // the throw below; falling through to the return means every lookup succeeded.
    missingId: {
      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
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

      return new GeoSearchEmptyResultDrawerFragmentLayoutBinding((ConstraintLayout) rootView,
          endGuideline, info, radioBg, settingsButton, startGuideline, title);
    }
    // Converts the numeric id into its resource name so the exception message names the view that
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
