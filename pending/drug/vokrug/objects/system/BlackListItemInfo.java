package drug.vokrug.objects.system;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import drug.vokrug.activity.BlackListActivity;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.StringUtils;
import drug.vokrug.widget.OrangeMenu;

public class BlackListItemInfo extends ListItemInfoWithFastMenu {

    public BlackListItemInfo(Long userId) {
        super(userId);
    }


    @Override
    public CharSequence buildSubtitle(Context context) {
        return MessageBuilder.build(context, getUserInfo().getFirstName(),
                MessageBuilder.BuildType.SMILES);
    }


    @Override
    public CharSequence buildPlainText(Context context) {
        return StringUtils.formatUserShortInfo(getUserInfo());
    }


    @Override
    protected Pair<Integer, ActionItem> getFastMenuItem(Activity context) {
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
