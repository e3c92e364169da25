package drug.vokrug.activity.share;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Serves a fixed fragment list, and page positions follow list order. That order is reversed for
 * RTL.
 */
class ChooserActivity$Adapter extends FragmentPagerAdapter {
    /*package*/ final ChooserActivity activity;
    private final List<Fragment> fragments;

    public ChooserActivity$Adapter(ChooserActivity activity, FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.activity = activity;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
