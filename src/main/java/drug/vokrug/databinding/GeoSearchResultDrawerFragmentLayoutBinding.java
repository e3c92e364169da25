/*
 * Wraps the result drawer layout: a ConstraintLayout holding a LinearLayout main content, a
 * background image, a title and a RecyclerView of results. inflate inflates the layout and passes
 * the new root to bind, and bind can also be used on an existing view. bind resolves the four
 * children by id in order and throws on the first one missing, so all fields are non-null in a
 * built instance.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class GeoSearchResultDrawerFragmentLayoutBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot; bind casts to ConstraintLayout and fails with a
   * ClassCastException for any other root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final ImageView radioBg;

  @NonNull
  public final RecyclerView searchResultList;

  @NonNull
  public final TextView title;

  private GeoSearchResultDrawerFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout mainContent, @NonNull ImageView radioBg,
      @NonNull RecyclerView searchResultList, @NonNull TextView title) {
    this.rootView = rootView;
    this.mainContent = mainContent;
    this.radioBg = radioBg;
    this.searchResultList = searchResultList;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeoSearchResultDrawerFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeoSearchResultDrawerFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that inflate returns it rather than the parent, with the
    // parent used only for layout params; it is attached afterwards when requested, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.geo_search_result_drawer_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeoSearchResultDrawerFragmentLayoutBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, reported if it is missing.
    int id;
    // Every lookup that returns null breaks out of this labeled block to the throw below, so the
    // constructor runs only with all four views.
    missingId: {
      id = R.id.main_content;
      LinearLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = fr.im.R.id.radio_bg;
      ImageView radioBg = ViewBindings.findChildViewById(rootView, id);
      if (radioBg == null) {
        break missingId;
      }

      id = fr.im.R.id.search_result_list;
      RecyclerView searchResultList = ViewBindings.findChildViewById(rootView, id);
      if (searchResultList == null) {
        break missingId;
      }

      id = fr.im.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast again here and stored as rootView, separately from the looked-up
      // mainContent child.
      return new GeoSearchResultDrawerFragmentLayoutBinding((ConstraintLayout) rootView, mainContent,
          radioBg, searchResultList, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
