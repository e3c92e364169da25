/*
 * Sends command 206 to create a post of the given type, with its text and an array of content ids.
 */
package drug.vokrug.system.command;

import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;

public class CreateEventPostCommand extends Command {
    public CreateEventPostCommand(Long type, String text, Long[] contents) {
        super(206, Components.getCommandQueueComponent());
        addParam(type);
        addParam(text);
        addParam(contents);
    }
}
