/*
 * Binds the vertical profile field layout under a FrameLayout root and exposes its views as final
 * fields. Compared with the horizontal and alternative bindings, it has one extra view, a caption
 * area LinearLayout. The inflate overloads build profile_field_layout_vertical and pass its root
 * to bind. bind checks seven child ids in field order and either returns a binding with every
 * field set or throws naming the first missing id. layoutRoot and getRoot() are the same view.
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

public final class ProfileFieldLayoutVerticalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout areaActions;

  /**
   * Present only in this vertical binding. Code shared with the other profile field bindings
   * cannot rely on this field existing there.
   */
  @NonNull
  public final LinearLayout areaCaption;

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

  @NonNull
  public final FrameLayout layoutRoot;

  /**
   * Private, so construction only happens through bind, after every view has been found.
   */
  private ProfileFieldLayoutVerticalBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout areaActions, @NonNull LinearLayout areaCaption,
      @NonNull FrameLayout areaContent, @NonNull TextView caption,
      @NonNull JellyBeanSpanFixTextView content, @NonNull ImageView icon,
      @NonNull SquareImageView iconEdit, @NonNull FrameLayout layoutRoot) {
    this.rootView = rootView;
    this.areaActions = areaActions;
    this.areaCaption = areaCaption;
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
  public static ProfileFieldLayoutVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent, so the result is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFieldLayoutVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching is left to the addView
    // call below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.profile_field_layout_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFieldLayoutVerticalBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, after a break, it names the view that could not
    // be found.
    missingId: {
      id = R.id.area_actions;
      LinearLayout areaActions = ViewBindings.findChildViewById(rootView, id);
      if (areaActions == null) {
        break missingId;
      }

      // Checked second, between area_actions and area_content. If both this view and a later one
      // are absent, only area_caption is reported.
      id = R.id.area_caption;
      LinearLayout areaCaption = ViewBindings.findChildViewById(rootView, id);
      if (areaCaption == null) {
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

      // This id belongs to fr.im.R rather than drug.vokrug.R, so the layout's icon must use that
      // exact id.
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

      // The cast happens only after all seven lookups succeed, so a wrong root type surfaces as
      // ClassCastException rather than the missing-view message.
      FrameLayout layoutRoot = (FrameLayout) rootView;

      return new ProfileFieldLayoutVerticalBinding((FrameLayout) rootView, areaActions, areaCaption,
          areaContent, caption, content, icon, iconEdit, layoutRoot);
    }
    // getResourceName turns the integer id into a readable name, so the message identifies the
    // missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
