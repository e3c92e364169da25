/*
 * Holds typed references to the views of the fragment_video layout, so callers can reach them
 * without repeated lookups. A caller gets an instance in one of two ways: through either inflate
 * overload, both of which end in bind, or by passing an already inflated view to bind directly.
 * bind looks up twelve child views by id in a fixed order and throws at the first one it cannot
 * find. An instance therefore exists only when every field refers to a view. All fields are final
 * and set once in the private constructor.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

import drug.vokrug.R;
import drug.vokrug.messaging.video.PlaybackControl;
import drug.vokrug.uikit.widget.progressbar.CircleProgress;

public final class FragmentVideoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the view passed to bind, cast to FrameLayout,
   * not one of the looked-up children.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView playPause;

  @NonNull
  public final PlaybackControl playbackControl;

  @NonNull
  public final ConstraintLayout playbackControls;

  @NonNull
  public final TextView playbackTime;

  @NonNull
  public final AspectRatioFrameLayout playerHolder;

  @NonNull
  public final FrameLayout preview;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final CircleProgress progress;

  @NonNull
  public final ImageView send;

  @NonNull
  public final ImageView startPlayAction;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final TextureView videoSurfaceView;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found in the tree.
   */
  private FragmentVideoBinding(@NonNull FrameLayout rootView, @NonNull ImageView playPause,
      @NonNull PlaybackControl playbackControl, @NonNull ConstraintLayout playbackControls,
      @NonNull TextView playbackTime, @NonNull AspectRatioFrameLayout playerHolder,
      @NonNull FrameLayout preview, @NonNull ImageView previewImage, @NonNull CircleProgress progress,
      @NonNull ImageView send, @NonNull ImageView startPlayAction, @NonNull TextView totalTime,
      @NonNull TextureView videoSurfaceView) {
    this.rootView = rootView;
    this.playPause = playPause;
    this.playbackControl = playbackControl;
    this.playbackControls = playbackControls;
    this.playbackTime = playbackTime;
    this.playerHolder = playerHolder;
    this.preview = preview;
    this.previewImage = previewImage;
    this.progress = progress;
    this.send = send;
    this.startPlayAction = startPlayAction;
    this.totalTime = totalTime;
    this.videoSurfaceView = videoSurfaceView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to the parent while
    // still returning the inflated root; with true, LayoutInflater would return parent instead,
    // which bind could not use as the root.
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null, id still holds the
    // id that failed and the code after the block can name it. Lookups run in field order, so when
    // several views are absent only the first is reported; for example, play_pause is named before
    // any later view.
    missingId: {
      id = fr.im.R.id.play_pause;
      // findChildViewById searches the views below rootView and returns null when nothing matches,
      // rather than throwing.
      ImageView playPause = ViewBindings.findChildViewById(rootView, id);
      if (playPause == null) {
        break missingId;
      }

      id = fr.im.R.id.playback_control;
      PlaybackControl playbackControl = ViewBindings.findChildViewById(rootView, id);
      if (playbackControl == null) {
        break missingId;
      }

      id = fr.im.R.id.playback_controls;
      ConstraintLayout playbackControls = ViewBindings.findChildViewById(rootView, id);
      if (playbackControls == null) {
        break missingId;
      }

      id = fr.im.R.id.playback_time;
      TextView playbackTime = ViewBindings.findChildViewById(rootView, id);
      if (playbackTime == null) {
        break missingId;
      }

      id = fr.im.R.id.player_holder;
      AspectRatioFrameLayout playerHolder = ViewBindings.findChildViewById(rootView, id);
      if (playerHolder == null) {
        break missingId;
      }

      id = fr.im.R.id.preview;
      FrameLayout preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = fr.im.R.id.preview_image;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = fr.im.R.id.progress;
      CircleProgress progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = fr.im.R.id.send;
      ImageView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.start_play_action;
      ImageView startPlayAction = ViewBindings.findChildViewById(rootView, id);
      if (startPlayAction == null) {
        break missingId;
      }

      id = fr.im.R.id.total_time;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      id = fr.im.R.id.video_surface_view;
      TextureView videoSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (videoSurfaceView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type fails here with
      // ClassCastException, and only after all twelve lookups have succeeded.
      return new FragmentVideoBinding((FrameLayout) rootView, playPause, playbackControl,
          playbackControls, playbackTime, playerHolder, preview, previewImage, progress, send,
          startPlayAction, totalTime, videoSurfaceView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name,
    // so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
