package drug.vokrug.system;

/**
 * A service of the client core: handed the core, and told when the core tears it down. Each has
 * a default, since a service takes part in one or the other.
 */
public interface IDestroyable {

    default void setCore(IClientCore core) {
    }

    default void destroy(IClientCore core) {
    }
}
