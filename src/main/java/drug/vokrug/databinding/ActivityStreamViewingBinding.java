/*
 * Wraps the inflated stream-viewing screen, whose root is a GestureAwareFrameLayout, and exposes
 * each required child view as a final public field so callers do not repeat findViewById calls.
 * The inflate overloads build the view tree and pass it to bind. bind looks up every child by id
 * and wraps the score and viewers subtrees in their own binding objects. It then either returns a
 * fully filled instance or throws, naming the first id it could not find. Instances hold no state
 * beyond these view references.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import drug.vokrug.R;
import drug.vokrug.uikit.StreamActionItemView;
import drug.vokrug.uikit.UserInfoView;
import drug.vokrug.uikit.widget.GestureAwareFrameLayout;
import drug.vokrug.video.databinding.StreamScoreLayoutBinding;
import drug.vokrug.video.databinding.StreamViewersLayoutBinding;
import drug.vokrug.video.presentation.views.StreamStatesView;

public final class ActivityStreamViewingBinding implements ViewBinding {
  /**
   * The same object as the public root field; kept separately so getRoot can return it.
   */
  @NonNull
  private final GestureAwareFrameLayout rootView;

  @NonNull
  public final ConstraintLayout areaControls;

  @NonNull
  public final ImageView bgStreamChat;

  @NonNull
  public final ImageView bgStreamHeader;

  @NonNull
  public final ImageView border;

  /**
   * Barrier and rightGuideline are ConstraintLayout helpers that draw nothing, but they are still
   * looked up and required like any other view.
   */
  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final TextView chat;

  @NonNull
  public final FrameLayout chatFragment;

  @NonNull
  public final ConstraintLayout chatWrapper;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FrameLayout diamondPaid;

  @NonNull
  public final StreamActionItemView gift;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView headerAvatar;

  @NonNull
  public final LinearLayout headerButtons;

  @NonNull
  public final StreamActionItemView like;

  @NonNull
  public final ImageView likesAnimation;

  @NonNull
  public final FrameLayout messagePanel;

  @NonNull
  public final FrameLayout paid;

  @NonNull
  public final StreamActionItemView paidSuperLike;

  @NonNull
  public final StreamActionItemView paidVoteUp;

  @NonNull
  public final FrameLayout rating;

  @NonNull
  public final Guideline rightGuideline;

  /**
   * Same instance as rootView: bind fills it by casting the root view, not by searching the
   * children.
   */
  @NonNull
  public final GestureAwareFrameLayout root;

  /**
   * Holds a nested binding built over the view with id score_container, not the view itself.
   */
  @NonNull
  public final StreamScoreLayoutBinding scoreContainer;

  @NonNull
  public final LinearLayout scoreViewersContainer;

  @NonNull
  public final ImageView share;

  @NonNull
  public final ConstraintLayout streamerInfo;

  @NonNull
  public final FrameLayout streamingContainer;

  @NonNull
  public final StreamStatesView streamingState;

  @NonNull
  public final ImageView subscribe;

  @NonNull
  public final LottieAnimationView superLikeComboView;

  @NonNull
  public final FrameLayout tts;

  @NonNull
  public final ConstraintLayout ttsWrapper;

  @NonNull
  public final UserInfoView userInfo;

  /**
   * Like scoreContainer, this is the nested binding for the view with id viewers_container.
   */
  @NonNull
  public final StreamViewersLayoutBinding viewersContainer;

  @NonNull
  public final LottieAnimationView voteUpComboView;

  /**
   * Private so that bind is the only way to build an instance. It only stores references and does
   * no checks, so it relies on bind to pass non-null views.
   */
  private ActivityStreamViewingBinding(@NonNull GestureAwareFrameLayout rootView,
      @NonNull ConstraintLayout areaControls, @NonNull ImageView bgStreamChat,
      @NonNull ImageView bgStreamHeader, @NonNull ImageView border, @NonNull Barrier bottomBarrier,
      @NonNull TextView chat, @NonNull FrameLayout chatFragment,
      @NonNull ConstraintLayout chatWrapper, @NonNull ImageView close,
      @NonNull FrameLayout diamondPaid, @NonNull StreamActionItemView gift,
      @NonNull ConstraintLayout header, @NonNull ImageView headerAvatar,
      @NonNull LinearLayout headerButtons, @NonNull StreamActionItemView like,
      @NonNull ImageView likesAnimation, @NonNull FrameLayout messagePanel,
      @NonNull FrameLayout paid, @NonNull StreamActionItemView paidSuperLike,
      @NonNull StreamActionItemView paidVoteUp, @NonNull FrameLayout rating,
      @NonNull Guideline rightGuideline, @NonNull GestureAwareFrameLayout root,
      @NonNull StreamScoreLayoutBinding scoreContainer,
      @NonNull LinearLayout scoreViewersContainer, @NonNull ImageView share,
      @NonNull ConstraintLayout streamerInfo, @NonNull FrameLayout streamingContainer,
      @NonNull StreamStatesView streamingState, @NonNull ImageView subscribe,
      @NonNull LottieAnimationView superLikeComboView, @NonNull FrameLayout tts,
      @NonNull ConstraintLayout ttsWrapper, @NonNull UserInfoView userInfo,
      @NonNull StreamViewersLayoutBinding viewersContainer,
      @NonNull LottieAnimationView voteUpComboView) {
    this.rootView = rootView;
    this.areaControls = areaControls;
    this.bgStreamChat = bgStreamChat;
    this.bgStreamHeader = bgStreamHeader;
    this.border = border;
    this.bottomBarrier = bottomBarrier;
    this.chat = chat;
    this.chatFragment = chatFragment;
    this.chatWrapper = chatWrapper;
    this.close = close;
    this.diamondPaid = diamondPaid;
    this.gift = gift;
    this.header = header;
    this.headerAvatar = headerAvatar;
    this.headerButtons = headerButtons;
    this.like = like;
    this.likesAnimation = likesAnimation;
    this.messagePanel = messagePanel;
    this.paid = paid;
    this.paidSuperLike = paidSuperLike;
    this.paidVoteUp = paidVoteUp;
    this.rating = rating;
    this.rightGuideline = rightGuideline;
    this.root = root;
    this.scoreContainer = scoreContainer;
    this.scoreViewersContainer = scoreViewersContainer;
    this.share = share;
    this.streamerInfo = streamerInfo;
    this.streamingContainer = streamingContainer;
    this.streamingState = streamingState;
    this.subscribe = subscribe;
    this.superLikeComboView = superLikeComboView;
    this.tts = tts;
    this.ttsWrapper = ttsWrapper;
    this.userInfo = userInfo;
    this.viewersContainer = viewersContainer;
    this.voteUpComboView = voteUpComboView;
  }

  /**
   * Narrows the ViewBinding return type so callers get the GestureAwareFrameLayout without a cast.
   */
  @Override
  @NonNull
  public GestureAwareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStreamViewingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build layout params from, so layout_
    // attributes on the root element are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStreamViewingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the inflater returns the layout's own root, which
    // bind needs. The parent is still passed so the root gets layout params of the parent's type.
    View root = inflater.inflate(R.layout.activity_stream_viewing, parent, false);
    // Attaching is done by hand. When attachToParent is true, parent must be non-null or addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the exception is thrown while the root
    // is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityStreamViewingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the throw below and skips the return. Only a
    // run where every lookup succeeds reaches the constructor call.
    missingId: {
      // Lookups use ids from two resource classes, fr.im.R and drug.vokrug.R. The id stored here
      // is the one the error message reports.
      id = fr.im.R.id.area_controls;
      // Lookups run in this fixed order and the first null stops the search. For example, if both
      // chat and close are missing, only chat is named in the exception.
      ConstraintLayout areaControls = ViewBindings.findChildViewById(rootView, id);
      if (areaControls == null) {
        break missingId;
      }

      id = fr.im.R.id.bg_stream_chat;
      ImageView bgStreamChat = ViewBindings.findChildViewById(rootView, id);
      if (bgStreamChat == null) {
        break missingId;
      }

      id = fr.im.R.id.bg_stream_header;
      ImageView bgStreamHeader = ViewBindings.findChildViewById(rootView, id);
      if (bgStreamHeader == null) {
        break missingId;
      }

      id = R.id.border;
      ImageView border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.bottom_barrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = fr.im.R.id.chat;
      TextView chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      id = fr.im.R.id.chat_fragment;
      FrameLayout chatFragment = ViewBindings.findChildViewById(rootView, id);
      if (chatFragment == null) {
        break missingId;
      }

      id = R.id.chat_wrapper;
      ConstraintLayout chatWrapper = ViewBindings.findChildViewById(rootView, id);
      if (chatWrapper == null) {
        break missingId;
      }

      id = fr.im.R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = fr.im.R.id.diamond_paid;
      FrameLayout diamondPaid = ViewBindings.findChildViewById(rootView, id);
      if (diamondPaid == null) {
        break missingId;
      }

      id = fr.im.R.id.gift;
      StreamActionItemView gift = ViewBindings.findChildViewById(rootView, id);
      if (gift == null) {
        break missingId;
      }

      id = fr.im.R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = fr.im.R.id.header_avatar;
      ImageView headerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (headerAvatar == null) {
        break missingId;
      }

      id = R.id.header_buttons;
      LinearLayout headerButtons = ViewBindings.findChildViewById(rootView, id);
      if (headerButtons == null) {
        break missingId;
      }

      id = fr.im.R.id.like;
      StreamActionItemView like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = fr.im.R.id.likes_animation;
      ImageView likesAnimation = ViewBindings.findChildViewById(rootView, id);
      if (likesAnimation == null) {
        break missingId;
      }

      id = fr.im.R.id.message_panel;
      FrameLayout messagePanel = ViewBindings.findChildViewById(rootView, id);
      if (messagePanel == null) {
        break missingId;
      }

      id = fr.im.R.id.paid;
      FrameLayout paid = ViewBindings.findChildViewById(rootView, id);
      if (paid == null) {
        break missingId;
      }

      id = fr.im.R.id.paid_super_like;
      StreamActionItemView paidSuperLike = ViewBindings.findChildViewById(rootView, id);
      if (paidSuperLike == null) {
        break missingId;
      }

      id = fr.im.R.id.paid_vote_up;
      StreamActionItemView paidVoteUp = ViewBindings.findChildViewById(rootView, id);
      if (paidVoteUp == null) {
        break missingId;
      }

      id = fr.im.R.id.rating;
      FrameLayout rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.right_guideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      // The root is cast, not searched for. A root of another type fails here with
      // ClassCastException before the later lookups run.
      GestureAwareFrameLayout root = (GestureAwareFrameLayout) rootView;

      id = fr.im.R.id.score_container;
      // Found as a plain View because only the binding built over it is kept.
      View scoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (scoreContainer == null) {
        break missingId;
      }
      // The nested binding is created only after its container was found, so a missing
      // score_container is reported by this method's own message.
      StreamScoreLayoutBinding binding_scoreContainer = StreamScoreLayoutBinding.bind(scoreContainer);

      id = fr.im.R.id.score_viewers_container;
      LinearLayout scoreViewersContainer = ViewBindings.findChildViewById(rootView, id);
      if (scoreViewersContainer == null) {
        break missingId;
      }

      id = fr.im.R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = fr.im.R.id.streamer_info;
      ConstraintLayout streamerInfo = ViewBindings.findChildViewById(rootView, id);
      if (streamerInfo == null) {
        break missingId;
      }

      id = fr.im.R.id.streaming_container;
      FrameLayout streamingContainer = ViewBindings.findChildViewById(rootView, id);
      if (streamingContainer == null) {
        break missingId;
      }

      id = fr.im.R.id.streaming_state;
      StreamStatesView streamingState = ViewBindings.findChildViewById(rootView, id);
      if (streamingState == null) {
        break missingId;
      }

      id = fr.im.R.id.subscribe;
      ImageView subscribe = ViewBindings.findChildViewById(rootView, id);
      if (subscribe == null) {
        break missingId;
      }

      id = fr.im.R.id.super_like_combo_view;
      LottieAnimationView superLikeComboView = ViewBindings.findChildViewById(rootView, id);
      if (superLikeComboView == null) {
        break missingId;
      }

      id = R.id.tts;
      FrameLayout tts = ViewBindings.findChildViewById(rootView, id);
      if (tts == null) {
        break missingId;
      }

      id = fr.im.R.id.tts_wrapper;
      ConstraintLayout ttsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (ttsWrapper == null) {
        break missingId;
      }

      id = fr.im.R.id.user_info;
      UserInfoView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      id = fr.im.R.id.viewers_container;
      // As with score_container, this view is only passed to StreamViewersLayoutBinding.bind and
      // is not stored itself.
      View viewersContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewersContainer == null) {
        break missingId;
      }
      StreamViewersLayoutBinding binding_viewersContainer = StreamViewersLayoutBinding.bind(viewersContainer);

      id = fr.im.R.id.vote_up_combo_view;
      LottieAnimationView voteUpComboView = ViewBindings.findChildViewById(rootView, id);
      if (voteUpComboView == null) {
        break missingId;
      }

      // rootView is passed twice, as the private rootView and as the public root, so both fields
      // point at the same view.
      return new ActivityStreamViewingBinding((GestureAwareFrameLayout) rootView, areaControls,
          bgStreamChat, bgStreamHeader, border, bottomBarrier, chat, chatFragment, chatWrapper,
          close, diamondPaid, gift, header, headerAvatar, headerButtons, like, likesAnimation,
          messagePanel, paid, paidSuperLike, paidVoteUp, rating, rightGuideline, root,
          binding_scoreContainer, scoreViewersContainer, share, streamerInfo, streamingContainer,
          streamingState, subscribe, superLikeComboView, tts, ttsWrapper, userInfo,
          binding_viewersContainer, voteUpComboView);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    // getResourceName turns it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a complete binding or an
    // exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
