/*
 * Holds typed references to the views of the view_tab_indicator_material layout: an image, its
 * label, a nested tab-notification binding and a tooltip anchor. Both inflate overloads build the
 * view tree and hand it to bind. bind looks up each required child by id in a fixed order and
 * fails with the name of the first one that is missing. Callers keep the binding and read its
 * public fields instead of searching the tree again.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.databinding.TabNotificationBinding;

public final class ViewTabIndicatorMaterialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView imageLabel;

  @NonNull
  public final TabNotificationBinding tabNotification;

  @NonNull
  public final View tooltipAnchor;

  private ViewTabIndicatorMaterialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull TextView imageLabel,
      @NonNull TabNotificationBinding tabNotification, @NonNull View tooltipAnchor) {
    this.rootView = rootView;
    this.image = image;
    this.imageLabel = imageLabel;
    this.tabNotification = tabNotification;
    this.tooltipAnchor = tooltipAnchor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTabIndicatorMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflater has no container to derive layout params from and the
    // root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTabIndicatorMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asked to attach, then adds the root
    // by hand, so bind always receives the layout's own root. Passing true with a null parent ends
    // in a NullPointerException from addView.
    View root = inflater.inflate(R.layout.view_tab_indicator_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTabIndicatorMaterialBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      // This id comes from fr.im.R rather than the imported R. The lookup searches below rootView.
      id = fr.im.R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_label;
      TextView imageLabel = ViewBindings.findChildViewById(rootView, id);
      if (imageLabel == null) {
        break missingId;
      }

      id = R.id.tab_notification;
      View tabNotification = ViewBindings.findChildViewById(rootView, id);
      if (tabNotification == null) {
        break missingId;
      }
      // The include is bound as soon as it is found, before the tooltip anchor is checked.
      TabNotificationBinding binding_tabNotification = TabNotificationBinding.bind(tabNotification);

      id = R.id.tooltip_anchor;
      View tooltipAnchor = ViewBindings.findChildViewById(rootView, id);
      if (tooltipAnchor == null) {
        break missingId;
      }

      return new ViewTabIndicatorMaterialBinding((ConstraintLayout) rootView, image, imageLabel,
          binding_tabNotification, tooltipAnchor);
    }
    // Reached only through a break. For example, if image is found but image_label is not, id is
    // still R.id.image_label and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
