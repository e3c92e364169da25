/*
 * Binds a layout whose root is a single LocalizedRadioButton; bind null-checks that root and wraps
 * it, with no child lookups.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedRadioButton;

public final class TabItemBinding implements ViewBinding {
  @NonNull
  private final LocalizedRadioButton rootView;

  private TabItemBinding(@NonNull LocalizedRadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LocalizedRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root stays detached and gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used only for layout params, and the add below happens just when requested, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException on this cast.
    return new TabItemBinding((LocalizedRadioButton) rootView);
  }
}
