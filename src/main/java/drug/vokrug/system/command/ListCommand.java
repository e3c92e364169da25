/*
 * Serves as the base for paged list requests. The constructor sends start and limit right after
 * the command id, and each subclass adds its own fields and turns every answer item into an
 * IListItemInfo. fetch sends the command with a listener that parses the second element of the
 * answer and passes the items and raw data to the receiver. execute is fetch with no receiver, so
 * the answer is parsed and then dropped.
 */
package drug.vokrug.system.command;

import com.ralvilin.net.client.ICommandListener;
import com.ralvilin.util.ICollection;

import drug.vokrug.objects.system.IListItemInfo;

import java.util.ArrayList;
import java.util.List;

public abstract class ListCommand
    extends Command
{
    protected ListCommand(int id, int start, int limit)
    {
        super(id);

        // Subclass constructors append their arguments after these, so start and limit always come
        // first.
        addIntegers(new Integer[]{ start, limit });
    }

    //------------------------------------------------------------------------------------

    protected abstract IListItemInfo createItemInfo(ICollection data);

    protected List<IListItemInfo> parseItems(long requestId, Object[] data)
    {
        List<IListItemInfo> result = new ArrayList<IListItemInfo>();

        // createItemInfo runs once per item, and whatever it returns, even null, is added to the
        // result.
        ICollection[] items = (ICollection[]) data[1];

        for(ICollection item: items)
        {
            IListItemInfo itemInfo = createItemInfo(item);

            result.add(itemInfo);
        }

        return result;
    }

    //------------------------------------------------------------------------------------

    public void execute()
    {
        fetch(null);
    }

    public void fetch(final IListCommandReceived received)
    {
        send(new ICommandListener()
        {
            @Override
            public void commandReceived(Long requestId, Object[] data)
            {
                List<IListItemInfo> items = parseItems(requestId, data);

                // Success calls only onItems and never onComplete; onComplete is called only on
                // timeout.
                if ((items != null) &&
                    (received != null))
                    received.onItems(items, data);
            }

            @Override
            public void timeout()
            {
                if (received != null)
                    received.onComplete();
            }
        });
    }

    public interface IListCommandReceived
    {
        void onItems(List<IListItemInfo> items, Object[] data);

        void onComplete();
    }
}
