/*
 * Binds a footer that is a single localized text view with no children to find. inflate builds it
 * from its layout resource, and bind null-checks and casts it.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class ViewSearchingFooterBinding implements ViewBinding {
  @NonNull
  private final LocalizedTextView rootView;

  private ViewSearchingFooterBinding(@NonNull LocalizedTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LocalizedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchingFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchingFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives layout params; a true flag adds the view afterwards and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_searching_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchingFooterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a LocalizedTextView.
    return new ViewSearchingFooterBinding((LocalizedTextView) rootView);
  }
}
