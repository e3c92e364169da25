/*
 * Finds and holds the views of the streams_list_fragment_layout layout, whose root is a
 * FrameLayout holding a swipe-refresh container, a RecyclerView, a loader, an empty-state block
 * with avatar and localized stub text. Both inflate overloads inflate it unattached, attach it
 * when asked, and pass the root to bind. bind resolves six children in a fixed order and builds
 * the holder, or throws for the first missing id.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.l10n.LocalizedTextView;
import drug.vokrug.video.R;

public final class StreamsListFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final LinearLayout empty;

  /**
   * loader is typed as a ConstraintLayout here, so the layout's R.id.loader view must be one.
   */
  @NonNull
  public final ConstraintLayout loader;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * stubText uses the project's localized text view class, so the layout must declare that type.
   */
  @NonNull
  public final LocalizedTextView stubText;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private StreamsListFragmentLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView avatar, @NonNull LinearLayout empty, @NonNull ConstraintLayout loader,
      @NonNull RecyclerView recyclerView, @NonNull LocalizedTextView stubText,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.empty = empty;
    this.loader = loader;
    this.recyclerView = recyclerView;
    this.stubText = stubText;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamsListFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamsListFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, then adds the root to parent itself; a true
    // attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.streams_list_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamsListFragmentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in field order, so if both avatar and recycler_view are absent, avatar is
    // reported.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.loader;
      ConstraintLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.stub_text;
      LocalizedTextView stubText = ViewBindings.findChildViewById(rootView, id);
      if (stubText == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a different root type throws ClassCastException.
      return new StreamsListFragmentLayoutBinding((FrameLayout) rootView, avatar, empty, loader,
          recyclerView, stubText, swipeContainer);
    }
    // Only reached by a break, with id holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
