/*
 * Binds a square item layout: a FrameLayout root with one SquareImageView, reachable as img.
 * inflate creates the view and passes it to bind, which does the single lookup.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.hacks.SquareImageView;
import drug.vokrug.video.R;

public final class StreamsListSquareItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SquareImageView img;

  private StreamsListSquareItemBinding(@NonNull FrameLayout rootView,
      @NonNull SquareImageView img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamsListSquareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamsListSquareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent's layout parameters apply. When attachToParent is
    // true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.streams_list_square_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamsListSquareItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img;
      // findChildViewById searches below the root. An img id placed on the root itself would not
      // be found, and bind would throw with img's resource name.
      SquareImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      return new StreamsListSquareItemBinding((FrameLayout) rootView, img);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
