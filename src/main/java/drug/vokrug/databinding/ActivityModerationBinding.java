/*
 * Binds the moderation layout, whose DrawerLayout root holds a content frame, a toolbar and an app
 * bar. Both inflate overloads end in bind. bind takes the drawer from the root itself, then looks
 * up the three children in order and fails on the first that is absent. The result gives the
 * moderation screen typed, non-null access to its drawer, toolbar and content area.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import drug.vokrug.R;

public final class ActivityModerationBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final FrameLayout singleModerationBabContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarArea;

  /**
   * The drawer argument is the same object as rootView, since bind passes the root for both.
   */
  private ActivityModerationBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawer,
      @NonNull FrameLayout singleModerationBabContent, @NonNull Toolbar toolbar,
      @NonNull AppBarLayout toolbarArea) {
    this.rootView = rootView;
    this.drawer = drawer;
    this.singleModerationBabContent = singleModerationBabContent;
    this.toolbar = toolbar;
    this.toolbarArea = toolbarArea;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModerationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModerationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the DrawerLayout root comes back for bind.
    View root = inflater.inflate(R.layout.activity_moderation, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModerationBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      // The drawer is the root, so it is cast rather than searched for; a root of another type
      // throws ClassCastException before any lookup.
      final DrawerLayout drawer = (DrawerLayout) rootView;

      // Lookups search below the root; the content frame is checked first, so it is the one named
      // when several views are missing.
      FrameLayout singleModerationBabContent = ViewBindings.findChildViewById(rootView, R.id.single_moderation_bab_content);
      if (singleModerationBabContent == null) {
        id = R.id.single_moderation_bab_content;
        break missingId;
      }
      // The toolbar and its app bar container are looked up separately, so both ids must be
      // present.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, fr.im.R.id.toolbar);
      if (toolbar == null) {
        id = fr.im.R.id.toolbar;
        break missingId;
      }
      AppBarLayout toolbarArea = ViewBindings.findChildViewById(rootView, R.id.toolbar_area);
      if (toolbarArea == null) {
        // Example: with the content frame and toolbar found but no toolbar_area, id is set here
        // and the exception names toolbar_area.
        id = R.id.toolbar_area;
        break missingId;
      }

      // Root and drawer arguments are the same view.
      return new ActivityModerationBinding((DrawerLayout) rootView, drawer,
          singleModerationBabContent, toolbar, toolbarArea);
    }
    // Only reachable through a break, so id holds the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
