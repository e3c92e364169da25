/*
 * Wraps stream_chat_fragment_layout, whose root view is itself a
 * WithoutBottomFadingEdgeRecyclerView. inflate builds the tree and bind casts the root, with no
 * child lookups, so the binding holds that single view twice.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.uikit.recycler.WithoutBottomFadingEdgeRecyclerView;
import drug.vokrug.video.R;

public final class StreamChatFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final WithoutBottomFadingEdgeRecyclerView rootView;

  /**
   * Refers to the same object as rootView, because the list is the layout's root rather than a
   * child of it.
   */
  @NonNull
  public final WithoutBottomFadingEdgeRecyclerView recycler;

  private StreamChatFragmentLayoutBinding(@NonNull WithoutBottomFadingEdgeRecyclerView rootView,
      @NonNull WithoutBottomFadingEdgeRecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public WithoutBottomFadingEdgeRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamChatFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamChatFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens in the next step, so that
    // bind receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.stream_chat_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamChatFragmentLayoutBinding bind(@NonNull View rootView) {
    // Rejects null with a named exception before the cast. A non-null view of another type fails
    // at the cast with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    WithoutBottomFadingEdgeRecyclerView recycler = (WithoutBottomFadingEdgeRecyclerView) rootView;

    return new StreamChatFragmentLayoutBinding((WithoutBottomFadingEdgeRecyclerView) rootView,
        recycler);
  }
}
