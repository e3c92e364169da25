/*
 * Wraps the list_item_bottomsheet_action layout, whose root is a TextView and the only view kept.
 * The inflate overloads build the view and hand it to bind, which also accepts views created
 * elsewhere.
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

public final class ListItemBottomsheetActionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ListItemBottomsheetActionBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBottomsheetActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBottomsheetActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the explicit addView below rather than by the inflater. When it
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.list_item_bottomsheet_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBottomsheetActionBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // A root of any non-TextView type throws ClassCastException here.
    return new ListItemBottomsheetActionBinding((TextView) rootView);
  }
}
