package drug.vokrug.activity.profile;

import android.content.Context;
import android.util.AttributeSet;

import drug.vokrug.activity.profile.view.HardTiedViewPager;

/**
 * The profile screen's pager (activity_profile's pager): the profile and chat pages, telling each
 * page whether it is the one on screen.
 */
public class ProfileViewPager extends HardTiedViewPager {
    public ProfileViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
