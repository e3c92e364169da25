/*
 * Lists five retention events: boot, launch, registration, login and exit.
 */
package drug.vokrug.receivers;

public enum RetentionAction {
    BOOT,
    LAUNCH,
    REGISTRATION,
    LOGIN,
    EXIT,
}
