/*
 * Binds the bs_moderators_empty_list_placeholder layout, whose root view is the placeholder
 * TextView itself. The root and the noModeratorsPlaceholder field refer to the same TextView, so
 * text set through either appears in the same view.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.R;

public final class BsModeratorsEmptyListPlaceholderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView noModeratorsPlaceholder;

  private BsModeratorsEmptyListPlaceholderBinding(@NonNull TextView rootView,
      @NonNull TextView noModeratorsPlaceholder) {
    this.rootView = rootView;
    this.noModeratorsPlaceholder = noModeratorsPlaceholder;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BsModeratorsEmptyListPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsModeratorsEmptyListPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the inflater apply its layout params while still
    // returning the TextView root.
    View root = inflater.inflate(R.layout.bs_moderators_empty_list_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsModeratorsEmptyListPlaceholderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No ID lookup: the root is cast directly, so a root of another type throws ClassCastException
    // and a null root is stopped by the check above.
    TextView noModeratorsPlaceholder = (TextView) rootView;

    return new BsModeratorsEmptyListPlaceholderBinding((TextView) rootView, noModeratorsPlaceholder);
  }
}
