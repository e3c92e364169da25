/*
 * Keeps a paged list of items for a list screen, which may be sorted, and fetches further chunks
 * from the server. loadMore asks the subclass for a command sized by the configured chunk length
 * and offset by the current item count, then sets loading. The command's callback either passes
 * the reply to onChunkLoaded and posts a bus event, or clears loading on timeout or error. The
 * loading and endReached flags together gate further requests through isIdle. getItems returns a
 * copy of items, or a list supplied by the subclass, optionally with a downloading placeholder,
 * sorted by the subclass comparator when sorting is on.
 */
package drug.vokrug.system.storage;

import drug.vokrug.L10n;
import drug.vokrug.activity.ListActivity;
import drug.vokrug.bus.GodEvent;
import drug.vokrug.bus.EventBus;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.system.IListItemInfo;
import drug.vokrug.objects.system.InformationalItemInfo;
import drug.vokrug.system.Config;
import drug.vokrug.system.command.Command;
import drug.vokrug.utils.Statistics;
import drug.vokrug.utils.UserInfoStorage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Хранилище списка элементов
 */
public abstract class LIIStorage<T extends IListItemInfo> implements ILIIStorage {

    /** Плейсхолдер загрузки */
    private static InformationalItemInfo downloadingItem;

    /**
     * Backing list of loaded items; its size is the offset passed to createCommand, so each
     * request continues from the current count.
     */
    public List<IListItemInfo> items = new ArrayList<IListItemInfo>();
    /**
     * Set from the server reply once it reports no further data; while true, loadMore sends
     * nothing and getItems adds no placeholder.
     */
    protected volatile boolean endReached = false;
    /**
     * True from sending a chunk command until its reply, timeout or error; while true, loadMore
     * refuses to send another.
     */
    public volatile boolean loading = false;

    /**
     * Creates one placeholder with the translated "downloading" text on the first call and returns
     * that same instance on later calls.
     */
    public static InformationalItemInfo getDownloadingItem() {
        if(downloadingItem!=null)return downloadingItem;
        else{
            downloadingItem = new InformationalItemInfo(L10n.translate("downloading"),-1);
            return downloadingItem;
        }
    }

    /**
     * Subclasses return true to have getItems append the placeholder while endReached is false.
     */
    protected boolean hasDownloadingPlaceholder() {
        return false;
    }

    /**
     * Idle means more data may exist and no request is in flight; loadMore acts only when both
     * hold.
     */
    public boolean isIdle() {
        return !endReached && !loading;
    }

    /**
     * Subclasses build the request for count items starting at offset; returning null makes
     * loadMore do nothing and leaves loading false.
     */
    protected abstract Command createCommand(int count, int offset);

    /**
     * Expects params[0] to be a Boolean array whose element 1 says whether more data exists, e.g.
     * {x, false} sets endReached to true. An override that skips this method leaves loading true,
     * which blocks every later loadMore.
     */
    public void onChunkLoaded(Object[] params) {
        endReached = !((Boolean[])params[0])[1];
        loading = false;
    }

    @Override
    public void loadMore(ListActivity act) {
        if (isIdle()) {
            // Chunk size comes from config and offset from the item count, e.g. 20 loaded items
            // and a chunk of 20 give count 20, offset 20.
            Command command = createCommand((int) Config.getLong(Config.LIST_CHUNK_KEY), items.size());
            if (command != null) {
                final long commandId = command.getCommandId();
                // Set before sending, so a second loadMore during the request finds the storage
                // busy and returns.
                loading = true;
                command.send(new Command.OnParseFinished() {
                    @Override
                    public void onSuccess(final long commandId, Object[] params) {
                        // Reports the server reaction under the same key that was opened after
                        // send.
                        Statistics.reportServerReaction("history." + commandId, String.valueOf(commandId));
                        onChunkLoaded(params);
                        // Posted after onChunkLoaded, so subscribers see the updated flags.
                        EventBus.instance.post(new GodEvent());
                    }

                    @Override
                    public void onTimeout() {
                        resetLoadingState();
                    }

                    @Override
                    public void onError(final long commandId) {
                        resetLoadingState();
                    }

                    // Timeout and error leave endReached unchanged, so the next loadMore asks for
                    // the same offset again.
                    private void resetLoadingState() {
                        loading = false;
                        Statistics.closeServerReaction("history." + commandId, String.valueOf(commandId));
                    }
                });
                // Opened after send; the callbacks report or close the measurement under this key.
                Statistics.openServerReaction("history." + commandId, String.valueOf(commandId));
            }
        }
    }

    protected abstract Comparator<IListItemInfo> getComparator();

    protected abstract boolean isSortEnabled();

    /**
     * Inserts at place, then re-sorts the whole list when sorting is on, so the item may end up
     * elsewhere; place must lie in 0..size or List.add throws IndexOutOfBoundsException.
     */
    public void insertItem(T item, int place) {
        items.add(place, item);
        if (isSortEnabled() && getComparator() != null) {
            Collections.sort(items, getComparator());
        }
    }

    public void addItem(IListItemInfo item, int place) {
        // T is erased, so this cast is not checked at runtime and any IListItemInfo is inserted.
        insertItem((T) item, place);
    }

    @Override
    public List<IListItemInfo> getItems(ListActivity act) {
        List<IListItemInfo> tmpItems = null;
        CurrentUserInfo user = UserInfoStorage.getCurrentUser();

        // без текущего пользователя показываем пустой список
        if (user == null) {
            return new ArrayList<IListItemInfo>();
        }

        // A non-null list from loadItems is used instead of the stored items and gets no
        // placeholder, but it is still sorted below.
        if ((tmpItems = loadItems(act)) == null) {
            tmpItems = new ArrayList<IListItemInfo>(items);

            // The placeholder is added before sorting, so when sorting is on the comparator
            // decides where it appears.
            if (hasDownloadingPlaceholder() && !endReached) {
                tmpItems.add(getDownloadingItem());
            }
        }

        if (isSortEnabled() && getComparator() != null) {
            Collections.sort(tmpItems, getComparator());
        }

        return tmpItems;
    }

    @Override
    public boolean isEndReached() {
        return endReached;
    }

    /**
     * Returns null by default, which makes getItems fall back to a copy of the stored items.
     */
    protected List<IListItemInfo> loadItems(ListActivity act) {
        return null;
    }

    /**
     * Removes the first element equal to item by equals; does nothing if it is absent.
     */
    public void removeItem(IListItemInfo item) {
        items.remove(item);
    }

    @Override
    public boolean isUpdateDisabled() {
        return false;
    }
}
