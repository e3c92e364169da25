/*
 * Holds the list_item_bottomsheet_action_text layout, a lone TextView root with no child
 * references. Each inflate overload ends in bind, which checks the view for null and casts it to
 * TextView.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.uikit.R;

import java.util.Objects;

public final class ListItemBottomsheetActionTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ListItemBottomsheetActionTextBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBottomsheetActionTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBottomsheetActionTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the parent is used only for layout parameters. The addView
    // call below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_bottomsheet_action_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBottomsheetActionTextBinding bind(@NonNull View rootView) {
    // A null argument produces a NullPointerException carrying the message rootView.
    Objects.requireNonNull(rootView, "rootView");

    return new ListItemBottomsheetActionTextBinding((TextView) rootView);
  }
}
