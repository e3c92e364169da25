/*
 * Names the operation a verification belongs to; NONE uses -1 and the others count up from 0.
 */
package drug.vokrug.auth.domain

enum class VerificationOperationType(val code: Long) {
    NONE(-1),
    REGISTRATION(0),
    PASS_RECOVERY(1),
    NEW_DEVICE_VERIFICATION(2);
}
