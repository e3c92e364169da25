/*
 * Binds the main screen layout built on a DrawerLayout root, exposing the drawer, a fragment
 * container, a tab host, the toolbar and the app bar around it. Both inflate overloads end in
 * bind. bind takes the drawer from the root itself, then looks up the four children in a fixed
 * order and fails on the first that is absent. The finished instance holds only non-null
 * references, so the activity can set up its toolbar, tabs and fragment area directly.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import drug.vokrug.R;

public final class ActivityMainMaterialBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LinearLayout myTabHost;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarArea;

  /**
   * The drawer argument is the same object as rootView, since bind passes the root for both.
   */
  private ActivityMainMaterialBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawer, @NonNull FrameLayout fragmentContainer,
      @NonNull LinearLayout myTabHost, @NonNull Toolbar toolbar,
      @NonNull AppBarLayout toolbarArea) {
    this.rootView = rootView;
    this.drawer = drawer;
    this.fragmentContainer = fragmentContainer;
    this.myTabHost = myTabHost;
    this.toolbar = toolbar;
    this.toolbarArea = toolbarArea;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the DrawerLayout root that bind casts.
    View root = inflater.inflate(R.layout.activity_main_material, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainMaterialBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      // The drawer is the root itself, so it is cast rather than searched for; a root that is not
      // a DrawerLayout throws ClassCastException before any child lookup.
      final DrawerLayout drawer = (DrawerLayout) rootView;

      // Lookups search below the root, so the drawer cannot satisfy any of the child ids.
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, R.id.fragment_container);
      if (fragmentContainer == null) {
        id = R.id.fragment_container;
        break missingId;
      }
      LinearLayout myTabHost = ViewBindings.findChildViewById(rootView, R.id.my_tab_host);
      if (myTabHost == null) {
        id = R.id.my_tab_host;
        break missingId;
      }
      // The toolbar is looked up on its own id rather than through toolbarArea, so both must be
      // present in the layout.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, fr.im.R.id.toolbar);
      if (toolbar == null) {
        id = fr.im.R.id.toolbar;
        break missingId;
      }
      AppBarLayout toolbarArea = ViewBindings.findChildViewById(rootView, R.id.toolbar_area);
      if (toolbarArea == null) {
        // Example: if only toolbar_area is missing, the three earlier lookups succeed, id is set
        // here and the message names toolbar_area.
        id = R.id.toolbar_area;
        break missingId;
      }

      // Both the root and the drawer arguments receive the same view.
      return new ActivityMainMaterialBinding((DrawerLayout) rootView, drawer, fragmentContainer,
          myTabHost, toolbar, toolbarArea);
    }
    // Only reachable through a break, so id holds the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
