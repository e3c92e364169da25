/*
 * Wraps the view_tab_layout_item_point layout and exposes only its root, typed as
 * ContentFrameLayout: inflate builds the tree, and bind casts it without any child lookups.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ContentFrameLayout;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.uikit.R;

public final class ViewTabLayoutItemPointBinding implements ViewBinding {
  @NonNull
  private final ContentFrameLayout rootView;

  /**
   * Private, so bind is the only way to build one.
   */
  private ViewTabLayoutItemPointBinding(@NonNull ContentFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ContentFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTabLayoutItemPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTabLayoutItemPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_tab_layout_item_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTabLayoutItemPointBinding bind(@NonNull View rootView) {
    // A null argument is rejected with a NullPointerException named rootView; a non-null root that
    // is not a ContentFrameLayout fails at the cast below with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewTabLayoutItemPointBinding((ContentFrameLayout) rootView);
  }
}
