/*
 * Wraps the geo-search list screen layout, whose root frame holds a swipe-to-refresh endless
 * result list, an empty state with its image, text and search-parameters button, and a permission
 * state with its own text and button. inflate inflates the layout and passes the root to bind;
 * bind can also be called on an existing view. bind resolves the children by id one after another
 * and throws naming the first absent one. mainContent is the root view itself, not a separate
 * child.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.recycler.EndlessRecyclerView;

public final class GeoSearchListFragmentLayoutBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot; bind casts the given view to FrameLayout, so any other
   * root type fails with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final FrameLayout mainContent;

  @NonNull
  public final FrameLayout permissionState;

  @NonNull
  public final AppCompatButton permissionsButton;

  @NonNull
  public final TextView permissionsText;

  @NonNull
  public final ImageView radioBg;

  @NonNull
  public final ImageView searchEmpty;

  @NonNull
  public final AppCompatButton searchParametersBtn;

  @NonNull
  public final EndlessRecyclerView searchResultList;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView textEmpty;

  private GeoSearchListFragmentLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout emptyState, @NonNull FrameLayout mainContent,
      @NonNull FrameLayout permissionState, @NonNull AppCompatButton permissionsButton,
      @NonNull TextView permissionsText, @NonNull ImageView radioBg, @NonNull ImageView searchEmpty,
      @NonNull AppCompatButton searchParametersBtn, @NonNull EndlessRecyclerView searchResultList,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull TextView textEmpty) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.mainContent = mainContent;
    this.permissionState = permissionState;
    this.permissionsButton = permissionsButton;
    this.permissionsText = permissionsText;
    this.radioBg = radioBg;
    this.searchEmpty = searchEmpty;
    this.searchParametersBtn = searchParametersBtn;
    this.searchResultList = searchResultList;
    this.swipeContainer = swipeContainer;
    this.textEmpty = textEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeoSearchListFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeoSearchListFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, inflate returns the new view instead of the parent while still using the
    // parent for layout params; the manual addView below attaches it, and that step needs parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.geo_search_list_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeoSearchListFragmentLayoutBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, reported if it is missing.
    int id;
    // Any null lookup breaks out of this labeled block straight to the throw, so the constructor
    // runs only when all ten children were found.
    missingId: {
      id = fr.im.R.id.empty_state;
      LinearLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      // mainContent needs no lookup because it is the root; id is not changed here, so it still
      // names empty_state, which was already found.
      FrameLayout mainContent = (FrameLayout) rootView;

      id = fr.im.R.id.permission_state;
      FrameLayout permissionState = ViewBindings.findChildViewById(rootView, id);
      if (permissionState == null) {
        break missingId;
      }

      id = fr.im.R.id.permissions_button;
      AppCompatButton permissionsButton = ViewBindings.findChildViewById(rootView, id);
      if (permissionsButton == null) {
        break missingId;
      }

      id = fr.im.R.id.permissions_text;
      TextView permissionsText = ViewBindings.findChildViewById(rootView, id);
      if (permissionsText == null) {
        break missingId;
      }

      id = fr.im.R.id.radio_bg;
      ImageView radioBg = ViewBindings.findChildViewById(rootView, id);
      if (radioBg == null) {
        break missingId;
      }

      id = fr.im.R.id.search_empty;
      ImageView searchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (searchEmpty == null) {
        break missingId;
      }

      id = fr.im.R.id.search_parameters_btn;
      AppCompatButton searchParametersBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchParametersBtn == null) {
        break missingId;
      }

      id = fr.im.R.id.search_result_list;
      EndlessRecyclerView searchResultList = ViewBindings.findChildViewById(rootView, id);
      if (searchResultList == null) {
        break missingId;
      }

      id = fr.im.R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = fr.im.R.id.text_empty;
      TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      // The root is cast a second time here and passed as rootView, so rootView and mainContent
      // refer to the same object.
      return new GeoSearchListFragmentLayoutBinding((FrameLayout) rootView, emptyState, mainContent,
          permissionState, permissionsButton, permissionsText, radioBg, searchEmpty,
          searchParametersBtn, searchResultList, swipeContainer, textEmpty);
    }
    // Turns the id of the first child that failed the lookup into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
