/*
 * Deletes or hides an event on the server with command 205. The command is its own response
 * listener: on success it removes the event from the feed's data provider and shows a toast.
 */
package drug.vokrug.system.command;

import com.ralvilin.net.client.IResponseListener;

import drug.vokrug.activity.material.main.search.ListWithAdsItem;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.system.Event;
import drug.vokrug.server.data.Command;
import drug.vokrug.system.EventsComponent;
import drug.vokrug.utils.DialogBuilder;

import java.util.Collections;

public class DeleteEventCommand extends Command implements IResponseListener {
    public static final int RESULT_OK = 1;
    /**
     * Kept so that the removed list item can be built from the same Event object when the reply
     * comes.
     */
    private Event event;

    public DeleteEventCommand(Event event, boolean hide) {
        super(205, Components.getCommandQueueComponent());
        addParam(event.getServerId());
        addParam(hide);
        this.event = event;
    }

    public void send() {
        // Passes itself as listener so the reply reaches the callbacks below.
        super.send(this);
    }

    public void commandReceived(Long requestId, Object[] data) {
        // Only result 1 (RESULT_OK) counts as success. Other values leave the list unchanged and
        // show nothing.
        if (((int) ((Long) data[0]).longValue()) == 1) {
            EventsComponent.get().getDataProvider().dataRemoved(Collections.singletonList(new ListWithAdsItem<>(this.event)));
            DialogBuilder.showToastShort("user_post_delete_confirmation");
        }
    }

    public void timeout() {
    }

    public void error(long errorCode) {
        int c = (int) errorCode;
        // Only error codes 4 and 5 show a toast. Other errors and all timeouts are silent.
        if (c == 4 || c == 5) {
            DialogBuilder.showToastShort("user_post_delete_error");
        }
    }
}
