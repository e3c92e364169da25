/*
 * Loads the favorite and ignored user lists page by page. Each entry in the answer's third
 * argument holds a user form and an enemy flag. Non-enemies become favorites and enemies become
 * ignored, and offset counts every entry. A command for the next page is built from that offset,
 * and handleResponse decides whether to send it. After that, friends-list sorting is scheduled.
 */
package drug.vokrug.system.command;

import com.ralvilin.util.ICollection;
import com.ralvilin.util.Iterator;

import drug.vokrug.activity.mian.friends.FriendsListSortTask;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.objects.system.MessagesUpdates;
import drug.vokrug.system.UserInfoFactory;
import drug.vokrug.utils.UserInfoStorage;

public class FamiliarListCommand extends Command {

    private final boolean includeFresh;
    /**
     * Running count of entries parsed across the whole chain of page commands; each next-page
     * command starts from it.
     */
    private long offset;

    public FamiliarListCommand(boolean includeFresh) {
        this(listChunkSize, 0, includeFresh, 0);
    }

    private FamiliarListCommand(final long chunkSize, final Integer chunkOffset, boolean includeFresh, long offset) {
        super(104);
        this.includeFresh = includeFresh;
        this.offset = offset;
        // The request carries a single Long array of chunk size and chunk offset.
        addLongArray(new Long[]{chunkSize, chunkOffset.longValue()});
    }

    @Override
    protected void parseResponse(long commandId, Object[] arguments) {
        ICollection[] users = (ICollection[]) arguments[2];
        boolean changed = false;
        CurrentUserInfo cui = UserInfoStorage.getCurrentUser();
        for (ICollection user : users) {
            Iterator it = user.iterator();
            UserInfo userInfo = UserInfoFactory.getInstance().loadUserInfo(it.next());
            Boolean isEnemy = (Boolean) it.next();
            if (!isEnemy) {
                cui.addFavorite(userInfo.getId());
            } else {
                cui.addIgnored(userInfo.getId());
                // Only set when includeFresh is false; it triggers one update message after the
                // loop, however many entries set it.
                if (cui.isComputedAgeCurrent().size() == 1 && !includeFresh)
                    changed = true;
            }
            offset++;
        }
        if (changed) {
            new MessagesUpdates().putUpdate(18, 0).send();
        }
        // Example: starting at 0, a page of 20 entries gives offset 20, so the next command
        // requests offset 20 and continues counting from 20.
        final FamiliarListCommand cmd = new FamiliarListCommand(listChunkSize, (int) offset, includeFresh, offset);
        handleResponse(cmd, arguments, offset);
        FriendsListSortTask.schedule2();
    }
}
