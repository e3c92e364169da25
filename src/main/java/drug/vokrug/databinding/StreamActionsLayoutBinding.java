/*
 * View binding for stream_actions_layout: a LinearLayout root with left and right image actions
 * and a DgvgButton. inflate builds the tree and optionally attaches it. bind resolves the three
 * children in order, stops at the first missing one, and names it in a NullPointerException.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.views.DgvgButton;

public final class StreamActionsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionLeft;

  @NonNull
  public final ImageView actionRight;

  @NonNull
  public final DgvgButton mainActionButton;

  private StreamActionsLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionLeft,
      @NonNull ImageView actionRight, @NonNull DgvgButton mainActionButton) {
    this.rootView = rootView;
    this.actionLeft = actionLeft;
    this.actionRight = actionRight;
    this.mainActionButton = mainActionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamActionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamActionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives this layout's root. addView then attaches it, and a null
    // parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.stream_actions_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamActionsLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.action_left;
      ImageView actionLeft = ViewBindings.findChildViewById(rootView, id);
      if (actionLeft == null) {
        break missingId;
      }

      id = R.id.action_right;
      ImageView actionRight = ViewBindings.findChildViewById(rootView, id);
      if (actionRight == null) {
        break missingId;
      }

      id = R.id.main_action_button;
      // The button is typed as DgvgButton, so the view under main_action_button must be that
      // class, or the lookup throws ClassCastException.
      DgvgButton mainActionButton = ViewBindings.findChildViewById(rootView, id);
      if (mainActionButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new StreamActionsLayoutBinding((LinearLayout) rootView, actionLeft, actionRight,
          mainActionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking only action_right reports that name, and main_action_button is
    // never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
