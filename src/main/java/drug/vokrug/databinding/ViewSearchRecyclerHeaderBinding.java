/*
 * Wraps a header layout whose root may be any view type and exposes nothing beyond that root.
 * inflate builds it from its layout resource, and bind only rejects null, so it accepts any View.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.R;

public final class ViewSearchRecyclerHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewSearchRecyclerHeaderBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchRecyclerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchRecyclerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_search_recycler_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchRecyclerHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No cast is made, so bind cannot fail because the root has the wrong type.
    return new ViewSearchRecyclerHeaderBinding(rootView);
  }
}
