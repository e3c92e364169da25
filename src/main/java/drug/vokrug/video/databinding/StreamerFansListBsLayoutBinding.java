/*
 * Finds and holds the views of the streamer_fans_list_bs_layout layout, built around a coordinator
 * with an app bar, a tab layout, a view pager, a progress bar, a divider and nested layouts under
 * a ConstraintLayout root. Each inflate overload inflates the layout detached, attaches it to the
 * parent only when asked, and calls bind. bind resolves the children by id in a fixed order and
 * returns the holder, or throws naming the first missing id. mainLayout and getRoot() give back
 * the same root view.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import drug.vokrug.uikit.widget.progressbar.MaterialProgressBar;
import drug.vokrug.video.R;

public final class StreamerFansListBsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout fansListLayout;

  /**
   * fansProgressBar uses the project's uikit progress bar class, so the layout must declare that
   * type under this id.
   */
  @NonNull
  public final MaterialProgressBar fansProgressBar;

  @NonNull
  public final ViewPager fansViewPager;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  private StreamerFansListBsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinator,
      @NonNull View divider, @NonNull LinearLayout fansListLayout,
      @NonNull MaterialProgressBar fansProgressBar, @NonNull ViewPager fansViewPager,
      @NonNull ConstraintLayout mainLayout, @NonNull TabLayout tabLayout,
      @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coordinator = coordinator;
    this.divider = divider;
    this.fansListLayout = fansListLayout;
    this.fansProgressBar = fansProgressBar;
    this.fansViewPager = fansViewPager;
    this.mainLayout = mainLayout;
    this.tabLayout = tabLayout;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamerFansListBsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamerFansListBsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the view is added to the parent explicitly
    // afterwards; attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.streamer_fans_list_bs_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamerFansListBsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups follow field order, e.g. with both coordinator and tab_layout absent, coordinator is
    // reported.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fans_list_layout;
      LinearLayout fansListLayout = ViewBindings.findChildViewById(rootView, id);
      if (fansListLayout == null) {
        break missingId;
      }

      id = R.id.fans_progress_bar;
      MaterialProgressBar fansProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fansProgressBar == null) {
        break missingId;
      }

      id = R.id.fans_view_pager;
      // findChildViewById searches the whole tree, so views inside coordinator are found from the
      // root too.
      ViewPager fansViewPager = ViewBindings.findChildViewById(rootView, id);
      if (fansViewPager == null) {
        break missingId;
      }

      // mainLayout is the root itself, cast without a lookup; a root of another type throws
      // ClassCastException.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Every field is non-null once construction is reached, because each null lookup leaves the
      // block first.
      return new StreamerFansListBsLayoutBinding((ConstraintLayout) rootView, appBarLayout,
          coordinator, divider, fansListLayout, fansProgressBar, fansViewPager, mainLayout,
          tabLayout, topLayout);
    }
    // id is the id of the failed lookup; its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
