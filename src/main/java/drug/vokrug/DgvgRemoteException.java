/*
 * Checked exception holding a command code and an error code. Only the command code appears in
 * getMessage.
 */
package drug.vokrug;

public class DgvgRemoteException extends Exception {

    final long errorCode;
    private final long commandCode;

    public DgvgRemoteException(long commandCode, long errorCode) {
        super();
        this.errorCode = errorCode;
        this.commandCode = commandCode;
    }

    /**
     * The int overload widens commandCode to long, so both constructors store the same state.
     */
    public DgvgRemoteException(int commandCode, long errorCode) {
        super();
        this.errorCode = errorCode;
        this.commandCode = commandCode;
    }

    @Override
    public String getMessage() {
        return "DgvgRemoteException error in command " + commandCode;
    }

}
