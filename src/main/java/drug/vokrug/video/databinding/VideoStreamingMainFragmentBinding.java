/*
 * Binds the video_streaming_main_fragment layout, a ConstraintLayout root holding three required
 * FrameLayouts: postStreamingLayer, streamingControlsLayer and streamingVideoLayer. The inflate
 * overloads build the layout and pass it to bind, which looks the three up in that order and
 * constructs the binding only when all are found. The first one missing stops the lookup and
 * produces a NullPointerException naming its id.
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

public final class VideoStreamingMainFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout postStreamingLayer;

  @NonNull
  public final FrameLayout streamingControlsLayer;

  @NonNull
  public final FrameLayout streamingVideoLayer;

  private VideoStreamingMainFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout postStreamingLayer, @NonNull FrameLayout streamingControlsLayer,
      @NonNull FrameLayout streamingVideoLayer) {
    this.rootView = rootView;
    this.postStreamingLayer = postStreamingLayer;
    this.streamingControlsLayer = streamingControlsLayer;
    this.streamingVideoLayer = streamingVideoLayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoStreamingMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoStreamingMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent only supplies layout params; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.video_streaming_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoStreamingMainFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup jumps past the return to the throw, with id holding the id that was
    // missing; the return is reached only when all three were found.
    missingId: {
      id = R.id.post_streaming_layer;
      FrameLayout postStreamingLayer = ViewBindings.findChildViewById(rootView, id);
      if (postStreamingLayer == null) {
        break missingId;
      }

      id = R.id.streaming_controls_layer;
      FrameLayout streamingControlsLayer = ViewBindings.findChildViewById(rootView, id);
      if (streamingControlsLayer == null) {
        break missingId;
      }

      id = R.id.streaming_video_layer;
      FrameLayout streamingVideoLayer = ViewBindings.findChildViewById(rootView, id);
      if (streamingVideoLayer == null) {
        break missingId;
      }

      return new VideoStreamingMainFragmentBinding((ConstraintLayout) rootView, postStreamingLayer,
          streamingControlsLayer, streamingVideoLayer);
    }
    // Example: if post_streaming_layer is found but streaming_controls_layer is not, the third
    // lookup never runs and the message names streaming_controls_layer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
