/*
 * Checked exception holding a command id; getMessage builds its text from that id rather than from
 * a stored message.
 */
package drug.vokrug;

public class DgvgCommandTimeoutException extends Exception {

    private final long commandId;

    public DgvgCommandTimeoutException(long commandId) {
        super();
        this.commandId = commandId;
    }

    @Override
    public String getMessage() {
        return "DgvgCommandTimeoutException for command " + commandId;
    }
}
