package drug.vokrug.utils.emptyness;

import drug.vokrug.system.command.Command;

/**
 * No-op callbacks of a command's answer, so subclasses override only the ones they need. Waits in
 * pending/ with the old Command.
 */
public class OptionalOnCommandParseFinished implements Command.OnParseFinished {
    @Override
    public void onTimeout() {
    }

    @Override
    public void onError(long errorCode) {
    }

    @Override
    public void onSuccess(long commandId, Object[] arguments) {
    }
}
