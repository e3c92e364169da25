/*
 * A two-page parameter screen, shown as a dialog or inside its own activity, whose ViewPager holds
 * the friends and fellows search pages and whose RadioGroup mirrors the selected page. onCreate
 * builds the page order, reversed for right-to-left layouts, and records where each page lands in
 * friendsPosition and fellowsPosition, and every later page switch goes through those two indexes.
 * onViewCreated attaches the adapter and the two listeners, which detach each other while they
 * update so a change on one side is not echoed back. onSearchStarted handles a started search by
 * dismissing the dialog, finishing the host activity once, or moving to the friends page when the
 * params carry no personal filter.
 */
package drug.vokrug.activity.search;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import butterknife.Views;

import com.squareup.otto.Subscribe;

import drug.vokrug.activity.SearchParams2;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.utils.StatTracker;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.Utils;
import drug.vokrug.uikit.recycler.OptionalPageChangeListener;
import drug.vokrug.widget.SimpleFragmentPagerAdapter;
import drug.vokrug.widget.UpdatableDialogFragment;

import fr.im.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SearchParametersFragment extends UpdatableDialogFragment {
	/**
	 * Shared by every instance; events go under the "new.search" tracker, the same name
	 * SearchResultsFragment uses.
	 */
	static final StatTracker statTracker = new StatTracker("new.search");

	/**
	 * Page classes in left-to-right order; onCreate copies them into a new list before reversing,
	 * so this array keeps its order.
	 */
	private static final Class[] fragmentClasses = new Class[] {
			SearchFriendsFragment.class,
			SearchFellowsFragment.class
	};

	public static final List<String> fragmentTags = Arrays.asList("search", "search");

	RadioGroup tabBar;
	ViewPager pager;

	/**
	 * Pager indexes of the two pages, fixed in onCreate: 0 and 1 normally, 1 and 0 when the layout
	 * is right-to-left.
	 */
	int friendsPosition;
	int fellowsPosition;
	private boolean isDialog;
	private SimpleFragmentPagerAdapter pagerAdapter;
	private int argId;
	private CurrentUserInfo currentUserInfo;
	private boolean isSmallScreen;
	/**
	 * Set once the host activity has been finished, so a second search event does not finish it
	 * again.
	 */
	private boolean resultSent;
	private boolean isReversed;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_Window);

		Bundle arguments = getArguments();

		// Both keys are written by newInstance; a Bundle without ARG_DIALOG, as built by
		// SmallScreenSearchParametersActivity, reads false here.
		isDialog = arguments.getBoolean("ARG_DIALOG");
		argId = arguments.getInt("id");

		isSmallScreen = Utils.isLargeScreen(getActivity());
		isReversed = Utils.isRtl();

		ArrayList<Class> list = new ArrayList<>(Arrays.asList(fragmentClasses));

		// In reversed mode the pages are swapped, so remember where each one ends up
		if (isReversed) {
			Collections.reverse(list);
			friendsPosition = 1;
			fellowsPosition = 0;
		} else {
			friendsPosition = 0;
			fellowsPosition = 1;
		}

		// Built once per fragment instance rather than per view, with the child fragment manager
		// and this fragment's own arguments bundle.
		pagerAdapter = new SimpleFragmentPagerAdapter(getActivity(), getChildFragmentManager(), list, arguments);
		pagerAdapter.setPageTags(fragmentTags);

		// Cached for onViewCreated and onSearchStarted, which read and write its search params.
		currentUserInfo = UserInfoStorage.getCurrentUser();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_search_parameters, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Views.inject(this, view);

		pager.setAdapter(pagerAdapter);
		tabBar.setOnCheckedChangeListener(tabCheckListener);
		pager.setOnPageChangeListener(pageChangeListener);

		// Only on a fresh start is the page chosen from stored params: a personal filter opens the
		// fellows page, anything else, including no params, opens friends; a restored fragment
		// always opens friends.
		if (savedInstanceState == null) {
			SearchParams2 searchParams = currentUserInfo.getSearchParams();
			if (searchParams != null && searchParams.hasPersonalFilter()) {
				pager.setCurrentItem(fellowsPosition, false);
			} else {
				pager.setCurrentItem(friendsPosition, false);
			}
		} else {
			pager.setCurrentItem(friendsPosition, false);
		}
	}

	/**
	 * Keys here must match those read in onCreate; categoryId goes under "id", the same key
	 * SmallScreenSearchParametersActivity uses.
	 */
	public static SearchParametersFragment newInstance(boolean dialog, int categoryId) {
		SearchParametersFragment fragment = new SearchParametersFragment();

		Bundle args = new Bundle();
		args.putBoolean("ARG_DIALOG", dialog);
		args.putInt("id", categoryId);
		fragment.setArguments(args);

		return fragment;
	}

	@Subscribe
	public void onSearchStarted(SearchParams2 params) {
		// The branches are exclusive: a dialog just dismisses; otherwise, when isSmallScreen is
		// set, params are saved and the activity finished at most once; in any remaining case a
		// search without a personal filter moves the pager to friends.
		if (isDialog) {
			dismiss();
		} else if (isSmallScreen && !resultSent) {
			// Hosted in its own activity: store the params and close it
			currentUserInfo.setSearchParams(params);

			FragmentActivity activity = getActivity();
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
			resultSent = true;
		} else if (!params.hasPersonalFilter()) {
			pager.setCurrentItem(friendsPosition, true);
		}
	}

	RadioGroup.OnCheckedChangeListener tabCheckListener = new RadioGroup.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// The tab index comes from the checked id, not the pager position: in right-to-left
			// order choosing friends logs page.tab.0 while swiping to it logs page.swipe.1.
			statTracker.track("page.tab." + (R.id.search_friends == checkedId ? 0 : 1));

			// The page listener is removed while the pager moves, so the resulting page change
			// does not check the tab again and loop back here.
			pager.setOnPageChangeListener(null);
			if (checkedId == R.id.search_friends) {
				pager.setCurrentItem(friendsPosition, true);
			} else {
				pager.setCurrentItem(fellowsPosition, true);
			}
			pager.setOnPageChangeListener(pageChangeListener);
		}
	};

	OptionalPageChangeListener pageChangeListener = new OptionalPageChangeListener() {
		@Override
		public void a(int selection) {
			// Logs the raw pager index, which depends on whether the order was reversed.
			statTracker.track("page.swipe." + selection);

			// tabCheckListener is detached during check() so the programmatic check does not move
			// the pager; any index other than friendsPosition checks the fellows tab.
			tabBar.setOnCheckedChangeListener(null);
			if (selection == friendsPosition) {
				tabBar.check(R.id.search_friends);
			} else {
				tabBar.check(R.id.search_fellows);
			}
			tabBar.setOnCheckedChangeListener(tabCheckListener);
		}
	};
}
