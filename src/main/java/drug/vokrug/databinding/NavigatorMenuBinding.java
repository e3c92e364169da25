/*
 * Binds the navigator_menu layout. Its ConstraintLayout root holds ten required descendants: an
 * image view, two text views and a nested ConstraintLayout for the banner, two
 * FragmentContainerViews, a ScrollView, a FrameLayout, and two LinearLayout containers. Callers
 * inflate or bind once, then reach each view through a public final field. Bind is the one place
 * where ids are resolved, and it rejects the tree as soon as one id is absent.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class NavigatorMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bannerIconContainer;

  @NonNull
  public final TextView bannerSubtitle;

  @NonNull
  public final ConstraintLayout bannerTextWrapper;

  @NonNull
  public final TextView bannerTitle;

  @NonNull
  public final FragmentContainerView drawerBodyContainer;

  @NonNull
  public final FragmentContainerView drawerHeaderContainer;

  @NonNull
  public final ScrollView drawerMenuScroller;

  @NonNull
  public final FrameLayout fragmentGeoPeopleContainer;

  @NonNull
  public final LinearLayout menuContainer;

  @NonNull
  public final LinearLayout systemMenuContainer;

  /**
   * The constructor is private, so the only way to get an instance is through bind, which has
   * already checked each argument for null.
   */
  private NavigatorMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bannerIconContainer, @NonNull TextView bannerSubtitle,
      @NonNull ConstraintLayout bannerTextWrapper, @NonNull TextView bannerTitle,
      @NonNull FragmentContainerView drawerBodyContainer,
      @NonNull FragmentContainerView drawerHeaderContainer, @NonNull ScrollView drawerMenuScroller,
      @NonNull FrameLayout fragmentGeoPeopleContainer, @NonNull LinearLayout menuContainer,
      @NonNull LinearLayout systemMenuContainer) {
    this.rootView = rootView;
    this.bannerIconContainer = bannerIconContainer;
    this.bannerSubtitle = bannerSubtitle;
    this.bannerTextWrapper = bannerTextWrapper;
    this.bannerTitle = bannerTitle;
    this.drawerBodyContainer = drawerBodyContainer;
    this.drawerHeaderContainer = drawerHeaderContainer;
    this.drawerMenuScroller = drawerMenuScroller;
    this.fragmentGeoPeopleContainer = fragmentGeoPeopleContainer;
    this.menuContainer = menuContainer;
    this.systemMenuContainer = systemMenuContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigatorMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and nothing attached. The caller must add getRoot() to the hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigatorMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot as false, so a given parent only supplies layout params. The addView
    // call below attaches the root, which means attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.navigator_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigatorMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in field order and stop at the first null. Only one missing view is reported per
    // failure. For example, if banner_subtitle and menu_container are both absent, the message
    // names only banner_subtitle.
    missingId: {
      id = R.id.banner_icon_container;
      // findChildViewById searches the descendants of rootView at any depth but not rootView
      // itself. The result is cast to the declared type, so a view of another class under this id
      // throws ClassCastException.
      AppCompatImageView bannerIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerIconContainer == null) {
        break missingId;
      }

      id = R.id.banner_subtitle;
      TextView bannerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerSubtitle == null) {
        break missingId;
      }

      id = R.id.banner_text_wrapper;
      ConstraintLayout bannerTextWrapper = ViewBindings.findChildViewById(rootView, id);
      if (bannerTextWrapper == null) {
        break missingId;
      }

      id = R.id.banner_title;
      TextView bannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitle == null) {
        break missingId;
      }

      id = R.id.drawer_body_container;
      FragmentContainerView drawerBodyContainer = ViewBindings.findChildViewById(rootView, id);
      if (drawerBodyContainer == null) {
        break missingId;
      }

      id = R.id.drawer_header_container;
      FragmentContainerView drawerHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (drawerHeaderContainer == null) {
        break missingId;
      }

      id = R.id.drawer_menu_scroller;
      ScrollView drawerMenuScroller = ViewBindings.findChildViewById(rootView, id);
      if (drawerMenuScroller == null) {
        break missingId;
      }

      id = R.id.fragment_geo_people_container;
      FrameLayout fragmentGeoPeopleContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGeoPeopleContainer == null) {
        break missingId;
      }

      id = R.id.menu_container;
      LinearLayout menuContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuContainer == null) {
        break missingId;
      }

      id = R.id.system_menu_container;
      LinearLayout systemMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (systemMenuContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new NavigatorMenuBinding((ConstraintLayout) rootView, bannerIconContainer,
          bannerSubtitle, bannerTextWrapper, bannerTitle, drawerBodyContainer,
          drawerHeaderContainer, drawerMenuScroller, fragmentGeoPeopleContainer, menuContainer,
          systemMenuContainer);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
