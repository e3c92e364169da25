/*
 * Lists friends to choose from for a present whose id comes in the intent. The items come from
 * itemStorage, built by FriendsChoice$2, which createListParams hands to the list base class. Any
 * GodEvent refreshes visibility, and a successful result for request 56284 closes this screen as
 * well.
 */
package drug.vokrug.activity;

import android.content.Intent;
import android.os.Bundle;

import com.squareup.otto.Subscribe;

import drug.vokrug.L10n;
import drug.vokrug.bus.GodEvent;
import drug.vokrug.objects.system.FriendChoiceItem;
import drug.vokrug.objects.system.IListItemInfo;
import drug.vokrug.system.storage.LIIStorage;

import java.util.Comparator;

public class FriendsChoice extends ListActivity {

    public static final String PRESENT_ID_EXTRA = "PRESENT_ID_EXTRA";

    final Comparator<IListItemInfo> comparator = new FriendsChoice$1(this);

    @Subscribe
    public void handleGodEvent(GodEvent e) {
        updateVisibility();
    }

    private long presentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so getPresentId already holds the value during the base class
        // setup; a missing extra gives 0.
        presentId = getIntent().getLongExtra(PRESENT_ID_EXTRA, 0);
        super.onCreate(savedInstanceState);
    }

    private final LIIStorage<FriendChoiceItem> itemStorage = new FriendsChoice$2(this);

    @Override
    protected ListParams createListParams() {
        return new ListActivity.ListParams(this, ListType.LIST, itemStorage, "");
    }

    @Override
    protected CharSequence getTopPanelTitle() {
        return L10n.translate("friends");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == 56284) {
            finish();
        }
    }


    public long getPresentId() {
        return presentId;
    }

}
