/*
 * Lets the user pick friends for a caller. start packs the limits, labels, filter and preselected
 * ids into an intent, and onCreate turns them into a one-page pager holding a FriendsFragment. The
 * selection itself lives in that fragment's click listener, which loadSelector fetches lazily as
 * an ISelector and caches in selector. Each SelectorEvent from the bus refreshes the save button
 * and the count in the action bar subtitle. The save button's click calls confirm, which ends the
 * activity with the result. With a max of 1 the save button stays hidden and a tap on a user
 * finishes at once.
 */
package drug.vokrug.activity.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import androidx.appcompat.app.ActionBar;
import com.squareup.otto.Subscribe;

import drug.vokrug.L10n;
import drug.vokrug.activity.UpdateableActivity;
import drug.vokrug.activity.billing.TabsView;
import drug.vokrug.activity.mian.friends.FriendsFragment;
import drug.vokrug.utils.Utils;

import fr.im.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChooserActivity extends UpdateableActivity {
    /**
     * Sent through the intent as an ordinal and handed to the FriendsFragment through setFilter.
     */
    public enum Filter {
        ALL,
        NO_CHATS,
        NO_SYS_USER,
        NO_CHATS_AND_SYS_USER
    }

    /**
     * True only when max is above 1; it decides whether the save button shows and whether
     * selection events are handled.
     */
    private boolean multiSelect;
    /*package*/ int maxCount;
    private int minCount;
    private Filter filter = Filter.ALL;
    private String saveLabel;
    private ActionBarHolder actionBarHolder;
    // bound by ChooserActivity$$ViewInjector
    /*package*/ TabsView tabBar;
    /*package*/ ViewPager pager;
    /*package*/ TextView saveButton;
    // --------------------------------------------------------------------------------------------
    // intent api
    public static void start(Object caller, int requestCode, boolean showChats, String title, String subtitle, Filter filter) {
        // Single choice: min and max of 1, no save label and nothing preselected.
        start(caller, requestCode, showChats, title, subtitle, null, filter, null, 1, 1);
    }

    public static void start(Object caller, int requestCode, boolean showChats, String title, String subtitle, String saveLabel, Filter filter, long[] preSelected, int min, int max) {
        // caller must be a Fragment or an Activity; anything else fails the cast. With a Fragment,
        // the result goes back to that fragment under requestCode.
        Activity activity;
        if (caller instanceof Fragment) {
            activity = ((Fragment)caller).getActivity();
        } else {
            activity = (Activity)caller;
        }
        Intent intent = new Intent(activity, ChooserActivity.class);
        intent.putExtra("showChats", showChats);
        intent.putExtra("min",   min);
        intent.putExtra("max",   max);
        intent.putExtra("title", title);
        intent.putExtra("subtitle", subtitle);
        intent.putExtra("saveButton", saveLabel);
        // Only the ordinal travels; onCreate maps it back to a Filter.
        intent.putExtra("filter", filter.ordinal());
        intent.putExtra("preSelected", preSelected);
        if (caller instanceof Fragment) {
            ((Fragment)caller).startActivityForResult(intent, requestCode);
        } else {
            ((Activity)caller).startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        minCount = intent.getIntExtra("min", 1);
        maxCount = intent.getIntExtra("max", 1);
        // Example: max 1 from the short start gives single choice; max 5 gives multi choice with a
        // save button.
        multiSelect = maxCount > 1;

        int filterOrdinal = intent.getIntExtra("filter", Filter.ALL.ordinal());
        // When no constant matches the ordinal, filter stays ALL; an ordinal of 2 selects
        // NO_SYS_USER.
        for (Filter f : Filter.values()) {
            if (f.ordinal() == filterOrdinal) filter = f;
        }

        String title      = intent.getStringExtra("title");
        String subtitle   = intent.getStringExtra("subtitle");
        saveLabel = intent.getStringExtra("saveButton");
        long[] preSelected = intent.getLongArrayExtra("preSelected");
        // --------------------------------------------------------------------------------------------
        // widgets
        setContentView(R.layout.activity_destination_chooser);
        Views.inject(this);

        ActionBar ab = getSupportActionBar();
        ab.setCustomView(R.layout.ab_chooser);
        actionBarHolder = new ActionBarHolder(this, ab, title, subtitle);
        // Preselected ids count as selected, so the subtitle shows their count before any tap.
        actionBarHolder.updateSubtitle(preSelected == null ? 0 : preSelected.length);

        this.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	//try load selector
            	loadSelector();
                // confirm ends the activity with the chosen ids. If no FriendsFragment is found
                // yet, the click does nothing.
                if (selector != null) selector.confirm();
            }
        });
        this.saveButton.setVisibility(multiSelect ? View.VISIBLE : View.GONE);
        this.saveButton.setText(L10n.translate(saveLabel));

        List<String> titles = new ArrayList<String>();
        titles.add(L10n.translate("destination_friends"));

        List<Fragment> fragments = new ArrayList<Fragment>();

        Bundle args = new Bundle();
        // 1 - multiple choice, 0 - single choice
        args.putInt("mode", multiSelect ? 1 : 0);
        args.putLongArray("preSelected", preSelected);

        // A fresh start builds a new FriendsFragment. After recreation the fragment manager
        // already holds the restored fragments, so they are reused rather than duplicated.
        if (savedInstanceState == null) {
            FriendsFragment ff = (FriendsFragment) FriendsFragment.instantiate(this, FriendsFragment.class.getName(), args);
            ff.setFilter(filter);
            fragments.add(ff);
        }
        else {
        	fragments = getSupportFragmentManager().getFragments();
        }

        boolean rtl = Utils.isRtl();
        // For right-to-left layouts the page order is reversed and the pager opens on the last
        // page, which comes first in reading order.
        if (rtl) Collections.reverse(fragments);
        pager.setAdapter(new Adapter(this, getSupportFragmentManager(), fragments));

        this.tabBar.setupTabs(titles, pager);
        if (rtl) pager.setCurrentItem(fragments.size() - 1);
    }
    // --------------------------------------------------------------------------------------------
    @Subscribe
    public void update(SelectorEvent e) {
        // Only multi choice keeps a running count; in single choice a tap has already finished the
        // activity.
        if (multiSelect) {
            loadSelector();
            updateSaveButton();
            this.actionBarHolder.updateSubtitle(selector.getSelectedCount());
        }
    }

    /**
     * Enables the button only while the selected count, preselected ids included, lies within
     * min..max. For example, min 2, max 5 and one user selected leave it disabled.
     */
    private void updateSaveButton() {
        loadSelector();

        if (!multiSelect) {
            saveButton.setVisibility(View.GONE);
        }
        else {
            saveButton.setVisibility(View.VISIBLE);
            int selectedCount =  selector == null ? 0 : selector.getSelectedCount();
            saveButton.setEnabled(selectedCount >= minCount && selectedCount <= maxCount);
        }
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // Runs after the fragments resume, so the FriendsFragment and its listener can be found.
        updateSaveButton();
    }

    ISelector selector;
    /**
     * Takes the click listener of the first FriendsFragment in the fragment manager as the
     * selector. Once set, it is never looked up again. The cast relies on that listener
     * implementing ISelector.
     */
    final void loadSelector() {
        if (selector != null) return;
    	List<Fragment> fragments = getSupportFragmentManager().getFragments();
    	if(fragments != null){
	        for (Fragment fr : fragments) {
	            if (fr instanceof FriendsFragment) {
	                selector = (ISelector) ((FriendsFragment)fr).getClickListener();
	                return;
	            }
	        }
    	}
    }

    /**
     * Fills the custom action bar view with a translated title, a back button that cancels, and a
     * subtitle that shows the selection count.
     */
    public static class ActionBarHolder {
        // bound by ChooserActivity$ActionBarHolder$$ViewInjector
        /*package*/ TextView titleView;
        /*package*/ TextView subtitleView;
        /*package*/ View backButton;
        /*package*/ final ChooserActivity activity;
        private final String subtitleText;

        public ActionBarHolder(final ChooserActivity activity, ActionBar ab, String title, String subtitle) {
            this.activity = activity;
            this.subtitleText = subtitle;

            Views.inject(this, ab.getCustomView());
            titleView.setText(L10n.translate(title));
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Back gives RESULT_CANCELED, so the caller receives no ids.
                    activity.setResult(Activity.RESULT_CANCELED);
                    activity.finish();
                }
            });
        }

        /*package*/ final void updateSubtitle(int selectedCount) {
            // Hidden when there is no subtitle template or nothing is selected. Otherwise the
            // translated template is formatted with the count and maxCount, for example 3 and 5.
            if (TextUtils.isEmpty(subtitleText) || selectedCount == 0) {
                this.subtitleView.setVisibility(View.GONE);
            }
            else {
                this.subtitleView.setVisibility(View.VISIBLE);
                this.subtitleView.setText(L10n.translateFormat(subtitleText, selectedCount, this.activity.maxCount));
            }
        }
    }

    /**
     * Serves the fragment list given at construction, by position, to the pager.
     */
    static class Adapter extends FragmentPagerAdapter {
        /*package*/ final ChooserActivity activity;
        private final List<Fragment> fragments;

        public Adapter(ChooserActivity activity, FragmentManager fm, List<Fragment> fragments) {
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
}
