/*
 * Holds typed references to a LinearLayout root with a RecyclerView named contentList, a
 * LinearLayout named empty, a ProgressBar named loader, a LinearLayout named navigationBar and an
 * image view named worldRegion. Both inflate overloads produce the root and pass it to bind, which
 * checks the five ids in a fixed order and returns a holder only when all are found. The first id
 * that is absent is reported by resource name in a NullPointerException.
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

public final class FragmentRegionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final LinearLayout navigationBar;

  @NonNull
  public final ImageView worldRegion;

  private FragmentRegionsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView contentList, @NonNull LinearLayout empty, @NonNull ProgressBar loader,
      @NonNull LinearLayout navigationBar, @NonNull ImageView worldRegion) {
    this.rootView = rootView;
    this.contentList = contentList;
    this.empty = empty;
    this.loader = loader;
    this.navigationBar = navigationBar;
    this.worldRegion = worldRegion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the inflated LinearLayout; attaching with true
    // would hand bind the parent instead.
    View root = inflater.inflate(R.layout.fragment_regions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegionsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.content_list;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      // empty and loader use ids from fr.im.R; the other three use this package's R.
      id = fr.im.R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      // The loader id is typed as ProgressBar here while FragmentProfileSelfPhotoBinding types the
      // same id as ImageView; if the found view is not a ProgressBar, the assignment from the
      // generic lookup throws ClassCastException rather than breaking to the missing-id path.
      id = fr.im.R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.navigation_bar;
      LinearLayout navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.world_region;
      ImageView worldRegion = ViewBindings.findChildViewById(rootView, id);
      if (worldRegion == null) {
        break missingId;
      }

      // The LinearLayout cast depends on the layout's root element and throws ClassCastException
      // for any other type.
      return new FragmentRegionsBinding((LinearLayout) rootView, contentList, empty, loader,
          navigationBar, worldRegion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
