/*
 * Same binding shape as the horizontal two-button dialog, but for the vertical layout. inflate
 * adds the layout into a required parent and binds that parent as root. bind resolves negative
 * then positive and throws a NullPointerException with the resource name of whichever is missing
 * first.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;
import drug.vokrug.uikit.widget.buttons.WrapContentButton;

import java.util.Objects;

public final class ViewDialogTwoBtnsVerticalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final WrapContentButton negative;

  @NonNull
  public final WrapContentButton positive;

  private ViewDialogTwoBtnsVerticalBinding(@NonNull View rootView,
      @NonNull WrapContentButton negative, @NonNull WrapContentButton positive) {
    this.rootView = rootView;
    this.negative = negative;
    this.positive = positive;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogTwoBtnsVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The inflated views are attached to parent, so bind(parent) finds them among the parent's
    // descendants.
    inflater.inflate(R.layout.view_dialog_two_btns_vertical, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDialogTwoBtnsVerticalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both buttons are absent, the reported id is negative because it is looked up first.
      id = R.id.negative;
      WrapContentButton negative = ViewBindings.findChildViewById(rootView, id);
      if (negative == null) {
        break missingId;
      }

      id = R.id.positive;
      WrapContentButton positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      return new ViewDialogTwoBtnsVerticalBinding((View) rootView, negative, positive);
    }
    // Only reached via break; id is the button that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
