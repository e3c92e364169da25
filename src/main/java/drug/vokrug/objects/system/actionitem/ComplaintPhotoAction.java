package drug.vokrug.objects.system.actionitem;

import android.view.View;

import drug.vokrug.L10n;
import drug.vokrug.objects.system.ActionItem;
import drug.vokrug.objects.system.ActionItemParam;
import drug.vokrug.system.command.ComplaintPhotoCommand;
import drug.vokrug.utils.Statistics;

import fr.im.R;

/**
 * Menu item that complains about the user's photo. Its fixed id 3 is the one whose presence
 * ModeratorActionItemFactory takes as a photo context.
 */
public class ComplaintPhotoAction extends ActionItem {

    private final ActionItemParam param;

    public ComplaintPhotoAction(ActionItemParam param) {
        super(L10n.translate("menu_photo_complaint"), R.drawable.ic_om_complaint_photo, 3L);
        this.param = param;
    }

    @Override
    public void onClick(View v) {
        Statistics.logStat("user.action", "complaint photo." + param.text);
        new ComplaintPhotoCommand(param.userId).send();
    }
}
