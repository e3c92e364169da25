/*
 * Binds the tabs layout. inflate builds R.layout.fragment_tabs, and bind finds two FrameLayout
 * containers, content_container and menu_container, below a FrameLayout root. Both are required,
 * and the first one missing is reported by name in a NullPointerException.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class FragmentTabsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final FrameLayout menuContainer;

  private FragmentTabsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull FrameLayout menuContainer) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.menuContainer = menuContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached and then adds the root itself when attachToParent is true, which
   * requires a non-null parent.
   */
  @NonNull
  public static FragmentTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabsBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id last stored in 'id' as missing.
    int id;
    // content_container is searched first, so a layout missing both containers reports
    // content_container; menu_container is searched only once the first has been found.
    missingId: {
      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, R.id.content_container);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.menu_container;
      FrameLayout menuContainer = ViewBindings.findChildViewById(rootView, R.id.menu_container);
      if (menuContainer == null) {
        break missingId;
      }

      // The root and both containers are FrameLayouts; a root of any other type makes the cast
      // throw ClassCastException.
      return new FragmentTabsBinding((FrameLayout) rootView, contentContainer, menuContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
