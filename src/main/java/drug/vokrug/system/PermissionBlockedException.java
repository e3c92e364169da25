/*
 * Unchecked SecurityException subtype with no fields or constructors of its own.
 */
package drug.vokrug.system;

public class PermissionBlockedException extends SecurityException {
}
