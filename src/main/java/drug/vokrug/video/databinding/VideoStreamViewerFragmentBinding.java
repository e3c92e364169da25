/*
 * Binds the video_stream_viewer_fragment layout, whose one required child is the SurfaceView
 * videoPreview under a FrameLayout root. The inflate overloads build the layout and hand it to
 * bind, which finds video_preview below the root and throws a NullPointerException naming the id
 * when it is absent.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.video.R;

public final class VideoStreamViewerFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SurfaceView videoPreview;

  private VideoStreamViewerFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull SurfaceView videoPreview) {
    this.rootView = rootView;
    this.videoPreview = videoPreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoStreamViewerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoStreamViewerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here on purpose: parent only provides layout params, and attaching
    // happens through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.video_stream_viewer_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoStreamViewerFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.video_preview;
      SurfaceView videoPreview = ViewBindings.findChildViewById(rootView, id);
      if (videoPreview == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other type throws ClassCastException.
      return new VideoStreamViewerFragmentBinding((FrameLayout) rootView, videoPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
