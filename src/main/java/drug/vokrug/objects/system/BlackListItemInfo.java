/*
 * Shows a blacklisted user as a list row with their first name and short info. The fast menu
 * offers unignore only inside BlackListActivity. The long menu data is a ClickSource, which
 * ActionItemFactory recognizes so that it builds the black-list menu and can hand this row to the
 * unignore item.
 */
package drug.vokrug.objects.system;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import drug.vokrug.activity.blacklist.presentation.BlackListActivity;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.StringUtils;
import drug.vokrug.widget.OrangeMenu;

public class BlackListItemInfo extends ListItemInfoWithFastMenu {

    public BlackListItemInfo(Long userId) {
        super(userId);
    }


    @Override
    public CharSequence buildMainText(Context context) {
        // The first name is built with smiles only.
        return MessageBuilder.build(context, getUserInfo().getFirstName(),
                MessageBuilder.BuildType.SMILES);
    }


    @Override
    public CharSequence buildAfterNickText(Context context) {
        return StringUtils.formatUserShortInfo(getUserInfo());
    }


    @Override
    protected Pair<Integer, ActionItem> createFastMenuItem(Activity context) {
        // Outside BlackListActivity there is no fast menu item; the cast is needed because the
        // unignore item takes the activity as a BlackListActivity.
        return context instanceof BlackListActivity ? new Pair<Integer, ActionItem>(
                        0,
                        ActionItem.createUnignoreItem(id, (BlackListActivity) context,
                                this, "fast menu")) : null;
    }


    @Override
    public OrangeMenu.Identifiable getMenuItem() {
        // Both arguments are this row, so outer and itemInfo refer to the same object.
        return new ClickSource(this, this);
    }

    /**
     * The menu item of a black-list row: it tells ActionItemFactory that the menu was opened from the
     * black list, and hands back the row for the unignore item.
     */
    static class ClickSource implements OrangeMenu.Identifiable {
        final BlackListItemInfo outer;
        private final BlackListItemInfo itemInfo;

        ClickSource(BlackListItemInfo outer, BlackListItemInfo itemInfo) {
            this.outer = outer;
            this.itemInfo = itemInfo;
        }

        public BlackListItemInfo getItemInfo() {
            return itemInfo;
        }

        @Override
        public Long getId() {
            // Both the id and the user id are the row's id, so the factory builds the menu for the
            // blacklisted user.
            return itemInfo.id;
        }

        @Override
        public Long getUserId() {
            return itemInfo.id;
        }

        @Override
        public OrangeMenu.Identifiable getData() {
            // Returns itself, so code that reads the data still gets the ClickSource and its row.
            return this;
        }
    }
}
