/*
 * Opens the chat with the user, either from a menu click or through perform. The four constructors
 * differ only in whether a holder and a source are given. onClick picks a start view and then
 * calls one of two ProfileActivity.startChat overloads.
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
 * Menu item and click action that opens the chat with the user. Its fixed id 2 is the one that
 * ModeratorActionItemFactory moves.
 */
public class StartChatAction extends ActionItem {

    private final ActionItemParam param;
    private final BaseViewHolder holder;
    private final String source;

    public StartChatAction(ActionItemParam param, BaseViewHolder holder, String source) {
        // Id 2 is fixed here for every instance, whichever constructor is used.
        super(L10n.translate("action_button_send_message"), R.drawable.ic_om_chat, 2L);
        this.param = param;
        this.holder = holder;
        this.source = source;
    }

    public StartChatAction(ActionItemParam param, BaseViewHolder holder) {
        this(param, holder, null);
    }

    public StartChatAction(ActionItemParam param, String source) {
        this(param, null, source);
    }

    public StartChatAction(ActionItemParam param) {
        this(param, null, null);
    }

    @Override
    public void onClick(View v) {
        Statistics.logStat("user.action", "show chat." + param.text);
        // The clicked view comes first. When v is null, as with perform, the holder's avatar is
        // used, and with no holder the start view is null.
        View startView = v != null ? v : (holder != null ? holder.avatar : null);
        // A non-null source takes precedence, and then startView is computed but not passed on.
        if (source != null) {
            ProfileActivity.startChat(param.activity, param.userId, false, source);
        } else {
            ProfileActivity.startChat(param.activity, param.userId, false, startView);
        }
    }

    public void perform() {
        // Passing null makes onClick fall back to the holder's avatar as the start view.
        onClick(null);
    }
}
