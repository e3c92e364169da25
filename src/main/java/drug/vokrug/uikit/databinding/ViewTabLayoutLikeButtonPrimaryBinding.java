/*
 * Binds the view_tab_layout_like_button_primary layout, whose one required descendant is the text
 * view found by id. bind returns the binding only when that view exists, and otherwise throws a
 * NullPointerException carrying the resource name of the id. The root is exposed as a
 * ContentFrameLayout through getRoot.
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

public final class ViewTabLayoutLikeButtonPrimaryBinding implements ViewBinding {
  @NonNull
  private final ContentFrameLayout rootView;

  @NonNull
  public final AppCompatTextView text;

  private ViewTabLayoutLikeButtonPrimaryBinding(@NonNull ContentFrameLayout rootView,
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
  public static ViewTabLayoutLikeButtonPrimaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTabLayoutLikeButtonPrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns this layout's root rather than the parent,
    // and the parent only supplies layout params unless attachToParent adds the view.
    View root = inflater.inflate(R.layout.view_tab_layout_like_button_primary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTabLayoutLikeButtonPrimaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Cast without a check: a root of any other class ends in ClassCastException, not in the
      // missing-view error.
      return new ViewTabLayoutLikeButtonPrimaryBinding((ContentFrameLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
