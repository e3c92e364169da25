package drug.vokrug.objects.business;

import drug.vokrug.objects.system.IListItemInfo;
import drug.vokrug.system.command.ListCommand.IListCommandReceived;

import java.util.List;

/**
 * forceReload carries loadGuestPage's incremental flag, and page is the next page to request.
 */
class CurrentUserInfo$2 implements IListCommandReceived {
    final CurrentUserInfo owner;
    final int page;
    final boolean forceReload;

    CurrentUserInfo$2(CurrentUserInfo owner, int page, boolean forceReload) {
        this.owner = owner;
        this.page = page;
        this.forceReload = forceReload;
    }


    @Override
    public void onItems(List<IListItemInfo> items, Object[] params) {
        // params[0] must be a Boolean array with at least two entries. True at index 1 means more
        // pages, so the next one is requested with the same flag.
        final Boolean[] boolParams = (Boolean[]) (params[0]);
        if (boolParams[1]) {
            owner.loadGuestPage(page, forceReload);
        } else {
            // Paging is finished, so syncing is cleared and the listener is notified.
            owner.guestSyncing = false;
            CurrentUserInfo$GuestSyncListener listener = owner.guestSyncListener;
            if (listener != null) {
                listener.onSyncComplete();
            }
        }
    }


    @Override
    public void onComplete() {
        // Clears the syncing flag without notifying the listener.
        owner.guestSyncing = false;
    }
}
