/*
 * Asks the server, with command 175, to make a given photo the default, and undoes the change
 * locally if the server refuses.
 */
package drug.vokrug.system.command;

import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.server.data.Command;
import drug.vokrug.utils.DialogBuilder;

public class ChangeDefaultPhotoCommand extends Command {
    /**
     * The previous default photo id, kept so a rejected request can restore it.
     */
    private long oldId;

    public ChangeDefaultPhotoCommand(long newDefaultPhotoId, long oldDefaultPhotoId) {
        super(175, Components.getCommandQueueComponent());
        this.oldId = oldDefaultPhotoId;
        addParam(Long.valueOf(newDefaultPhotoId));
    }

    @Override
    protected void parseAnswer(long cid, Object[] data) {
        // A non-zero first answer value means failure: the current user's default is swapped back
        // to oldId and a long toast is shown. Zero leaves local state alone, and nothing happens
        // when there is no current user.
        if (0 != ((Long) data[0]).longValue()) {
            CurrentUserInfo user = Components.getUserStorageComponent().getCurrentUser();
            if (user != null) {
                user.swapToDefault(this.oldId);
                DialogBuilder.showToastLong("photos_set_default_failed");
            }
        }
    }
}
