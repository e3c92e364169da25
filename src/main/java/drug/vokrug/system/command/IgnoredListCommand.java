/*
 * Fetches one page of the black list (command 78 with start and limit) and turns its users into
 * list items. With the plain constructor callBack stays null, so parseResponse returns at once.
 * With the callback constructor each parsed page is appended to the caller's list, and then loaded
 * receives the page, the next offset and two flags. createItemInfo turns one answer item into a
 * BlackListItemInfo holding the user's id.
 */
package drug.vokrug.system.command;

import com.ralvilin.util.ICollection;

import drug.vokrug.activity.material.main.search.todo.BaseUserData;
import drug.vokrug.activity.material.main.search.todo.UserDataParser;
import drug.vokrug.activity.material.main.search.todo.UserInfoCacheAdapter;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.objects.system.BlackListItemInfo;
import drug.vokrug.objects.system.IListItemInfo;

import java.util.ArrayList;
import java.util.List;

public class IgnoredListCommand
    extends ListCommand
{
    public IgnoredListCommand(int start, int limit)
    {
        super(78, start, limit);
    }

    private List<BaseUserData> list;
    private CallBack callBack;

    /** A page of the black list for BlackListFragment: its users go into the fragment's list. */
    public IgnoredListCommand(long limit, Long offset, List<BaseUserData> list, CallBack callBack)
    {
        // The offset is unboxed, so a null offset throws NullPointerException, and the limit is
        // narrowed to int.
        this(offset.intValue(), (int) limit);
        this.list = list;
        this.callBack = callBack;
    }

    /** The answer: Boolean[]{complete, hasMore}, the users, the offset of the next page. */
    @Override
    protected void parseResponse(long commandId, Object[] arguments)
    {
        if (callBack == null)
            return;
        Boolean[] flags = (Boolean[]) arguments[0];
        List<BaseUserData> users = new ArrayList<BaseUserData>(
                new UserDataParser(new UserInfoCacheAdapter()).parseList((ICollection[]) arguments[1], false));
        // The page is appended before the callback runs, so loaded already sees the grown list.
        list.addAll(users);
        // flags[0] is passed as complete and flags[1] as hasMore; a null in either throws while
        // unboxing.
        callBack.loaded(users, (Long) arguments[2], flags[0], flags[1]);
    }

    public interface CallBack
    {
        void loaded(List<BaseUserData> users, Long offset, boolean complete, boolean hasMore);
    }

    @Override
    public IListItemInfo createItemInfo(ICollection data)
    {
        UserInfo userInfo = getUserInfo((Object) data);
        IListItemInfo result = new BlackListItemInfo(userInfo.getId());
        return result;
    }
}
