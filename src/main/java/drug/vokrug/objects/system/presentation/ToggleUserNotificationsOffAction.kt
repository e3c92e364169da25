/*
 * Singleton marker action carried by the notifications-off bottom sheet item.
 */
package drug.vokrug.objects.system.presentation

import drug.vokrug.uikit.modalactions.model.ModalAction

object ToggleUserNotificationsOffAction : ModalAction
