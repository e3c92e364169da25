/*
 * Gives typed access to the sixteen views of the viewer's post-stream layout. This includes the
 * avatar block, the blocked-stream caption, the popular streams list and the message and subscribe
 * buttons. The inflate overloads inflate the layout resource and always end in bind, which can
 * also be called on its own. bind searches the root for each id in turn and stops at the first one
 * that is missing, reporting it by resource name. Only when all sixteen views are found does it
 * build the object, whose fields never change afterwards.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;
import drug.vokrug.uikit.widget.AvatarView;
import drug.vokrug.uikit.widget.WavesView;

public final class FragmentPostStreamingViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout avaContainter;

  @NonNull
  public final AvatarView avatar;

  /**
   * Typed as a plain View, like statusBarShadow, so only View methods are available on it without
   * a cast.
   */
  @NonNull
  public final View avatarStroke;

  @NonNull
  public final ImageView bgBlur;

  @NonNull
  public final ConstraintLayout blockedIcon;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final TextView nick;

  @NonNull
  public final TextView popularStreamsLabel;

  @NonNull
  public final RecyclerView popularStreamsList;

  @NonNull
  public final MaterialButton sendMessageBtn;

  @NonNull
  public final View statusBarShadow;

  @NonNull
  public final TextView streamBlockedCaption;

  @NonNull
  public final LocalizedTextView streamingIsOverLabel;

  @NonNull
  public final MaterialButton subscribeBtn;

  @NonNull
  public final WavesView waves;

  private FragmentPostStreamingViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout avaContainter, @NonNull AvatarView avatar,
      @NonNull View avatarStroke, @NonNull ImageView bgBlur, @NonNull ConstraintLayout blockedIcon,
      @NonNull ImageView close, @NonNull ConstraintLayout header, @NonNull TextView nick,
      @NonNull TextView popularStreamsLabel, @NonNull RecyclerView popularStreamsList,
      @NonNull MaterialButton sendMessageBtn, @NonNull View statusBarShadow,
      @NonNull TextView streamBlockedCaption, @NonNull LocalizedTextView streamingIsOverLabel,
      @NonNull MaterialButton subscribeBtn, @NonNull WavesView waves) {
    this.rootView = rootView;
    this.avaContainter = avaContainter;
    this.avatar = avatar;
    this.avatarStroke = avatarStroke;
    this.bgBlur = bgBlur;
    this.blockedIcon = blockedIcon;
    this.close = close;
    this.header = header;
    this.nick = nick;
    this.popularStreamsLabel = popularStreamsLabel;
    this.popularStreamsList = popularStreamsList;
    this.sendMessageBtn = sendMessageBtn;
    this.statusBarShadow = statusBarShadow;
    this.streamBlockedCaption = streamBlockedCaption;
    this.streamingIsOverLabel = streamingIsOverLabel;
    this.subscribeBtn = subscribeBtn;
    this.waves = waves;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostStreamingViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is detached and its layout
    // params are not derived from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostStreamingViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; the flag below decides it. A true flag with a
    // null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_post_streaming_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind runs after addView, a missing view throws while the root is already a child of
    // the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPostStreamingViewerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the listed order, and id is reassigned before each one, so at a break it
    // always names the view that failed. Example: if the first six views are present but header is
    // missing, the exception names fr.im.R.id.header, and none of the later views are looked up.
    missingId: {
      id = R.id.ava_containter;
      ConstraintLayout avaContainter = ViewBindings.findChildViewById(rootView, id);
      if (avaContainter == null) {
        break missingId;
      }

      // This id comes from fr.im.R rather than this package's R. The lookup and the missing-view
      // report work the same way as for the other ids.
      id = fr.im.R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_stroke;
      View avatarStroke = ViewBindings.findChildViewById(rootView, id);
      if (avatarStroke == null) {
        break missingId;
      }

      id = R.id.bg_blur;
      ImageView bgBlur = ViewBindings.findChildViewById(rootView, id);
      if (bgBlur == null) {
        break missingId;
      }

      id = R.id.blocked_icon;
      ConstraintLayout blockedIcon = ViewBindings.findChildViewById(rootView, id);
      if (blockedIcon == null) {
        break missingId;
      }

      id = fr.im.R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = fr.im.R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = fr.im.R.id.nick;
      TextView nick = ViewBindings.findChildViewById(rootView, id);
      if (nick == null) {
        break missingId;
      }

      id = R.id.popular_streams_label;
      TextView popularStreamsLabel = ViewBindings.findChildViewById(rootView, id);
      if (popularStreamsLabel == null) {
        break missingId;
      }

      id = R.id.popular_streams_list;
      RecyclerView popularStreamsList = ViewBindings.findChildViewById(rootView, id);
      if (popularStreamsList == null) {
        break missingId;
      }

      id = R.id.send_message_btn;
      MaterialButton sendMessageBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageBtn == null) {
        break missingId;
      }

      id = R.id.status_bar_shadow;
      View statusBarShadow = ViewBindings.findChildViewById(rootView, id);
      if (statusBarShadow == null) {
        break missingId;
      }

      id = R.id.stream_blocked_caption;
      TextView streamBlockedCaption = ViewBindings.findChildViewById(rootView, id);
      if (streamBlockedCaption == null) {
        break missingId;
      }

      id = R.id.streaming_is_over_label;
      LocalizedTextView streamingIsOverLabel = ViewBindings.findChildViewById(rootView, id);
      if (streamingIsOverLabel == null) {
        break missingId;
      }

      id = R.id.subscribe_btn;
      MaterialButton subscribeBtn = ViewBindings.findChildViewById(rootView, id);
      if (subscribeBtn == null) {
        break missingId;
      }

      id = R.id.waves;
      WavesView waves = ViewBindings.findChildViewById(rootView, id);
      if (waves == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout. With any other root, this
      // throws ClassCastException even though every child view was found.
      return new FragmentPostStreamingViewerBinding((ConstraintLayout) rootView, avaContainter,
          avatar, avatarStroke, bgBlur, blockedIcon, close, header, nick, popularStreamsLabel,
          popularStreamsList, sendMessageBtn, statusBarShadow, streamBlockedCaption,
          streamingIsOverLabel, subscribeBtn, waves);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
