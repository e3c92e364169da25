/*
 * Requests online status for the given users (command 136), writes it into their cached UserInfo,
 * then posts one UserInfoEvent for all ids. Answers are matched to ids by position. A reply whose
 * length differs from the request is logged as an exception and dropped without any update.
 */
package drug.vokrug.system.command;

import com.ralvilin.util.ICollection;
import com.ralvilin.util.Iterator;

import drug.vokrug.events.UserInfoEvent;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.crash.CrashCollector;

public class OnlineStatusCommand extends Command
{
    private Long[] userIds;

    public OnlineStatusCommand(Long... userIds)
    {
        super(136);
        this.userIds = userIds;
        addLongArray(userIds);
    }

    @Override
    protected void parseResponse(long requestId, Object[] data)
    {
        ICollection[] statuses = (ICollection[]) data[1];

        if (statuses.length != userIds.length)
        {
            CrashCollector.logException(new IllegalStateException("Wrong answer for 136 command!"));
            return;
        }

        int i = 0;

        for (ICollection c : statuses)
        {
            Iterator j = c.iterator();
            Boolean isOnline = (Boolean) j.next();
            Long lastTime = (Long) j.next();
            UserInfo userInfo = UserInfoStorage.getUser(userIds[i++]);
            userInfo.setOnline(isOnline);
            // The online flag is always set, while a null last-online time keeps the previous
            // value.
            if (lastTime != null)
            {
                userInfo.setLastOnlineTime(lastTime);
            }
        }

        eventBus.post(new UserInfoEvent(userIds));
    }
}
