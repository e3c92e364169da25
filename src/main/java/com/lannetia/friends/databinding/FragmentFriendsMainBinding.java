/*
 * Binds the main friends screen: a ConstraintLayout root with a divider, a ViewPager2 for pages, a
 * TabLayout and a FrameLayout called tabs. inflate produces the layout unattached, adds it to the
 * parent if asked, and hands it to bind. bind checks the four children in declaration order and
 * builds the binding only when all exist. A missing one causes a NullPointerException naming its
 * resource.
 */
package com.lannetia.friends.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lannetia.friends.R;

public final class FragmentFriendsMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout divider;

  @NonNull
  public final ViewPager2 friendsViewPager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout tabs;

  private FragmentFriendsMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout divider, @NonNull ViewPager2 friendsViewPager,
      @NonNull TabLayout tabLayout, @NonNull FrameLayout tabs) {
    this.rootView = rootView;
    this.divider = divider;
    this.friendsViewPager = friendsViewPager;
    this.tabLayout = tabLayout;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendsMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated with attachToParent false so bind receives the layout's own
    // root, not the parent.
    View root = inflater.inflate(R.layout.fragment_friends_main, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendsMainBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // Checked first: if both divider and tab_layout are absent, the exception names divider,
      // because lookups stop at the first miss.
      id = R.id.divider;
      LinearLayout divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.friends_view_pager;
      // ViewBindings.findChildViewById returns the view cast to the declared type; a view of
      // another class under this id would fail the cast.
      ViewPager2 friendsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (friendsViewPager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabs;
      // The last required child; only after it is found is the binding built.
      FrameLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException despite all children being
      // present.
      return new FragmentFriendsMainBinding((ConstraintLayout) rootView, divider, friendsViewPager,
          tabLayout, tabs);
    }
    // Turns the failing numeric id into its resource name for the message, e.g. the name of tabs
    // if only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
