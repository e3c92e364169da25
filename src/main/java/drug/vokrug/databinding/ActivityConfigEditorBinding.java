/*
 * Binds the config editor layout so callers get a typed reference to its single recycler list next
 * to the CoordinatorLayout root. Both inflate overloads end in bind, so inflating and binding an
 * existing view go through the same check.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class ActivityConfigEditorBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  private ActivityConfigEditorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, which bind needs, rather than the
    // parent; a given parent still supplies layout params, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.activity_config_editor, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigEditorBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      // The search runs below rootView, not on rootView itself.
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, fr.im.R.id.recycler);
      if (recycler == null) {
        id = fr.im.R.id.recycler;
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new ActivityConfigEditorBinding((CoordinatorLayout) rootView, recycler);
    }
    // Reached only through the break, with id holding the missing view's id; the resource name
    // makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
