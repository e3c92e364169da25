/*
 * Night mode choices with integer codes, where FOLLOW_SYSTEM uses -1.
 */
package drug.vokrug.system

enum class NightModeSetting(val code: Int) {
    OFF(1),
    ON(2),
    FOLLOW_SYSTEM(-1)
}
