package drug.vokrug.utils.emptyness;

import drug.vokrug.server.data.Command;

/**
 * No-op callbacks of a command's answer, so subclasses override only the ones they need: either
 * the command's own callbacks, or onSuccess, onTimeout and onError, which those callbacks hand on to.
 */
public class OptionalOnCommandParseFinished implements Command.OnParseFinished {
    @Override
    public void onParseFinished(long commandId, Object[] arguments) {
        onSuccess(commandId, arguments);
    }

    @Override
    public void timeout() {
        onTimeout();
    }

    @Override
    public void serverError(long errorCode) {
        onError(errorCode);
    }

    public void onTimeout() {
    }

    public void onError(long errorCode) {
    }

    public void onSuccess(long commandId, Object[] arguments) {
    }
}
