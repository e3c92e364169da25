/*
 * Binds the list_item_bottomsheet_action_text_icon layout: a LinearLayout root with a
 * more-indicator view, an icon view and a text view. Both inflate overloads feed bind, which
 * resolves the three children in order and throws on the first one missing, naming its ID. The
 * indicator and icon are kept as plain View, so any widget type with those IDs passes.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;

public final class ListItemBottomsheetActionTextIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * No cast is applied to this view in bind, so any view type with this ID is accepted.
   */
  @NonNull
  public final View hasMoreIndicator;

  @NonNull
  public final View icon;

  @NonNull
  public final TextView text;

  private ListItemBottomsheetActionTextIconBinding(@NonNull LinearLayout rootView,
      @NonNull View hasMoreIndicator, @NonNull View icon, @NonNull TextView text) {
    this.rootView = rootView;
    this.hasMoreIndicator = hasMoreIndicator;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBottomsheetActionTextIconBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBottomsheetActionTextIconBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_bottomsheet_action_text_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBottomsheetActionTextIconBinding bind(@NonNull View rootView) {
    // Tracks the ID being searched, so the error below can name whichever child was absent.
    int id;
    // Only the return at the end of this block succeeds. Each break leads to the exception after
    // it.
    missingId: {
      id = R.id.has_more_indicator;
      View hasMoreIndicator = ViewBindings.findChildViewById(rootView, id);
      if (hasMoreIndicator == null) {
        break missingId;
      }

      id = R.id.icon;
      View icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new ListItemBottomsheetActionTextIconBinding((LinearLayout) rootView, hasMoreIndicator,
          icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
