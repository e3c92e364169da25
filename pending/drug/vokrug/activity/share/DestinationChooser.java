/*
 * Lets the user pick destinations, friends and optionally chats, and returns their ids to the
 * caller. onCreate reads its settings from intent extras, injects the views and sets up a custom
 * action bar whose tap cancels. It then builds a pager with a friends page and, only in
 * single-pick mode, an optional chats page. In multi-pick mode a save button returns the
 * selection. That button's state is refreshed on resume and on each SelectorEvent, using a
 * selector taken lazily from the friends fragment. The result is a long array of ids under
 * IntentExtra.SELECTED.
 */
package drug.vokrug.activity.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import androidx.appcompat.app.ActionBar;
import com.squareup.otto.Subscribe;

import drug.vokrug.L10n;
import drug.vokrug.activity.UpdateableActivity;
import drug.vokrug.activity.billing.TabsView;
import drug.vokrug.activity.mian.chats.ChatsFragment;
import drug.vokrug.activity.mian.friends.FriendsFragment;
import drug.vokrug.utils.Utils;

import fr.im.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DestinationChooser extends UpdateableActivity {

    private int min;
    private int max;

    private boolean maxFlag;
    private DestinationChooser$Filter filter = DestinationChooser$Filter.ALL;

    private boolean multiple;    // same as "max > 1"
    private int operation;
    TextView saveButton;

    ISelector selector;
    private DestinationChooser$ActionBarHolder actionBarHolder;

    TabsView tabBar;
    ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Defaults to 3, the value startChooser writes; startChooserForResult writes 2, and only 1
        // changes what save returns.
        operation = intent.getIntExtra("OPERATION", 3);
        min = intent.getIntExtra("min", 1);
        max = intent.getIntExtra("max", 1);
        multiple = max > 1;
        maxFlag = intent.getBooleanExtra("max", false);
        // An ordinal that matches no constant leaves filter at ALL; ordinal 1 picks the second
        // constant.
        int filterOrdinal = intent.getIntExtra("filter", DestinationChooser$Filter.ALL.ordinal());
        for (DestinationChooser$Filter value : DestinationChooser$Filter.values()) {
            if (value.ordinal() == filterOrdinal) {
                filter = value;
            }
        }
        // Chats are offered only when a single pick is allowed, since multiple means max > 1.
        boolean showChats = intent.getBooleanExtra("showChats", false) && !multiple;
        String title = intent.getStringExtra("title");
        long[] preSelected = intent.getLongArrayExtra("preSelected");

        setContentView(R.layout.activity_destination_chooser);
        // Injection fills saveButton, tabBar and pager from the layout, so it must follow
        // setContentView and precede any use of them.
        Views.inject(this);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setCustomView(R.layout.ab_chooser);
        actionBar.setHomeButtonEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setIcon(android.R.color.transparent);

        actionBarHolder = new DestinationChooser$ActionBarHolder(this, actionBar);
        actionBarHolder.title.setText(L10n.localize(title));
        actionBarHolder.subtitle.setVisibility(View.GONE);
        actionBarHolder.back.setVisibility(View.VISIBLE);
        // A tap anywhere on the custom action-bar view cancels the chooser.
        actionBar.getCustomView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<Long> items = selector.getSelected(false);

                // The result reuses the launching intent, so its extras go back to the caller
                // alongside the selection.
                Intent data = getIntent();
                // For operation 1 the selection is replaced by everything the selector's iterator
                // yields when called with true.
                if (1 == operation) {
                    FriendsIterator iterator = selector.iterator(true);
                    items.clear();
                    while (iterator.hasNext()) {
                        items.add(iterator.next());
                    }
                }
                long[] selectedItems = new long[items.size()];
                int index = 0;
                for (Long id : items) {
                    // Null ids become 0; for example [5, null, 7] gives [5, 0, 7].
                    selectedItems[index++] = id == null ? 0L : id;
                }
                data.putExtra(IntentExtra.SELECTED, selectedItems);
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        });
        saveButton.setVisibility(multiple ? View.VISIBLE : View.GONE);

        List<CharSequence> titles = new ArrayList<CharSequence>();

        titles.add(L10n.localize("destination_friends"));
        if (showChats) {
            titles.add(L10n.localize("destination_chats"));
        }

        List<Fragment> fragments = new ArrayList<Fragment>();
        Bundle fragmentArgs = new Bundle();
        // Mode 1 means multiple picks and 0 a single pick; both pages share it through the same
        // arguments bundle.
        fragmentArgs.putInt("mode", multiple ? 1 : 0);
        fragmentArgs.putLongArray("preSelected", preSelected);
        // Fragments are created only on a fresh start; after recreation the list stays empty and
        // the adapter is given no new fragments.
        if (savedInstanceState == null) {
            {
                FriendsFragment f = (FriendsFragment) FriendsFragment.instantiate(this, FriendsFragment.class.getName(), fragmentArgs);
                f.setFilter(filter);
                fragments.add(f);
            }
            if (showChats) {
                ChatsFragment f = (ChatsFragment) ChatsFragment.instantiate(this, ChatsFragment.class.getName(), fragmentArgs);
                f.setFilter(filter);
                fragments.add(f);
            }
        }

        pager.setAdapter(new DestinationChooser$Adapter(this, getSupportFragmentManager(), fragments));

        boolean reverse = Utils.isRtl();
        // Right-to-left layouts reverse the fragment list in place and open on its last page,
        // which is index 1 when chats are shown.
        if (reverse) {
            Collections.reverse(fragments);
        }
        tabBar.setupWithPager(titles, pager);
        if (reverse) {
            pager.setCurrentItem(fragments.size() - 1);
        }
        updateSaveButton();
    }

    private void updateSaveButton() {
        loadSelector();
        // The button stays hidden until the friends fragment's selector is found.
        if (!multiple || selector == null) {
            saveButton.setVisibility(View.GONE);
        }
        else {
            saveButton.setVisibility(View.VISIBLE);
            int cnt = selector.getSelectedCount();
            // Example with max 5: 0 picks disables it, 1 or 3 enables it, and 6 disables it with
            // the too-many text.
            saveButton.setEnabled(cnt > 0 && cnt <= max);
            if (cnt == 0) {
                saveButton.setText("Select somebody");
            } else if (cnt == 1) {
                saveButton.setText("Start dialog");
            } else if (cnt > max) {
                saveButton.setText("Too much users selected :(");
            } else {
                saveButton.setText("Create new chat with "+cnt+" users");
            }
        }
    }

    @Subscribe
    public void update(SelectorEvent event) {
        // Only multi-pick mode has a save button to refresh.
        if (multiple) {
            updateSaveButton();
        }
    }

    @Override
    protected void onResumeFragments() {
        // Runs after the fragments resume, a later point than onCreate for finding the friends
        // fragment's selector.
        super.onResumeFragments();
        updateSaveButton();
    }

    /**
     * Caches the selector once found. If the fragment manager has no fragments or no friends
     * fragment yet, selector stays null and the next call tries again.
     */
    final void loadSelector() {
        if (selector != null) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        List<Fragment> fragments = fm.getFragments();
        if (fragments == null) {
            return;
        }
        for (Fragment fragment : fragments) {
            if (fragment instanceof FriendsFragment) {
                selector = (ISelector) ((FriendsFragment)fragment).getSelector();
                return;
            }
        }
    }

    /**
     * ctx must be a Fragment or an Activity; a Fragment launches the chooser itself, so the result
     * returns to that fragment.
     */
    public static void startChooser(Object ctx, int requestCode, boolean showChats, String title, String saveButton, DestinationChooser$Filter filter, long[] preSelected, int min, int max) {
        Activity activity;
        if (ctx instanceof Fragment) {
            activity = ((Fragment)ctx).getActivity();
        } else {
            activity = (Activity)ctx;
        }
        Intent intent = new Intent(activity, DestinationChooser.class);
        intent.putExtra("OPERATION", 3);
        intent.putExtra("showChats", showChats);
        intent.putExtra("min", min);
        intent.putExtra("max", max);
        intent.putExtra("title", title);
        intent.putExtra("saveButton", saveButton);
        intent.putExtra("filter", filter.ordinal());
        intent.putExtra("preSelected", preSelected);
        if (ctx instanceof Fragment) {
            ((Fragment)ctx).startActivityForResult(intent, requestCode);
        } else {
            ((Activity)ctx).startActivityForResult(intent, requestCode);
        }
    }

    @Deprecated
    public static void startChooserForResult(Activity activity, ArrayList<Uri> photos, int requestCode) {
        // Opens a single-pick chooser with the chats page shown, since max defaults to 1.
        Intent i = new Intent(activity, DestinationChooser.class);
        i.putExtra("OPERATION", 2);
        i.putExtra("showChats", true);
        i.putExtra("title", "select_destination");
        activity.startActivityForResult(i, requestCode);
    }


}
