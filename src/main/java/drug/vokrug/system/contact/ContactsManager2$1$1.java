package drug.vokrug.system.contact;

import drug.vokrug.server.data.Command;
import drug.vokrug.system.command.ContactsAnalyzeCommand2;

import java.util.List;

/**
 * Sends the batches one after another. A response, error or timeout each move on to the next
 * batch, and only success saves the current one.
 */
class ContactsManager2$1$1 implements Command.OnParseFinished {
    final ContactsManager2$1 outer;
    final ContactsAnalyzeCommand2[] commands;
    final List cmds;
    final int totalRequest;
    final List contacts;

    ContactsManager2$1$1(ContactsManager2$1 outer, ContactsAnalyzeCommand2[] commands, List cmds, int totalRequest, List contacts) {
        this.outer = outer;
        this.commands = commands;
        this.cmds = cmds;
        this.totalRequest = totalRequest;
        this.contacts = contacts;
    }

    @Override
    public void timeout() {
        advance();
    }

    @Override
    public void onParseFinished(long requestID, Object[] vals) {
        // commands[0] always holds the batch in flight, so success saves exactly that batch's
        // results.
        this.outer.storage.save(commands[0]);
        advance();
    }

    @Override
    public void serverError(long requestID) {
        advance();
    }

    private void advance() {
        boolean finished = cmds.isEmpty();
        int remains = cmds.size();
        // Progress spans 30 to 100. With 4 batches and 1 still queued it is 30 + 70*3/4 = 82, and
        // multiplying before dividing keeps integer precision.
        int progress = 30 + 70 * (totalRequest - remains) / totalRequest;
        if (finished) {
            progress = 100;
            ContactsManager2.requestResync(outer.context);
        }
        //берем следующую комманду
        if (!finished) {
            ContactsAnalyzeCommand2 command = (ContactsAnalyzeCommand2) cmds.remove(0);
            commands[0] = command;
            command.send(this);
        }
        //сообщаем о прогрессе
        outer.listener.a(contacts, finished, progress);
    }
}
