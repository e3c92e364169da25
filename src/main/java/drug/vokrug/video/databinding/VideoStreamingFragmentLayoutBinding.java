/*
 * Binds the video_streaming_fragment_layout layout, a ConstraintLayout root holding one required
 * FrameLayout, streamingContainer. The inflate overloads create the layout and call bind, which
 * finds streaming_container below the root and builds the binding, or throws a
 * NullPointerException with the id's resource name when that view is absent.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.video.R;

public final class VideoStreamingFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout streamingContainer;

  private VideoStreamingFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout streamingContainer) {
    this.rootView = rootView;
    this.streamingContainer = streamingContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoStreamingFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoStreamingFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout is not added twice: parent only gives layout params, and
    // the explicit addView does the attaching, requiring a non-null parent.
    View root = inflater.inflate(R.layout.video_streaming_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoStreamingFragmentLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.streaming_container;
      FrameLayout streamingContainer = ViewBindings.findChildViewById(rootView, id);
      if (streamingContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type fails this cast with
      // ClassCastException.
      return new VideoStreamingFragmentLayoutBinding((ConstraintLayout) rootView,
          streamingContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
