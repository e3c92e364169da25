/*
 * Binds the grid-list search results layout. inflate builds
 * R.layout.fragment_search_gridlist_results and passes its root to bind. bind finds the views
 * named empty, floatingButton and recycler by id and keeps them with the root FrameLayout. The
 * lookups stop at the first missing id and throw a NullPointerException that names it.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import drug.vokrug.R;
import drug.vokrug.uikit.recycler.EndlessRecyclerView;

public final class FragmentSearchGridlistResultsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView empty;

  @NonNull
  public final FloatingActionButton floatingButton;

  @NonNull
  public final EndlessRecyclerView recycler;

  private FragmentSearchGridlistResultsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView empty, @NonNull FloatingActionButton floatingButton,
      @NonNull EndlessRecyclerView recycler) {
    this.rootView = rootView;
    this.empty = empty;
    this.floatingButton = floatingButton;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchGridlistResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached, then adds the root itself when attachToParent is true; that case
   * needs a non-null parent.
   */
  @NonNull
  public static FragmentSearchGridlistResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_gridlist_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchGridlistResultsBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id last stored in 'id' as missing.
    int id;
    // The order is empty, floating_button, recycler. If only recycler is absent, id ends as
    // fr.im.R.id.recycler and that name is reported.
    missingId: {
      // The empty and recycler ids come from fr.im.R, and floating_button comes from
      // drug.vokrug.R.
      id = fr.im.R.id.empty;
      ImageView empty = ViewBindings.findChildViewById(rootView, fr.im.R.id.empty);
      if (empty == null) {
        break missingId;
      }

      id = R.id.floating_button;
      FloatingActionButton floatingButton = ViewBindings.findChildViewById(rootView, R.id.floating_button);
      if (floatingButton == null) {
        break missingId;
      }

      id = fr.im.R.id.recycler;
      EndlessRecyclerView recycler = ViewBindings.findChildViewById(rootView, fr.im.R.id.recycler);
      if (recycler == null) {
        break missingId;
      }

      // Casting to FrameLayout fails with ClassCastException when the root is some other view
      // type.
      return new FragmentSearchGridlistResultsBinding((FrameLayout) rootView, empty, floatingButton,
          recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
