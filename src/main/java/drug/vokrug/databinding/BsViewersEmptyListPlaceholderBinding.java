/*
 * Binds the bs_viewers_empty_list_placeholder layout, whose only view is a TextView root. bind
 * casts that root once and stores it both as rootView and as noViewersPlaceholder. Both fields
 * therefore point to the same object.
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

public final class BsViewersEmptyListPlaceholderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView noViewersPlaceholder;

  private BsViewersEmptyListPlaceholderBinding(@NonNull TextView rootView,
      @NonNull TextView noViewersPlaceholder) {
    this.rootView = rootView;
    this.noViewersPlaceholder = noViewersPlaceholder;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BsViewersEmptyListPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsViewersEmptyListPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds the view to parent by hand. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bs_viewers_empty_list_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsViewersEmptyListPlaceholderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is done because the placeholder is the root. A root of another type fails here
    // with ClassCastException.
    TextView noViewersPlaceholder = (TextView) rootView;

    return new BsViewersEmptyListPlaceholderBinding((TextView) rootView, noViewersPlaceholder);
  }
}
