/*
 * Opens the user's profile, either from a menu click or through perform. The four constructors
 * differ only in whether a holder and a source are given. onClick logs a statistic and then calls
 * one of two ProfileActivity.startProfile overloads.
 */
package drug.vokrug.objects.system.actionitem;

import android.view.View;

import drug.vokrug.L10n;
import drug.vokrug.activity.profile.ProfileActivity;
import drug.vokrug.objects.system.ActionItem;
import drug.vokrug.objects.system.ActionItemParam;
import drug.vokrug.utils.Statistics;
import drug.vokrug.widget.BaseViewHolder;

import fr.im.R;

/**
 * Menu item and click action that opens the user's profile. Its fixed id 1 is the one that
 * ModeratorActionItemFactory moves.
 */
public class StartProfileAction extends ActionItem {

    private final ActionItemParam param;
    private final BaseViewHolder holder;
    private final String source;

    public StartProfileAction(ActionItemParam param, BaseViewHolder holder, String source) {
        // Id 1 is fixed here for every instance, whichever constructor is used.
        super(L10n.translate("action_button_profile"), R.drawable.ic_om_profile, 1L);
        this.param = param;
        this.holder = holder;
        this.source = source;
    }

    /**
     * No source is given, so a click takes the start-view branch.
     */
    public StartProfileAction(ActionItemParam param, BaseViewHolder holder) {
        this(param, holder, null);
    }

    public StartProfileAction(ActionItemParam param, String source) {
        this(param, null, source);
    }

    public StartProfileAction(ActionItemParam param) {
        this(param, null, null);
    }

    /** The clicked view, else the holder's avatar, is where the profile's opening animation starts. */
    @Override
    public void onClick(View v) {
        Statistics.logStat("user.action", "show profile." + param.text);
        View startView = v != null ? v : (holder != null ? holder.avatar : null);
        // A non-null source takes precedence, and then the start view computed above is not used.
        if (source != null) {
            ProfileActivity.startProfile(param.activity, param.userId, source);
        } else {
            ProfileActivity.startProfile(param.activity, param.userId, startView);
        }
    }

    public void perform() {
        // Passing null makes the holder's avatar, if any, the start view.
        onClick(null);
    }
}
