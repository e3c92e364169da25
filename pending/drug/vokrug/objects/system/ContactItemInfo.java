/*
 * Shows a contact as a list row keyed by the contact's user id. The subtitle shows the contact's
 * full name when one is set and otherwise the user's first name. Friends and synced contacts get
 * an extra label beside the icon, laid out by adjusting the base row view. Both the fast menu and
 * the long menu offer an add-friend action only for contacts that are not synced, while profile
 * and chat are always in the long menu.
 */
package drug.vokrug.objects.system;

import android.app.Activity;
import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import drug.vokrug.L10n;
import drug.vokrug.activity.LIIAdapter;
import drug.vokrug.objects.system.actionitem.StartChatAction;
import drug.vokrug.objects.system.actionitem.StartProfileAction;
import drug.vokrug.system.contact.Contact;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.StringUtils;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.Utils;

import fr.im.R;

import java.util.SortedMap;
import java.util.TreeMap;

@Deprecated
public class ContactItemInfo extends ListItemInfoWithFastMenu {


    /**
     * The contact this row shows; its uid is the row id handed to the superclass.
     */
    final Contact contact;

    public ContactItemInfo(Contact contact) {
        super(contact.getUid());
        this.contact = contact;
    }


    @Override
    public CharSequence buildSubtitle(Context context) {
        // The full name is escaped before it goes into the translated text, so markup in it is not
        // parsed when the text is built with TAGS; a null name falls back to the first name with
        // smiles only.
        String name = contact.getFullName();
        CharSequence result;

        if (name != null) {
            result = MessageBuilder.build(context,
                    L10n.translateArg("contact_name", MessageBuilder.escape(name)),
                    MessageBuilder.BuildType.TAGS);
        } else {
            result = MessageBuilder.build(context, getUserInfo().getFirstName(),
                    MessageBuilder.BuildType.SMILES);
        }

        return result;
    }


    @Override
    public CharSequence buildPlainText(Context context) {
        return StringUtils.formatUserShortInfo(getUserInfo());
    }
    
    @Override
    public View getView(LIIAdapter adapter, FragmentActivity context, int position) {
        View view;
        // Only friends or synced contacts get the label; the base view is reused and changed in
        // place, which requires it to be a RelativeLayout.
        if (UserInfoStorage.isFriend(id) || contact.isSynced()) {
            RelativeLayout ctrl = (RelativeLayout) super.getView(adapter, context, position);
            view = ctrl;

            LayoutInflater inflater = LayoutInflater.from(context);

            // Show friend label

            RelativeLayout friendship_was_sended = (RelativeLayout) inflater.inflate(
                    R.layout.friendship_was_sended, ctrl, false);
            
            // The label is aligned to the icon's top and bottom so it spans the icon's height, and
            // sits at the parent's right edge, or the left edge in right-to-left layouts.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            
            params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.list_item_icon);
            params.addRule(RelativeLayout.ALIGN_TOP, R.id.list_item_icon);
            if (Utils.isRtl()) {
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            } else {
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            }
            
            friendship_was_sended.setLayoutParams(params);

            // Make text be to the left of friendship_was_sended
            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) ctrl
                    .findViewById(R.id.list_item_main_text).getLayoutParams();

            // The rule is mirrored in right-to-left layouts so the main text keeps to the side
            // away from the label.
            if (Utils.isRtl()) {
                params1.addRule(RelativeLayout.RIGHT_OF, R.id.ok_view);
            } else {
                params1.addRule(RelativeLayout.LEFT_OF, R.id.ok_view);
            }

            ctrl.findViewById(R.id.list_item_main_text).setLayoutParams(params1);
            
            // The label is added only after its layout rules are set, and as the last child it is
            // drawn above the earlier ones.
            ctrl.addView(friendship_was_sended);
            
            // Moving menu button
            View menu = ctrl.findViewById(R.id.menu);
            if (menu != null) {
                // Bringing the menu and the holder's fast menu button to the front after the label
                // is added keeps them above it; the holder is read from the row's tag.
                menu.bringToFront();
                ListItemInfo$ViewHolder tag =  (ListItemInfo$ViewHolder) ctrl.getTag();
                tag.fastMenuButton.bringToFront();
            }
        } else {
            view = super.getView(adapter, context, position);
        }
        return view;
    }

    @Override
    protected Pair<Integer, ActionItem> getFastMenuItem(Activity context) {
        // Synced contacts get no fast menu item (null); all others get add-friend at position 0.
        return !this.contact.isSynced() ?
                new Pair<Integer, ActionItem>(0, createAddFriendItem(context,
                        "fast menu")) : null;
    }

    @Override
    public SortedMap<Integer, ActionItem> getActionItems(FragmentActivity context) {
        // TreeMap keys set the menu order: add friend 0, profile 1, chat 2.
        SortedMap<Integer, ActionItem> actionItems = new TreeMap<Integer, ActionItem>();
        if (!contact.isSynced()) {
            actionItems.put(0, createAddFriendItem(context, "contact user menu"));
        }
        actionItems.put(1, new StartProfileAction(new ActionItemParam(id, "contact user menu",
                context)));
        actionItems.put(2, new StartChatAction(new ActionItemParam(id, "contact user menu",
                context)));

        return actionItems;
    }

    private ActionItem createAddFriendItem(Activity context, String place) {
        ActionItem addFriendItem = new ActionItem(L10n.translate("action_button_add"),
                R.drawable.ic_om_add_friend, null);

        // The click listener receives this row, the place label and the activity.
        addFriendItem.setClickListener(new ContactItemInfo$1(this, place, context));

        return addFriendItem;
    }
}
