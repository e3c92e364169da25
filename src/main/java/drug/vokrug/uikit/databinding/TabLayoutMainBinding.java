/*
 * Binds a layout whose root is a FrameLayout wrapping a Material TabLayout, which is exposed as
 * the tabs field. bind requires that one child and throws a NullPointerException naming its id if
 * the layout lacks it.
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

import com.google.android.material.tabs.TabLayout;

import drug.vokrug.uikit.R;

public final class TabLayoutMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found beneath the root by id, so it is a separate view from rootView.
   */
  @NonNull
  public final TabLayout tabs;

  private TabLayoutMainBinding(@NonNull FrameLayout rootView, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabLayoutMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabLayoutMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; when attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.tab_layout_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabLayoutMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required child, so it is the only id the error path can report.
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The root is cast only after tabs is found; a non-FrameLayout root then fails with
      // ClassCastException.
      return new TabLayoutMainBinding((FrameLayout) rootView, tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
