package drug.vokrug.system;

/**
 * Told each state the client core goes through (and the current one on registration).
 */
public interface IStateListener {

    void stateChanged(IClientCore.CoreState state);
}
