/*
 * Binds a tooltip layout whose root is the module's own ToolTipRootView, holding a content
 * LinearLayout, text and title TextViews and an AppCompatImageView named triangleUp. bind looks up
 * the four children in order and casts the root to ToolTipRootView only after all are found. A
 * missing child raises a NullPointerException naming its resource.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;
import drug.vokrug.uikit.tooltip.ToolTipRootView;

public final class TooltipLayoutBinding implements ViewBinding {
  /**
   * Typed as ToolTipRootView rather than a platform ViewGroup, so getRoot gives callers that
   * type's own methods directly.
   */
  @NonNull
  private final ToolTipRootView rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatImageView triangleUp;

  private TooltipLayoutBinding(@NonNull ToolTipRootView rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView text, @NonNull TextView titleText,
      @NonNull AppCompatImageView triangleUp) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.text = text;
    this.titleText = titleText;
    this.triangleUp = triangleUp;
  }

  @Override
  @NonNull
  public ToolTipRootView getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; when attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.tooltip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order content_layout, text, title_text, triangle_up, and the first
      // absent one ends the block.
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.triangle_up;
      AppCompatImageView triangleUp = ViewBindings.findChildViewById(rootView, id);
      if (triangleUp == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ToolTipRootView, which can happen
      // only after all four children were found.
      return new TooltipLayoutBinding((ToolTipRootView) rootView, contentLayout, text, titleText,
          triangleUp);
    }
    // id names the first lookup that failed. With both text and title_text absent, only text is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
