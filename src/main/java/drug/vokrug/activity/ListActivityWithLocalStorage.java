/*
 * Base for list screens whose rows come from a LocalStorage that pages items in through the
 * subclass's createCommand. Subclasses supply the empty-list text through setupLayout and may add
 * trailing rows through getExtraItems.
 */
package drug.vokrug.activity;

import android.os.Bundle;

import drug.vokrug.objects.system.InformationalItemInfo;
import drug.vokrug.objects.system.ListItemInfo;
import drug.vokrug.system.command.ListCommand;
import drug.vokrug.system.storage.LIIStorage;

import java.util.ArrayList;
import java.util.List;

public abstract class ListActivityWithLocalStorage extends ListActivity {
    /**
     * Built when the activity is constructed, before onCreate, with this activity as its outer.
     */
    protected LIIStorage<?> storage = new LocalStorage(this);
    
    InformationalItemInfo emptyItem;
    
    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        
        // LocalStorage shows this row once loading has ended with no items; its text is whatever
        // setupLayout returns.
        emptyItem = new InformationalItemInfo(setupLayout(), -1);
    }
    
    protected LIIStorage<?> getStorage() {
        return storage;
    }
    
    @Override
    protected ListActivity.ListParams createListParams() {
        return new ListActivity.ListParams(this, ListActivity.ListType.LIST, storage, "");
    }
    
    protected abstract String setupLayout();
    protected abstract ListCommand createCommand(int listChunkSize, int offset);

    protected List<ListItemInfo> getExtraItems() {
        return new ArrayList<ListItemInfo>();
    }
}
