/*
 * Gives typed access to the keyboard_recent_text layout. Its root is a LocalizedTextView with no
 * bound children, so the binding holds only that root. The inflate overloads create the view and
 * pass it to bind, which also serves views inflated elsewhere.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.uikit.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;

import java.util.Objects;

public final class KeyboardRecentTextBinding implements ViewBinding {
  @NonNull
  private final LocalizedTextView rootView;

  private KeyboardRecentTextBinding(@NonNull LocalizedTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LocalizedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardRecentTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardRecentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false, so the parent only lends layout parameters. Attaching
    // happens below, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.keyboard_recent_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardRecentTextBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    return new KeyboardRecentTextBinding((LocalizedTextView) rootView);
  }
}
