/*
 * Binds an emoticon keyboard overlay: a LinearLayout root holding a SmilesScrollView and a
 * LinearLayout table. Inflate creates the view and passes it to bind. Bind looks up the scroll
 * view and then the table by id, throwing with the first missing one's resource name.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;
import drug.vokrug.uikit.widget.smilesscrollview.SmilesScrollView;

public final class KeyboardOverlayEmoticonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Its type is a custom view from this library, so the layout must declare smiles_scroll_bar with
   * that class for the binding to hold it.
   */
  @NonNull
  public final SmilesScrollView smilesScrollBar;

  @NonNull
  public final LinearLayout smilesTable;

  private KeyboardOverlayEmoticonBinding(@NonNull LinearLayout rootView,
      @NonNull SmilesScrollView smilesScrollBar, @NonNull LinearLayout smilesTable) {
    this.rootView = rootView;
    this.smilesScrollBar = smilesScrollBar;
    this.smilesTable = smilesTable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardOverlayEmoticonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes stay unresolved and the view is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardOverlayEmoticonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams while addView attaches. A null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.keyboard_overlay_emoticon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardOverlayEmoticonBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, used for the error message.
    int id;
    // The scroll view is checked first, so if both children are absent the error names
    // smiles_scroll_bar.
    missingId: {
      id = R.id.smiles_scroll_bar;
      SmilesScrollView smilesScrollBar = ViewBindings.findChildViewById(rootView, id);
      if (smilesScrollBar == null) {
        break missingId;
      }

      id = R.id.smiles_table;
      LinearLayout smilesTable = ViewBindings.findChildViewById(rootView, id);
      if (smilesTable == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new KeyboardOverlayEmoticonBinding((LinearLayout) rootView, smilesScrollBar,
          smilesTable);
    }
    // If only the table is missing, the message ends with "package:id/smiles_table".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
