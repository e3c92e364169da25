/*
 * Declares the data-binding class for the video_streaming_controls_fragment_layout layout,
 * exposing its header, chat, rating, TTS, countdown, start-stream buttons and camera controls as
 * final typed fields. Unlike the plain view bindings in the package, it extends ViewDataBinding
 * and holds a bindable view model, with setViewModel left abstract for a subclass to implement.
 * Every static inflate and bind overload resolves a data-binding component, the default one unless
 * the caller passes their own, and delegates to ViewDataBinding, which creates the concrete
 * instance for this layout. Three fields are nested bindings of included layouts rather than
 * views.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import drug.vokrug.uikit.databinding.InnerNoticeLayoutBinding;
import drug.vokrug.uikit.l10n.LocalizedTextView;
import drug.vokrug.uikit.widget.GestureAwareFrameLayout;
import drug.vokrug.uikit.widget.timer.TimerView;
import drug.vokrug.video.R;
import drug.vokrug.video.presentation.streaming.IVideoStreamingControlsViewModel;
import drug.vokrug.video.presentation.views.StreamStatesView;

/**
 * Abstract: instances are obtained only through the static inflate and bind methods, which return
 * the concrete subclass chosen by ViewDataBinding for this layout id.
 */
public abstract class VideoStreamingControlsFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout actionsWrapper;

  @NonNull
  public final ConstraintLayout areaStartStreamUiWrapper;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final ConstraintLayout backWrapper;

  @NonNull
  public final ImageView bgStreamChat;

  @NonNull
  public final ImageView bgStreamHeader;

  @NonNull
  public final ImageView border;

  /**
   * The Guideline fields are ConstraintLayout guidelines that position other views; they draw
   * nothing themselves.
   */
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final AppCompatImageButton btnSwitchCamera;

  @NonNull
  public final LocalizedTextView cancelStreamStart;

  @NonNull
  public final AppCompatImageButton changePrivate;

  @NonNull
  public final FrameLayout chatFragment;

  @NonNull
  public final ConstraintLayout chatWrapper;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final LottieAnimationView countdownTimerAnim;

  @NonNull
  public final ConstraintLayout countdownTimerWrapper;

  @NonNull
  public final FrameLayout diamondPaid;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView headerAvatar;

  @NonNull
  public final TextView headerLabel;

  @NonNull
  public final AppCompatTextView infoText;

  @NonNull
  public final TextView like;

  @NonNull
  public final ImageView likesAnimation;

  /**
   * A nested binding for an included layout, not a view; reach its views through its own fields or
   * its root.
   */
  @NonNull
  public final InnerNoticeLayoutBinding lowVolumeNotice;

  @NonNull
  public final AppCompatTextView moderatorIndicator;

  @NonNull
  public final FrameLayout paid;

  @NonNull
  public final AppCompatImageView privateSreamIcon;

  @NonNull
  public final FrameLayout rating;

  @NonNull
  public final ConstraintLayout ratingWrapper;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final GestureAwareFrameLayout rootGestureAware;

  @NonNull
  public final LocalizedTextView rules;

  @NonNull
  public final ConstraintLayout rulesWrapper;

  /**
   * Nested binding of an included score layout; it is built along with this binding and passed to
   * the constructor.
   */
  @NonNull
  public final StreamScoreLayoutBinding scoreContainer;

  @NonNull
  public final LinearLayout scoreViewersWrapper;

  @NonNull
  public final ImageView share;

  @NonNull
  public final AppCompatButton startPrivateStreaming;

  @NonNull
  public final AppCompatButton startPublicStreaming;

  @NonNull
  public final TextView streamStartsInLabel;

  @NonNull
  public final StreamStatesView streamingState;

  @NonNull
  public final AppCompatTextView superLikes;

  @NonNull
  public final AppCompatImageButton switchCamera;

  @NonNull
  public final TimerView timer;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final FrameLayout tts;

  @NonNull
  public final ConstraintLayout ttsWrapper;

  /**
   * Nested binding of an included viewers layout, handled like scoreContainer.
   */
  @NonNull
  public final StreamViewersLayoutBinding viewersContainer;

  @NonNull
  public final TextView voteUp;

  /**
   * Holds the view model the layout expressions read; it stays null until setViewModel is called,
   * and getViewModel returns it as stored.
   */
  @Bindable
  protected IVideoStreamingControlsViewModel mViewModel;

  /**
   * Protected and receives already-found views, so it only stores references; the subclass is
   * responsible for passing views from this layout in this parameter order.
   */
  protected VideoStreamingControlsFragmentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout actionsWrapper,
      ConstraintLayout areaStartStreamUiWrapper, AppCompatImageView back,
      ConstraintLayout backWrapper, ImageView bgStreamChat, ImageView bgStreamHeader,
      ImageView border, Guideline bottomGuideline, AppCompatImageButton btnSwitchCamera,
      LocalizedTextView cancelStreamStart, AppCompatImageButton changePrivate,
      FrameLayout chatFragment, ConstraintLayout chatWrapper, AppCompatImageView close,
      LottieAnimationView countdownTimerAnim, ConstraintLayout countdownTimerWrapper,
      FrameLayout diamondPaid, ConstraintLayout header, ImageView headerAvatar,
      TextView headerLabel, AppCompatTextView infoText, TextView like, ImageView likesAnimation,
      InnerNoticeLayoutBinding lowVolumeNotice, AppCompatTextView moderatorIndicator,
      FrameLayout paid, AppCompatImageView privateSreamIcon, FrameLayout rating,
      ConstraintLayout ratingWrapper, Guideline rightGuideline,
      GestureAwareFrameLayout rootGestureAware, LocalizedTextView rules,
      ConstraintLayout rulesWrapper, StreamScoreLayoutBinding scoreContainer,
      LinearLayout scoreViewersWrapper, ImageView share, AppCompatButton startPrivateStreaming,
      AppCompatButton startPublicStreaming, TextView streamStartsInLabel,
      StreamStatesView streamingState, AppCompatTextView superLikes,
      AppCompatImageButton switchCamera, TimerView timer, Guideline topGuideline,
      FrameLayout tts, ConstraintLayout ttsWrapper, StreamViewersLayoutBinding viewersContainer,
      TextView voteUp) {
    // Passes the component, root view and local field count to ViewDataBinding before any field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionsWrapper = actionsWrapper;
    this.areaStartStreamUiWrapper = areaStartStreamUiWrapper;
    this.back = back;
    this.backWrapper = backWrapper;
    this.bgStreamChat = bgStreamChat;
    this.bgStreamHeader = bgStreamHeader;
    this.border = border;
    this.bottomGuideline = bottomGuideline;
    this.btnSwitchCamera = btnSwitchCamera;
    this.cancelStreamStart = cancelStreamStart;
    this.changePrivate = changePrivate;
    this.chatFragment = chatFragment;
    this.chatWrapper = chatWrapper;
    this.close = close;
    this.countdownTimerAnim = countdownTimerAnim;
    this.countdownTimerWrapper = countdownTimerWrapper;
    this.diamondPaid = diamondPaid;
    this.header = header;
    this.headerAvatar = headerAvatar;
    this.headerLabel = headerLabel;
    this.infoText = infoText;
    this.like = like;
    this.likesAnimation = likesAnimation;
    this.lowVolumeNotice = lowVolumeNotice;
    this.moderatorIndicator = moderatorIndicator;
    this.paid = paid;
    this.privateSreamIcon = privateSreamIcon;
    this.rating = rating;
    this.ratingWrapper = ratingWrapper;
    this.rightGuideline = rightGuideline;
    this.rootGestureAware = rootGestureAware;
    this.rules = rules;
    this.rulesWrapper = rulesWrapper;
    this.scoreContainer = scoreContainer;
    this.scoreViewersWrapper = scoreViewersWrapper;
    this.share = share;
    this.startPrivateStreaming = startPrivateStreaming;
    this.startPublicStreaming = startPublicStreaming;
    this.streamStartsInLabel = streamStartsInLabel;
    this.streamingState = streamingState;
    this.superLikes = superLikes;
    this.switchCamera = switchCamera;
    this.timer = timer;
    this.topGuideline = topGuideline;
    this.tts = tts;
    this.ttsWrapper = ttsWrapper;
    this.viewersContainer = viewersContainer;
    this.voteUp = voteUp;
  }

  /**
   * Implemented by the subclass, which stores the model in mViewModel; null is accepted and clears
   * it.
   */
  public abstract void setViewModel(@Nullable IVideoStreamingControlsViewModel viewModel);

  @Nullable
  public IVideoStreamingControlsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static VideoStreamingControlsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default data-binding component, so callers without a custom component should use
    // this overload rather than the deprecated one below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoStreamingControlsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding.inflateInternal inflates the layout by its id, attaches it to root when
    // attachToRoot is true, and returns the binding for it.
    return ViewDataBinding.<VideoStreamingControlsFragmentLayoutBinding>inflateInternal(inflater, R.layout.video_streaming_controls_fragment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static VideoStreamingControlsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null root and no attaching, using the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoStreamingControlsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root has no layout params until it is added to a
    // container.
    return ViewDataBinding.<VideoStreamingControlsFragmentLayoutBinding>inflateInternal(inflater, R.layout.video_streaming_controls_fragment_layout, null, false, component);
  }

  @NonNull
  public static VideoStreamingControlsFragmentLayoutBinding bind(@NonNull View view) {
    // Binds an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoStreamingControlsFragmentLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind creates the binding for this layout id from the given view; the cast
    // narrows it to this class.
    return (VideoStreamingControlsFragmentLayoutBinding)bind(component, view, R.layout.video_streaming_controls_fragment_layout);
  }
}
