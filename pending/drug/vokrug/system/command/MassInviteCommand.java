/*
 * Sends command 99 with the destination numbers, the message body and a trailing null string, logs
 * the body and numbers, and ignores whatever the server answers.
 */
package drug.vokrug.system.command;

import java.util.List;

import timber.log.Timber;

public class MassInviteCommand
    extends Command
{
    public MassInviteCommand(List<String> destinationNumbers, String body)
    {
        super(99);

        addStrings(destinationNumbers.toArray(new String[destinationNumbers.size()]));
        addString(body);
        addString((String)null);

        Timber.a("%s %s", body, destinationNumbers);
    }

    @Override
    protected void parseResponse(long requestId, Object[] data)
    {
        /* данные игнорируем */
    }
}
