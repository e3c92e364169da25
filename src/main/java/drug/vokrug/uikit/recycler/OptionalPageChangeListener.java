/*
 * ViewPager page listener whose three callbacks do nothing, so subclasses override only the events
 * they need.
 */
package drug.vokrug.uikit.recycler;

import androidx.viewpager.widget.ViewPager;

public class OptionalPageChangeListener implements ViewPager.OnPageChangeListener {
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}
}
