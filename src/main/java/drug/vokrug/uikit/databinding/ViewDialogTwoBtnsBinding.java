/*
 * Binds the two-button dialog layout (negative and positive WrapContentButton) after inflating it
 * directly into a required parent, which becomes the root returned by getRoot. bind checks the
 * buttons in order and throws a NullPointerException naming the first id it cannot find.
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

public final class ViewDialogTwoBtnsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final WrapContentButton negative;

  @NonNull
  public final WrapContentButton positive;

  private ViewDialogTwoBtnsBinding(@NonNull View rootView, @NonNull WrapContentButton negative,
      @NonNull WrapContentButton positive) {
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
  public static ViewDialogTwoBtnsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before any inflation happens.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_dialog_two_btns, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDialogTwoBtnsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // negative is checked before positive, so when both are missing the error names negative.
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

      return new ViewDialogTwoBtnsBinding((View) rootView, negative, positive);
    }
    // Reached only by a break; id then holds the id of the absent button, which is converted to
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
