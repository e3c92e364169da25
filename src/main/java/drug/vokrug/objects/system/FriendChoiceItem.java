/*
 * Row for picking a friend: it shows the user's first name with smiles and a short info line. It
 * offers one action, labelled with the send-present string and the gift icon, which closes the
 * hosting activity when tapped.
 */
package drug.vokrug.objects.system;

import android.app.Activity;
import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import android.util.Pair;
import android.view.View;

import drug.vokrug.L10n;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.StringUtils;

import fr.im.R;

import java.util.SortedMap;
import java.util.TreeMap;

public class FriendChoiceItem extends ListItemInfoWithFastMenu {

    public FriendChoiceItem(Long userId) {
        super(userId);
    }

    @Override
    public SortedMap<Integer, ActionItem> getActionItems(FragmentActivity activity) {
        // The pop-over menu holds only that same single action, under key 0, in place of the
        // factory's user menu.
        SortedMap<Integer, ActionItem> res = new TreeMap<Integer, ActionItem>();
        Pair<Integer, ActionItem> fastMenuAction = createFastMenuItem((Activity) activity);
        res.put(fastMenuAction.first, fastMenuAction.second);
        return res;
    }

    @Override
    protected Pair<Integer, ActionItem> createFastMenuItem(final Activity activity) {
        ActionItem actionItem = new ActionItem(
                L10n.translate("action_button_send_present"),
                R.drawable.ic_om_gift,
                null
        );
        actionItem.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click only finishes the activity that was passed in; no choice is recorded
                // here.
                activity.finish();
            }
        });
        return new Pair<Integer, ActionItem>(0, actionItem);
    }

    @Override
    public CharSequence buildMainText(Context context) {
        // Reads UserInfoStorage through getUserInfo for the row's user id.
        return MessageBuilder.build(context, getUserInfo().getFirstName(), MessageBuilder.BuildType.SMILES);
    }

    @Override
    public CharSequence buildAfterNickText(Context context) {
        return buildUserShortInfo(context);
    }

    public String buildUserShortInfo(Context context) {
        return StringUtils.formatUserShortInfo(getUserInfo());
    }
}
