/*
 * Binds the change_number_complete layout, whose LinearLayout root holds one required DgvgButton,
 * to typed fields. With only one child to find, bind checks it directly instead of using a
 * labelled block. If action_button is absent, it throws NullPointerException with that id's
 * resource name.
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

public final class ChangeNumberCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DgvgButton actionButton;

  private ChangeNumberCompleteBinding(@NonNull LinearLayout rootView,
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
  public static ChangeNumberCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeNumberCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.change_number_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeNumberCompleteBinding bind(@NonNull View rootView) {
    // The generic return type casts the result to DgvgButton, so a view of another class under
    // this id throws ClassCastException at this assignment.
    DgvgButton actionButton = ViewBindings.findChildViewById(rootView, R.id.action_button);
    if (actionButton == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.action_button);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after the child check, so a missing button is reported before a wrong
    // root type is.
    return new ChangeNumberCompleteBinding((LinearLayout) rootView, actionButton);
  }
}
