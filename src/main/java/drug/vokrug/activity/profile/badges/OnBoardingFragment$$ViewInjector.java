/*
 * Finds the pager, the OK button and the page indicator by resource id in source and assigns them
 * to OnBoardingFragment's fields.
 */
package drug.vokrug.activity.profile.badges;

import androidx.viewpager.widget.ViewPager;

import butterknife.Views;

import com.viewpagerindicator.CirclePageIndicator;

import fr.im.R;

public class OnBoardingFragment$$ViewInjector {
	public static void inject(Views.Finder finder, OnBoardingFragment target,
			Object source) {
		target.pager = ((ViewPager) finder.findById(source, R.id.pager));
		target.okButton = finder
				.findById(source, R.id.btn_ok);
		target.pageIndicator = ((CirclePageIndicator) finder.findById(source,
				R.id.vpi));
	}
}
