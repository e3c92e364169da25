/*
 * Selects how a callback is referenced: weakly, or by a hard reference.
 */
package drug.vokrug.imageloader;

public enum CallbackRefType {
    WEAK_REFERENCE,
    I_PROMISE_I_AM_NOT_CREATING_A_MEMORY_LEAK_HARD_REFERENCE
}
