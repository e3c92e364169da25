/*
 * Gives typed access to the present promo layout: a LinearLayout root with a text view and an
 * image. inflate builds the tree and passes it to bind. bind looks up both children by ID and
 * throws a NullPointerException naming the first one missing.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class ViewEventPresentPromoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstInfo;

  @NonNull
  public final ImageView present;

  private ViewEventPresentPromoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView firstInfo, @NonNull ImageView present) {
    this.rootView = rootView;
    this.firstInfo = firstInfo;
    this.present = present;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventPresentPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventPresentPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater. The optional manual addView needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_event_present_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventPresentPromoBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last ID tried. A break skips the return and reaches the error, for example
    // naming first_info if that text view is absent.
    missingId: {
      id = R.id.first_info;
      TextView firstInfo = ViewBindings.findChildViewById(rootView, id);
      if (firstInfo == null) {
        break missingId;
      }

      // This ID comes from fr.im.R, while first_info comes from the app's R.
      id = fr.im.R.id.present;
      ImageView present = ViewBindings.findChildViewById(rootView, id);
      if (present == null) {
        break missingId;
      }

      // The LinearLayout cast runs after both lookups, so a wrong root type surfaces only once
      // both children are found.
      return new ViewEventPresentPromoBinding((LinearLayout) rootView, firstInfo, present);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
