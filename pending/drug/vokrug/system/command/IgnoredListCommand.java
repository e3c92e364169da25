package drug.vokrug.system.command;

import com.ralvilin.util.ICollection;

import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.objects.system.BlackListItemInfo;
import drug.vokrug.objects.system.IListItemInfo;

public class IgnoredListCommand
    extends ListCommand
{
    public IgnoredListCommand(int start, int limit)
    {
        super(78, start, limit);
    }

    /**
     * Only the user id from the row is kept in the blacklist item.
     */
    @Override
    public IListItemInfo createItemInfo(ICollection data)
    {
        UserInfo userInfo = getUserInfo((Object) data);
        IListItemInfo result = new BlackListItemInfo(userInfo.getId());
        return result;
    }
}
