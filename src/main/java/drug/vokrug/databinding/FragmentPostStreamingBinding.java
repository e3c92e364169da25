/*
 * Gives typed access to the seven views of the post-stream layout. Either inflate overload
 * inflates the layout resource and passes the root to bind; bind can also be called directly on a
 * root that is already inflated. bind looks up each required view in a fixed order and builds the
 * object only when every one is found. Otherwise it throws, naming the first id it could not find.
 * The result never changes: views are public final fields and the root comes from getRoot.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.activity.profile.view.CropTopImageView;
import drug.vokrug.uikit.l10n.LocalizedTextView;
import drug.vokrug.uikit.widget.SquareFrameLayout;
import drug.vokrug.video.views.StreamActionsView;

public final class FragmentPostStreamingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SquareFrameLayout avatarLayout;

  @NonNull
  public final ImageView close;

  @NonNull
  public final CropTopImageView postStreamUserAvatar;

  @NonNull
  public final LocalizedTextView randomStream;

  @NonNull
  public final StreamActionsView streamActionsView;

  @NonNull
  public final RecyclerView streamingInfoRecycler;

  @NonNull
  public final LocalizedTextView streamingIsOver;

  /**
   * Private, so bind is the only way to get an instance, and it passes a non-null view for every
   * field.
   */
  private FragmentPostStreamingBinding(@NonNull ConstraintLayout rootView,
      @NonNull SquareFrameLayout avatarLayout, @NonNull ImageView close,
      @NonNull CropTopImageView postStreamUserAvatar, @NonNull LocalizedTextView randomStream,
      @NonNull StreamActionsView streamActionsView, @NonNull RecyclerView streamingInfoRecycler,
      @NonNull LocalizedTextView streamingIsOver) {
    this.rootView = rootView;
    this.avatarLayout = avatarLayout;
    this.close = close;
    this.postStreamUserAvatar = postStreamUserAvatar;
    this.randomStream = randomStream;
    this.streamActionsView = streamActionsView;
    this.streamingInfoRecycler = streamingInfoRecycler;
    this.streamingIsOver = streamingIsOver;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostStreamingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout attributes are not applied until the root is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostStreamingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params and
    // attaching is done by hand below. If attachToParent is true and parent is null, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_post_streaming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing, the exception is thrown with the
    // root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPostStreamingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Example: if avatar_layout, close and post_stream_user_avatar are found but random_stream is
    // not, id holds R.id.random_stream at the break. The message then ends with that id's resource
    // name, which has the form package:id/random_stream.
    missingId: {
      id = R.id.avatar_layout;
      SquareFrameLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = fr.im.R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.post_stream_user_avatar;
      CropTopImageView postStreamUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (postStreamUserAvatar == null) {
        break missingId;
      }

      id = R.id.random_stream;
      LocalizedTextView randomStream = ViewBindings.findChildViewById(rootView, id);
      if (randomStream == null) {
        break missingId;
      }

      id = R.id.stream_actions_view;
      StreamActionsView streamActionsView = ViewBindings.findChildViewById(rootView, id);
      if (streamActionsView == null) {
        break missingId;
      }

      id = R.id.streaming_info_recycler;
      RecyclerView streamingInfoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (streamingInfoRecycler == null) {
        break missingId;
      }

      id = R.id.streaming_is_over;
      LocalizedTextView streamingIsOver = ViewBindings.findChildViewById(rootView, id);
      if (streamingIsOver == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, and only after every lookup has succeeded.
      return new FragmentPostStreamingBinding((ConstraintLayout) rootView, avatarLayout, close,
          postStreamUserAvatar, randomStream, streamActionsView, streamingInfoRecycler,
          streamingIsOver);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
