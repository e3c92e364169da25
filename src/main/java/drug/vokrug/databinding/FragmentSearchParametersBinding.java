/*
 * Binds the search-parameters layout. inflate builds R.layout.fragment_search_parameters and hands
 * the root to bind. bind finds a ViewPager, two LocalizedRadioButton views and a RadioGroup by id,
 * and stores them with the LinearLayout root in final fields. A missing id stops the lookups and
 * is thrown as a NullPointerException carrying that resource's name.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedRadioButton;

public final class FragmentSearchParametersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final LocalizedRadioButton searchFellows;

  @NonNull
  public final LocalizedRadioButton searchFriends;

  /**
   * Found on its own, apart from searchFellows and searchFriends; bind does not check that the two
   * buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup tabBar;

  private FragmentSearchParametersBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager pager, @NonNull LocalizedRadioButton searchFellows,
      @NonNull LocalizedRadioButton searchFriends, @NonNull RadioGroup tabBar) {
    this.rootView = rootView;
    this.pager = pager;
    this.searchFellows = searchFellows;
    this.searchFriends = searchFriends;
    this.tabBar = tabBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchParametersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent when attachToParent is true; parent
   * must then be non-null.
   */
  @NonNull
  public static FragmentSearchParametersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_parameters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchParametersBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id last stored in 'id' as missing.
    int id;
    // Lookups run pager, search_fellows, search_friends, tab_bar. A layout lacking both radio
    // buttons reports search_fellows, since the first failure ends the block.
    missingId: {
      // Only the pager id comes from fr.im.R; the remaining three come from drug.vokrug.R.
      id = fr.im.R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, fr.im.R.id.pager);
      if (pager == null) {
        break missingId;
      }

      id = R.id.search_fellows;
      LocalizedRadioButton searchFellows = ViewBindings.findChildViewById(rootView, R.id.search_fellows);
      if (searchFellows == null) {
        break missingId;
      }

      id = R.id.search_friends;
      LocalizedRadioButton searchFriends = ViewBindings.findChildViewById(rootView, R.id.search_friends);
      if (searchFriends == null) {
        break missingId;
      }

      id = R.id.tab_bar;
      RadioGroup tabBar = ViewBindings.findChildViewById(rootView, R.id.tab_bar);
      if (tabBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentSearchParametersBinding((LinearLayout) rootView, pager, searchFellows,
          searchFriends, tabBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
