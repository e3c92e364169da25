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
        return MessageBuilder.build(context, getUserInfo().getFirstName(),
                MessageBuilder.BuildType.SMILES);
    }


    @Override
    public CharSequence buildAfterNickText(Context context) {
        return StringUtils.formatUserShortInfo(getUserInfo());
    }


    @Override
    protected Pair<Integer, ActionItem> createFastMenuItem(Activity context) {
        return context instanceof BlackListActivity ? new Pair<Integer, ActionItem>(
                        0,
                        ActionItem.createUnignoreItem(id, (BlackListActivity) context,
                                this, "fast menu")) : null;
    }


    @Override
    public OrangeMenu.Identifiable getMenuItem() {
        return new BlackListItemInfo$ClickSource(this, this);
    }
}
