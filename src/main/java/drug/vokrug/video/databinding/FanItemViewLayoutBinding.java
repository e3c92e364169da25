/*
 * Binds the fan_item_view_layout layout to nine required child views held under a ConstraintLayout
 * root. They include two Guideline helpers and a plain View. inflate() inflates the layout without
 * attaching it, optionally adds it to the parent, and calls bind(). bind() looks up each child by
 * ID in declaration order and stops at the first miss, throwing a NullPointerException that names
 * that ID.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.video.R;

public final class FanItemViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView avatarStroke;

  /**
   * Typed as a plain View, so any view class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View dummyView;

  @NonNull
  public final ImageView emptyFan;

  /**
   * Guidelines are looked up like ordinary children, so the layout must still contain them with
   * these IDs or binding fails.
   */
  @NonNull
  public final Guideline horizontalGuideline;

  /**
   * Typed as AppCompatImageView, unlike the other images, which are plain ImageView.
   */
  @NonNull
  public final AppCompatImageView medal;

  @NonNull
  public final ImageView medalEndDecor;

  @NonNull
  public final ImageView medalStartDecor;

  @NonNull
  public final Guideline verticalGuideline;

  private FanItemViewLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView avatarStroke, @NonNull View dummyView, @NonNull ImageView emptyFan,
      @NonNull Guideline horizontalGuideline, @NonNull AppCompatImageView medal,
      @NonNull ImageView medalEndDecor, @NonNull ImageView medalStartDecor,
      @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarStroke = avatarStroke;
    this.dummyView = dummyView;
    this.emptyFan = emptyFan;
    this.horizontalGuideline = horizontalGuideline;
    this.medal = medal;
    this.medalEndDecor = medalEndDecor;
    this.medalStartDecor = medalStartDecor;
    this.verticalGuideline = verticalGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FanItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FanItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself; a non-null parent still supplies its
    // layout parameters.
    View root = inflater.inflate(R.layout.fan_item_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FanItemViewLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Lookup order decides which ID is reported. For example, if avatar and medal are both absent,
    // the message names avatar, because the block exits at the first failure.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_stroke;
      ImageView avatarStroke = ViewBindings.findChildViewById(rootView, id);
      if (avatarStroke == null) {
        break missingId;
      }

      id = R.id.dummy_view;
      View dummyView = ViewBindings.findChildViewById(rootView, id);
      if (dummyView == null) {
        break missingId;
      }

      id = R.id.empty_fan;
      ImageView emptyFan = ViewBindings.findChildViewById(rootView, id);
      if (emptyFan == null) {
        break missingId;
      }

      id = R.id.horizontal_guideline;
      // findChildViewById returns a generic type, so the cast happens on assignment; a view of the
      // wrong class with this ID throws a ClassCastException instead of being reported as missing.
      Guideline horizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline == null) {
        break missingId;
      }

      id = R.id.medal;
      AppCompatImageView medal = ViewBindings.findChildViewById(rootView, id);
      if (medal == null) {
        break missingId;
      }

      id = R.id.medal_end_decor;
      ImageView medalEndDecor = ViewBindings.findChildViewById(rootView, id);
      if (medalEndDecor == null) {
        break missingId;
      }

      id = R.id.medal_start_decor;
      ImageView medalStartDecor = ViewBindings.findChildViewById(rootView, id);
      if (medalStartDecor == null) {
        break missingId;
      }

      id = R.id.vertical_guideline;
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a wrong root type is noticed last.
      return new FanItemViewLayoutBinding((ConstraintLayout) rootView, avatar, avatarStroke,
          dummyView, emptyFan, horizontalGuideline, medal, medalEndDecor, medalStartDecor,
          verticalGuideline);
    }
    // Turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
