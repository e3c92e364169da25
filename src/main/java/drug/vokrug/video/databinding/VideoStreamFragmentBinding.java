/*
 * Binds the video stream screen: a ConstraintLayout root with a TextView for the stream log and a
 * FrameLayout container for the streaming view. inflate produces the view, attaches it if asked,
 * and delegates to bind, which finds both children or throws naming the missing one.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.video.R;

public final class VideoStreamFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView streamLogView;

  @NonNull
  public final FrameLayout streamingView;

  private VideoStreamFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView streamLogView, @NonNull FrameLayout streamingView) {
    this.rootView = rootView;
    this.streamLogView = streamLogView;
    this.streamingView = streamingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoStreamFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoStreamFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to inflate; the view is added by the addView below.
    // attachToParent true with a null parent therefore fails there.
    View root = inflater.inflate(R.layout.video_stream_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoStreamFragmentBinding bind(@NonNull View rootView) {
    int id;
    // stream_log_view is looked up before streaming_view, so if both are missing the message names
    // stream_log_view.
    missingId: {
      id = R.id.stream_log_view;
      TextView streamLogView = ViewBindings.findChildViewById(rootView, id);
      if (streamLogView == null) {
        break missingId;
      }

      id = R.id.streaming_view;
      FrameLayout streamingView = ViewBindings.findChildViewById(rootView, id);
      if (streamingView == null) {
        break missingId;
      }

      // The root cast happens last, so a root of another type throws ClassCastException instead of
      // the missing-view error.
      return new VideoStreamFragmentBinding((ConstraintLayout) rootView, streamLogView,
          streamingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
