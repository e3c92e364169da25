/*
 * Contract a list screen uses to read its items, request the next chunk, and ask whether the list
 * has ended or updates are disabled.
 */
package drug.vokrug.system.storage;

import drug.vokrug.activity.ListActivity;
import drug.vokrug.objects.system.IListItemInfo;

import java.util.List;

public interface ILIIStorage {
    List<IListItemInfo> getItems(ListActivity act);

    void loadMore(ListActivity act);

    boolean isUpdateDisabled();

    boolean isEndReached();
}
