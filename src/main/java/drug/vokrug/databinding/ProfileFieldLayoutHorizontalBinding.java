/*
 * Wraps the view tree of a horizontal profile field layout and exposes its action area, content
 * area, caption, content text, icon and edit icon as final fields. Both inflate overloads build
 * the tree from profile_field_layout_horizontal and pass its root to bind. bind looks up each
 * required child by id and throws if one is absent, so any binding it returns has every field set.
 * layoutRoot and getRoot() hold the same FrameLayout.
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

public final class ProfileFieldLayoutHorizontalBinding implements ViewBinding {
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
   * This is the root view itself, cast rather than looked up, so it can never be reported as
   * missing.
   */
  @NonNull
  public final FrameLayout layoutRoot;

  /**
   * Private, so instances only come from bind, which has already checked that every view exists.
   */
  private ProfileFieldLayoutHorizontalBinding(@NonNull FrameLayout rootView,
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
  public static ProfileFieldLayoutHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the XML layout params of the root are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFieldLayoutHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built, and attachment is done separately
    // by addView. A caller passing attachToParent true must therefore also pass a non-null parent.
    View root = inflater.inflate(R.layout.profile_field_layout_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFieldLayoutHorizontalBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first absent view.
    // The checks run in field order, starting with area_actions.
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

      // This id comes from fr.im.R while the others come from drug.vokrug.R, so the layout must
      // use exactly that resource id.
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

      // Runs only after all six lookups succeed. If the root is not a FrameLayout, this cast
      // throws ClassCastException instead of the missing-view error.
      FrameLayout layoutRoot = (FrameLayout) rootView;

      return new ProfileFieldLayoutHorizontalBinding((FrameLayout) rootView, areaActions,
          areaContent, caption, content, icon, iconEdit, layoutRoot);
    }
    // Converts the numeric id into its full resource name. For example, an absent caption produces
    // "Missing required view with ID: " followed by the caption's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
