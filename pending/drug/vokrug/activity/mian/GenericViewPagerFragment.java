/*
 * Hosts a ViewPager whose pages are fragments built from class names and titles passed in the
 * arguments, and passes refresh and close requests to the page on screen. onCreate builds the
 * adapter, onCreateView inflates the pager, and onViewCreated binds views, attaches the adapter
 * and adds a page-change listener that keeps currentFragment up to date. onResume jumps to a
 * pending page when pendingPage is 0 or more, or else, right after view creation, to the
 * configured start page. onStop records leaving the current page.
 */
package drug.vokrug.activity.mian;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.DoubleColorPagerTitleStrip;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Views;

import drug.vokrug.activity.IScrollable;
import drug.vokrug.utils.Statistics;
import drug.vokrug.utils.test.Assert;
import drug.vokrug.widget.BaseFragment;
import drug.vokrug.widget.OrangeMenu;
import drug.vokrug.widget.SimpleFragmentPagerAdapter;

import fr.im.R;

import java.util.ArrayList;

public class GenericViewPagerFragment extends BaseFragment implements IScrollable, OrangeMenu.Closable {
	DoubleColorPagerTitleStrip titleStrip;
	SimpleFragmentPagerAdapter pagerAdapter;
	Fragment currentFragment;
	private int pendingPage = -1;
	private int scrollToFirst;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final Bundle arguments = getArguments();
		Assert.assertNotNull(arguments);
		ArrayList<String> classList=arguments.getStringArrayList("class list");
		ArrayList<String> titleList=arguments.getStringArrayList("title l1n list");
		// getInt returns 0 when the key is absent, so the pager then opens on the first page; a
		// negative value skips the initial jump.
		scrollToFirst = arguments.getInt("scroll_to_first_on_start");
		pagerAdapter = new SimpleFragmentPagerAdapter(getActivity(), getChildFragmentManager(), (Bundle) null, classList);
		pagerAdapter.setTitles(titleList);
		setHasOptionsMenu(true);
	}

	ViewPager viewPager;

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		viewPager = (ViewPager) inflater.inflate(R.layout.fragment_bluetooth, container, false);
		return viewPager;
	}

	private boolean viewCreated;

	@Override
	public void onViewCreated(final View view, final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Views.inject(this, view);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new GenericViewPagerFragment$1(this));
		// Lets onResume tell the first resume after view creation from later ones, so the start
		// page is applied only once per view.
		viewCreated = true;
	}

	@Override
	public void onStop() {
		super.onStop();
		if (currentFragment != null) {
            Statistics.trackExitWindow(getStatisticsName(currentFragment));
		}
	}

	String getStatisticsName(Fragment f) {
		// Example: a page of class FooFragment is reported as GenericFooFragment.
		return "Generic"+f.getClass().getSimpleName();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (pendingPage>=0){
			viewPager.setCurrentItem(pendingPage,false);
		} else if (viewCreated && scrollToFirst >= 0) {
			viewPager.setCurrentItem(scrollToFirst, false);
		}
		// Both values are reset so later resumes keep whatever page the user left on.
		pendingPage = -1;
		viewCreated = false;
	}

	@Override
	public void refresh() {
		if(pagerAdapter != null && viewPager != null) {
			Fragment fragment = pagerAdapter.getItem(viewPager.getCurrentItem());
			if(fragment instanceof IScrollable) {
				((IScrollable) fragment).refresh();
			}
		}
	}

	@Override
	public boolean close() {
		Fragment fragment = pagerAdapter.getItem(viewPager.getCurrentItem());
		return fragment instanceof OrangeMenu.Closable ? ((OrangeMenu.Closable) fragment).close() : false;
	}
}
