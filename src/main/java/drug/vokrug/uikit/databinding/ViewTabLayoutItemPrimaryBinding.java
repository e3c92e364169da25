/*
 * Binds the view_tab_layout_item_primary layout: inflate builds the tree and passes it to bind,
 * which requires one descendant with id text and stores it with the root cast to
 * ContentFrameLayout. If that view is missing, bind throws a NullPointerException naming the id
 * instead of returning a binding.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.ContentFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;

public final class ViewTabLayoutItemPrimaryBinding implements ViewBinding {
  @NonNull
  private final ContentFrameLayout rootView;

  @NonNull
  public final AppCompatTextView text;

  private ViewTabLayoutItemPrimaryBinding(@NonNull ContentFrameLayout rootView,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public ContentFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTabLayoutItemPrimaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTabLayoutItemPrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root; when
    // attachToParent is true, the parent receives it through addView.
    View root = inflater.inflate(R.layout.view_tab_layout_item_primary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTabLayoutItemPrimaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text;
      // Null means no descendant carries this id; the break then leads to the error below with id
      // still set to text.
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ViewTabLayoutItemPrimaryBinding((ContentFrameLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
