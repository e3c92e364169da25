/*
 * Receives pages for one LocalStorage fetch and closes the statistics reaction opened under its
 * request id once the fetch completes.
 */
package drug.vokrug.activity;

import drug.vokrug.bus.GodEvent;
import drug.vokrug.bus.EventBus;
import drug.vokrug.objects.system.IListItemInfo;
import drug.vokrug.system.command.ListCommand.IListCommandReceived;
import drug.vokrug.utils.Statistics;

import java.util.List;

class LocalStorageListener implements IListCommandReceived {
    final LocalStorage owner;
    final long requestId;

    LocalStorageListener(LocalStorage owner, long requestId) {
        this.owner = owner;
        this.requestId = requestId;
    }
    
    @Override
    public void onItems(List<IListItemInfo> list, Object[] args) {
        // Each page is appended to owner.items, then the storage updates its paging state from
        // args, then a GodEvent tells subscribed screens to refresh.
        Statistics.reportServerReaction("history." + requestId, String.valueOf(requestId));
        owner.items.addAll(list);
        owner.onChunkLoaded(args);
        EventBus.instance.post(new GodEvent());
    }

    @Override
    public void onComplete() {
        markNotLoading();
    }

    /**
     * Clearing loading lets the owner's next loadMore start another fetch.
     */
    private void markNotLoading() {
        owner.loading = false;
        Statistics.closeServerReaction("history."+requestId, String.valueOf(requestId));
    }
    
}
