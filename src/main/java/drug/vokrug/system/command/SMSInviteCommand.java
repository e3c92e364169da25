/*
 * Sends request 99 with a phone number and a false flag; the reply is ignored.
 */
package drug.vokrug.system.command;

public class SMSInviteCommand extends Command {

    public SMSInviteCommand(String number) {
        super(99);
        addString(number);
        addBoolean(false);
    }

    @Override
    protected void parseResponse(long request, Object[] result){
    }
}
