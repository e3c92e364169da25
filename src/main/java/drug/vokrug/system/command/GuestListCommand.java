package drug.vokrug.system.command;

import com.ralvilin.util.ICollection;
import com.ralvilin.util.Iterator;

import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.business.Guest;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.objects.system.IListItemInfo;
import drug.vokrug.utils.UserInfoStorage;

/**
 * One page of the current user's guests (command 77: limit, then offset, as GuestsComponent sends
 * it). Each row is user data, then the visit time; the guests go straight to the current user,
 * highlighted when the sync is incremental, so the page's items carry no rows of their own.
 */
public class GuestListCommand extends ListCommand {
    private final boolean incremental;

    public GuestListCommand(int limit, int offset, boolean incremental) {
        super(77, limit, offset);
        this.incremental = incremental;
    }

    public void request(IListCommandReceived received) {
        fetch(received);
    }

    @Override
    protected IListItemInfo createItemInfo(ICollection data) {
        Iterator iterator = data.iterator();
        UserInfo userInfo = getUserInfo(iterator.next());
        Long time = (Long) iterator.next();
        CurrentUserInfo currentUser = UserInfoStorage.getCurrentUser();
        if (currentUser != null) {
            currentUser.addGuest(new Guest(userInfo.getId(), time), incremental);
        }
        return null;
    }
}
