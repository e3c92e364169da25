/*
 * A notice model with no fields, identified only by its class.
 */
package drug.vokrug.notifications.inapp.domain

class InAppGames : InAppModel()
