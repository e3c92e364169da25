/*
 * Binds the fragment_stories layout to typed fields for each view the stories screen uses. inflate
 * expands the layout and passes the root to bind. bind searches the root for eleven child views in
 * a fixed order and stops at the first missing one. The HaulerView root itself also serves as
 * swipeToDismiss. A binding is only built when all views are found, so callers get a non-null
 * reference to each.
 */
package drug.vokrug.stories.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.stories.R;
import drug.vokrug.stories.presentation.storiesview.StoriesProgressView;
import drug.vokrug.uikit.l10n.LocalizedTextView;
import drug.vokrug.uikit.swipetodismiss.HaulerView;

public final class FragmentStoriesBinding implements ViewBinding {
  /**
   * This is the same object as swipeToDismiss; both are the layout's root.
   */
  @NonNull
  private final HaulerView rootView;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final FrameLayout linkButton;

  @NonNull
  public final ConstraintLayout reverse;

  @NonNull
  public final ConstraintLayout skip;

  @NonNull
  public final AppCompatImageView storiesBackground;

  @NonNull
  public final AppCompatImageView storiesImage;

  @NonNull
  public final StoriesProgressView storiesProgressView;

  /**
   * Not looked up by id. bind fills it with the root cast to HaulerView, so it can never be
   * missing.
   */
  @NonNull
  public final HaulerView swipeToDismiss;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LocalizedTextView userText;

  private FragmentStoriesBinding(@NonNull HaulerView rootView,
      @NonNull AppCompatImageView avatarImage, @NonNull AppCompatImageView closeButton,
      @NonNull AppCompatTextView descriptionText, @NonNull FrameLayout linkButton,
      @NonNull ConstraintLayout reverse, @NonNull ConstraintLayout skip,
      @NonNull AppCompatImageView storiesBackground, @NonNull AppCompatImageView storiesImage,
      @NonNull StoriesProgressView storiesProgressView, @NonNull HaulerView swipeToDismiss,
      @NonNull TextView titleText, @NonNull LocalizedTextView userText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.closeButton = closeButton;
    this.descriptionText = descriptionText;
    this.linkButton = linkButton;
    this.reverse = reverse;
    this.skip = skip;
    this.storiesBackground = storiesBackground;
    this.storiesImage = storiesImage;
    this.storiesProgressView = storiesProgressView;
    this.swipeToDismiss = swipeToDismiss;
    this.titleText = titleText;
    this.userText = userText;
  }

  @Override
  @NonNull
  public HaulerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so it takes the parent's layout params. When
    // attachToParent is true, addView attaches it; that needs a non-null parent, or it throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_stories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoriesBinding bind(@NonNull View rootView) {
    // Holds the id of the view currently being searched. After a break it still names the missing
    // view, which feeds the error message below.
    int id;
    missingId: {
      // Lookups run in this order, so if both avatar_image and close_button are absent, the error
      // names only avatar_image.
      id = R.id.avatar_image;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches.
      AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.description_text;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.link_button;
      FrameLayout linkButton = ViewBindings.findChildViewById(rootView, id);
      if (linkButton == null) {
        break missingId;
      }

      id = R.id.reverse;
      ConstraintLayout reverse = ViewBindings.findChildViewById(rootView, id);
      if (reverse == null) {
        break missingId;
      }

      id = R.id.skip;
      ConstraintLayout skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.stories_background;
      AppCompatImageView storiesBackground = ViewBindings.findChildViewById(rootView, id);
      if (storiesBackground == null) {
        break missingId;
      }

      id = R.id.stories_image;
      AppCompatImageView storiesImage = ViewBindings.findChildViewById(rootView, id);
      if (storiesImage == null) {
        break missingId;
      }

      id = R.id.stories_progress_view;
      StoriesProgressView storiesProgressView = ViewBindings.findChildViewById(rootView, id);
      if (storiesProgressView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a HaulerView. It runs before
      // title_text and user_text are checked, so a wrong root type is reported ahead of those two
      // missing views.
      HaulerView swipeToDismiss = (HaulerView) rootView;

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.user_text;
      LocalizedTextView userText = ViewBindings.findChildViewById(rootView, id);
      if (userText == null) {
        break missingId;
      }

      return new FragmentStoriesBinding((HaulerView) rootView, avatarImage, closeButton,
          descriptionText, linkButton, reverse, skip, storiesBackground, storiesImage,
          storiesProgressView, swipeToDismiss, titleText, userText);
    }
    // getResourceName turns the numeric id into its resource name for the message. The exception
    // thrown is a NullPointerException, not a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
