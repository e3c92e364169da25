/*
 * Holds the views of search_result_item, a LinearLayout with one icon and one text view. inflate
 * builds the tree and calls bind straight away. bind finds search_item_icon, then
 * search_item_text, and returns a binding only when both exist. A layout edit that removes or
 * renames either id therefore shows up as an exception here rather than as a null field.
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

public final class SearchResultItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView searchItemIcon;

  @NonNull
  public final TextView searchItemText;

  private SearchResultItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView searchItemIcon, @NonNull TextView searchItemText) {
    this.rootView = rootView;
    this.searchItemIcon = searchItemIcon;
    this.searchItemText = searchItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterward returns the same root view either way; the flag
    // only decides whether parent gains it as a child.
    View root = inflater.inflate(R.layout.search_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultItemBinding bind(@NonNull View rootView) {
    // Fails with the resource name of the first missing child view.
    int id;
    missingId: {
      id = R.id.search_item_icon;
      ImageView searchItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchItemIcon == null) {
        break missingId;
      }

      id = R.id.search_item_text;
      TextView searchItemText = ViewBindings.findChildViewById(rootView, id);
      if (searchItemText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root element is another type fails here
      // with ClassCastException.
      return new SearchResultItemBinding((LinearLayout) rootView, searchItemIcon, searchItemText);
    }
    // Reached only through break, with id naming whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
