/*
 * Binds the fragment_wall_pager layout: a ConstraintLayout root holding a frame for region tabs, a
 * TabLayout and a ViewPager. Both inflate overloads end in bind. bind looks up the three children
 * by id in order and throws at the first one that is absent, so a returned binding has every field
 * set.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import drug.vokrug.R;

public final class FragmentWallPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout regionsTabs;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager wallPager;

  private FragmentWallPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout regionsTabs, @NonNull TabLayout tabs, @NonNull ViewPager wallPager) {
    this.rootView = rootView;
    this.regionsTabs = regionsTabs;
    this.tabs = tabs;
    this.wallPager = wallPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWallPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWallPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but without attaching, so the layout root is
    // returned; addView attaches it only when asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_wall_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWallPagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run regions_tabs, tabs, wall_pager; id is set before each, so a break leaves it
    // holding the first missing view's id for the exception below.
    missingId: {
      id = R.id.regions_tabs;
      FrameLayout regionsTabs = ViewBindings.findChildViewById(rootView, id);
      if (regionsTabs == null) {
        break missingId;
      }

      id = fr.im.R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.wall_pager;
      ViewPager wallPager = ViewBindings.findChildViewById(rootView, id);
      if (wallPager == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all three children are found; a root of
      // another type throws ClassCastException here.
      return new FragmentWallPagerBinding((ConstraintLayout) rootView, regionsTabs, tabs,
          wallPager);
    }
    // Converts the id left by the break into its resource name so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
