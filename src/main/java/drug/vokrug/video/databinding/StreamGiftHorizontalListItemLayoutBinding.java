/*
 * Gives typed access to the horizontal gift list item, whose root is a SquareFrameLayout holding a
 * localized text and a shimmer layout. Either inflate overload ends in bind, which looks up both
 * children by id and throws, naming the first one missing, before anything is built.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.l10n.LocalizedTextView;
import drug.vokrug.uikit.widget.SquareFrameLayout;
import drug.vokrug.video.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class StreamGiftHorizontalListItemLayoutBinding implements ViewBinding {
  /**
   * It is a SquareFrameLayout because bind casts the passed root to that type.
   */
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final LocalizedTextView beOnTopText;

  @NonNull
  public final ShimmerLayout shimmer;

  /**
   * Private, so instances exist only after both lookups in bind have succeeded.
   */
  private StreamGiftHorizontalListItemLayoutBinding(@NonNull SquareFrameLayout rootView,
      @NonNull LocalizedTextView beOnTopText, @NonNull ShimmerLayout shimmer) {
    this.rootView = rootView;
    this.beOnTopText = beOnTopText;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamGiftHorizontalListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamGiftHorizontalListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false sets up the root's layout params from parent; addView
    // below does the attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.stream_gift_horizontal_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamGiftHorizontalListItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one is reported.
    int id;
    // If be_on_top_text is missing, the block exits with id still equal to R.id.be_on_top_text,
    // and the shimmer lookup is skipped.
    missingId: {
      id = R.id.be_on_top_text;
      LocalizedTextView beOnTopText = ViewBindings.findChildViewById(rootView, id);
      if (beOnTopText == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a SquareFrameLayout.
      return new StreamGiftHorizontalListItemLayoutBinding((SquareFrameLayout) rootView,
          beOnTopText, shimmer);
    }
    // Resolves the failed id to its resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
