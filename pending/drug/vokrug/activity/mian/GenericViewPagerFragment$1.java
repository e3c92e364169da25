/*
 * Page-change listener for GenericViewPagerFragment that, on each page selection, refreshes the
 * options menu, logs leaving the old page and entering the new one to statistics, stores the page
 * name for crash reports and hides the keyboard.
 */
package drug.vokrug.activity.mian;

import drug.vokrug.uikit.KeyboardUtils;
import drug.vokrug.utils.Statistics;
import drug.vokrug.utils.crash.CrashCollector;
import drug.vokrug.uikit.recycler.OptionalPageChangeListener;

class GenericViewPagerFragment$1 extends OptionalPageChangeListener {
	final GenericViewPagerFragment	fragment;

	GenericViewPagerFragment$1(GenericViewPagerFragment this$0) {
		fragment = this$0;
	}

	@Override
	public void onPageSelected(int i) {
		fragment.getSherlockActivity().supportInvalidateOptionsMenu();
		// currentFragment is null before the first selection, so no exit is tracked then.
		if (fragment.currentFragment != null) {
            Statistics.trackExitWindow(fragment.getStatisticsName(fragment.currentFragment));
		}
		fragment.currentFragment = fragment.pagerAdapter.getItem(i);
        Statistics.trackEnterWindow(fragment.getStatisticsName(fragment.currentFragment));
        Statistics.logStat("user.action", "GenericPager.swipe" + fragment.getStatisticsName(fragment.currentFragment));
		CrashCollector.setStringKey("GenericLastPage", fragment.getStatisticsName(fragment.currentFragment));
		KeyboardUtils.hideKeyboard(fragment.viewPager);
	}
}
