/*
 * SecurityException subtype with no added state, so catch blocks can single it out.
 */
package drug.vokrug.system;

public class PermissionDeniedException extends SecurityException {
}
