/*
 * Binds the activity_stream_competition layout to typed view fields. inflate() inflates the layout
 * without attaching it, attaches it to the parent only when asked, and passes the root to bind().
 * bind() looks up ten required children by ID in a fixed order and stops at the first one it
 * cannot find, throwing a NullPointerException that names that view's resource. On success the
 * root is cast to ConstraintLayout and held privately, and getRoot() returns it.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import drug.vokrug.video.R;

@SuppressWarnings("deprecation")
public final class ActivityStreamCompetitionBinding implements ViewBinding {
  /**
   * Held privately and typed as ConstraintLayout because bind() casts the root to that class;
   * callers reach it through getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView imageForeground;

  @NonNull
  public final MaterialButton rulesButton;

  @NonNull
  public final FrameLayout rulesButtonWrapper;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarSubtitle;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final FrameLayout toolbarWrapper;

  private ActivityStreamCompetitionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView image, @NonNull AppCompatImageView imageForeground,
      @NonNull MaterialButton rulesButton, @NonNull FrameLayout rulesButtonWrapper,
      @NonNull ScrollView scroll, @NonNull LinearLayout titleContainer, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarSubtitle, @NonNull TextView toolbarTitle,
      @NonNull FrameLayout toolbarWrapper) {
    this.rootView = rootView;
    this.image = image;
    this.imageForeground = imageForeground;
    this.rulesButton = rulesButton;
    this.rulesButtonWrapper = rulesButtonWrapper;
    this.scroll = scroll;
    this.titleContainer = titleContainer;
    this.toolbar = toolbar;
    this.toolbarSubtitle = toolbarSubtitle;
    this.toolbarTitle = toolbarTitle;
    this.toolbarWrapper = toolbarWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStreamCompetitionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new root is neither attached nor given layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStreamCompetitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. This way it returns the inflated root itself and
    // not the parent, and a non-null parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.activity_stream_competition, parent, false);
    // A true flag needs a non-null parent; with a null parent, addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStreamCompetitionBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Each failed lookup leaves this block with id still holding the ID that failed. The return
    // statement inside the block is reached only when all ten views are found.
    missingId: {
      id = R.id.image;
      // findChildViewById searches the descendants of rootView, so a view nested deeper than one
      // level still matches.
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_foreground;
      AppCompatImageView imageForeground = ViewBindings.findChildViewById(rootView, id);
      if (imageForeground == null) {
        break missingId;
      }

      id = R.id.rules_button;
      MaterialButton rulesButton = ViewBindings.findChildViewById(rootView, id);
      if (rulesButton == null) {
        break missingId;
      }

      id = R.id.rules_button_wrapper;
      FrameLayout rulesButtonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rulesButtonWrapper == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_subtitle;
      TextView toolbarSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubtitle == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_wrapper;
      FrameLayout toolbarWrapper = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWrapper == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout root is not a ConstraintLayout, even
      // when every child was found.
      return new ActivityStreamCompetitionBinding((ConstraintLayout) rootView, image,
          imageForeground, rulesButton, rulesButtonWrapper, scroll, titleContainer, toolbar,
          toolbarSubtitle, toolbarTitle, toolbarWrapper);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
