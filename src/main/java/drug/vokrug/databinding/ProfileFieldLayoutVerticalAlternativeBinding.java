/*
 * Binds the alternative vertical profile field layout, which has the same set of views as the
 * horizontal one: an action area, content area, caption, content text, icon and edit icon under a
 * FrameLayout root. inflate builds the tree from profile_field_layout_vertical_alternative and
 * hands it to bind. bind returns a fully populated binding or throws on the first missing id.
 * Callers can treat this class and the horizontal binding alike field by field, but the two share
 * no common type beyond ViewBinding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.hacks.JellyBeanSpanFixTextView;
import drug.vokrug.uikit.hacks.SquareImageView;

public final class ProfileFieldLayoutVerticalAlternativeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout areaActions;

  @NonNull
  public final FrameLayout areaContent;

  @NonNull
  public final TextView caption;

  @NonNull
  public final JellyBeanSpanFixTextView content;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final SquareImageView iconEdit;

  /**
   * Refers to the same object as rootView and getRoot().
   */
  @NonNull
  public final FrameLayout layoutRoot;

  private ProfileFieldLayoutVerticalAlternativeBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout areaActions, @NonNull FrameLayout areaContent, @NonNull TextView caption,
      @NonNull JellyBeanSpanFixTextView content, @NonNull ImageView icon,
      @NonNull SquareImageView iconEdit, @NonNull FrameLayout layoutRoot) {
    this.rootView = rootView;
    this.areaActions = areaActions;
    this.areaContent = areaContent;
    this.caption = caption;
    this.content = content;
    this.icon = icon;
    this.iconEdit = iconEdit;
    this.layoutRoot = layoutRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFieldLayoutVerticalAlternativeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFieldLayoutVerticalAlternativeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true, addView does the attaching,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.profile_field_layout_vertical_alternative, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFieldLayoutVerticalAlternativeBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labelled block with break skips construction and falls through to the error,
    // with id still holding the failed lookup.
    missingId: {
      id = R.id.area_actions;
      LinearLayout areaActions = ViewBindings.findChildViewById(rootView, id);
      if (areaActions == null) {
        break missingId;
      }

      id = R.id.area_content;
      FrameLayout areaContent = ViewBindings.findChildViewById(rootView, id);
      if (areaContent == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.content;
      JellyBeanSpanFixTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Unlike the other ids, this one is read from fr.im.R, so the icon in this layout must carry
      // that resource id.
      id = fr.im.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_edit;
      SquareImageView iconEdit = ViewBindings.findChildViewById(rootView, id);
      if (iconEdit == null) {
        break missingId;
      }

      // Safe to reach only after every lookup succeeded. A non-FrameLayout root fails here with
      // ClassCastException.
      FrameLayout layoutRoot = (FrameLayout) rootView;

      return new ProfileFieldLayoutVerticalAlternativeBinding((FrameLayout) rootView, areaActions,
          areaContent, caption, content, icon, iconEdit, layoutRoot);
    }
    // The resource name, not the raw integer, goes into the exception message so the missing view
    // can be identified in logs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
