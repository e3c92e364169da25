/*
 * Wraps the view_shadow_top layout, whose root is the only view it exposes: bind performs no id
 * lookups and stores the same root object both as rootView and as viewShadowTopBg.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.uikit.R;

public final class ViewShadowTopBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Same object as rootView and getRoot(), not a separate child.
   */
  @NonNull
  public final View viewShadowTopBg;

  private ViewShadowTopBinding(@NonNull View rootView, @NonNull View viewShadowTopBg) {
    this.rootView = rootView;
    this.viewShadowTopBg = viewShadowTopBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShadowTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShadowTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_shadow_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShadowTopBinding bind(@NonNull View rootView) {
    // The only failure bind can report is a null argument; any other View, of any class, is
    // accepted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    View viewShadowTopBg = rootView;

    return new ViewShadowTopBinding(rootView, viewShadowTopBg);
  }
}
