/*
 * Declares the JoinTypes enum with four constants: DEFAULT, APP, LAST_NOTIFICATION and
 * DEFAULT_LEGACY.
 */
package drug.vokrug.notifications.push.domain

enum class JoinTypes { DEFAULT, APP, LAST_NOTIFICATION, DEFAULT_LEGACY }
