/*
 * Gives typed access to the change_number_description layout: its LinearLayout root and the
 * required actionButton. Callers use inflate to build and bind in one step, or call bind on an
 * existing tree. A missing button ends binding with a NullPointerException naming its id, so a
 * half-filled binding is never returned.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.views.DgvgButton;

public final class ChangeNumberDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DgvgButton actionButton;

  private ChangeNumberDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull DgvgButton actionButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeNumberDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeNumberDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, reaches bind. Attaching
    // happens on the next line when the caller asks for it.
    View root = inflater.inflate(R.layout.change_number_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeNumberDescriptionBinding bind(@NonNull View rootView) {
    DgvgButton actionButton = ViewBindings.findChildViewById(rootView, R.id.action_button);
    if (actionButton == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.action_button);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root of any type other than LinearLayout throws ClassCastException here.
    return new ChangeNumberDescriptionBinding((LinearLayout) rootView, actionButton);
  }
}
