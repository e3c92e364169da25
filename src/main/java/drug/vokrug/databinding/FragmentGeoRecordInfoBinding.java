/*
 * Binds the fragment_geo_record_info layout to typed references for a city RecyclerView, an
 * empty-state panel with its text and button, a progress bar and a search-empty image. An instance
 * can only come from inflate or bind. inflate builds the view tree and passes it to bind, which
 * resolves each view by ID and then either builds the binding or throws. Every view field is final
 * and set once in the private constructor, so one binding always refers to the views of one
 * inflated tree.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class FragmentGeoRecordInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the given view to LinearLayout, so a root of any other
   * type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView cityList;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final LocalizedTextView emptyButton;

  @NonNull
  public final LocalizedTextView emptyText;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final ImageView searchEmpty;

  private FragmentGeoRecordInfoBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView cityList,
      @NonNull LinearLayout empty, @NonNull LocalizedTextView emptyButton,
      @NonNull LocalizedTextView emptyText, @NonNull ProgressBar loader,
      @NonNull ImageView searchEmpty) {
    this.rootView = rootView;
    this.cityList = cityList;
    this.empty = empty;
    this.emptyButton = emptyButton;
    this.emptyText = emptyText;
    this.loader = loader;
    this.searchEmpty = searchEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeoRecordInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not resolved against any container
    // and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeoRecordInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the root's layout attributes be read against
    // the parent while still returning the layout's own root. The root is then added by hand only
    // when asked.
    View root = inflater.inflate(R.layout.fragment_geo_record_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeoRecordInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id always holds
    // the ID of the lookup just tried.
    missingId: {
      id = fr.im.R.id.city_list;
      RecyclerView cityList = ViewBindings.findChildViewById(rootView, id);
      if (cityList == null) {
        break missingId;
      }

      id = fr.im.R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = fr.im.R.id.empty_button;
      LocalizedTextView emptyButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyButton == null) {
        break missingId;
      }

      id = fr.im.R.id.empty_text;
      LocalizedTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = fr.im.R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = fr.im.R.id.search_empty;
      ImageView searchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (searchEmpty == null) {
        break missingId;
      }

      return new FragmentGeoRecordInfoBinding((LinearLayout) rootView, cityList, empty,
          emptyButton, emptyText, loader, searchEmpty);
    }
    // Example: if city_list and empty are found but empty_button is not, id still holds the
    // empty_button ID here, so that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
