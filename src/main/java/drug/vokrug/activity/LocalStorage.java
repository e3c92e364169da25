/*
 * Paged list storage that asks the owning activity for each ListCommand and builds rows from the
 * loaded items plus placeholders. loadMore starts one fetch at a time, and LocalStorageListener
 * appends the results and clears the loading flag.
 */
package drug.vokrug.activity;

import drug.vokrug.objects.system.IListItemInfo;
import drug.vokrug.system.command.Command;
import drug.vokrug.system.command.ListCommand;
import drug.vokrug.system.storage.LIIStorage;
import drug.vokrug.utils.Statistics;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class LocalStorage extends LIIStorage<IListItemInfo> {
    final ListActivityWithLocalStorage outer;

    LocalStorage(ListActivityWithLocalStorage outer) {
        this.outer = outer;
    }

    @Override
    protected Command createCommand(int chunkSize, int offset) {
        return createListCommand(chunkSize, offset);
    }

    @Override
    public List<IListItemInfo> getItems(ListActivity context) {
        List<IListItemInfo> items = new ArrayList<IListItemInfo>();
        items.addAll(this.items);
        // Order: loaded items, then the empty row when the end is reached with nothing loaded, or
        // a downloading row while more may come, then extra items. Example: 20 items with the end
        // not reached give 20 rows, a downloading row, then the extras.
        if (endReached && this.items.size() == 0) {
            items.add(outer.emptyItem);
        }
        if (!endReached) {
            items.add(getDownloadingItem());
        }
        items.addAll(outer.getExtraItems());
        return items;
    }

    @Override
    protected Comparator<IListItemInfo> getComparator() {
        // No comparator and no sorting, so items keep the order in which they arrived.
        return null;
    }

    @Override
    protected boolean isSortEnabled() {
        return false;
    }

    protected ListCommand createListCommand(int chunkSize, int offset) {
        return outer.createCommand(chunkSize, offset);
    }

    @Override
    public void loadMore(ListActivity context) {
        // loading is set before fetch and cleared by the listener's onComplete, so requests don't
        // overlap. The offset is the count already held: with 40 items the next request starts at
        // 40. A null command fetches nothing and leaves loading false.
        if (isIdle() && !loading) {
            ListCommand command = outer.createCommand((int) Command.listChunkSize, items.size());
            if (command != null) {
                long commandId = command.getCommandId();
                loading = true;
                command.fetch(new LocalStorageListener(this, commandId));
                Statistics.openServerReaction("history." + commandId, String.valueOf(commandId));
            }
        }
    }
    
}
