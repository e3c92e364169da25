/*
 * Binds the category_layout layout, a LinearLayout root holding two TextViews, to typed fields.
 * inflate builds the tree and hands its root to bind. bind looks up categoryName and then
 * itemsCount by id and throws NullPointerException naming the first one absent. The category field
 * is the root view itself.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class CategoryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout category;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final TextView itemsCount;

  private CategoryLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout category,
      @NonNull TextView categoryName, @NonNull TextView itemsCount) {
    this.rootView = rootView;
    this.category = category;
    this.categoryName = categoryName;
    this.itemsCount = itemsCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root cannot be turned into layout params. A caller
    // that adds the view later must supply its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.category_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one is named in the exception.
    int id;
    missingId: {
      // The root doubles as the category field. This cast runs before any child lookup, so a root
      // that is not a LinearLayout throws ClassCastException before any missing view is reported.
      LinearLayout category = (LinearLayout) rootView;

      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.items_count;
      TextView itemsCount = ViewBindings.findChildViewById(rootView, id);
      if (itemsCount == null) {
        break missingId;
      }

      // rootView and category are the same object.
      return new CategoryLayoutBinding((LinearLayout) rootView, category, categoryName, itemsCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
