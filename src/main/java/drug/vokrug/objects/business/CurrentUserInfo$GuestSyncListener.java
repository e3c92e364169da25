package drug.vokrug.objects.business;

/**
 * Invoked after a batch of guests is added and when guest paging ends.
 */
public interface CurrentUserInfo$GuestSyncListener {
        void onSyncComplete();
    }
