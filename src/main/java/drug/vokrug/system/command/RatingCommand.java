/*
 * Requests the rating (command 26). When the first element of the answer is true, it rebuilds
 * RatingStorage from scratch and posts a RatingEvent; when it is false nothing changes. Item 0
 * holds the rating owner and a total count, and each later item becomes an entry at its index. The
 * third element holds the place and the top user id.
 */
package drug.vokrug.system.command;

import com.ralvilin.util.ICollection;
import com.ralvilin.util.Iterator;

import drug.vokrug.events.RatingEvent;
import drug.vokrug.system.RatingStorage;

public class RatingCommand
    extends Command
{
    public RatingCommand()
    {
        super(26);
    }

    @Override
    protected void parseResponse(long requestId, Object[] data)
    {
        boolean possibleEmpty = (Boolean) data[0];

        if (possibleEmpty)
        {
            RatingStorage storage = RatingStorage.getInstance();

            storage.clear();

            int index = 0;

            for(ICollection item: (ICollection[]) data[1])
            {
                Iterator i = item.iterator();

                // an empty item still takes a position
                if (!i.hasNext())
                {
                    ++index;
                    continue;
                }
                long toUserId = getUserInfo(i.next()).getId();
                Long ratingValue = (Long) i.next();

                // A missing rating counts as 0.
                if (ratingValue == null)
                    ratingValue = 0L;

                // For example, items [owner, A, B] set the owner and count from item 0, then
                // entries at 1 and 2; if A were empty, B would still land at 2.
                if (index == 0)
                {
                    storage.setRatingOwnerId(toUserId);

                    storage.setCount((int) (long) ratingValue);
                }
                else
                {

                    storage.putEntry(index, toUserId, (int) (long) ratingValue);
                }

                ++index;
            }

            Long[] statistics = (Long[]) data[2];

            // A null place is stored as 0.
            if (statistics[ 0 ] == null)
            {
                storage.setPlace(0);
            }
            else
            {
                storage.setPlace((int) (long) statistics[ 0 ]);
            }

            storage.setTopUserId(statistics[ 1 ]);

            eventBus.post(new RatingEvent());
        }
    }
}
