/*
 * The common base type for every payload the in-app notification flow carries.
 */
package drug.vokrug.notifications.inapp.domain

abstract class InAppModel
