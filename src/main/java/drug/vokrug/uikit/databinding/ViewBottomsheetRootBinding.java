/*
 * Wraps the view_bottomsheet_root layout: a FrameLayout root with one required child, outside, of
 * type BSOutView. Inflate builds the tree and calls bind. Bind fails with a NullPointerException
 * naming the id if that child is absent.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;
import drug.vokrug.uikit.bottomsheet.BSOutView;

public final class ViewBottomsheetRootBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BSOutView outside;

  private ViewBottomsheetRootBinding(@NonNull FrameLayout rootView, @NonNull BSOutView outside) {
    this.rootView = rootView;
    this.outside = outside;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomsheetRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomsheetRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_bottomsheet_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomsheetRootBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup searches beneath the root for the outside id. A layout that drops or renames it
      // makes bind throw rather than return a binding with a null field. The FrameLayout cast of
      // the root happens only after the child is found.
      id = R.id.outside;
      BSOutView outside = ViewBindings.findChildViewById(rootView, id);
      if (outside == null) {
        break missingId;
      }

      return new ViewBottomsheetRootBinding((FrameLayout) rootView, outside);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
